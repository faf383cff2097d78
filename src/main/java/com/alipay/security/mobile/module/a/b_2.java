/*
 * Reports device data, bug-track signs and app-list commands for the security module through three
 * service objects. The private constructor obtains all three once from an instance of o, using one
 * shared config. Callers reach the single instance through the static synchronized a(Context). A
 * device data report runs on a c_2 thread that writes its outcome to the static volatile field g.
 * Meanwhile the calling thread polls g and returns whatever is there once it is set or the wait
 * runs out.
 */
package com.alipay.security.mobile.module.a;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ad;
import com.alipay.android.phone.mrpc.core.e;
import com.alipay.android.phone.mrpc.core.o;
import com.alipay.security.mobile.module.a.a.a;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.vkeydfp.AppListCmdService;
import com.alipay.tscenter.biz.rpc.vkeydfp.DeviceDataReportService;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 implements a_2 {
    /**
     * Created on the first a(Context) call and kept for the process; a context passed on later
     * calls is ignored.
     */
    private static b_2 f = null;
    private Context a_3 = null;
    private ad b = null;
    private BugTrackMessageService c = null;
    DeviceDataReportService d_3 = null;
    private AppListCmdService e = null;
    /**
     * Written by the c_2 thread and read by the polling loop; volatile so the loop sees the write.
     */
    static volatile DeviceDataReportResult g;

    private b_2(Context context) {
        this.a_3 = context;
        // If any step throws, the exception is logged and the service fields not yet assigned stay
        // null.
        try {
            e rpcConfig = new e();
            rpcConfig.a = a.a();
            this.b = new o(context);
            this.c = this.b.a(BugTrackMessageService.class, rpcConfig);
            this.d_3 = this.b.a(DeviceDataReportService.class, rpcConfig);
            this.e = this.b.a(AppListCmdService.class, rpcConfig);
        } catch (Exception ex) {
            com.alipay.security.mobile.module.commonutils.d.a(ex);
        }
    }

    public static synchronized b_2 a(Context context) {
        if (f == null) {
            f = new b_2(context);
        }
        return f;
    }

    /**
     * Synchronized so that one report at a time owns g.
     */
    @Override
    public final synchronized DeviceDataReportResult a(DeviceDataReportRequest request) {
        if (this.d_3 != null) {
            try {
                // Cleared first so that a result left by an earlier report does not end this wait
                // at once.
                g = null;
                new Thread(new c_2(this, request)).start();
                // Wait up to 300 seconds for the background upload to finish
                int overTime = 300000;
                // The budget starts at 300000 and drops by 50 per sleep, and the loop leaves only
                // once it goes below zero. A silent upload therefore costs 6001 sleeps, about 300
                // seconds, and then null is returned.
                while (true) {
                    if (g != null || overTime < 0) {
                        break;
                    }
                    Thread.sleep(50);
                    overTime -= 50;
                }
            } catch (Exception ex) {
                com.alipay.security.mobile.module.commonutils.d.a(ex);
            }
        }
        // Also null when d_3 was never built or the sleep was interrupted.
        return g;
    }

    @Override
    public final boolean a(String baseInfoSign) {
        if (com.alipay.security.mobile.module.commonutils.a.a(baseInfoSign) || this.c == null) {
            return false;
        }
        String resultStr = null;
        try {
            // Any exception from the call is swallowed, leaving resultStr null and the answer
            // false.
            resultStr = this.c.a(com.alipay.security.mobile.module.commonutils.a.d(baseInfoSign));
        } catch (Exception ex) {
        }
        if (com.alipay.security.mobile.module.commonutils.a.a(resultStr)) {
            return false;
        }
        try {
            // The reply must be a JSON object whose success key holds a Boolean; a missing key
            // raises JSONException and yields false.
            return ((Boolean) new JSONObject(resultStr).get("success")).booleanValue();
        } catch (JSONException ex2) {
            com.alipay.security.mobile.module.commonutils.d.a(ex2);
            return false;
        }
    }

    @Override
    public final AppListResult a(String taskId, String packageName, String appName, String publicKey) {
        try {
            AppListCmdRequest request = new AppListCmdRequest();
            request.a = taskId;
            request.c = publicKey;
            request.b = packageName;
            request.d = appName;
            // When e is null or the call throws, null is returned.
            return this.e.a(request);
        } catch (Exception ex) {
            return null;
        }
    }
}

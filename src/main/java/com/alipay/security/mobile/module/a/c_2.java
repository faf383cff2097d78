/*
 * Carries one device data report for b_2 on a separate thread. The result of the d_3 call is
 * stored straight into b_2.g, and any Throwable becomes a result with c false and an error text in
 * d, so the poll in b_2 still ends.
 */
package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

final class c_2 implements Runnable {
    final DeviceDataReportRequest a;
    final b_2 b;

    c_2(b_2 client, DeviceDataReportRequest request) {
        this.b = client;
        this.a = request;
    }

    @Override
    public final void run() {
        try {
            b_2.g = this.b.d_3.a(this.a);
        } catch (Throwable e) {
            // Filled before it is published: b_2 returns g as soon as it is not null.
            DeviceDataReportResult failure = new DeviceDataReportResult();
            failure.c = false;
            failure.d = "static data rpc upload error, " + com.alipay.security.mobile.module.commonutils.d.b(e);
            b_2.g = failure;
            com.alipay.security.mobile.module.commonutils.d.b(e);
        }
    }
}

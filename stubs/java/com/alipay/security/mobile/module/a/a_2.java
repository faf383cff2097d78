package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. The RPC client that b_2 implements.
 */
public interface a_2 {
    DeviceDataReportResult a(DeviceDataReportRequest request);

    boolean a(String baseInfoSign);

    AppListResult a(String taskId, String packageName, String appName, String publicKey);
}

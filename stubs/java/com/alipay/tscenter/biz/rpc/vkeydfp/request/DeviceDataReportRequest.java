package com.alipay.tscenter.biz.rpc.vkeydfp.request;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. The device data to upload; nothing here reads its fields.
 */
public class DeviceDataReportRequest {
}

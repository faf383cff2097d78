package com.alipay.tscenter.biz.rpc.vkeydfp.request;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. a task id, b package name, c public key, d app name.
 */
public class AppListCmdRequest {
    public String a;
    public String b;
    public String c;
    public String d;
}

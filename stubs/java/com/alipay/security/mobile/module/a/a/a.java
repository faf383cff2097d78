package com.alipay.security.mobile.module.a.a;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. Where the RPC gateway is; this build has none.
 */
public class a {
    public static String a() {
        return null;
    }
}

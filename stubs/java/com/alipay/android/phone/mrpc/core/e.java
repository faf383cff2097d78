package com.alipay.android.phone.mrpc.core;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. Settings of an RPC client; a is the gateway URL.
 */
public class e {
    public String a;
}

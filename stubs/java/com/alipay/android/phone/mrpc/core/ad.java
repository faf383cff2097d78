package com.alipay.android.phone.mrpc.core;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. Makes a client for an RPC service interface.
 */
public interface ad {
    <T> T a(Class<T> service, e config);
}

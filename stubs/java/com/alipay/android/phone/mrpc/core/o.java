package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. There is no gateway here: every call on a service it makes
 * throws, so callers take their own failure paths.
 */
public class o implements ad {
    public o(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, e config) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                throw new UnsupportedOperationException("RPC refused: no gateway");
            }
        }));
    }
}

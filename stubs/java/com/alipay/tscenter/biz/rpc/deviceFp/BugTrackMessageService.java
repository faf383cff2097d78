package com.alipay.tscenter.biz.rpc.deviceFp;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. Reports a signed message; answers a JSON reply.
 */
public interface BugTrackMessageService {
    String a(String message);
}

package com.alipay.tscenter.biz.rpc.vkeydfp.result;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. Result of an app-list query; nothing here reads its fields.
 */
public class AppListResult {
}

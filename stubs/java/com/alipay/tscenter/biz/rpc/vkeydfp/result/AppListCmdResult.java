package com.alipay.tscenter.biz.rpc.vkeydfp.result;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. The app-list command's answer.
 */
public class AppListCmdResult extends AppListResult {
}

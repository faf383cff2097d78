package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK: not the real SDK. Only passed to the receiver's
 * callbacks, which read nothing from it, so it holds nothing.
 */
public class XGPushShowedResult {
}

package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK: not the real SDK. A pass-through text message; holds
 * the content string that XGPushBaseReceiver reads from the broadcast.
 */
public class XGPushTextMessage {
    /**
     * Lacks the real class's title and custom content.
     */
    private final String content;

    public XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

// Stand-in for the Tencent XG push SDK's XGPushShowedResult: a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String content;

    public XGPushShowedResult(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [content=" + content + "]";
    }
}

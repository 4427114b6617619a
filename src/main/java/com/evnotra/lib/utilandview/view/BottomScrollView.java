package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether a scroll has reached the bottom of the content, so that
 * the caller can load more.
 */
public class BottomScrollView extends ScrollView {

    /** Told after each scroll whether the bottom has been reached. */
    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean scrollToBottom);
    }

    private OnScrollToBottomListener listener;

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && getChildCount() > 0) {
            int contentBottom = getChildAt(0).getMeasuredHeight();
            listener.onScrollBottomListener(t + getHeight() >= contentBottom);
        }
    }
}

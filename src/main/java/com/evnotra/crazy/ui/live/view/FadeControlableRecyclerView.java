package com.evnotra.crazy.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Message list of the live chat room. No caller uses more than RecyclerView offers yet, so it adds no members of its own.
 */
public class FadeControlableRecyclerView extends RecyclerView {

    public FadeControlableRecyclerView(Context context) {
        super(context);
    }

    public FadeControlableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeControlableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

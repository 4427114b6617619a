/*
 * Subclass of RecyclerView that adds no behaviour of its own: each of its three constructors
 * forwards to the matching RecyclerView constructor, and setAdapter only delegates to the
 * superclass, so it acts like a plain RecyclerView.
 */
package com.evnotra.crazy.ui.main;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class TestRecyclerView extends RecyclerView {
    public TestRecyclerView(Context context) {
        super(context);
    }

    public TestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Override point for adapter changes; the adapter is passed to RecyclerView unchanged.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }
}

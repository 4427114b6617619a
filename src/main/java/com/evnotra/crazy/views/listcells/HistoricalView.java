/*
 * Vertical LinearLayout whose children come from inflating l_post_item_historical into itself.
 * Each constructor calls init after super, so the setup is the same however the view is created.
 */
package com.evnotra.crazy.views.listcells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.evnotra.crazy.R;

/**
 * 历史记录
 */
public class HistoricalView extends LinearLayout {

    private Context mContext;

    public HistoricalView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        inflate(context, R.layout.l_post_item_historical, this);
        // Runs after inflate so any bound children already exist under this view.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // These params apply when a parent adds the view without supplying params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public HistoricalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistoricalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

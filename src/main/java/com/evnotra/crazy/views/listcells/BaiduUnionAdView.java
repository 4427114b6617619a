/*
 * Inflates a fixed ad container layout into a vertical linear layout that is as wide as its parent
 * and as tall as its content. Every constructor runs the same setup.
 */
package com.evnotra.crazy.views.listcells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evnotra.crazy.databinding.ViewBaiduUnionBinding;

/**
 * 百度联盟广告
 */
public class BaiduUnionAdView extends LinearLayout {

    public ViewBaiduUnionBinding binding;
    public Context context;


    public BaiduUnionAdView(Context context) {
        super(context);
        initView(context);

    }

    public BaiduUnionAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaiduUnionAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // This two-argument binding inflate adds the layout to this view itself, so no separate
        // addView is needed.
        binding = ViewBaiduUnionBinding.inflate(LayoutInflater.from(context),this);
        this.setOrientation(VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
    }

    public void onBind() {

    }

}

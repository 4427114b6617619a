package com.evnotra.crazy.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.fragments.view.PregnancyView2;
import com.evnotra.crazy.fragments.view.RecoverView;
import com.evnotra.crazy.views.FlipTextView;
import com.evnotra.crazy.views.PreparePregnancyView;
import com.google.android.material.appbar.AppBarLayout;

public class NewWifeFragment_ViewBinding implements Unbinder {
    public NewWifeFragment target;

    public View viewIbWifePost;
    public View viewRecommendBack;
    public View viewRecommendBackSearch;

    @UiThread
    public NewWifeFragment_ViewBinding(final NewWifeFragment target, View source) {
        this.target = target;

        target.recoverView = Utils.findRequiredViewAsType(source, R.id.ll_cal_new, "field 'recoverView'", RecoverView.class);
        target.pregnancyView = Utils.findRequiredViewAsType(source, R.id.ll_wife_pregnant, "field 'pregnancyView'", PregnancyView2.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_wife_post, "field 'mIbPost' and method 'onClick'");
        target.mIbPost = Utils.castView(view, R.id.ib_wife_post, "field 'mIbPost'", ImageButton.class);
        viewIbWifePost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_wife, "field 'mNestedScrollView'", NestedScrollView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", ScrollCoordinatorLayout.class);
        target.mLlayBottomBtn = Utils.findRequiredView(source, R.id.ll_wife_bottom_btn, "field 'mLlayBottomBtn'");
        target.preparePregnancyView = Utils.findRequiredViewAsType(source, R.id.ppv_wife_top, "field 'preparePregnancyView'", PreparePregnancyView.class);
        target.llRecommendBack = Utils.findRequiredViewAsType(source, R.id.ll_recommend_back, "field 'llRecommendBack'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend_back_search, "field 'tvRecommendSearch' and method 'onClick'");
        target.tvRecommendSearch = Utils.castView(view, R.id.tv_recommend_back_search, "field 'tvRecommendSearch'", TextView.class);
        viewRecommendBackSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ftvAd = Utils.findRequiredViewAsType(source, R.id.ftv_ad, "field 'ftvAd'", FlipTextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.vPlaceHolder = Utils.findRequiredView(source, R.id.vPlaceHolder, "field 'vPlaceHolder'");
        view = Utils.findRequiredView(source, R.id.tv_recommend_back, "method 'onClick'");
        viewRecommendBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewWifeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recoverView = null;
        target.pregnancyView = null;
        target.rlTop = null;
        target.pager = null;
        target.mAppBarLayout = null;
        target.mIbPost = null;
        target.mNestedScrollView = null;
        target.coordinatorLayout = null;
        target.mLlayBottomBtn = null;
        target.preparePregnancyView = null;
        target.llRecommendBack = null;
        target.tvRecommendSearch = null;
        target.ftvAd = null;
        target.tvRecommend = null;
        target.vPlaceHolder = null;

        viewIbWifePost.setOnClickListener(null);
        viewIbWifePost = null;
        viewRecommendBackSearch.setOnClickListener(null);
        viewRecommendBackSearch = null;
        viewRecommendBack.setOnClickListener(null);
        viewRecommendBack = null;
    }
}

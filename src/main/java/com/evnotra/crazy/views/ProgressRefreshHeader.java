package com.evnotra.crazy.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evnotra.crazy.databinding.ProgressRefreshHeaderLayoutBinding;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Pull-to-refresh header that shows a spinning progress bar while the refresh runs. */
public class ProgressRefreshHeader extends FrameLayout implements RefreshHeader {

    private final ProgressRefreshHeaderLayoutBinding binding;

    public ProgressRefreshHeader(Context context) {
        super(context);
        binding = ProgressRefreshHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        binding.pbLoading.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        binding.pbLoading.setVisibility(INVISIBLE);
        return 0;
    }
}

/*
 * Gives fragments a shared shell consisting of a title bar with left and right buttons and a
 * container. Subclasses supply only their content layout. The shell layout comes from
 * getLayoutResource, and onViewCreated inflates the subclass layout into rlContainer after the
 * superclass setup. Left taps go back by default and right taps do nothing; subclasses override
 * these hooks, and the title bar can be shown, hidden or retitled.
 */
package com.evnotra.crazy.ui.prenatalchart;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;

public abstract class BaseTitleBarFragment extends SimpleBaseFragment {

    @BindView(R.id.rl_container) protected RelativeLayout rlContainer;
    @BindView(R.id.tv_left) protected TextView tvLeft;
    @BindView(R.id.tv_right) protected TextView tvRight;
    @BindView(R.id.tv_title) protected TextView tvTitle;
    @BindView(R.id.ll_title) RelativeLayout llTitle;

    /**
     * The layout id of the subclass content, which is inflated into rlContainer rather than used
     * as the fragment's root layout.
     */
    protected abstract int getContainerLayoutResource();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_title_bar;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing rlContainer as the parent with attachToRoot false makes the content use
        // RelativeLayout layout params, and the view is then added explicitly. rlContainer must
        // already be bound at this point, or addView throws a NullPointerException.
        View contentView = LayoutInflater.from(context).inflate(getContainerLayoutResource(), rlContainer, false);
        rlContainer.addView(contentView);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onLeftClick();
                break;
            case R.id.tv_right:
                onRightClick();
                break;
        }
    }

    /**
     * The default left action behaves like the back key of the host activity.
     */
    protected void onLeftClick() {
        getActivity().onBackPressed();
    }

    /**
     * An empty hook that subclasses override when they use the right title button.
     */
    protected void onRightClick() {
    }

    protected void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * GONE also frees the title bar's space, so the container can take the whole height.
     */
    protected void hideTitleBar() {
        llTitle.setVisibility(View.GONE);
    }

    protected void showTitleBar() {
        llTitle.setVisibility(View.VISIBLE);
    }
}

/*
 * Frame that holds one header child chosen by stage: the recovery stage shows a RecoveryStageView,
 * and every other stage shows a NewCalLuckPregnancyView. Each child is created on first need and
 * reused afterwards. It is only swapped in when the current first child is of the other kind.
 * Click and refresh-finished listeners are stored in fields, so a pregnancy view created later
 * gets them, and they are also pushed to one that already exists.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evnotra.crazy.entity.ProStage;

/**
 * Header 容器,按阶段切换显示的视图
 */
public class HeaderContainerView extends FrameLayout {

    public HeaderContainerView(@NonNull Context context) {
        super(context);
    }

    public HeaderContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderContainerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderContainerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NewCalLuckPregnancyView.OnRefreshUIFinishedLister onRefreshUIFinishedLister;
    public View.OnClickListener onClickListener;

    public NewCalLuckPregnancyView pregnancyView;
    public RecoveryStageView recoveryStageView;

    @NonNull
    private NewCalLuckPregnancyView getCalLuckPregnancyView() {
        // Both stored listeners are applied at creation, so listeners added before the first
        // non-recovery refresh still reach the view.
        NewCalLuckPregnancyView calLuckPregnancyView = new NewCalLuckPregnancyView(getContext());
        calLuckPregnancyView.setOnRefreshUIFinishedLister(onRefreshUIFinishedLister);
        calLuckPregnancyView.setOnClickListener(onClickListener);
        return calLuckPregnancyView;
    }


    /**
     * 添加 NewCalLuckPregnancyView 的点击事件
     *
     * @param l {@link View.OnClickListener}
     */
    public void addOnCalLuckPregnancyViewLis(@Nullable View.OnClickListener l) {
        onClickListener = l;
        if (pregnancyView != null) {
            pregnancyView.setOnClickListener(onClickListener);
        }
    }

    /**
     * 添加 onRefreshUIFinishedLister
     *
     * @param lister {@link NewCalLuckPregnancyView.OnRefreshUIFinishedLister}
     */
    public void addOnRefreshUIFinishedLister(@Nullable NewCalLuckPregnancyView.OnRefreshUIFinishedLister lister) {
        onRefreshUIFinishedLister = lister;
        if (pregnancyView != null) {
            pregnancyView.setOnRefreshUIFinishedLister(onRefreshUIFinishedLister);
        }
    }

    public void refresh(@NonNull ProStage proStage) {
        if (proStage == ProStage.RECOVERY) {
            if (recoveryStageView == null) {
                recoveryStageView = new RecoveryStageView(getContext());
            }
            // Only the first child is checked; if it is already the right type, it stays in place
            // and is just refreshed, with no remove and re-add.
            if (getChildAt(0) == null || !(getChildAt(0) instanceof RecoveryStageView)) {
                // removeAllViews detaches the other stage's view, but its field still holds it, so
                // switching back reuses the same instance.
                removeAllViews();
                addView(recoveryStageView);
            }
            recoveryStageView.reflash();
        } else {
            if (pregnancyView == null) {
                pregnancyView = getCalLuckPregnancyView();
            }
            if (getChildAt(0) == null || !(getChildAt(0) instanceof NewCalLuckPregnancyView)) {
                removeAllViews();
                addView(pregnancyView);
            }
            pregnancyView.refreshView(proStage);
        }
    }

    public void showPregnancyRateView() {
        // Before the first non-recovery refresh, pregnancyView is null and this call does nothing;
        // switchTips behaves the same way.
        if (pregnancyView != null) {
            pregnancyView.showPregnancyRateView();
        }
    }

    public void switchTips(@Nullable String tips) {
        if (pregnancyView != null){
            pregnancyView.switchTips(tips);
        }
    }
}

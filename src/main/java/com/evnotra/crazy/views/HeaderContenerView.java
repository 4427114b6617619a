/*
 * Header frame that shows one of two cached child views depending on the stage: a
 * RecoveryStageView for the recovery stage and a CalLuckPregnacyView for every other stage.
 * reflash swaps the child only when the wrong type is showing, then refreshes it. The click and
 * refresh-finished listeners are kept in fields, so they reach the pregnancy view whether they are
 * registered before or after that view exists.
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

public class HeaderContenerView extends FrameLayout {

    private CalLuckPregnacyView pregnacyView;
    private RecoveryStageView recoveryStageView;
    /**
     * These are kept so that a pregnancy view created later by getCalLuckPregnacyView still
     * receives them; neither is applied to the recovery view.
     */
    private OnClickListener onClickListener;
    private CalLuckPregnacyView.OnReflashUIFinishedLister onReflashUIFinishedLister;

    public HeaderContenerView(@NonNull Context context) {
        super(context);
    }

    public HeaderContenerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderContenerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderContenerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void reflash(ProStage proStage) {
        if (proStage == ProStage.RECOVERY) {
            if (recoveryStageView == null) {
                recoveryStageView = new RecoveryStageView(getContext());
            }
            // All children are cleared before adding, so the frame never holds both views, and a
            // view that is already showing stays attached between refreshes.
            if (getChildAt(0) == null || !(getChildAt(0) instanceof RecoveryStageView)) {
                removeAllViews();
                addView(recoveryStageView);
            }
            recoveryStageView.reflash();
        } else {
            // The view is created on the first non-recovery stage and reused afterwards, so its
            // listeners are set once at creation and updated by the add methods.
            if (this.pregnacyView == null) {
                this.pregnacyView = getCalLuckPregnacyView();
            }
            if (getChildAt(0) == null || !(getChildAt(0) instanceof CalLuckPregnacyView)) {
                removeAllViews();
                addView(this.pregnacyView);
            }
            this.pregnacyView.refreshView(proStage);
        }

    }

    private CalLuckPregnacyView getCalLuckPregnacyView() {
        CalLuckPregnacyView pregnacyView = new CalLuckPregnacyView(getContext());
        pregnacyView.setOnReflashUIFinishedLister(this.onReflashUIFinishedLister);
        pregnacyView.setOnClickListener(this.onClickListener);
        return pregnacyView;
    }

    /**
     * This can be called before or after the first reflash, since it both stores the listener and
     * forwards it if the pregnancy view already exists.
     */
    public void addOnCalLuckPregnacyViewLis(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        if (pregnacyView != null) {
            pregnacyView.setOnClickListener(this.onClickListener);
        }
    }

    public void addOnReflashUIFinishedLister(CalLuckPregnacyView.OnReflashUIFinishedLister lister) {
        this.onReflashUIFinishedLister = lister;
        if (pregnacyView != null) {
            pregnacyView.setOnReflashUIFinishedLister(this.onReflashUIFinishedLister);
        }
    }
}

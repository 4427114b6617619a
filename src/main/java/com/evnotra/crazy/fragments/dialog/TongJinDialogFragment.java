/*
 * Lets the user record a pain level for a day. The three level views report 1, 2 or 3 to the
 * LevelSelectListener, and the right button reports 0. Each of these choices also logs an
 * analytics event before the dialog closes. The left button only closes the dialog.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.StyledDialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.umeng.analytics.MobclickAgent;

public class TongJinDialogFragment extends StyledDialogFragment implements View.OnClickListener {
    /**
     * Set through setOnDialogValueSetListener; RightButtonListener reads it directly.
     */
    private LevelSelectListener levelListener;

    public interface LevelSelectListener {
        void onLevelSelected(int level);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_tongjin, container, false);
        // The inflater's context is kept by RightButtonListener for its analytics event.
        bindViews(inflater.getContext(), rootView);
        return rootView;
    }

    private void bindViews(Context context, View view) {
        view.findViewById(R.id.tvLeve1).setOnClickListener(this);
        view.findViewById(R.id.tvLeve2).setOnClickListener(this);
        view.findViewById(R.id.tvLeve3).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_right)).setOnClickListener(new RightButtonListener(this, context));
    }

    @Override
    public void onClick(View v) {
        // Without a listener, level clicks do nothing and do not even close the dialog.
        if (levelListener != null) {
            switch (v.getId()) {
                case R.id.tvLeve1:
                    MobclickAgent.onEvent(getActivity(), "一级痛经-日历");
                    levelListener.onLevelSelected(1);
                    break;
                case R.id.tvLeve2:
                    MobclickAgent.onEvent(getActivity(), "二级痛经-日历");
                    levelListener.onLevelSelected(2);
                    break;
                case R.id.tvLeve3:
                    MobclickAgent.onEvent(getActivity(), "三级痛经-日历");
                    levelListener.onLevelSelected(3);
                    break;
            }
            // Closes after the chosen level has been reported.
            dismiss();
        }
    }

    public void setOnDialogValueSetListener(LevelSelectListener listener) {
        this.levelListener = listener;
    }

    /**
     * The right button reports level 0 (no dysmenorrhoea), which clears the day's record, and
     * closes the dialog.
     */
    private static class RightButtonListener implements View.OnClickListener {
        /**
         * Static nested class, so it reaches the fragment only through this reference.
         */
        private final TongJinDialogFragment dialog;
        private final Context context;

        RightButtonListener(TongJinDialogFragment dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(context, "无痛经-日历");
            // Unlike the level views, this button closes the dialog even when no listener is set.
            if (dialog.levelListener != null) {
                dialog.levelListener.onLevelSelected(0);
            }
            dialog.dismiss();
        }
    }
}

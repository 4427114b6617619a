package com.app.main.ui.other.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.fragment.SelectEnvironmentFragment;
import com.evnotra.crazy.ui.other.fragment.SelectEnvironmentFragment_ViewBinding;

/**
 * Click listener that SelectEnvironmentFragment_ViewBinding sets on the online environment entry: hands the click to the screen.
 */
public class OnlineClickListener extends DebouncingOnClickListener {

    private final SelectEnvironmentFragment target;

    public OnlineClickListener(SelectEnvironmentFragment_ViewBinding binding, SelectEnvironmentFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}

package com.app.main.ui.other.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.fragment.ErrorInfoFragment;
import com.evnotra.crazy.ui.other.fragment.ErrorInfoFragment_ViewBinding;

/**
 * Click listener that ErrorInfoFragment_ViewBinding sets on the share button of the error info screen: hands the click to the screen.
 */
public class ErrorInfoShareListener extends DebouncingOnClickListener {

    private final ErrorInfoFragment target;

    public ErrorInfoShareListener(ErrorInfoFragment_ViewBinding binding, ErrorInfoFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}

package com.app.main.ui.player;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.player.PushLiveFragment;
import com.evnotra.crazy.ui.player.PushLiveFragment_ViewBinding;

/**
 * Click listener that PushLiveFragment_ViewBinding sets on the clarity button of the live-push screen: hands the
 * click to the screen's onViewClicked.
 */
public class PushLiveClarityClickListener extends DebouncingOnClickListener {

    private final PushLiveFragment target;

    public PushLiveClarityClickListener(PushLiveFragment_ViewBinding binding, PushLiveFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}

package com.evnotra.crazy.ui.communitys;

import androidx.fragment.app.FragmentActivity;

/**
 * The screen that a reply list's WeChat reply-remind switches belong to; the post adapter keeps
 * it for its reply rows (PostDetailAdapter.setWeChatNotifyHelper).
 */
public class WeChatNotifyHelper {

    private final FragmentActivity activity;

    public WeChatNotifyHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}

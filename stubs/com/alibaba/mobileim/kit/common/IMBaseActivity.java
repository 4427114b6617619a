// Stand-in for the OpenIM SDK's IMBaseActivity (the base of its IM screens, not in the tree): the account the
// screen works for (the intent's "user_context", as the kit's chat intents carry it) and the page track,
// written to the log unless the screen stops it.
package com.alibaba.mobileim.kit.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.utility.UserContext;

public class IMBaseActivity extends FragmentActivity {
    protected UserContext mUserContext;
    private boolean stopActivityTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserContext = (UserContext) getIntent().getSerializableExtra("user_context");
    }

    /** True: this screen tracks its own steps (Tracker), so no page enter/leave is written. */
    protected void setStopActivityTrack(boolean stop) {
        stopActivityTrack = stop;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!stopActivityTrack) {
            WxLog.d("IMBaseActivity", "enter " + getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!stopActivityTrack) {
            WxLog.d("IMBaseActivity", "leave " + getClass().getSimpleName());
        }
    }
}

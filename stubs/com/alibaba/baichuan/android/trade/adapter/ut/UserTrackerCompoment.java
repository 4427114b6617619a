// Stand-in for the Alibaba Baichuan trade SDK's UserTrackerCompoment: no analytics server is
// reached, so usability events are only logged.
package com.alibaba.baichuan.android.trade.adapter.ut;

import android.util.Log;

public class UserTrackerCompoment {
    private static final String TAG = "AlibcUserTracker";

    public static void sendUseabilitySuccess(String page) {
        Log.d(TAG, "success: " + page);
    }

    public static void sendUseabilityFailureForOtherErrmsg(String page, String errorMessage, String errorCode) {
        Log.d(TAG, "failure: " + page + " " + errorCode + " " + errorMessage);
    }
}

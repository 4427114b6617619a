// Stand-in for the OpenIM SDK's FeedbackAPI (feedback to the app's maker over its IM server): that
// service can't be had, so there is no feedback page (getFeedbackActivityIntent answers null) and no
// conversation is a feedback chat.
package com.alibaba.mobileim;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;

public class FeedbackAPI {
    private static volatile JSONObject appExtInfo;

    public static void initFeedback(Application application, String appKey, String title, Object callback) {
    }

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    public static Intent getFeedbackActivityIntent() {
        return null;
    }

    public boolean isFeedbackChat(String conversationId) {
        return false;
    }
}

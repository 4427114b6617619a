package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnotra.crazy.ui.communitys.DoctorFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.webview.StoreWebViewFragment;

/**
 * Opens the app's shared screens from anywhere: post details, store pages and the doctors'
 * articles. Each goes through CommonActivity, which hosts the fragment.
 */
public class AppNavigator {

    public static void openPostDetail(Context context, int tid) {
        CommonActivity.openPostDetail(context, tid);
    }

    public static void openPost(Context context, int tid) {
        CommonActivity.openPostDetail(context, tid);
    }

    /** A nonzero pid opens the reply detail of that post. */
    public static void openPostDetailWithTab(Activity activity, int tid, int pid) {
        CommonActivity.openPostDetailChecking(activity, tid, pid, false);
    }

    public static void openStoreUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        CommonActivity.startWithIntent(context, StoreWebViewFragment.class, intent);
    }

    public static void openDoctorChat(Context context) {
        CommonActivity.start(context, DoctorFragment.class);
    }
}

/*
 * Starts LandscapeCommonActivity with the caller's intent. The intent keeps its extras, gets its
 * target class overwritten, and has the content class added under the CommonActivity key.
 */
package com.evnotra.crazy.ui.player;

import android.content.Context;
import android.content.Intent;

import com.evnotra.crazy.ui.other.activity.CommonActivity;

public class LandscapeCommonActivity extends CommonActivity {

    public static void launch(Context context, Class activityClass, Intent intent) {
        intent.setClass(context, LandscapeCommonActivity.class);
        intent.putExtra("CommonActivity", activityClass);
        context.startActivity(intent);
    }
}

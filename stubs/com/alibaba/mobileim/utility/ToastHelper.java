// Stand-in for the OpenIM SDK's ToastHelper: shows a short message as a toast, or as a dialog.
package com.alibaba.mobileim.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToastMsg(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showDialog(Activity activity, String text) {
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}

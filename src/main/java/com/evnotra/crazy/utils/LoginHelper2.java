package com.evnotra.crazy.utils;

import android.content.Context;

import com.evnotra.crazy.ui.login.LoginPhoneByCodeFragment;

/** Opens the sign-in page (phone and code) from screens that need a signed-in user. */
public class LoginHelper2 {

    /** showJump: the page offers to skip signing in. */
    public static void toLogin(Context context, boolean showJump) {
        LoginPhoneByCodeFragment.launch(context, false, showJump);
    }

    public static void startLogin(Context context, boolean showJump) {
        toLogin(context, showJump);
    }

    public static void showLogin(Context context, boolean showJump) {
        toLogin(context, showJump);
    }
}

package com.evnotra.crazy.utils;

import android.content.Context;
import android.content.Intent;

import com.evnotra.crazy.ui.other.activity.WelcomeActivity;

/** Intents that notifications open when they have no page of their own. */
public final class IntentUtil {

    private IntentUtil() {
    }

    /** The app's start screen, brought to the front. */
    public static Intent getDefaultIntent(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}

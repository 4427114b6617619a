package com.evnotra.crazy.ui.scan;

import android.app.Activity;
import android.content.DialogInterface;

/** Finishes the activity when its dialog is confirmed or cancelled. */
public final class FinishOnDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishOnDismissListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        run();
    }

    private void run() {
        activityToFinish.finish();
    }
}

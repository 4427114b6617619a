/*
 * Plugs the app's progress dialog into BaseDialogObserver. Every constructor forwards its
 * arguments unchanged, and createDialog builds the dialog with DialogUtils.createProgressDialog
 * for the given activity and text.
 */
package com.evnotra.crazy.https;

import android.app.Activity;
import android.app.Dialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.lib.bznettools.BaseDialogObserver;

/**
 * 显示DialogObserver
 */
public class DialogObserver<T> extends BaseDialogObserver<T> {

    /**
     * dismissDialogAsContextFinished goes straight to the base class, which decides its effect.
     */
    public DialogObserver(@NonNull Activity c, @Nullable String publicDialogText, boolean dismissDialogAsContextFinished) {
        super(c, publicDialogText, dismissDialogAsContextFinished);
    }

    public DialogObserver(@NonNull Activity c, @Nullable String publicDialogText) {
        super(c, publicDialogText);
    }

    public DialogObserver(@NonNull Activity c) {
        super(c);
    }

    @Override
    protected Dialog createDialog(Activity ctx, String text) {
        return DialogUtils.createProgressDialog(ctx, text);
    }
}

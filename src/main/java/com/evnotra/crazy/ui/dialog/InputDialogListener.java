package com.evnotra.crazy.ui.dialog;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Told the text that the user confirmed in an input dialog, together with the dialog.
 */
public interface InputDialogListener {

    void onInput(DialogFragment dialog, @Nullable String text);
}

/*
 * Callback receiving the dialog and the raw text the user confirmed.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.fragment.app.DialogFragment;

public interface onValueSetListener {
    void onValueSet(DialogFragment dialog, String value);
}

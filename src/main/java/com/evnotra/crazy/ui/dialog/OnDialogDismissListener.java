/*
 * Callback interface that is handed the DialogFragment that was dismissed.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.fragment.app.DialogFragment;

public interface OnDialogDismissListener {

  public void onDialogDismiss(DialogFragment dialogFragment);

}

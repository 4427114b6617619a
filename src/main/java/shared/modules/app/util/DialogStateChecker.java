package shared.modules.app.util;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells whether a dialog fragment is on screen, so that a page opened from a link does not cover it.
 */
public final class DialogStateChecker {

    private DialogStateChecker() {
    }

    /** True when a DialogFragment added to this manager (or to a fragment in it) shows its dialog. */
    public static boolean isDialogShowing(@NonNull FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return true;
                }
            }
            if (fragment.isAdded() && isDialogShowing(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }
}

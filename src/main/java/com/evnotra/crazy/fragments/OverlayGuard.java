package com.evnotra.crazy.fragments;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnotra.crazy.ui.login.LoginPhoneByCodeFragment;

/**
 * Tells whether something already covers a screen, so that a deep link does not open a page over
 * it: a dialog that must be answered, the update prompt, a popup on its way in, or the login screen.
 */
public final class OverlayGuard {

    /** The tag AppUpdateHelper shows its update dialog under. */
    private static final String TAG_UPDATE = "TAG_UPDATA";

    private OverlayGuard() {
    }

    /** A dialog is showing that can't be cancelled, so the user has to answer it first. */
    public static boolean hasBlockingDialog(@NonNull FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && isShowing((DialogFragment) fragment)
                    && !((DialogFragment) fragment).isCancelable()) {
                return true;
            }
        }
        return false;
    }

    /** The new-version dialog is showing. */
    public static boolean hasUpdatePrompt(@NonNull FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG_UPDATE);
        return fragment instanceof DialogFragment && isShowing((DialogFragment) fragment);
    }

    /** A dialog has been added but its window is not up yet. */
    public static boolean hasPendingPopup(@NonNull FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded() && !fragment.isRemoving()) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog == null || !dialog.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The phone login screen is showing in this manager. */
    public static boolean hasLoginPrompt(@NonNull FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof LoginPhoneByCodeFragment && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isShowing(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        return fragment.isAdded() && !fragment.isRemoving() && dialog != null && dialog.isShowing();
    }
}

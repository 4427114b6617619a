/*
 * A LoginPhoneAction carrying one flag for whether a dialog should be shown. It is an immutable
 * value: equality and hash depend only on showDialog, and copy or copy$default give an instance
 * with a changed flag.
 */
package com.evnotra.crazy.ui.login;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LoginPhoneActionDialog extends LoginPhoneAction {
    public static final int $stable = 0;
    public final boolean showDialog;

    public LoginPhoneActionDialog(boolean showDialog) {
        super(null);
        this.showDialog = showDialog;
    }

    public final boolean isShowDialog() {
        return this.showDialog;
    }

    @NotNull
    public final LoginPhoneActionDialog copy(boolean showDialog) {
        return new LoginPhoneActionDialog(showDialog);
    }

    /**
     * Bit 0 of mask set means keep this instance's showDialog value instead of the argument.
     */
    public static LoginPhoneActionDialog copy$default(LoginPhoneActionDialog loginPhoneActionDialog, boolean showDialog, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showDialog = loginPhoneActionDialog.showDialog;
        }
        return loginPhoneActionDialog.copy(showDialog);
    }

    public final boolean getShowDialog() {
        return this.showDialog;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false. Equal instances share a flag and therefore a hash,
        // which keeps hashCode in line with equals.
        boolean showDialog = this.showDialog;
        if (showDialog) {
            return 1;
        }
        return showDialog ? 1 : 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginPhoneActionDialog)) {
            return false;
        }
        // Only showDialog is compared, so two separately built instances with the same flag are
        // equal.
        return this.showDialog == ((LoginPhoneActionDialog) obj).showDialog;
    }

    @Override
    @NotNull
    public String toString() {
        return "LoginPhoneActionDialog(showDialog=" + this.showDialog + ')';
    }
}

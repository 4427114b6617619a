/*
 * A LoginEvent carrying one flag that asks for a loading dialog to be shown or hidden. Instances
 * are immutable and compared by value. A changed flag means a new object from copy or
 * copy$default.
 */
package com.evnotra.crazy.ui.login;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LoadingDialogState extends LoginEvent {
    public static final int $stable = 0;
    public final boolean show;

    public LoadingDialogState(boolean show) {
        super(null);
        this.show = show;
    }

    public final boolean isShow() {
        return this.show;
    }

    @NotNull
    public final LoadingDialogState copy(boolean show) {
        return new LoadingDialogState(show);
    }

    /**
     * Bit 0 of mask set means keep this instance's show value instead of the argument.
     */
    public static LoadingDialogState copy$default(LoadingDialogState loadingDialogState, boolean show, int mask, Object marker) {
        if ((mask & 1) != 0) {
            show = loadingDialogState.show;
        }
        return loadingDialogState.copy(show);
    }

    public final boolean getShow() {
        return this.show;
    }

    @Override
    public int hashCode() {
        // Returns 1 when show is true and 0 when it is false. So the hash has only two values, and
        // it agrees with equals, which compares only this flag.
        boolean show = this.show;
        if (show) {
            return 1;
        }
        return show ? 1 : 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingDialogState)) {
            return false;
        }
        // Two instances are equal exactly when their show flags match, whatever their identity.
        return this.show == ((LoadingDialogState) obj).show;
    }

    @Override
    @NotNull
    public String toString() {
        // The text is labelled LPBCALoadingDialog rather than with the class name.
        return "LPBCALoadingDialog(show=" + this.show + ')';
    }
}

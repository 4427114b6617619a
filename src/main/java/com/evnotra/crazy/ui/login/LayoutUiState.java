/*
 * A LoginUiState holding three visibility flags for the login screen: the large get-code control,
 * the login control and the code row. The fields are final, so a changed state is a new object
 * built by copy or copy$default, and two states are equal when all three flags match.
 */
package com.evnotra.crazy.ui.login;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LayoutUiState extends LoginUiState {
    public static final int $stable = 0;
    public final boolean showGetCodeBig;
    public final boolean showLogin;
    public final boolean showCodeLayout;

    public LayoutUiState(boolean showGetCodeBig, boolean showLogin, boolean showCodeLayout) {
        super(null);
        this.showGetCodeBig = showGetCodeBig;
        this.showLogin = showLogin;
        this.showCodeLayout = showCodeLayout;
    }

    /**
     * The is-prefixed and get-prefixed accessors are two names for the same three fields.
     */
    public final boolean isShowGetCodeBig() {
        return this.showGetCodeBig;
    }

    public final boolean isShowLogin() {
        return this.showLogin;
    }

    public final boolean isShowCodeLayout() {
        return this.showCodeLayout;
    }

    @NotNull
    public final LayoutUiState copy(boolean showGetCodeBig, boolean showLogin, boolean showCodeLayout) {
        return new LayoutUiState(showGetCodeBig, showLogin, showCodeLayout);
    }

    /**
     * Each set bit in mask keeps the current field: bit 0 showGetCodeBig, bit 1 showLogin, bit 2
     * showCodeLayout. For example, mask = 5 keeps the first and third and takes showLogin from the
     * argument.
     */
    public static LayoutUiState copy$default(LayoutUiState layoutUiState, boolean showGetCodeBig, boolean showLogin, boolean showCodeLayout, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showGetCodeBig = layoutUiState.showGetCodeBig;
        }
        if ((mask & 2) != 0) {
            showLogin = layoutUiState.showLogin;
        }
        if ((mask & 4) != 0) {
            showCodeLayout = layoutUiState.showCodeLayout;
        }
        return layoutUiState.copy(showGetCodeBig, showLogin, showCodeLayout);
    }

    public final boolean getShowCodeLayout() {
        return this.showCodeLayout;
    }

    public final boolean getShowGetCodeBig() {
        return this.showGetCodeBig;
    }

    public final boolean getShowLogin() {
        return this.showLogin;
    }

    @Override
    public int hashCode() {
        // Mixes the flags in order with factor 31, treating true as 1 and false as 0. With all
        // three true: (1*31+1)*31+1 = 32*31+1 = 993.
        int result = this.showGetCodeBig ? 1 : 0;
        result = result * 31 + (this.showLogin ? 1 : 0);
        result = result * 31 + (this.showCodeLayout ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutUiState)) {
            return false;
        }
        LayoutUiState layoutUiState = (LayoutUiState) obj;
        // Only the three flags are compared. Any other LoginUiState subtype is never equal to this
        // one.
        return this.showGetCodeBig == layoutUiState.showGetCodeBig && this.showLogin == layoutUiState.showLogin && this.showCodeLayout == layoutUiState.showCodeLayout;
    }

    @Override
    @NotNull
    public String toString() {
        // The text uses the labels LPBCLayoutUiState, tvGetCodeBigIsVisible, tvLoginIsVisible and
        // llCodeIsVisible instead of the class and field names, so log searches must use these
        // labels.
        return "LPBCLayoutUiState(tvGetCodeBigIsVisible=" + this.showGetCodeBig + ", tvLoginIsVisible=" + this.showLogin + ", llCodeIsVisible=" + this.showCodeLayout + ')';
    }
}

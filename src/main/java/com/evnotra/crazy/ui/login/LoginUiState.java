package com.evnotra.crazy.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A state of the phone login screen: LayoutUiState (which parts show) or LoadingDialogState.
 */
public abstract class LoginUiState {

    public LoginUiState(DefaultConstructorMarker marker) {
    }
}

package com.evnotra.crazy.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A one-off event of the phone login screen, such as showing or hiding the loading dialog
 * (LoadingDialogState).
 */
public abstract class LoginEvent {

    public LoginEvent(DefaultConstructorMarker marker) {
    }
}

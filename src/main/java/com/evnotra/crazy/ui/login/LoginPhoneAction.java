package com.evnotra.crazy.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An action of the phone login screen: idle, reset, back, close, or showing the action dialog.
 */
public abstract class LoginPhoneAction {

    public LoginPhoneAction(DefaultConstructorMarker marker) {
    }
}

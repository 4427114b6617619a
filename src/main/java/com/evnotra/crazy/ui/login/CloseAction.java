/*
 * A LoginPhoneAction variant for closing, with no data. It does not override equals, so two
 * objects are equal only if they are the same instance.
 */
package com.evnotra.crazy.ui.login;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class CloseAction extends LoginPhoneAction {
    public static final int $stable = 0;
    @NotNull
    public static final CloseAction INSTANCE = new CloseAction();

    public CloseAction() {
        super(null);
    }
}

/*
 * An empty final class that declares no fields or methods.
 */
package com.evnotra.crazy.ui.login;

public final class LoginPlaceholder {
}

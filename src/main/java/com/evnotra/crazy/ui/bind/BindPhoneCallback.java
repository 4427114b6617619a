package com.evnotra.crazy.ui.bind;

/**
 * Told that a phone number has been bound to the account.
 */
public interface BindPhoneCallback {

    void onBindSuccess();
}

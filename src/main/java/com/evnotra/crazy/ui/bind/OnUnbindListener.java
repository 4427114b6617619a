package com.evnotra.crazy.ui.bind;

/**
 * Told that the user chose to unbind the account in the phone-binding screen.
 */
public interface OnUnbindListener {

    void onUnbindClick();
}

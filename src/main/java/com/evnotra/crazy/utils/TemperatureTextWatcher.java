package com.evnotra.crazy.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input rule of the temperature entry dialog: a temperature has at most two decimals, so any
 * further digit typed after the second decimal is dropped as it is entered.
 */
public class TemperatureTextWatcher implements TextWatcher {
    private static final int MAX_DECIMALS = 2;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        if (dot >= 0 && s.length() - dot - 1 > MAX_DECIMALS) {
            s.delete(dot + 1 + MAX_DECIMALS, s.length());
        }
    }
}

package com.evnotra.crazy.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input rule of the weight entry dialog: a weight has at most one decimal (as Tools.formatWeight
 * shows it), so any further digit typed after the first decimal is dropped as it is entered.
 */
public class WeightInputHandler implements TextWatcher {
    private static final int MAX_DECIMALS = 1;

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

/*
 * Toasts eventKey through ToastUtils, remembering the text length between calls so that only
 * growth counts. A null or empty eventKey turns the toast off.
 */
package com.evnotra.crazy.utils;

import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastUtils;

import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

// 文本增长且长度达到上限时给出提示
public class LengthLimitWatcher extends SimpleTextWatcher {
    public final int maxLength;
    public final String eventKey;

    /**
     * Starts at 0, so with existing text the first edit compares against 0. With maxLength 10,
     * going from 9 to 10 or from 8 to 12 toasts, but replacing a character at length 10 does not.
     */
    public int previousLength = 0;

    public LengthLimitWatcher(int maxLength, @Nullable String eventKey) {
        this.eventKey = eventKey;
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(@NonNull Editable s) {
        super.afterTextChanged(s);
        boolean isReachedMax = s.length() >= maxLength;
        boolean isGrow = s.length() > previousLength;
        previousLength = s.length();
        if (!TextUtils.isEmpty(eventKey) && isGrow && isReachedMax) {
            ToastUtils.postShowShort(eventKey);
        }
    }
}

package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

/** Text helpers of the calendar record actions: values typed or picked by the user, and messages. */
public final class ActionKeyUtil {

    private ActionKeyUtil() {
    }

    /** A reading as shown: rounded to two decimals, without trailing zeros. */
    @NonNull
    public static String formatNumber(double value) {
        return Tools.formatNumber(value, 2);
    }

    /** The number typed in text, or defaultValue when it is empty or no number. */
    public static double parseDouble(@Nullable String text, double defaultValue) {
        return Tools.parseDouble(text, defaultValue);
    }

    /** The key of a picked list item: its text without surrounding blanks; empty for null. */
    @NonNull
    public static String normalize(@Nullable String item) {
        return item == null ? "" : item.trim();
    }

    /** The texts joined, each in the colour at the same index. */
    @NonNull
    public static CharSequence buildColorText(@NonNull int[] colors, @NonNull String[] texts) {
        return StringUtils.multiColorText(colors, texts);
    }

    /** A price in cents as yuan, as StringUtils.formatMoney shows it (e.g. 23880 as 238.80). */
    @NonNull
    public static String formatPrice(long cents) {
        return StringUtils.formatMoney(cents);
    }
}

package com.evnotra.lib.utilandview.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util.StringUtils;

/**
 * Number and text helpers under the names the screens use: safe parsing with a default, number
 * and money formatting, coloured and styled text, input filters and simple checks. Where
 * {@link StringUtils} already does the work, it is called.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    // ---- parsing with a default ----

    public static float parseFloat(@Nullable String text, float defaultValue) {
        return StringUtils.toFloatOrDefault(trim(text), defaultValue);
    }

    public static float parseFloatOrDefault(@Nullable String text, float defaultValue) {
        return parseFloat(text, defaultValue);
    }

    public static double parseDouble(@Nullable String text, double defaultValue) {
        return StringUtils.toDoubleOrDefault(trim(text), defaultValue);
    }

    public static int parseInt(@Nullable String text, int defaultValue) {
        return StringUtils.toIntOrDefault(trim(text), defaultValue);
    }

    /** A tag or other value read as an int (its text), or the default. */
    public static int parseInt(@Nullable Object value, int defaultValue) {
        return parseInt(value == null ? null : String.valueOf(value), defaultValue);
    }

    public static int parseIntOrDefault(@Nullable String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    public static int toInt(@Nullable String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    private static String trim(@Nullable String text) {
        return text == null ? null : text.trim();
    }

    // ---- null-safe text ----

    @NonNull
    public static String nullToEmpty(@Nullable String text) {
        return StringUtils.nullToEmpty(text);
    }

    @NonNull
    public static String nonNullString(@Nullable String text) {
        return nullToEmpty(text);
    }

    @NonNull
    public static String getSafeString(@Nullable String text) {
        return nullToEmpty(text);
    }

    @NonNull
    public static String toSafeString(@Nullable Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    // ---- number formatting ----

    /** Two decimals at most, trailing zeros dropped: 3.50 -> "3.5", 2.0 -> "2". */
    @NonNull
    public static String formatFloat(float value) {
        return plain(new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /** A value for display: two decimals at most, trailing zeros dropped. */
    @NonNull
    public static String toDisplayString(double value) {
        return plain(new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /** A number kept as text, written without trailing zeros ("0.30" -> "0.3"); other text as it is. */
    @NonNull
    public static String formatStoredNumber(@Nullable String text) {
        return normalizeNumberString(text);
    }

    @NonNull
    public static String normalizeNumberString(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return plain(new BigDecimal(text.trim()));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    private static String plain(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /** An amount in cents as yuan with thousands separators, e.g. 123456 -> "1,234.56". */
    @NonNull
    public static String formatMoney(long cents) {
        return StringUtils.formatCentsWithCommas(cents);
    }

    @NonNull
    public static String formatNumber(long cents) {
        return formatMoney(cents);
    }

    /** A count shortened to whole ten-thousands ("2万") from 10000 on. */
    @NonNull
    public static String formatCount(int count) {
        return StringUtils.formatWan(count);
    }

    /** A price as "￥" with the integer part in size {@code intSp} and the decimals in {@code decimalSp}. */
    @NonNull
    public static SpannableStringBuilder formatPrice(@Nullable String price, int intSp, int decimalSp) {
        return StringUtils.createYuanPriceText(price, intSp, decimalSp);
    }

    // ---- styled text ----

    @NonNull
    public static SpannableString withSpans(@NonNull CharSequence text, @NonNull Object... spans) {
        return StringUtils.applySpans(text, spans);
    }

    @NonNull
    public static SpannableString buildSpannable(@NonNull CharSequence text, @NonNull Object[] spans) {
        return StringUtils.applySpans(text, spans);
    }

    @NonNull
    public static SpannableString createSpannable(@NonNull CharSequence text, @NonNull Object[] spans) {
        return StringUtils.applySpans(text, spans);
    }

    /** Each text in its colour, joined. */
    @NonNull
    public static SpannableStringBuilder colorSpans(@NonNull int[] colors, @NonNull String[] texts) {
        return StringUtils.buildColoredText(colors, texts);
    }

    @NonNull
    public static SpannableStringBuilder colorText(int color1, @NonNull String text1, int color2, @NonNull String text2) {
        return StringUtils.createTwoColorText(color1, text1, color2, text2);
    }

    @NonNull
    public static SpannableStringBuilder twoColorText(int color1, @NonNull String text1, int color2, @NonNull String text2) {
        return colorText(color1, text1, color2, text2);
    }

    @NonNull
    public static SpannableStringBuilder concatColored(int color1, @NonNull String text1, int color2, @NonNull String text2) {
        return colorText(color1, text1, color2, text2);
    }

    // ---- input ----

    /** Accepts numbers with at most {@code decimals} decimals and at most {@code maxValue}. */
    @NonNull
    public static InputFilter createDecimalFilter(int decimals, int maxValue) {
        return StringUtils.createDecimalFilter(decimals, maxValue);
    }

    @NonNull
    public static InputFilter decimalFilter(int decimals, int maxValue) {
        return createDecimalFilter(decimals, maxValue);
    }

    /** Number of characters that are not white space. */
    public static int getWordCount(@Nullable String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (!Character.isWhitespace(cp)) {
                count++;
            }
            i += Character.charCount(cp);
        }
        return count;
    }

    // ---- checks ----

    public static boolean isPhoneNumber(@Nullable String text) {
        return StringUtils.isMobilePhone(text);
    }

    public static boolean isValidPhone(@Nullable String text) {
        return StringUtils.isMobilePhone(text);
    }

    public static boolean isValidIdCard(@Nullable String text) {
        return StringUtils.isIdCard(text);
    }

    /** A mobile number with its middle four digits hidden ("138****5678"). */
    @NonNull
    public static String maskMobile(@Nullable String mobile) {
        return StringUtils.maskPhoneNumber(mobile);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    @NonNull
    public static String toMd5(@Nullable String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(nullToEmpty(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply's quote for display: the quote is HTML (author and text), rendered to styled text; null gives "". */
    public static CharSequence parseQuote(@Nullable String quote) {
        if (TextUtils.isEmpty(quote)) {
            return "";
        }
        return android.text.Html.fromHtml(quote);
    }
}

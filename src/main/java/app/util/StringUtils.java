/*
 * Static text helpers for views: regex checks, parsing with a fallback value, money formatting
 * from cents or doubles, and building styled spans for TextViews. Many public methods are thin
 * aliases that forward to one implementation, such as formatMoney to formatCentsWithCommas and
 * buildSpan or formatSpan to applySpans, so behaviour changes belong in the target method. The
 * span builders chain together: buildColoredText wraps each string through applySpans, and
 * createImageText places a CenteredImageSpan over three placeholder characters.
 * createDecimalFilter wraps filterDecimalInput as an InputFilter for edit fields.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String工具类
 */

public final class StringUtils {
    public static final String PLACEHOLDER = "o";
    public static final String NULL_TEXT = "null";
    /**
     * Matches one character from a set of ASCII and full-width punctuation; removePunctuation
     * deletes every occurrence.
     */
    public static final String PUNCTUATION_REGEX = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@" +
            "#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
    /**
     * The whole-string rule for isValidName: one or more ASCII letters, digits, underscores,
     * hyphens or CJK characters, so spaces and any other symbol fail.
     */
    public static final String NAME_REGEX = "^[a-zA-Z0-9_\\-\u4e00-\u9fa5]+$";
    /**
     * Compiled once so that removePunctuation and isValidName reuse these patterns on every call.
     */
    public static final Pattern PUNCTUATION_PATTERN = Pattern.compile(PUNCTUATION_REGEX);
    public static final Pattern NAME_PATTERN = Pattern.compile(NAME_REGEX);

    /**
     * 向字符串中添加不重复的字符串（当字符串中已经包含时，不会重复添加）
     *
     * @param original  原始的字符串（可空）
     * @param separator 分隔符（区分大小写）
     * @param value     可能追加到原始字符串之后的值（区分大小写）
     */
    public static @NonNull
    String appendUnique(@Nullable String original, @NonNull String separator,
                        @NonNull String value) {
        if (original == null) {
            original = "";
        }
        StringBuilder builder = new StringBuilder(original);
        // split reads separator as a regular expression, so "." or "|" match more than the literal
        // character. Items are compared whole: "a,b" with "," and "b" stays "a,b", while adding
        // "c" gives "a,b,c".
        String[] split = original.split(separator);
        // A null or empty original gets the value with no separator before it.
        if (original.length() > 0 && split.length > 0) {
            boolean isContains = false;
            for (String string : split) {
                if (string.equals(value)) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                builder.append(separator).append(value);
            }
        } else {
            // Also reached when the original holds only separators, because split drops trailing
            // empty items: "," with "," and "b" gives ",b".
            builder.append(value);
        }
        return builder.toString();
    }

    //---------------------------------判断类

    /**
     * 是否包含中文
     */
    public static boolean containsChinese(@Nullable CharSequence seq) {
        if (seq == null) return false;
        // The pattern is compiled on each call. find succeeds on the first CJK character anywhere
        // in the text, so "abc中" is true.
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(seq);
        return matcher.find();
    }

    /**
     * 是否包含邮箱地址
     */
    public static boolean isEmail(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        String regex = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        return matcher.find();
    }

    /**
     * 是否是身份证号（15位或18位）
     */
    public static boolean isIdCard(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // matches() needs the whole string: 15 digits, 18 digits, or 17 digits followed by a digit
        // or X/x. Only length and characters are tested.
        String regex = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$";
        return string.matches(regex);
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobilePhone(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // Exactly eleven digits. A leading "+", spaces or dashes make it fail, and maskPhoneNumber
        // relies on this length.
        String regex = "\\d{11}";
        return string.matches(regex);
    }

    /**
     * 用分隔符连接数组中的元素（null元素记为空）
     */
    @Nullable
    public static String join(@Nullable Object[] array, @Nullable String delimiter) {
        if (array == null) {
            return null;
        } else {
            int arraySize = array.length;
            if (arraySize == 0) {
                return "";
            } else {
                // The capacity is only a sizing hint: length times the first element's text length
                // plus one for the delimiter, using 16 when the first element is null.
                StringBuilder buf = new StringBuilder(arraySize * ((array[0] != null ?
                        array[0].toString().length() : 16) + 1));
                for (int i = 0; i < arraySize; ++i) {
                    if (i > 0) {
                        // A null delimiter is appended by StringBuilder as the text "null".
                        buf.append(delimiter);
                    }
                    // Null elements add nothing, so [a, null, b] with "," gives "a,,b".
                    if (array[i] != null) {
                        buf.append(array[i]);
                    }
                }
                return buf.toString();
            }
        }
    }

    /**
     * 输入金额过滤器
     */
    public static CharSequence filterDecimalInput(int MAX_VALUE, int POINTER_LENGTH,
                                                  CharSequence source, int start, int end,
                                                  Spanned dest, int dstart, int dend) {
        // An empty source is a deletion; returning null tells the framework to apply the edit
        // unchanged.
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = new StringBuilder(dest).replace(dstart, dend,
                source.subSequence(start, end).toString()).toString();
        // The checks read the text the field would hold after the edit, not the text already in
        // it.
        String[] splitArray = dValue.split("\\.");
        if (dValue.contains(".")) {
            // A second decimal point rejects the whole insertion.
            if (dValue.indexOf('.') != dValue.lastIndexOf('.')) {
                return "";
            }
            // "3." splits to one item because split drops the trailing empty string, so a lone
            // point is accepted.
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Example with POINTER_LENGTH 2: result "3.45" gives dotValue "45" and diff 0, so
                // it is allowed; result "3.456" gives diff 1, and the tail of source is cut by one
                // character.
                int diff = dotValue.length() - POINTER_LENGTH;
                if (diff > 0) {
                    // Math.max stops the end from falling below start when the excess is longer
                    // than the inserted text; in that case nothing is inserted.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
        } else {// 没有小数点
            // MAX_VALUE limits the number of characters, not the numeric value, and only while the
            // text has no point: with 5, "12345" is kept and "123456" is rejected.
            if (dValue.length() > MAX_VALUE) {
                return "";
            }
        }
        return null;
    }

    //---------------------------------转换类

    /**
     * 把字符串转为空串
     */
    @NonNull
    public static String nullToEmpty(@Nullable String string) {
        return (string == null ? "" : string);
    }

    /**
     * 移除汉字
     */
    @NonNull
    public static String removeChinese(@NonNull String string) {
        String regEx = "[\u4e00-\u9fa5]";
        return Pattern.compile(regEx).matcher(string).replaceAll("");
    }

    public static double toDoubleOrDefault(@Nullable String str, double defValue) {
        // Null, empty and unparsable text all return defValue. Double.parseDouble ignores
        // surrounding whitespace and accepts forms like "1e3".
        if (!TextUtils.isEmpty(str)) {
            try {
                defValue = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                new StringBuilder().append("NumberFormatException,str=").append(str);
            }
        }
        return defValue;
    }

    public static float toFloatOrDefault(@Nullable String str, float defValue) {
        // An empty string reaches parseFloat here, which throws, so it still ends at defValue.
        if (str != null) {
            try {
                defValue = Float.parseFloat(str);
            } catch (NumberFormatException e) {
                new StringBuilder().append("NumberFormatException,str=").append(str);
            }
        }
        return defValue;
    }

    public static int toIntOrDefault(@Nullable String str, int defValue) {
        if (str != null) {
            try {
                // parseInt rejects decimals and whitespace, so "3.0" or " 3" return defValue.
                defValue = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                new StringBuilder().append("NumberFormatException,str=").append(str);
            }
        }
        return defValue;
    }

    public static long toLongOrDefault(@Nullable String str, long defValue) {
        if (str != null) {
            // Values outside the long range throw, so they fall back to defValue.
            try {
                defValue = Long.parseLong(str);
            } catch (NumberFormatException e) {
                new StringBuilder().append("NumberFormatException,str=").append(str);
            }
        }
        return defValue;
    }

    /**
     * 格式化金额的显示
     *
     * @param money 金额（单位：分）
     */
    @NonNull
    public static String formatCentsWithCommas(long money) {
        String str = String.valueOf(money);
        if (!str.matches("\\-?[0-9]+")) {
            return "0.00";
        }
        boolean isNegative = false;
        // 负数
        if (str.charAt(0) == '-') {
            str = str.substring(1);
            isNegative = true;
        }

        StringBuilder sb = new StringBuilder();
        // One or two digits are cents only: 5 gives "0.05", 42 gives "0.42".
        if (str.length() == 1) {
            sb.append("0.0").append(str);
        } else if (str.length() == 2) {
            sb.append("0.").append(str);
        } else {
            String yuanDigits = str.substring(0, str.length() - 2);
            // Walks the yuan digits from the rightmost one, putting a comma before the 4th, 7th
            // and later digits, and builds the text in reverse.
            for (int i = 1; i <= yuanDigits.length(); i++) {

                if ((i - 1) % 3 == 0 && i != 1) {
                    sb.append(",");
                }
                sb.append(yuanDigits, yuanDigits.length() - i, yuanDigits.length() - i + 1);
            }

            // Example: 1234567 cents gives yuan digits "12345", built as "543,21", reversed to
            // "12,345", then ".67" is added for "12,345.67".
            sb.reverse().append(".").append(str.substring(str.length() - 2));
        }
        return (isNegative ? "-" + sb.toString() : sb.toString());
    }

    /**
     * 是否是#RRGGBB格式的颜色值
     */
    public static boolean isHexColor(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // Exactly "#" plus six hex digits, so three-digit and eight-digit forms fail.
        String regex = "^#[0-9a-fA-F]{6}$";
        return string.matches(regex);
    }

    /**
     * 移除标点符号
     */
    @NonNull
    public static String removePunctuation(@Nullable String input) {
        String result = "";
        if (!TextUtils.isEmpty(input)) {
            Matcher matcher = PUNCTUATION_PATTERN.matcher(input);
            result = matcher.replaceAll("");
            // trim runs after the removal, so spaces left at either end by removed symbols go too.
            // Inner spaces stay, and null or empty input gives "".
            result = result.trim();
        }
        return result;
    }

    /**
     * 从用分隔符连接的字符串中移除指定的项
     *
     * @param delimiter 分割符
     */
    @NonNull
    public static String removeItem(@Nullable String original, @NonNull String delimiter,
                                    @NonNull String remove) {
        StringBuilder sb = new StringBuilder();
        if (original != null) {
            // split reads delimiter as a regex, but it is appended literally when rejoining. Every
            // item equal to remove is dropped and the rest keep their order: "a,b,a,c" without "a"
            // gives "b,c".
            String[] items = original.split(delimiter);
            int length = items.length;
            if (length > 0) {
                boolean hasItem = false;
                for (int i = 0; i < length; i++) {
                    if (!items[i].equals(remove)) {
                        if (hasItem) sb.append(delimiter);
                        sb.append(items[i]);
                        hasItem = true;
                    }
                }
            }
            original = sb.toString();
        } else {
            original = "";
        }
        return original;
    }

    //---------------------------------格式化输出类

    /**
     * 格式化Double类型，保留一位小数
     */
    @NonNull
    public static String formatOneDecimal(double number) {
        // Uses the default locale's symbols, unlike formatMoneyWithCommas, so some locales print a
        // comma decimal separator. Rounding is half-even: 1.25 gives "1.2".
        return new DecimalFormat("0.0").format(number);
    }

    /**
     * 格式化Double类型，保留两位小数
     */
    @NonNull
    public static String formatTwoDecimals(double number) {
        // Same rules with two places, so 2.5 gives "2.50".
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 构建多彩点亮字串
     */
    @NonNull
    public static SpannableStringBuilder buildColoredText(@NonNull int[] colors,
                                                          @NonNull String[] strings) {
        // The loop runs over strings, so colors needs at least as many entries or it throws
        // ArrayIndexOutOfBoundsException; extra colors are ignored.
        int length = strings.length;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(applySpans(strings[i], new ForegroundColorSpan(colors[i])));
        }
        return builder;
    }

    @NonNull
    public static String centsToYuanTwoDecimals(int cents) {
        String yuanPart = String.valueOf(Math.abs(cents) / 100);// 圆位
        // 转为正数，保留两位小数，例如：5.00、5.01、5.10
        String fractionPart = ((Math.abs(cents) % 100 / 10 > 0) ? "" : "0") + Math.abs(cents) % 100;
        // The sign is added once in front of the absolute value, so -105 gives "-1.05" and -5
        // gives "-0.05".
        return (cents < 0 ? "-" : "") + yuanPart + "." + fractionPart;
    }

    @NonNull
    public static String centsToYuanOneDecimal(int cents) {
        String yuanPart = String.valueOf(Math.abs(cents) / 100);// 圆位
        // 转为正数，只保留一位小数
        String fractionPart = String.valueOf(Math.abs(cents) % 100);
        // Tenths are truncated, not rounded: 199 gives "1.9", 50 gives "0.5", and 5 gives "0.0".
        fractionPart = (Integer.parseInt(fractionPart) / 10 > 0 ? fractionPart.substring(0, 1) : "0");
        return (cents < 0 ? "-" : "") + yuanPart + "." + fractionPart;
    }

    /**
     * 截取float为保留两位小数的String
     */
    @NonNull
    public static String roundToTwoDecimals(float floatNum) {
        String result;
        String str = String.valueOf(floatNum);
        try {
            // The float's own text is cut, not rounded; "1.239" becomes "1.23". A float printed in
            // exponent form, such as 1.0E-5, is written out in plain digits first.
            result = truncateToTwoDecimals(new BigDecimal(str).toPlainString());
        } catch (Exception e) {
            new StringBuilder().append("Exception: ").append(e.getMessage());
            // Reached for NaN or infinite floats, whose text BigDecimal cannot parse.
            result = "0.00";
        }
        return result;
    }

    /**
     * 截取float为String
     */
    @NonNull
    public static String truncateToTwoDecimals(@NonNull String string) {
        String result;
        try {
            String[] numbers = string.split("\\.");
            if (numbers.length > 1) {
                String decimal = numbers[1];
                // One decimal digit is padded, so "1.5" gives "1.50"; longer tails are cut, so
                // "1.239" gives "1.23".
                if (decimal.length() == 1) {
                    result = numbers[0] + "." + decimal + "0";
                } else {
                    result = numbers[0] + "." + decimal.substring(0, 2);
                }
            } else {
                // No point, as in "7" or "5.", gives "7.00" or "5.00".
                result = numbers[0] + ".00";
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception: ").append(e.getMessage());
            // Reached for ".", for example, because its split yields no items.
            result = "0.00";
        }
        return result;
    }

    @NonNull
    public static SpannableString createImageText(@NonNull CharSequence text,
                                                  @Nullable Drawable drawable, boolean isLeft) {
        if (drawable == null) {
            return new SpannableString(text);
        }
        // draw in CenteredImageSpan centres on getBounds(), so bounds are set to the intrinsic
        // size here. This changes the passed drawable itself.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        SpannableString spanString;
        if (isLeft) {
            // Three placeholder characters carry the span, and the image is drawn in their place.
            // The result is three characters longer than text.
            spanString = new SpannableString("@@@" + text);
            spanString.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanString = new SpannableString(text + "@@@");
            spanString.setSpan(span, text.length(), text.length() + 3,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @NonNull
    public static SpannableString createTrailingImageText(@NonNull CharSequence text,
                                                          @Nullable Drawable drawable) {
        return createImageText(text, drawable, false);
    }

    /**
     * 计算字符串占用的长度
     */
    public static int getDisplayWidth(@NonNull String str) {
        int count = 0;// 记录位置
        int length = 0;// 记录占用的英文字符长度
        // Each CJK character counts two units and every other char one: "ab中" gives 4. An emoji
        // stored as a surrogate pair counts as two non-CJK units.
        while (count < str.length()) {
            String substring = str.substring(count, count + 1);
            if (substring.matches("[\u4e00-\u9fa5]")) {// 中文
                length += 2;
            } else {// 非中文
                length += 1;
            }
            count++;
        }
        return length;
    }

    /**
     * 创建金额输入过滤器
     */
    @NonNull
    public static InputFilter createDecimalFilter(int pointerLength, int maxValue) {
        // The factory takes (pointerLength, maxValue) but filterDecimalInput takes (MAX_VALUE,
        // POINTER_LENGTH); the lambda swaps them back.
        return (source, start, end, dest, dstart, dend) -> filterDecimalInput(maxValue,
                pointerLength, source, start, end, dest, dstart, dend);
    }

    /**
     * 搜索关键词高亮显示
     *
     * @param target  需要更改颜色的文本
     * @param keyword 文本中需要更改颜色的关键字
     */
    @NonNull
    public static CharSequence highlightKeywords(@Nullable String target,
                                                 @Nullable List<String> keyword,
                                                 @ColorInt int color) {
        if (!TextUtils.isEmpty(target) && keyword != null && !keyword.isEmpty()) {
            SpannableString spannableString = new SpannableString(target);
            // Matching ignores case by lowering both sides, and only the first occurrence of each
            // keyword is coloured.
            String lowerCase = target.toLowerCase();
            for (String s : keyword) {
                int index = lowerCase.indexOf(s.toLowerCase());
                if (index >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(color), index,
                            index + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableString;
        }
        // Without a target or keywords the plain String is returned, not a span, and a null target
        // becomes "".
        return nullToEmpty(target);
    }

    /**
     * 只显示手机号码前3位和后4位，其他过滤
     *
     * @param phone 手机号码
     */
    @NonNull
    public static String maskPhoneNumber(@Nullable String phone) {
        String mobile = "";
        try {
            // The eleven digits keep characters 1-3 and 8-11: "13812345678" gives "138****5678".
            // Anything else returns "".
            if (!TextUtils.isEmpty(phone) && isMobilePhone(phone)) {
                mobile = phone.substring(0, 3) + "****" + phone.substring(7);
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception:").append(e.getMessage());
        }
        return mobile;
    }

    /**
     * 格式化金额，千位逗号分割
     * The symbols are Locale.US's whatever the device's locale, so the thousands separator is a
     * comma and the decimal point a point, which callers split the result at.
     */
    @NonNull
    public static String formatMoneyWithCommas(double price) {
        // Always two decimals and at least one integer digit: 1234.5 gives "1,234.50", 0.456 gives
        // "0.46".
        return new DecimalFormat("###,##0.00",
                DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    @NonNull
    public static SpannableStringBuilder createYuanPriceText(@Nullable String priceText, int integerSize,
                                                             int decimalSize) {
        final String defaultPrice = "0.00";
        if (priceText == null || TextUtils.isEmpty(priceText)) priceText = defaultPrice;
        double price;
        try {
            // Unparsable text is shown as 0.
            price = Double.parseDouble(priceText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            price = 0.00;
        }
        // ￥xxx.yy
        String priceString = StringUtils.formatMoneyWithCommas(price);
        // Splits at the point the Locale.US pattern writes: "1,234.50" gives "1,234" and "50".
        String[] strs = priceString.split("\\.");
        SpannableStringBuilder builder;
        // The "￥" sign gets no size span, so it keeps the TextView's own text size.
        builder = new SpannableStringBuilder("￥");// -> ￥xxx.yy
        if (strs.length != 0) {
            SpannableString spannableIntPrice = new SpannableString(strs[0]);
            // The integer part uses size integerSize and the "." plus decimals use decimalSize; both
            // sizes are in dip units.
            AbsoluteSizeSpan intPriceSizeSpan = new AbsoluteSizeSpan(integerSize, true);
            spannableIntPrice.setSpan(intPriceSizeSpan, 0, spannableIntPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableIntPrice);

            SpannableString spannableDecimalPrice = new SpannableString("." + strs[1]);
            AbsoluteSizeSpan decimalPriceSizeSpan = new AbsoluteSizeSpan(decimalSize, true);
            spannableDecimalPrice.setSpan(decimalPriceSizeSpan, 0, spannableDecimalPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableDecimalPrice);
        }
        return builder;
    }

    /**
     * 字串部分添加风格
     */
    @NonNull
    public static SpannableString applySpans(@NonNull CharSequence text,
                                             @NonNull Object... spans) {
        SpannableString spannableString = new SpannableString(text);
        for (Object span : spans) {
            // Each span covers the whole text with exclusive ends, so text appended after it, as
            // in buildColoredText, does not take its style.
            spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @NonNull
    public static String formatWan(int value) {
        // Integer division drops the remainder: 25000 gives "2万", 9999 gives "9999", and negative
        // values never get "万".
        int tenThousands = value / 10000;
        return (tenThousands > 0 ? tenThousands + "万" : String.valueOf(value));
    }

    @NonNull
    public static String formatThousands(int value) {
        int widthInt = value / 1000;
        int mod = value % 1000;
        // One truncated decimal of thousands: 1250 gives "1.2K", 1050 gives "1.0K", 999 gives
        // "999".
        return (widthInt > 0 ? widthInt + "." + mod / 100 + "K" : String.valueOf(value));
    }

    @NonNull
    public static SpannableStringBuilder createTwoColorText(int color1, @NonNull String text1,
                                                            int color2, @NonNull String text2) {
        return StringUtils.buildColoredText(new int[]{color1, color2}, new String[]{text1, text2});
    }

    public static String urlEncode(@Nullable String _str) {
        StringBuilder sb = new StringBuilder();
        // A null argument is appended as the text "null", so it is encoded as "null".
        sb.append(_str);
        String str = "";
        try {
            // URLEncoder writes spaces as "+" and percent-encodes non-ASCII bytes, so "a b"
            // becomes "a+b".
            str = URLEncoder.encode(new String(sb.toString().getBytes("UTF-8")),
                    "UTF-8");
            System.out.println("utf-8 编码：" + str);
        } catch (UnsupportedEncodingException e) {
            new StringBuilder().append("UnsupportedEncodingException: ").append(e.getMessage());
        }
        return str;
    }

    public static boolean isValidName(@Nullable String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // Uses matches(), so the whole input must fit NAME_PATTERN.
        return NAME_PATTERN.matcher(input).matches();
    }

    /** Fee in cents as yuan with two decimals. */
    @NonNull
    public static String formatFee(long cents) {
        // valueOf with scale 2 shifts the point two places: 1234 gives "12.34", -5 gives "-0.05",
        // with no thousands separators, unlike formatMoney.
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** Money in cents as yuan with thousands separators. */
    @NonNull
    public static String formatMoney(long cents) {
        return formatCentsWithCommas(cents);
    }

    @NonNull
    public static String formatPrice(double price) {
        return formatMoneyWithCommas(price);
    }

    @NonNull
    public static String formatDecimal(double number) {
        return formatTwoDecimals(number);
    }

    @NonNull
    public static String formatFloat(float number) {
        return roundToTwoDecimals(number);
    }

    @NonNull
    public static SpannableStringBuilder twoColorText(int color1, @NonNull String text1, int color2, @NonNull String text2) {
        return createTwoColorText(color1, text1, color2, text2);
    }

    @NonNull
    public static SpannableStringBuilder multiColorText(@NonNull int[] colors, @NonNull String[] strings) {
        return buildColoredText(colors, strings);
    }

    @NonNull
    public static SpannableString buildSpan(@NonNull CharSequence text, @NonNull Object... spans) {
        return applySpans(text, spans);
    }

    @NonNull
    public static SpannableString formatSpan(@NonNull CharSequence text, @NonNull Object... spans) {
        return applySpans(text, spans);
    }

    @NonNull
    public static SpannableString appendDrawable(@NonNull CharSequence text, @Nullable Drawable drawable) {
        return createTrailingImageText(text, drawable);
    }

    @NonNull
    public static SpannableString titleWithIcon(@NonNull CharSequence text, @Nullable Drawable drawable) {
        // Same as appendDrawable except that the icon comes before the text.
        return createImageText(text, drawable, true);
    }

    @NonNull
    public static InputFilter getDecimalFilter(int pointerLength, int maxValue) {
        return createDecimalFilter(pointerLength, maxValue);
    }

    public static boolean isValidColor(@Nullable String string) {
        return isHexColor(string);
    }

    /**
     * The text without the characters a search cannot use: only letters, digits, CJK characters
     * and spaces stay. Null stays null.
     */
    @Nullable
    public static String filterSpecialChars(@Nullable String text) {
        if (text == null) return null;
        // Only the ASCII space is kept, so tabs, newlines and full-width spaces go along with
        // punctuation and underscores: "a_b c!" gives "ab c".
        return text.replaceAll("[^\\p{L}\\p{N}\\u4e00-\\u9fa5 ]", "");
    }
}

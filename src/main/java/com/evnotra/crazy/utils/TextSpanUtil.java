/*
 * Builds styled text for Android views: an icon image span placed before or after text, a price
 * split into differently sized integer and fraction parts behind a yuan sign, and text whose URLs
 * become clickable spans. It also checks six-digit hex colour strings. The icon helpers all end in
 * buildDrawableText and differ only in where the icon goes and whether a space separates it from
 * the text.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.CenteredImageSpan;
import app.util.StringUtils;

import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtil {

    /**
     * Matches either an http, https or ftp host, or a host starting with www, each with a two to
     * four letter ending, an optional port and an optional path; highlightLinks uses it to find
     * links.
     */
    public static final String URL_REGEX = "((http[s]?|ftp)://[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)";

    public static boolean isHexColor(@Nullable String color) {
        if (TextUtils.isEmpty(color))
            return false;
        // Only # followed by exactly six hex digits passes, so #FFF or an eight-digit alpha form
        // is rejected.
        return color.matches("^#[0-9a-fA-F]{6}$");
    }

    @NonNull
    public static SpannableStringBuilder createIconTextWithRes(@NonNull Context context,
                                                               @NonNull CharSequence text, @DrawableRes int resId, boolean iconFirst) {
        // The resource-based variant always puts a space between icon and text.
        return buildDrawableText(text, ContextCompat.getDrawable(context, resId), iconFirst, true);
    }

    /**
     * 在text前面或后面插入一个图标，中间不加空格
     */
    @NonNull
    public static SpannableStringBuilder createIconTextPrefix(@NonNull CharSequence text,
                                                              @Nullable Drawable drawable, boolean iconFirst) {
        return buildDrawableText(text, drawable, iconFirst, false);
    }


    @NonNull
    public static SpannableStringBuilder buildDrawableText(@NonNull CharSequence text,
                                                           @Nullable Drawable drawable, boolean iconFirst, boolean insertBlank) {
        if (drawable == null) {
            // Without an icon the text is returned as is, wrapped in a new builder.
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // An image span needs bounds; the intrinsic size keeps the drawable at its natural
        // dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
        if (!iconFirst) {
            sb.append(text);
            if (insertBlank) {
                sb.append(" ");
            }
            // The single "@" only carries the image span, which draws the icon in its place.
            sb.append(StringUtils.applySpans("@", imageSpan));
        } else {
            sb.append(StringUtils.applySpans("@", imageSpan));
            if (insertBlank) {
                sb.append(" ");
            }
            sb.append(text);
        }
        return sb;
    }

    @NonNull
    public static SpannableStringBuilder createIconTextSuffix(@NonNull CharSequence text,
                                                              @Nullable Drawable drawable) {
        // Suffix form: text first, icon after, no space.
        return createIconTextPrefix(text, drawable, false);
    }

    /**
     * 格式化价格，小数点前面的数字和小数点后的数字大小设置为不同
     */
    @NonNull
    public static SpannableStringBuilder formatPrice(@Nullable String price, int firstSize, int secondSize) {
        if (price == null || TextUtils.isEmpty(price)) {
            price = "0.00";
        }
        double priceNumber = 0d;
        try {
            // Unparseable input prints the stack trace and falls back to 0.
            priceNumber = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String number = StringUtils.formatMoneyWithCommas(priceNumber);
        // Example: if the formatted string is "1,234.50", the split gives "1,234" and "50",
        // rendered as ¥, then "1,234" at firstSize, then ".50" at secondSize.
        String arrNumber[] = number.split("\\.");

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (arrNumber.length != 0) {
            SpannableString flagSS = new SpannableString("¥");
            // The currency sign has a fixed 16sp size converted to pixels, independent of the two
            // arguments; firstSize and secondSize are applied directly as pixel sizes.
            flagSS.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16)), 0, flagSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(flagSS);
            SpannableString firstSS = new SpannableString(arrNumber[0]);
            firstSS.setSpan(new AbsoluteSizeSpan(firstSize), 0, firstSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(firstSS);
            SpannableString secondSS = new SpannableString("." + arrNumber[1]);
            secondSS.setSpan(new AbsoluteSizeSpan(secondSize), 0, secondSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(secondSS);
        }
        return sb;
    }

    @NonNull
    public static CharSequence highlightLinks(@Nullable String info, @NonNull final Context context) {
        if (info == null) return "";
        Pattern pattern = Pattern.compile(URL_REGEX);
        Matcher matcher = pattern.matcher(info);
        // All matches are gathered before any span is set.
        String[] links = {};
        while (matcher.find()) {
            // 数组扩容一位并追加匹配到的链接
            String[] grown = new String[links.length + 1];
            System.arraycopy(links, 0, grown, 0, links.length);
            grown[links.length] = matcher.group();
            links = grown;
        }
        SpannableString spannableString = new SpannableString(info);
        // searchFrom moves past each placed link, so successive indexOf calls walk the text left
        // to right in match order.
        int searchFrom = 0;
        for (String link : links) {
            // indexOf searches after the previous link, so a URL that appears twice gets one span
            // on each copy.
            int startIndex = info.indexOf(link, searchFrom);
            int endIndex = startIndex + link.length();
            searchFrom = endIndex;
            // The span receives the raw matched text, so a www link carries no scheme.
            UrlClickableSpan urlClickableSpan = new UrlClickableSpan(link);
            spannableString.setSpan(urlClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}

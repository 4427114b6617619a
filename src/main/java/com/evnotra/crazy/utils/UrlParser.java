package com.evnotra.crazy.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the forum ids out of a link: a thread link ("thread-{tid}-1-1.html" or "tid={tid}") and a
 * forum board link ("forum-{fid}-1.html" or "fid={fid}"). A link without the id gives 0.
 */
public final class UrlParser {

    private static final Pattern TID = Pattern.compile("(?:thread-|[?&]tid=)(\\d+)");
    private static final Pattern FID = Pattern.compile("(?:forum-|[?&]fid=)(\\d+)");

    private UrlParser() {
    }

    public static int getTid(String url) {
        return find(TID, url);
    }

    public static int getFid(String url) {
        return find(FID, url);
    }

    private static int find(Pattern pattern, String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Matcher matcher = pattern.matcher(url);
        if (!matcher.find()) {
            return 0;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package app.util;

import com.evnotra.lib.utilandview.utils.NumberUtil;

/** The digest that request signatures are made from: lower-case hex MD5 of the text. */
public final class DigestUtil {

    private DigestUtil() {
    }

    public static String digest(String text) {
        return NumberUtil.toMd5(text);
    }
}

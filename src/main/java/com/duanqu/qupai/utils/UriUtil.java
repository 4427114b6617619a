/*
 * Reads a named query parameter from a Uri and converts it to an enum, long, int or boolean. The
 * given default is returned when the parameter is absent or cannot be converted.
 */
package com.duanqu.qupai.utils;

import android.net.Uri;

public class UriUtil {

    public static <E extends Enum<E>>E getQueryE(Uri uri, String name, E def) {
        String value = uri.getQueryParameter(name);
        if (value == null)
            return def;
        //noinspection EmptyCatchBlock
        try {
            // The enum class comes from def, so a null def throws here; the throw is caught and
            // null is returned. The value must match a constant's name exactly.
            Class cls = def.getDeclaringClass();
            //noinspection unchecked
            return (E)Enum.valueOf(cls, value);
        } catch (Throwable cause) {
        }
        return def;
    }

    public static long getQueryL(Uri uri, String name, long def) {
        String value = uri.getQueryParameter(name);
        if (value == null)
            return def;
        //noinspection EmptyCatchBlock
        try {
            return Long.parseLong(value);
        } catch (Throwable err) {
        }
        return def;
    }

    public static int getQueryI(Uri uri, String name, int def) {
        String value = uri.getQueryParameter(name);
        if (value == null)
            return def;
        //noinspection EmptyCatchBlock
        try {
            return Integer.parseInt(value);
        } catch (Throwable err) {
        }
        return def;
    }

    public static boolean getQueryB(Uri uri, String name, boolean def) {
        String value = uri.getQueryParameter(name);
        if (value == null)
            return def;
        //noinspection EmptyCatchBlock
        try {
            // parseBoolean never throws: only "true", in any case, yields true, so a present value
            // such as yes gives false rather than def.
            return Boolean.parseBoolean(value);
        } catch (Throwable err) {
        }
        return def;
    }
}

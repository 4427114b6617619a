// Stand-in for the OpenIM SDK's AccountUtils (account id rules): a sub-account id is "main:sub".
package com.alibaba.mobileim.channel.util;

public class AccountUtils {
    /** The main account of a sub-account id ("shop:alice" -> "shop"); other ids as given. */
    public static String getMainAccouintId(String userId) {
        int colon = userId == null ? -1 : userId.indexOf(':');
        return colon > 0 ? userId.substring(0, colon) : userId;
    }
}

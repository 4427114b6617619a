package com.evnotra.crazy.utils.cache;

import android.content.Context;

import com.evnotra.crazy.utils.SPUtil;

/**
 * Keys of the json cache (CacheFactory) for data that belongs to one account, so another user
 * logging in on the same phone does not see it.
 */
public final class CacheKeyUtils {

    private CacheKeyUtils() {
    }

    /** The uterus and ovary sizes the user set on the B-scan init screen. */
    public static String getBscanInitDataKey(Context context) {
        return "bscan_init_data_" + SPUtil.getInstance().getUid();
    }

    /** The user's B-scan records as the server sent them (the "data" array). */
    public static String getBscanRecordKey(Context context) {
        return "bscan_record_" + SPUtil.getInstance().getUid();
    }
}

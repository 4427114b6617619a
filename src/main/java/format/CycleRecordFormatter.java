package format;

import android.text.TextUtils;

import app.model.CycleRecord;
import auth.PlayAuthInfo;

/**
 * Default values of a CycleRecord's fields that the record doesn't hold itself.
 */
public class CycleRecordFormatter {

    /**
     * The record's note is the play domain; without one it is the domain named inside the
     * record's play auth, or "" when the play auth names none (VOD then uses its default domain).
     */
    public static String getDefaultNote(CycleRecord record) {
        PlayAuthInfo info = PlayAuthInfo.parse(record);
        if (info == null || TextUtils.isEmpty(info.getPlayDomain())) {
            return "";
        }
        return info.getPlayDomain();
    }
}

/*
 * Holds a user's sign-in state: the last sign date, a consecutive-day count, a weekly count and
 * telmerio values. The status field is turned into a boolean by hasSigned.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class SignModel implements JsonTag {

    public long last_sign_date;//最后签到的时间
    public int sign_count_series;//连续签到的时间
    public int sign_type;
    public int sign_count_week; // 周累计
    public int telmerio;
    public int status; //是否签到(1 表示已签到）
    public int total_telmerio;

    /**
     * 是否已经签到
     */
    public boolean hasSigned() {
        // Only 1 counts as signed; 0 and any other value return false.
        return status == 1;
    }

    @NonNull
    @Override
    public String toString() {
        // The status field is left out of this output, so the log does not show whether the user
        // has signed in.
        return "SignModel{" +
                "last_sign_date=" + last_sign_date +
                ",sign_count_series=" + sign_count_series +
                ",sign_type=" + sign_type +
                ",sign_count_week=" + sign_count_week +
                ",telmerio=" + telmerio +
                ",total_telmerio=" + total_telmerio +
                '}';
    }
}

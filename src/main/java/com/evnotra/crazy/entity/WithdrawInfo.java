/*
 * Holds a user's withdrawal profile and prints every field on one bracketed line through toString.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class WithdrawInfo implements JsonTag{

    public int uid;
    public String username;
    public String wx_nickname;
    public String mobile;
    public long remain_amount; //可提现

    @Override
    @NonNull
    public String toString() {
        // String concatenation prints any null field as the text null instead of throwing.
        return "[WithdrawInfo uid=" + uid +
                ",username=" + username +
                ",wx_nickname=" + wx_nickname +
                ",mobile=" + mobile +
                ",remain_amount=" + remain_amount +
                "]";
    }
}

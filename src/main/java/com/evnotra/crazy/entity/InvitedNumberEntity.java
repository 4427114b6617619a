/*
 * Holds one count, which Gson reads from the JSON key my_invited through the SerializedName
 * mapping onto invitedNumber.
 */
package com.evnotra.crazy.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明：对应api中data字段
 */
public class InvitedNumberEntity {

    @SerializedName("my_invited")
    public int invitedNumber;

    public int getInvitedNumber() {
        return invitedNumber;
    }

    public void setInvitedNumber(int invitedNumber) {
        this.invitedNumber = invitedNumber;
    }
}

/*
 * Carries one period entry, made up of its date string, the number of bleeding days and a list of
 * OvulationItem, and can pass through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order: periodDate first, then bloodDays. ovulationItems
 * is not written to the parcel, so an instance rebuilt through CREATOR has it null.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OvulationPeriod implements Parcelable {
    public ArrayList<OvulationItem> ovulationItems = null;
    public String periodDate;
    public int bloodDays;

    public OvulationPeriod(ArrayList<OvulationItem> items, String periodDate, int bloodDays) {
        this.ovulationItems = items;
        this.periodDate = periodDate;
        this.bloodDays = bloodDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads a string and then an int, so these two writes must keep
        // this order.
        dest.writeString(periodDate);
        dest.writeInt(bloodDays);
    }

    public OvulationPeriod(Parcel parcel) {
        this.periodDate = parcel.readString();
        this.bloodDays = parcel.readInt();
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays when the parcel is read back.
     */
    public static final Creator<OvulationPeriod> CREATOR = new Creator<OvulationPeriod>() {
        @Override
        public OvulationPeriod createFromParcel(Parcel source) {
            return new OvulationPeriod(source);
        }

        @Override
        public OvulationPeriod[] newArray(int size) {
            return new OvulationPeriod[size];
        }
    };
}

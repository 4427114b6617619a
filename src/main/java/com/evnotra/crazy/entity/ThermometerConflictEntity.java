/*
 * Groups, under one date string, thermometer readings held as ConflictEntity items, each with an
 * id, two record times, a local flag and a temperature. Both classes are Parcelable, so they can
 * travel in Android Intents or Bundles. The outer parcel holds the date followed by the typed
 * list. Each entry is written as long, int, int, byte and double, in that order. Every reader,
 * meaning both Parcel constructors and both readFromParcel methods, must follow exactly the same
 * order.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Conflict</h1>
 * ThermometerConflictEntity
 * <p/>
 */
public class ThermometerConflictEntity implements JsonTag, Parcelable {
    /**
     * Both public fields start non-null, as an empty string and an empty list, so an instance
     * built with the no-arg constructor can be iterated at once.
     */
    @NonNull
    public String date = "";
    @NonNull
    public List<ConflictEntity> conflictEntityList = new ArrayList<>();

    public ThermometerConflictEntity(@NonNull String date) {
        this.date = date;
    }

    public ThermometerConflictEntity() {
    }

    public static class ConflictEntity implements Parcelable {
        public long id;
        public int recordTime;
        public int realRecordTime;
        public boolean isLocal;
        public double temperature;

        public ConflictEntity(long id, int recordTime, boolean isLocal, double temperature, int realRecordTime) {
            this.id = id;
            this.recordTime = recordTime;
            this.isLocal = isLocal;
            this.temperature = temperature;
            this.realRecordTime = realRecordTime;
        }

        /**
         * Returns temperature unchanged when isUserC is true; otherwise it treats the value as
         * Fahrenheit and converts it with Tools.fahrenheitToCelsius.
         */
        public double getTemperatureInC(boolean isUserC) {
            return isUserC ? temperature : Tools.fahrenheitToCelsius(temperature);
        }

        @Override
        public boolean equals(Object o) {
            // Two entries are equal when id and recordTime match; realRecordTime, isLocal and
            // temperature are ignored. So readings of 36.5 and 36.7, both with id 5 and recordTime
            // 100, compare equal.
            if (o instanceof ConflictEntity) {
                return this.id == ((ConflictEntity) o).id &&
                        this.recordTime == ((ConflictEntity) o).recordTime
                        ;
            }
            return super.equals(o);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel in) {
            id = in.readLong();
            recordTime = in.readInt();
            realRecordTime = in.readInt();
            isLocal = in.readByte() != 0;
            temperature = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeInt(recordTime);
            dest.writeInt(realRecordTime);
            // The boolean is written as one byte, 1 or 0, and readers turn any non-zero byte back
            // into true.
            dest.writeByte(isLocal ? (byte) 1 : (byte) 0);
            dest.writeDouble(temperature);
        }

        public ConflictEntity(Parcel in) {
            id = in.readLong();
            recordTime = in.readInt();
            realRecordTime = in.readInt();
            isLocal = in.readByte() != 0;
            temperature = in.readDouble();
        }

        public static final Creator<ConflictEntity> CREATOR = new Creator<ConflictEntity>() {
            @Override
            public ConflictEntity createFromParcel(Parcel source) {
                return new ConflictEntity(source);
            }

            @Override
            public ConflictEntity[] newArray(int size) {
                return new ConflictEntity[size];
            }
        };

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the same order the Parcel constructor reads, replacing the list
     * with a newly created one.
     */
    public void readFromParcel(Parcel in) {
        date = in.readString();
        conflictEntityList = in.createTypedArrayList(ConflictEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeTypedList(conflictEntityList);
    }

    public ThermometerConflictEntity(Parcel in) {
        date = in.readString();
        conflictEntityList = in.createTypedArrayList(ConflictEntity.CREATOR);
    }

    public static final Creator<ThermometerConflictEntity> CREATOR = new Creator<ThermometerConflictEntity>() {
        @Override
        public ThermometerConflictEntity createFromParcel(Parcel source) {
            return new ThermometerConflictEntity(source);
        }

        @Override
        public ThermometerConflictEntity[] newArray(int size) {
            return new ThermometerConflictEntity[size];
        }
    };
}

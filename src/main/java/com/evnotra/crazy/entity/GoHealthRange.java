/*
 * Holds a float low/high range with a period name; toString prints all three and quotes the name.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class GoHealthRange implements JsonTag {
    public static final long serialVersionUID = 1L;
    public float high;
    public String period_name;
    public float low;

    @Override
    @NonNull
    public String toString() {
        return "GoHealthRange{" +
                "high=" + high +
                ", period_name='" + period_name + '\'' +
                ", low=" + low +
                '}';
    }
}

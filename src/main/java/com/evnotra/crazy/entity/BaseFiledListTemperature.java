/*
 * Adds a data_type flag to the list response; isC is true only when it equals DATA_TYPE_C, 1.
 */
package com.evnotra.crazy.entity;

public class BaseFiledListTemperature<T> extends BaseFiledList<T> {

    private static final int DATA_TYPE_F = 0;
    private static final int DATA_TYPE_C = 1;

    public int data_type;

    public boolean isC() {
        return this.data_type == DATA_TYPE_C;
    }
}

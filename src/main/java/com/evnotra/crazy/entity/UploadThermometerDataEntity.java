/*
 * Holds one measurement for upload, keyed by a device mac, two value fields, units and a
 * measure_time. equals and hashCode use only measure_time and val, so two readings that match on
 * those collapse in hash-based collections.
 */
package com.evnotra.crazy.entity;

public class UploadThermometerDataEntity {

    public String mac;
    public int val;
    public int high_val;
    public int unit;
    public int unit_view;
    public int measure_time;

    public UploadThermometerDataEntity(String mac, int high_val, int val, int unit_view, int measure_time) {
        this.mac = mac;
        this.high_val = high_val;
        this.val = val;
        // unit is always set to 1, whatever the arguments. Note that the constructor takes
        // high_val before val.
        unit = 1;
        this.unit_view = unit_view;
        this.measure_time = measure_time;
    }

    @Override
    public boolean equals(Object obj) {
        // Ignores mac, high_val and both unit fields. An object of another type falls to
        // Object.equals, which compares identity, so the result is false.
        if (obj instanceof UploadThermometerDataEntity){

            return measure_time == ((UploadThermometerDataEntity) obj).measure_time
                    && val == ((UploadThermometerDataEntity) obj).val;
        }else{
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For example, measure_time 100 and val 365 give 31 *
        // 100 + 365 = 3465.
        return 31 * measure_time + val;
    }
}

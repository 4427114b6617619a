/*
 * Purchased service record: isRefund is true only when status equals -1, status 1 matches
 * STATUS_SUCCESS, and any other value matches neither constant.
 */
package com.evnotra.crazy.entity;

public class MyServiceBean implements JsonTag{
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_REFUND = -1;//退款中

    /**
     * service_id : 112
     * price : 23880
     * status : 1
     * service_end_time : 1527211496
     */

    public String pic;
    public int service_id;
    public String title;
    public int price;
    public int status;
    public long service_end_time;

    public boolean isRefund() {
        return status == STATUS_REFUND;
    }
}

package com.evnotra.crazy.entity;

/**
 * An order for the Alipay app as the pay server prepares it: the Alipay request fields, and the
 * server's own log id and project order id.
 */
public class AlipayOrder implements JsonTag {

    public String service;
    public String partner;
    public String _input_charset;
    public String notify_url;
    public String out_trade_no;
    public String subject;
    public String payment_type;
    public String seller_id;
    public String total_fee;
    public String body;
    public String it_b_pay;
    public String sign;
    public String sign_type;
    public String logid;
    public String project_order_id;

    @Override
    public String toString() {
        return "AlipayOrder{out_trade_no=" + out_trade_no + ", subject=" + subject + ", total_fee=" + total_fee
                + ", logid=" + logid + ", project_order_id=" + project_order_id + "}";
    }
}

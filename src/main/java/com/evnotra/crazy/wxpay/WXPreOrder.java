package com.evnotra.crazy.wxpay;

import com.evnotra.crazy.entity.JsonTag;

public class WXPreOrder implements JsonTag {
    private static final long serialVersionUID = 1L;

    public String logid;
    public String prepay_id;
    public String nonce_str;
    public String sign;
    public String trade_type;
    /** The project order the pay request belongs to (set for project payments, as on AlipayOrder). */
    public String project_order_id;
}

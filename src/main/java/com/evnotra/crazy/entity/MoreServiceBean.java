package com.evnotra.crazy.entity;

/**
 * A service item; price is a string here, unlike MyServiceBean, where it is an int.
 */
public class MoreServiceBean implements JsonTag{
    /**
     * service_id : 13
     * title: '题目'
     * desc:  '描述'
     * pic:  '缩略图'
     * url： '链接地址'
     * dateline：
     * price:'1222'//单价
     */

    public int service_id;
    public String title;
    public String desc;
    public String pic;
    public String url;
    public long dateline;
    public String price;
}

package com.evnotra.crazy.entity;

import java.util.List;

/** The mall's promotion topics: each has a picture, a name, a discount text, and a link or else a product. */
public class PromotionTopics implements JsonTag {
    public static final long serialVersionUID = 1L;

    public List<PromotionTopic> data;

    public static class PromotionTopic implements JsonTag {
        public static final long serialVersionUID = 1L;

        public String imgurl;
        public String name;
        public String discount;
        public String link;
        public String productid;
    }
}

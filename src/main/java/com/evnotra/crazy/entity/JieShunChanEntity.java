package com.evnotra.crazy.entity;

import java.util.List;

/** A page of easy-delivery posts, and how many there are in all. */
public class JieShunChanEntity implements JsonTag {

    public int total;
    public List<EasyDeliveryPaper> list;

    public List<EasyDeliveryPaper> getList() {
        return list;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this);
    }
}

/*
 * Models a four-level place tree in which each level has an id and name, and Gson reads its child
 * list from the JSON key list; Village has no child list.
 */
package com.evnotra.crazy.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省市县乡四级数据结构
 */
public class BasePlace implements JsonTag {
    public int id;
    public String name;

    public static class Province extends BasePlace {
        @SerializedName("list")
        public List<City> citys;
    }

    public static class City extends BasePlace {
        @SerializedName("list")
        public List<County> countys;
    }

    public static class County extends BasePlace {
        @SerializedName("list")
        public List<Village> villages;
    }

    public static class Village extends BasePlace {
    }
}

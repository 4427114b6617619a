/*
 * One page of DietItem results with its total count and paging values.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class DietItemModel implements JsonTag {

    public List<DietItem> list;
    public int count;
    public int page;
    public int limit;
}

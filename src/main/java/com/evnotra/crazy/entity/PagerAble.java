/*
 * Wraps one page of results of any element type, along with page, count and limit numbers. Items
 * may arrive under either data or list, so both fields exist.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class PagerAble<T> implements JsonTag {
    private static final long serialVersionUID = 1L;

    public int page;
    public int count;
    public int limit;
    public List<T> data;
    public List<T> list;
}

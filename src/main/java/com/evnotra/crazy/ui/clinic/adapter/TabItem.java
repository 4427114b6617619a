/*
 * Plain value holder pairing an id and a name with a count.
 */
package com.evnotra.crazy.ui.clinic.adapter;

public class TabItem {
    public int id;
    public String name;
    public int count;

    public TabItem(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}

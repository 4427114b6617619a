package com.evnotra.crazy.entity;

/** A type a post can be filed under in a board (-1 means no type). */
public class PoPostType implements JsonTag {

    public int typeid = -1;
    public String name;
}

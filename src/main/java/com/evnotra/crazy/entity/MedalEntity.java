package com.evnotra.crazy.entity;

/** A medal shown beside a user's name: its name and the url of its icon. */
public class MedalEntity implements JsonTag {
    public String name;
    public String icon;
}

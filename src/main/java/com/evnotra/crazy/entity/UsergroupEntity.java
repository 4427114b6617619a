package com.evnotra.crazy.entity;

/** The user group of a post's author; no caller reads its fields yet. */
public class UsergroupEntity implements JsonTag {
}

package com.evnotra.crazy.entity;

/** A medal shown beside a user's name; no caller reads its fields yet. */
public class MedalEntity implements JsonTag {
}

/*
 * Carries two notification counters, point and hw_point, read from JSON.
 */
package com.evnotra.crazy.entity;

/**
 * 消息提醒
 */
public class NewsMsgNumber implements JsonTag {

    public int point;
    public int hw_point;
}

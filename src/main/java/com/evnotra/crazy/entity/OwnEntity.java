/*
 * Holds a user's identifiers and several integer counters as fields mapped from JSON. toString
 * lists them for logging but leaves out recviews_count.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class OwnEntity implements JsonTag {

    public static final long serialVersionUID = 1L;

    public String cuid;
    public int uid;
    public String username;
    public int titles;
    public int replys;
    public int favorites;
    public int follow_count;
    public int fans_count;
    public int recviews_count;

    @Override
    public
    @NonNull
    String toString() {
        return "OwnEntity{" +
                "cuid='" + cuid + '\'' +
                ", uid=" + uid +
                ", username='" + username + '\'' +
                ", titles=" + titles +
                ", replys=" + replys +
                ", favorites=" + favorites +
                ", follow_count=" + follow_count +
                ", fans_count=" + fans_count +
                '}';
    }
}

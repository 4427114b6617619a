/*
 * Holds a topic's id, title and background colour text with plain getters and setters.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class ThreadTopic implements JsonTag {

    private int topic_id;
    private String title;
    private String bg_color;

    @NonNull
    public String getBg_color() {
        // Turns a missing colour into an empty string so callers never get null here, while the
        // stored field itself still holds null.
        return bg_color == null ? "" : bg_color;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw field, so an unset bg_color shows as null in this text even though
        // getBg_color returns an empty string.
        return "ThreadTopic{" +
                "topic_id=" + topic_id +
                ", title='" + title + '\'' +
                ", bg_color='" + bg_color + '\'' +
                '}';
    }
}

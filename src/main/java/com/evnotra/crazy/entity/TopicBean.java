/*
 * Holds a topic id, title and list of words, built either empty or from all three values at once.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class TopicBean implements JsonTag {

    private int topic_id;
    private String title;
    /**
     * Null after the no-argument constructor until setWords is called.
     */
    private List<String> words;

    public TopicBean() {

    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public List<String> getWords() {
        return words;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    @NonNull
    @Override
    public String toString() {
        // Only topic_id and title are printed; words is left out of this text.
        return "TopicBean{" +
                "topic_id=" + topic_id +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * through getWords.
     */
    public TopicBean(int topic_id, String title, List<String> words) {
        this.topic_id = topic_id;
        this.title = title;
        this.words = words;
    }
}

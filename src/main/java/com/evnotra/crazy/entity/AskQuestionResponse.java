/*
 * Wraps the question_id returned for one question, with a plain getter and setter.
 */
package com.evnotra.crazy.entity;

public class AskQuestionResponse implements JsonTag {
    /**
     * 本次提问的id
     */
    int question_id;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}

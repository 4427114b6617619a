package com.evnotra.crazy.entity;

/**
 * One entry of the feedback screen's frequently asked questions: the question and its answer.
 */
public class FeedBackFaq implements JsonTag {

	public static final long serialVersionUID = 1L;

	public String question;
	public String answer;
}

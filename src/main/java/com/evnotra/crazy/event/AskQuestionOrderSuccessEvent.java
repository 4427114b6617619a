package com.evnotra.crazy.event;

/**
 * An EventBus event without data: a question to a doctor has been ordered and sent, so the post
 * detail screen marks its doctor invite as sent.
 */
public class AskQuestionOrderSuccessEvent {
}

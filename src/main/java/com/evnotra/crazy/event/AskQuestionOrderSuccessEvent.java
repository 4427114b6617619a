package com.evnotra.crazy.event;

/**
 * An EventBus event: the order for asking a doctor has been paid, so the question can be sent.
 */
public class AskQuestionOrderSuccessEvent {
}

package events;

/**
 * Event posted on the bus when a question to a doctor was submitted (paid or free) from the
 * invite-doctor flow, so the screens of that flow can close.
 */
public final class QuestionSubmittedEvent {
}

/*
 * Pairs one event type code with the response to run for it. The getters are protected, and
 * AlivcEventDispatcher reads them through package access.
 */
package com.alibaba.livecloud.event;

public class AlivcEventSubscriber {
    private AlivcEventResponse mEventResponse;
    private int mEventType;

    public AlivcEventSubscriber(int eventType, AlivcEventResponse eventResponse) {
        this.mEventResponse = eventResponse;
        this.mEventType = eventType;
    }

    protected int getEventType() {
        return mEventType;
    }

    protected AlivcEventResponse getEventResponse() {
        return mEventResponse;
    }
}

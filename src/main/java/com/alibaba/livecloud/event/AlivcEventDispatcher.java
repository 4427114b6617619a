/*
 * Routes each incoming event to at most one response registered for its type code. subscribe
 * stores the subscriber's response in a Hashtable keyed by type. dispatchEvent wraps the type and
 * bundle into an AlivcEvent and calls the matching onEvent on the caller's thread.
 */
package com.alibaba.livecloud.event;

import android.os.Bundle;

import com.duanqu.qupai.logger.event.LiveEventDispatcher;

import java.util.Hashtable;

public class AlivcEventDispatcher implements LiveEventDispatcher {

    /**
     * 事件订阅者
     */
    private Hashtable<Integer, AlivcEventResponse> mEventSubscribers = new Hashtable<Integer, AlivcEventResponse>();

    public AlivcEventDispatcher() {
    }

    /**
     * 订阅事件
     *
     * @param eventSubscriber event subscriber
     */
    public void subscribe(AlivcEventSubscriber eventSubscriber) {
        if (eventSubscriber != null) {
            // A second subscriber for the same type replaces the first. Hashtable rejects null
            // values, so a subscriber with a null response throws NullPointerException here.
            mEventSubscribers.put(eventSubscriber.getEventType(), eventSubscriber.getEventResponse());
        }
    }

    /**
     * unsubscribe event
     *
     * @param eventType event type
     */
    public void unSubscribe(int eventType) {
        // Removing a type that has no subscriber does nothing.
        if (mEventSubscribers.containsKey(eventType)) {
            mEventSubscribers.remove(eventType);
        }
    }

    /**
     * clear event subscribers
     */
    public void clearSubscriber() {
        mEventSubscribers.clear();
    }

    @Override
    public void dispatchEvent(int eventType, Bundle bundle) {
        AlivcEvent eventSource = new AlivcEvent(eventType, bundle);

        int type = eventSource.getType();
        // Events whose type has no subscriber are dropped without notice.
        AlivcEventResponse response = mEventSubscribers.get(type);
        if (response != null) {
            response.onEvent(eventSource);
        }
    }
}

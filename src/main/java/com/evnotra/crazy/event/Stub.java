package com.evnotra.crazy.event;

/**
 * An EventBus event without data: the post detail screen marks its doctor invite as sent when
 * one is posted.
 */
public class Stub {
}

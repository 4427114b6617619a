package com.evnotra.crazy.event;

/**
 * An EventBus event without data, handled by the main screen to show its pending invitation popup.
 */
public class Unused {
}

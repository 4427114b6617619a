package com.evnotra.crazy.utils;

/**
 * Creates a screen's presenter from its class through the public no-argument constructor.
 */
public class PresenterFactory {

    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create presenter " + clazz.getName(), e);
        }
    }
}

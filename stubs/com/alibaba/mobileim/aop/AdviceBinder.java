// Stand-in for the OpenIM SDK's AdviceBinder: binds the app's advice class to a place; getAdvice
// makes the advice object (through its constructor that takes a Pointcut) for the IM code to ask.
package com.alibaba.mobileim.aop;

import java.util.HashMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> BOUND = new HashMap<>();
    private static final Map<PointCutEnum, Object> MADE = new HashMap<>();

    public static synchronized void bindAdvice(PointCutEnum place, Class<?> adviceClass) {
        BOUND.put(place, adviceClass);
        MADE.remove(place);
    }

    /** The advice object for a place, or null when none is bound or it can't be made. */
    public static synchronized Object getAdvice(PointCutEnum place) {
        Object advice = MADE.get(place);
        Class<?> adviceClass = BOUND.get(place);
        if (advice == null && adviceClass != null) {
            try {
                // the app's advice classes may be package-private (ui/openim/ChattingOperationCustom)
                java.lang.reflect.Constructor<?> constructor = adviceClass.getDeclaredConstructor(Pointcut.class);
                constructor.setAccessible(true);
                advice = constructor.newInstance(new Pointcut(place));
                MADE.put(place, advice);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return advice;
    }
}

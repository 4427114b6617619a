// Stand-in for MobTech APM's MobInstrumented: marks a method, constructor or class whose network calls are measured.
package com.mob.mobapm.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MobInstrumented {
}

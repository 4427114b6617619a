/*
 * Marker annotation, readable through reflection at runtime, that can only be placed on method
 * parameters.
 */
package com.evnotra.lib.bznettools;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface TEntity {
}

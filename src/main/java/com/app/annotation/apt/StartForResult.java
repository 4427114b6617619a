/*
 * Source-retained annotation for classes and interfaces with a required integer request code; the
 * compiler discards it after processing.
 */
package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
//限定注解只能用在类和接口上面
@Target(ElementType.TYPE)
public @interface StartForResult {

    int requestCode();

}

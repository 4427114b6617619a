// Stand-in for the LeanCloud realtime SDK's @LCIMMessageType: names the numeric type of a typed
// message class (messages travel as objects in this stand-in, so nothing reads it at run time).
package cn.leancloud.im.v2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LCIMMessageType {
    int type();
}

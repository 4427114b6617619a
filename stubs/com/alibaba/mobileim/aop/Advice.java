// Stand-in for the OpenIM SDK's Advice: the type of an app object that customises an IM place (see AdviceBinder).
package com.alibaba.mobileim.aop;

public interface Advice {
}

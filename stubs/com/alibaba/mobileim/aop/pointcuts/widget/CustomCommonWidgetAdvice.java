// Stand-in for the OpenIM SDK's CustomCommonWidgetAdvice (the app's advice for the IM screens' common
// widgets); the app binds none, so IM fragments keep the type only.
package com.alibaba.mobileim.aop.pointcuts.widget;

import com.alibaba.mobileim.aop.Advice;

public class CustomCommonWidgetAdvice implements Advice {
}

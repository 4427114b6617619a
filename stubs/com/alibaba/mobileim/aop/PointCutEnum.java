// Stand-in for the OpenIM SDK's PointCutEnum: the places of the IM screens and services that the
// app customises with its own advice classes.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_POINTCUT, CHATTING_FRAGMENT_UI_POINTCUT, CHATTING_FRAGMENT_OPERATION_POINTCUT,
    NOTIFICATION_POINTCUT, TRIBE_ACTIVITY_AT_MSG_LIST, TRIBE_ACTIVITY_AT_MSG_LIST_OP
}

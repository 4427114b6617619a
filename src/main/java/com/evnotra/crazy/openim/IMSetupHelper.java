package com.evnotra.crazy.openim;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

/**
 * Binds this package's custom IM pages to the IM kit: the chat page UI (which asks LoginHelper
 * for its send checks) and the notification behaviour. Runs again after each login, which is
 * harmless: a binding replaces the earlier one.
 */
public final class IMSetupHelper {

    private IMSetupHelper() {
    }

    public static void setup() {
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustom.class);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitHelper.class);
    }
}

// Stand-in for the OpenIM SDK's IMChattingPageUI: the app's advice for the chat page's looks (title
// view, backgrounds, colours, sizes) and life cycle. 0 and false mean "the default".
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMChattingPageUI {
    public IMChattingPageUI(Pointcut pointcut) {
    }

    public void init(Fragment fragment, YWConversation conversation) {
    }

    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment, YWConversation conversation) {
    }

    public void onDestroy(Fragment fragment, YWConversation conversation) {
    }

    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent) {
        return false;
    }

    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater,
                                   YWConversation conversation) {
        return null;
    }

    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public String getImageSavePath(Fragment fragment, YWMessage message) {
        return null;
    }

    public int getChattingBackgroundResId() {
        return 0;
    }

    public int getDefaultHeadImageResId() {
        return 0;
    }

    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isSelfMessage) {
        return 0;
    }

    public int getCustomTextColor(YWConversation conversation, boolean isMySend, int msgType) {
        return 0;
    }

    public boolean isNeedRoundRectHead() {
        return false;
    }

    public int getRoundRectRadius() {
        return 0;
    }

    public boolean needRoundChattingImage() {
        return false;
    }

    public float getRoundRadiusDps() {
        return 0;
    }

    public boolean needHideVoiceView() {
        return false;
    }

    public boolean needHideChattingReplyBar() {
        return false;
    }

    public boolean needHideFaceView() {
        return false;
    }

    public int getCustomChattingReplyBarHeight() {
        return 0;
    }

    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    public int getCustomRightTextColorId() {
        return 0;
    }

    public int getCustomLeftTextColorId() {
        return 0;
    }

    public int getCustomRightLinkTextColorId() {
        return 0;
    }

    public int getCustomLeftLinkTextColorId() {
        return 0;
    }

    public void modifyRightItemParentViewAfterSetValue(YWMessage message, RelativeLayout layout,
                                                       Fragment fragment, YWConversation conversation) {
    }

    public void modifyLeftItemParentViewAfterSetValue(YWMessage message, RelativeLayout layout,
                                                      Fragment fragment, YWConversation conversation) {
    }

    public int getFaceViewBgResId() {
        return 0;
    }

    public int getExpandViewCheckedBgResId() {
        return 0;
    }

    public int getExpandViewUnCheckedBgResId() {
        return 0;
    }

    public int getSendButtonBgId() {
        return 0;
    }

    public int getVoiceViewBgResId() {
        return 0;
    }

    public int getKeyboardViewBgResId() {
        return 0;
    }

    /** The operation advice bound for the chat page (the one the page asks for its actions), or null. */
    public IMChattingPageOperateion getIMChattingOperation() {
        Object advice = com.alibaba.mobileim.aop.AdviceBinder.getAdvice(
                com.alibaba.mobileim.aop.PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT);
        return advice instanceof IMChattingPageOperateion ? (IMChattingPageOperateion) advice : null;
    }
}

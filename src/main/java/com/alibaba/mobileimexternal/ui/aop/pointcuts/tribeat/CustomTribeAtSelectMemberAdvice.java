/*
 * Declares two Context-taking hooks a host implements: an int color for the @-select OK button and
 * a custom search View.
 */
package com.alibaba.mobileimexternal.ui.aop.pointcuts.tribeat;

import android.content.Context;
import android.view.View;

/**
 * 群聊中 发起群@提及 的选择群成员界面 自定义接口<br>
 * 实现该接口自定义对应界面中的相关UI显示
 */
public interface CustomTribeAtSelectMemberAdvice {
    int getCustomAtOkButtonColor(Context context);

    View getCustomSearchView(Context context);
}

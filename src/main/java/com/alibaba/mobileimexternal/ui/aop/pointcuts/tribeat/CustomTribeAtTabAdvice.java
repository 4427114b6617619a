package com.alibaba.mobileimexternal.ui.aop.pointcuts.tribeat;

/**
 * 群聊界面 Tab 标签 自定义颜色 接口<br>
 * 实现该接口自定义对应界面中的相关UI显示
 */
public interface CustomTribeAtTabAdvice {
    /**
     * 返回群聊界面 Tab 标签指示器是否绘制
     */
    boolean isNeedDrawIndicatorLine();

    /**
     * 设置群聊界面 Tab 标签 字体颜色
     *
     * @return colorId
     */
    int getCustomAtMsgTabTextColorId();

    /**
     * 设置群聊界面 Tab 标签 更多 指示器颜色
     *
     * @return colorId
     */
    int getCustomAtMsgTabIndicatorColorId();

    /**
     * 设置群聊界面 Tab 标签 收到的@提及 指示器样式
     *
     * @return drawable id
     */
    int getCustomRecAtMsgTabIndicatorImageSrcId();

    /**
     * 设置群聊界面 Tab 标签 发出的@提及 指示器样式
     *
     * @return drawable id
     */
    int getCustomSendAtMsgTabIndicatorImageSrcId();
}

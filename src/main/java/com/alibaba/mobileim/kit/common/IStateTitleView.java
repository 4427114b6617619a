/*
 * Title-bar contract that adds network-warning and left-button control to IColumnView, and defines
 * two login state constants.
 */
package com.alibaba.mobileim.kit.common;

import android.view.View;

public interface IStateTitleView extends IColumnView {
    static int STATE_LOGIN_ONLINE = 0;
    static int STATE_LOGIN_Stealth = 1;

    public void showNetWarn();

    public void hiderNetWarn();

    public void setLeftButtonVisibility(int visibility);

    public void setLeftButtonListener(String text, View.OnClickListener listener);
}

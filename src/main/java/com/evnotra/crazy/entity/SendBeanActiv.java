/*
 * Activity switch with a name, a show flag and a comma-separated list of markets that the activity
 * applies to.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

public class SendBeanActiv {
    public static int SHOW_ACTIV = 1;
    public static int NO_SHOW_ACTIV = 0;
    public String name;
    public int show;
    public String markets;
    public int account;

    /**
     * @return 当前市场是否在活动之内
     */
    public boolean isInRequiredMarket(String market) {
        // An empty or null market on either side always means not in the activity.
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(this.markets)) {
            return false;
        }
        // Matching ignores case but not spaces: "a,B" matches "b", while "a, b" does not.
        String[] markets = this.markets.split(",");
        for (String temp : markets) {
            if (market.equalsIgnoreCase(temp)) {
                return true;
            }
        }
        return false;
    }

    public boolean isShow() {
        return show == SHOW_ACTIV;
    }
}

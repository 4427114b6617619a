/*
 * Sends menu click analytics through UTWrapper.controlClick. doMenuClickTBS first sends a generic
 * first-level click event for every item that has an action. It then sends a second event whose id
 * is chosen by matching handlerKey fragments or the dial prefix in the action text.
 */
package com.alibaba.mobileim.kit.selfhelpmenu;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.lib.model.selfhelpmenu.BaseMenuItem;
import com.alibaba.wxlib.util.ut.UTWrapper;

import java.util.HashMap;
import java.util.Map;

public class TBSMenuEvent {
    private static final String DIAL_ACTION = "wangwang://system/dial?num=";

    /**
     * Skipped when sellerId is empty. The id is reduced to its main account and then to its short
     * form. Both a map and an args string carry nick and, when an item is given, menuTitle, e.g.
     * "nick=abc,menuTitle=Coupons"; the same string is passed as two arguments.
     */
    public static void doCustomClickEvent(String pageUrl, String eventId, String sellerId, BaseMenuItem baseMenuItem) {
        if (TextUtils.isEmpty(sellerId)) {
            return;
        }
        //埋点统一使用主帐号
        sellerId = AccountUtils.getMainAccouintId(sellerId);
        sellerId = AccountUtils.getShortUserID(sellerId);
        Map<String, String> attributes = new HashMap<String, String>(4);
        attributes.put("nick", sellerId);//卖家旺旺号
        StringBuilder args0Sb = new StringBuilder();
        args0Sb.append("nick");
        args0Sb.append("=");
        args0Sb.append(sellerId);
        if (baseMenuItem!=null) {
            attributes.put("menuTitle", baseMenuItem.getTitle());
            args0Sb.append(",");
            args0Sb.append("menuTitle");
            args0Sb.append("=");
            args0Sb.append(baseMenuItem.getTitle());
        }
        UTWrapper.controlClick(pageUrl, eventId, args0Sb.toString(), args0Sb.toString(), attributes);
    }

    public static void doMenuClickTBS(String pageUrl, BaseMenuItem baseMenuItem, String shopId) {
        if (baseMenuItem == null) {
            return;
        }
        String action = baseMenuItem.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Every click with an action sends this generic event first, so each click produces two
        // events.
        doCustomClickEvent(pageUrl, "Bmenu-ClickLV1", shopId, baseMenuItem);//点击了某个一级菜单
        String eventId;
        // Checks run in order and the first match wins. The action is matched as raw text, so the
        // quotes must appear literally; anything unmatched is counted as a custom submenu click.
        if (action.contains("\"handlerKey\":\"cbinteraction-coupon\"")) {
            eventId = "Bmenu-Coupon";//点击优惠券
        } else if (action.contains("\"handlerKey\":\"cbinteraction-trade\"")) {
            eventId = "Bmenu-RecentBuy";//点击最近购买
        } else if (action.contains("\"handlerKey\":\"cbinteraction-newItem\"")) {
            eventId = "Bmenu-NewGoods";//点击最新商品
        } else if (action.contains("\"handlerKey\":\"cbinteraction-recommondItem\"")) {
            eventId = "Bmenu-YouLike";//点击猜你喜欢
        } else if (action.contains(DIAL_ACTION)) {
            eventId = "Bmenu-Phone";//点击电话
        } else {
            eventId = "Bmenu-Custom";//点击自定义菜单的子菜单
        }

        doCustomClickEvent(pageUrl, eventId, shopId, baseMenuItem);
    }
}

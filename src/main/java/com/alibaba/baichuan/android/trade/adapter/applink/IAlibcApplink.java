/*
 * Declares app jumps by URI, item detail or shop from a parameter map, each returning success,
 * plus a setter for shared open parameters.
 */
package com.alibaba.baichuan.android.trade.adapter.applink;

import android.content.Context;

import java.util.Map;

public abstract interface IAlibcApplink {
    public abstract boolean jumpTBURI(Context paramContext, Map paramMap);

    public abstract boolean jumpDetail(Context paramContext, Map paramMap);

    public abstract boolean jumpShop(Context paramContext, Map paramMap);

    public abstract void setOpenParam(Map paramMap);
}

// Stand-in for the Alibaba TAE SDK's TaokeParams: the affiliate (taoke) ids of a trade.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
    public String pid;
}

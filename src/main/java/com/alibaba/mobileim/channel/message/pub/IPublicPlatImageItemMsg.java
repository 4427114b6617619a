package com.alibaba.mobileim.channel.message.pub;

public interface IPublicPlatImageItemMsg extends IPublicPlatItemMsg {

    public String getItemPrice();

    public String getItemTitle();

    public String getItemPicUrl();

    public String getItemLinkUrl();

    public String getItemDesc();

    public int getItemImageWidth();

    public int getItemImageHeight();

    public long getItemId();

}

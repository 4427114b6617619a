package com.alibaba.mobileim.channel.message.pub;

import java.util.List;

public interface IPubPackerMessage extends IPublicPlatMsg {

    public void setBlob(byte[] data);

    public void setPubItems(List<IPublicPlatItemMsg> list);

    public void setMsgId(long msgId);

    public void setTime(long time);

    public void setSubType(int subType);

    public void setContent(String content);

    public void setImagePreviewUrl(String path);

    public void setWidth(int width);

    public void setHeight(int height);

    public void setFileSize(int size);

    public void setPlayTime(int time);

    public void setLatitude(double latitude);

    public void setLongitude(double longitude);

    public void setUsertrack(String userTrack);
}

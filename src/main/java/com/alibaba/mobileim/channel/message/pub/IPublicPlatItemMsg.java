package com.alibaba.mobileim.channel.message.pub;

/**
 * 通讯层使用的公共帐号图文消息模型接口
 *
 */
public interface IPublicPlatItemMsg {

    public static final int TYPE_IMAGE = 1;

    /**
     * 消息类型
     *
     * @return
     */
    public int getType();

    /***
     * 消息内容
     * @return
     */
    public String getContent();

    /***
     * 消息携带的数据
     * @return userTrack
     */
    String getUserTrack();

}

package com.alibaba.mobileim.channel.message.pub;

public interface IPublicPlatVideoMsg extends IPublicPlatItemMsg {

    /**
     * 获取视频标题
     *
     * @return
     */
    public String getTitle();

    /**
     * 获取视频描述
     *
     * @return
     */
    public String getDescription();

    /**
     * 获取视频链接
     *
     * @return
     */
    public String getVideoUrl();

    /**
     * 获取缩略图链接
     *
     * @return
     */
    public String getCover();

    /**
     * 获取链接
     *
     * @return
     */
    public String getLink();

    /**
     * 播放时长
     *
     * @return
     */
    public long getPlayTime();

}

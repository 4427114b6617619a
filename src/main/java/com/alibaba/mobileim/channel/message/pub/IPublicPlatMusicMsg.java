package com.alibaba.mobileim.channel.message.pub;

public interface IPublicPlatMusicMsg extends IPublicPlatItemMsg {

    /**
     * 获取音乐标题
     *
     * @return
     */
    public String getTitle();

    /**
     * 获取音乐描述
     *
     * @return
     */
    public String getDescription();

    /**
     * 获取音乐链接
     *
     * @return
     */
    public String getLQMusicUrl();

    /**
     * 获取高品质音乐链接
     *
     * @return
     */
    public String getHQMusicUrl();

    /**
     * 获取缩略图的媒体id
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

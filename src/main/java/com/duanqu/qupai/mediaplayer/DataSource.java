package com.duanqu.qupai.mediaplayer;

public interface DataSource {

    public String getUri();

    /**
     * caching data is possible
     */
    public boolean cacheable();

    /**
     * can seek current position
     */
    public boolean seekable();

    /**
     * looping play
     */
    public boolean isLooping();

    /**
     * the starting position
     */
    public long getPosition();

}

/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.model): one option (category, name, value) for the
 * player engine; the platform player used by this stand-in takes none of them. */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int mCategory;
    private final String mName;
    private final int mValueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        mCategory = category;
        mName = name;
        mValueInt = valueInt;
    }
}

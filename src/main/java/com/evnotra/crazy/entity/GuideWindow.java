package com.evnotra.crazy.entity;

import java.io.Serializable;

/**
 * A guide window from the app config: a picture that, when tapped, downloads the guided app
 * (is_yunji_guide == 1) or opens url in a web view.
 */
public class GuideWindow implements Serializable {
    public String pic;
    public String url;
    public int is_yunji_guide;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_yunji_guide() {
        return is_yunji_guide;
    }
}

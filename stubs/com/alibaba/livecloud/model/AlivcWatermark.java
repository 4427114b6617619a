// Stand-in for the Alivc live push SDK's AlivcWatermark: an image drawn over the pushed video.
package com.alibaba.livecloud.model;

public class AlivcWatermark {
    private final String watermarkUrl;
    private final int paddingX;
    private final int paddingY;
    private final int site;

    public AlivcWatermark(String watermarkUrl, int paddingX, int paddingY, int site) {
        this.watermarkUrl = watermarkUrl;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.site = site;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public int getPaddingX() {
        return paddingX;
    }

    public int getPaddingY() {
        return paddingY;
    }

    public int getSite() {
        return site;
    }
}

// Stand-in for the Alivc live push SDK's Resolution: a width and height in pixels; size() is their
// product, so an unset (0 x 0) resolution has size 0.
package com.alibaba.livecloud.live;

class Resolution {
    private int width;
    private int height;

    Resolution() {
    }

    Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    void setWidth(int width) {
        this.width = width;
    }

    void setHeight(int height) {
        this.height = height;
    }

    int size() {
        return width * height;
    }
}

// Stand-in for the Qupai recorder SDK: the camera's render chain for live push (skin beautifier and
// watermark). Here the chain is the tree's BeautyRenderer: switchOn(SKIN_ON) turns skin smoothing
// on and any other mode off, and beauty levels 1..7 pick its palette; the watermark is not
// drawn.
package com.duanqu.qupai.render;

import android.content.res.AssetManager;

public class RendererClient {
    /** Mode that turns the skin beautifier on. */
    public static final int SKIN_ON = 0x00000001;

    private final BeautyRenderer _Renderer;

    public RendererClient(AssetManager assets) {
        _Renderer = new BeautyRenderer(assets);
    }

    public Renderer getRenderRunner() {
        return _Renderer;
    }

    public void switchOn(int mode) {
        _Renderer.setBeautyOn(mode == SKIN_ON);
    }

    /** BeautyRenderer takes a progress, 16 per level: level 1 is progress 0, level 7 progress 96. */
    public void setBeautyLevel(int level) {
        _Renderer.updateProgress((level - 1) * 16);
    }

    public void setWatermark(String path, int paddingX, int paddingY, int site) {
    }
}

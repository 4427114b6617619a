/*
 * Builds a skin-smoothing render graph of two Gaussian passes and a beautifier pass. The first
 * Gaussian pass reads the capture layer, the second reads the first Gaussian layer, and the
 * beautifier reads the second Gaussian layer together with
 * the unblurred capture layer. Call configure and setLayerSize before update, because update reads
 * the stored config and the capture layer's size.
 */
package com.duanqu.qupai.stage.scene;

import com.duanqu.qupai.stage.resource.SkinBeatifier;

public class SkinBeautifierView extends ActorGroup {


    private final GaussianPass _Gaussian0Pass = new GaussianPass();
    private final GaussianPass _Gaussian1Pass = new GaussianPass();
    private final SkinBeautifierPass _BeautifierPass = new SkinBeautifierPass();

    /**
     * Layers start at 0x0 and get their real size only through setLayerSize.
     */
    private final ShaderLayer _CaptureLayer = addLayer("capture", 0, 0);
    private final ShaderLayer _Gaussian0Layer = addLayer("gaussian0", 0, 0);
    private final ShaderLayer _Gaussian1Layer = addLayer("gaussian1", 0, 0);

    private SkinBeatifier _Config;

    public SkinBeautifierView() {

        addPass(_Gaussian0Pass);
        _Gaussian0Pass.setInputLayer(this, _CaptureLayer);
        _Gaussian0Pass.setOutputLayer(_Gaussian0Layer);

        addPass(_Gaussian1Pass);
        _Gaussian1Pass.setInputLayer(this, _Gaussian0Layer);
        _Gaussian1Pass.setOutputLayer(_Gaussian1Layer);

        addPass(_BeautifierPass);

        // The blurred input comes from the second Gaussian pass only, and the primary input is the
        // unblurred capture.
        _BeautifierPass.setGaussianInput(this, _Gaussian1Layer);
        _BeautifierPass.setPrimaryInput(this, _CaptureLayer);
    }

    public void setLayerSize(int width, int height) {
        _CaptureLayer.setSize(width, height);
        _Gaussian0Layer.setSize(width, height);
        _Gaussian1Layer.setSize(width, height);
    }

    /**
     * update reads sigma and radius from this stored config, so calling update before configure
     * dereferences a null _Config.
     */
    public void configure(SkinBeatifier config) {
        _Config = config;
        _BeautifierPass.configure(_Config);
    }

    public void update() {
        // The step is one texel along a single axis: horizontal for the first pass (1/720 for
        // width 720) and vertical for the second. A zero-sized layer gives infinity through float
        // division.
        _Gaussian0Pass.configure(_Config.sigma, _Config.radius, 1f / _CaptureLayer.width, 0);
        _Gaussian1Pass.configure(_Config.sigma, _Config.radius, 0, 1f / _CaptureLayer.height);
        _Gaussian0Pass.update();
        _Gaussian1Pass.update();
        _BeautifierPass.update();
    }
}

/*
 * Separable blur group in two passes. Content captured into the capture layer is blurred
 * horizontally into gaussian0, then vertically by a second pass with no output layer of its own.
 * Both layers start at size 0, so setLayerSize must come before update.
 */
package com.duanqu.qupai.stage.scene;

/**
 * 输入{@link ShaderLayer} capture
 * 输出一次经过高斯模糊处理之后的结果，{@link ShaderLayer} gaussian
 * 并且把这个结果传递到下一个后处理步骤
 */
public class GaussianView extends ActorGroup{
    private float _Sigma = 1.5f;
    private int _Radius = 10;

    // {@link ShaderLayer} capture由同组中的渲染对象捕获
    // 此处确定呈现捕获结果的标示。
    private final ShaderLayer _CaptureLayer;
    private final ShaderLayer _Gaussian0Layer;

    private final GaussianPass _Pass0 = new GaussianPass();

    private final GaussianPass _Pass1 = new GaussianPass();


    public GaussianView(){
        super();

        _CaptureLayer = this.addLayer("capture",0,0);
        _Gaussian0Layer = this.addLayer("gaussian0", 0, 0);

        this.addPass(_Pass0);
        _Pass0.setInputLayer(this, _CaptureLayer);
        _Pass0.setOutputLayer(_Gaussian0Layer);

        this.addPass(_Pass1);
        _Pass1.setInputLayer(this, _Gaussian0Layer);
    }

    public void setLayerSize(int width, int height){
        _CaptureLayer.setSize(width, height);
        _Gaussian0Layer.setSize(width, height);
    }

    /**
     * Only stores the values; they take effect on the next update.
     */
    public void configure(float sigma, int radius){
        this._Sigma = sigma;
        this._Radius = radius;
    }


    public void update(){
        // Each step is one texel along one axis. For example, a 720x1280 capture gives 1/720
        // horizontally, then 1/1280 vertically.
        _Pass0.configure(_Sigma, _Radius, 1.0f/(float)_CaptureLayer.width, 0);
        _Pass1.configure(_Sigma, _Radius, 0, 1.0f/(float)_CaptureLayer.height);

        _Pass0.update();
        _Pass1.update();
    }
}

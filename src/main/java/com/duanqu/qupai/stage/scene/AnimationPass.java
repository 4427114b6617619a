/*
 * Shader pass that picks a vertex shader variant and its defines from stored flags. configure only
 * records the flags and the blend mode, so update must be called afterwards to rebuild vs and fs.
 */
package com.duanqu.qupai.stage.scene;

import com.duanqu.qupai.stage.resource.ShaderSource;

public class AnimationPass extends ShaderPass{
    private boolean _Interpolate = true;
    private boolean _Translucent;
    private boolean _Scale;

    public AnimationPass(){
    }

    public void configure(boolean translucent, boolean perTrangleTransform, MaterialBlendMode blendMode, boolean interpolate){
        this._Translucent = translucent;
        this._Scale = perTrangleTransform;
        this._Interpolate = interpolate;

        // A null blend mode falls back to UNASSOCIATED_ALPHA.
        this.blendMode = blendMode==null ? MaterialBlendMode.UNASSOCIATED_ALPHA : blendMode;
    }

    public void configure(boolean translucent, MaterialBlendMode blendMode, boolean interpolate){
        this.configure(translucent,false,blendMode,interpolate);
    }




    public void update(){
        vs = new GenericShaderCreateInfo();
        // Interpolating passes use an animated vertex shader, the TRS variant when per-triangle
        // transform is on. Otherwise the pass uses the plain blit shader with VERT_TRANSFORM set.
        if(this._Interpolate){
            String vertShader = this._Scale ? "AnimatedTRSABlit.vsh" : "AnimatedBlit.vsh";
            vs.addSource(ShaderSource.getSourceURL(vertShader));
        }
        else{
            vs.addSource(ShaderSource.getSourceURL("Blit.vsh"));
            vs.define("VERT_TRANSFORM", 1);
        }


        fs = new GenericShaderCreateInfo();
        fs.addSource(ShaderSource.getSourceURL("Blit.fsh"));

        // TRANSLUCENT is defined on both stages.
        if(_Translucent){
            fs.define("TRANSLUCENT",1);
            vs.define("TRANSLUCENT",1);
        }
    }


}

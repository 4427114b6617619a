/*
 * Skin-smoothing pass that blends a primary image with its Gaussian-blurred copy, using a palette
 * image chosen by level. configure and both input setters must be called before update. update
 * then builds the blit vertex shader, the fragment shader with skin tone defines, and three
 * textures.
 */
package com.duanqu.qupai.stage.scene;

import com.duanqu.qupai.stage.resource.ShaderSource;
import com.duanqu.qupai.stage.resource.SkinBeatifier;

public class SkinBeautifierPass extends ShaderPass {
    private SkinBeatifier _Config;
    private Actor _PrimaryActor;
    private ShaderLayer _PrimaryInput;
    private Actor _GaussianActor;
    private ShaderLayer _GuassianInput;

    public void configure(SkinBeatifier config) {
        _Config = config;
    }

    public void setPrimaryInput(Actor actor, ShaderLayer layer) {
        _PrimaryActor = actor;
        _PrimaryInput = layer;
    }

    public void setGaussianInput(Actor actor, ShaderLayer layer) {
        _GaussianActor = actor;
        _GuassianInput = layer;
    }

    public void update() {
        vs = new GenericShaderCreateInfo();
        addShader(vs, "Blit.vsh");
        vs.define("VERT_TRANSFORM", 1);

        fs = new GenericShaderCreateInfo();
        addShader(fs, "SkinBeautify.fsh");
        fs.define("SKIN_RED", _Config.skinRed);
        fs.define("SKIN_BLUE", _Config.skinBlue);

        // Each update puts the textures under the same sampler names again, so repeated calls
        // replace them rather than add more.
        addTexture("sTexture", _PrimaryActor, _PrimaryInput);
        addTexture("sGaussianTexture", _GaussianActor, _GuassianInput);
        addTexture("sColorPalette",
                "assets://Qupai/SkinBeautifier/beauty_"+ _Config.level +".png");
    }

    public static void addShader(GenericShaderCreateInfo ci, String uri) {
        if (uri.indexOf("://") < 0) {
            uri = ShaderSource.getSourceURL(uri);
        }

        ci.addSource(uri);
    }
}

/*
 * One render step: geometry, vertex and fragment shader descriptions, an optional output layer
 * name, a blend mode, and a map from sampler names to texture URLs. All addTexture overloads
 * funnel into the string form, so a provider or an actor/layer pair is turned into its URL before
 * it is stored.
 */
package com.duanqu.qupai.stage.scene;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;

public class ShaderPass{

    public ShaderPass(){

    }

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public GeometryProvider geometry;
    public GenericShaderCreateInfo vs;
    public GenericShaderCreateInfo fs;

    /**
     * 表示该ShaderPass运行之后将把结果输出到指定的ShaderLayer上
     * 该ShaderLayer的属性由外部指定
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public String layer;

    /**
     * 存储设置给ShaderPass的纹理
     * 它的key表示传给 shader之后相应纹理对应的sampler
     * value就是纹理的URL
     */
    public HashMap<String,String> vTexture;

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public MaterialBlendMode blendMode;

    public void addTexture(String name, TextureProvider provider){
        this.addTexture(name, provider.getURL());
    }

    public void addTexture(String name, Actor actor, ShaderLayer layer){
        this.addTexture(name, new ActorTextureProvider(actor.getName(), layer.name));
    }

    public void addTexture(String name,String textureUL){
        if(null == this.vTexture){
            this.vTexture = new HashMap<String, String>();
        }
        // Reusing a sampler name replaces its earlier texture.
        this.vTexture.put(name, textureUL);
    }

}

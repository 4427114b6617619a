/*
 * Composite actor that holds child actors plus post-processing state: ShaderLayer render targets
 * and ShaderPass steps that read and write them by layer name. All lists are created lazily, so
 * null and empty both mean none, and hasLayer and hasPass treat them alike. findActor recurses
 * through the children, and capture points passes that have no output at a new layer.
 */
package com.duanqu.qupai.stage.scene;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;

/**
 * 组合Actor。它本身包含一组子Actor。
 *
 */
@JsonTypeName("ActorGroup")
public class ActorGroup extends Actor{

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public ArrayList<Actor> vChild;

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public ArrayList<ShaderPass> vPass;            //后处理
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public ArrayList<ShaderLayer> vLayer;         //提供给ShaderPass使用的影像，他将成为ShaderPass的输入。注意：它是指向对应本身的纹理的引用。

    public TimeRemapper vRemapper;

    /**
     * Returns this so calls can be chained.
     */
    public ActorGroup addChild(Actor actor){
        if(this.vChild == null){
            this.vChild = new ArrayList<Actor>();
        }

        this.vChild.add(actor);

        return this;
    }

    @Override
    public Actor findActor(String name) {
        // Depth-first, pre-order search: this group is tested first, then each child in insertion
        // order, and the first match wins.
        Actor result = super.findActor(name);

        if(result != null){
            return result;
        }


        if(null == vChild){
            return null;
        }

        for(Actor a : vChild){
            result = a.findActor(name);
            if(result != null){
                return result;
            }
        }

        return null;
    }

    /**
     * Appends a blank pass; the caller fills in its shaders and textures on the returned object.
     */
    public ShaderPass addPass(){
        if(this.vPass == null){
            this.vPass = new ArrayList<ShaderPass>();
        }

        ShaderPass pass = new ShaderPass();
        this.vPass.add(pass);

        return pass;
    }

    public void addPass(ShaderPass pass){
        if(this.vPass == null){
            this.vPass = new ArrayList<ShaderPass>();
        }

        this.vPass.add(pass);
    }

    /**
     * Names are not checked for duplicates, and findLayer returns the first layer added under a
     * given name.
     */
    public ShaderLayer addLayer(String name, int width, int height) {
        if (vLayer == null) {
            vLayer = new ArrayList<ShaderLayer>();
        }

        ShaderLayer layer = new ShaderLayer();
        layer.name = name;
        layer.width = width;
        layer.height = height;

        vLayer.add(layer);
        return layer;
    }

    public void addLayer(ShaderLayer layer){
        if(vLayer == null){
            vLayer = new ArrayList<ShaderLayer>();
        }

        vLayer.add(layer);
    }

    public ShaderLayer findLayer(String name){
        if(null == vLayer) {
            return null;
        }

        for(ShaderLayer layer : vLayer){
            if(layer.name.equals(name)){
                return layer;
            }
        }

        return null;
    }

    public boolean hasLayer(){
        return vLayer != null && vLayer.size() > 0;
    }

    public boolean hasPass(){
        return vPass != null && vPass.size() > 0;
    }

    /**
     * 添加后处理，并捕获后处理之前的输出为下一个后处理的输入。
     * 注意，如果后处理的相应的渲染对象已经有自己的输出，那么捕获之后，这些后处理将会只输出到前一个捕获的结果上面。
     * @param width
     * @param height
     */
    public ShaderLayer capture(int width, int height){
        // The new layer gets a generated name from ShaderLayer's no-argument constructor.
        ShaderLayer capture = new ShaderLayer();
        addLayer(capture);

        if(vPass != null) {
            for (ShaderPass p : vPass) {
                // Only passes with no output layer yet are redirected. Passes with their own
                // layer, and passes added after this call, are left alone.
                if(p.layer == null){
                    p.layer = capture.name;
                }
            }
        }

        capture.width = width;
        capture.height = height;

        return capture;
    }

    public ShaderLayer lastLayer(){
        // Returns the most recently added layer and requires at least one layer to exist.
        return vLayer.get(vLayer.size()-1);
    }

    public void setTimeRemmaper(TimeRemapper remapper){
        this.vRemapper=remapper;
    }
}

/*
 * Named render target with a size; passes write to it and textures read from it by name.
 */
package com.duanqu.qupai.stage.scene;

/**
 * 层：层是一个窗口。它包含逻辑层面上一组相关的图像操作和为渲染这些图像预留的绘制空间。
 *
 */
public class ShaderLayer {

    public String name;
    public ShaderLayer(String name){
        this.name = name;
    }

    public ShaderLayer(){
        // The default name is the object's identity hash in hexadecimal, used when the caller
        // supplies none, as in ActorGroup.capture.
        this.name = Long.toHexString(System.identityHashCode(this));
    }

    /**
     * 渲染对象的大小
     */
    public int width;
    public int height;

    public void setSize(int width, int height){
        this.width = width;
        this.height = height;
    }
}

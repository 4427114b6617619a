/*
 * Remembers one sampler slot of a DrawingPass and forwards texture and sampler pairs to that slot.
 */
package com.duanqu.qupai.gl;

public class SamplerBinding {

    public final DrawingPass    pass;
    public final int            index;

    public SamplerBinding(DrawingPass pass, int index) {
        this.pass = pass;
        this.index = index;
    }

    public void setData(Texture texture, Sampler sampler) {
        pass.setSamplerData(index, texture, sampler);
    }

}

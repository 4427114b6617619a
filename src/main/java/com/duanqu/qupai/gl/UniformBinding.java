/*
 * Remembers one uniform index of a DrawingPass and forwards reads and writes of its float data and
 * offset to that pass.
 */
package com.duanqu.qupai.gl;

public final class UniformBinding {

    public final DrawingPass    pass;
    public final int            index;

    public UniformBinding(DrawingPass pass, int index) {
        this.pass   = pass;
        this.index  = index;
    }

    public void setData(float[] data, int offset) {
        pass.setUniformData(index, data, offset);
    }

    public float[] getData() {
        return pass.getUniformData(index);
    }

}

/*
 * Holds the raw buffers for keyframed vertex data: one 4-byte time entry per frame and a full
 * vertex array per frame, laid out by the given layout.
 */
package com.duanqu.qupai.stage.scene;

public class AnimatedGeometryProvider implements GeometryProvider {

    public int frameCount;
    public byte[] timeData;
    public byte[] arrayData;
    public int vertexSize;
    public GeometryLayout layout;
    public int vertexCount;


    public void setLayout(int keyCount, int vertexCount, GeometryLayout layout, boolean interpolate){
        this.frameCount = keyCount;
        this.vertexCount = vertexCount;
        this.vertexSize = layout.stride;

        // For example, 3 frames of 4 vertices with stride 16 give 12 time bytes and 16*4*3 = 192
        // array bytes.
        this.timeData = new byte[frameCount * 4];
        this.arrayData = new byte[vertexSize * vertexCount * frameCount];
        if(interpolate){
            // With interpolation, the layout is doubled into _From and _To attributes, and each
            // _To offset lies one frame (vertexCount vertices) further on.
            this.layout = GeometryLayouts.getInterplated(layout, vertexCount);
        }
        else{
            this.layout = layout;
        }
    }
}

/*
 * Holds skin-smoothing settings that SkinBeautifierPass reads: level picks the palette image, and
 * the skin tone values become fragment shader defines.
 */
package com.duanqu.qupai.stage.resource;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SkinBeatifier{
    @JsonProperty
    public int level = 7;

    public float skinRed = 0.49803922f;
    public float skinBlue = 0.54901963f;

    public float sigma = 2;

    @JsonProperty
    public int radius = 4;

    public SkinBeatifier(){
    }

    public SkinBeatifier(int level,int radius){
        this.level=level;
        this.radius=radius;
    }
}

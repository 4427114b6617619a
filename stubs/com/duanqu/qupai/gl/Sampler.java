// Stand-in for the Qupai recorder SDK: the wrap and filter settings a texture is sampled with.
package com.duanqu.qupai.gl;

public class Sampler {
    public final int wrapS;
    public final int wrapT;
    public final int minFilter;
    public final int magFilter;

    public Sampler(int wrapS, int wrapT, int minFilter, int magFilter) {
        this.wrapS = wrapS;
        this.wrapT = wrapT;
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }
}

/*
 * Mutable GL texture handle plus the Sampler that RendererImpl last applied to it.
 */
package com.duanqu.qupai.gl;

public final class Texture {

    public int          target;
    public int          id;
    public Sampler      currentSampler;

}

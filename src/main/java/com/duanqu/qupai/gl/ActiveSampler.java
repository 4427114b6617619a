/*
 * Fixed-value record of one sampler: its location, array size, GL type constant and name.
 */
package com.duanqu.qupai.gl;

public class ActiveSampler {

    public final int location;
    public final int size;
    public final int type;
    public final String name;

    public ActiveSampler(int loc, int size, int type, String name) {
        this.location = loc;
        this.size = size;
        this.type = type;
        this.name = name;
    }
}

/*
 * Immutable record of one shader uniform: its location, array size, GL type constant and name.
 */
package com.duanqu.qupai.gl;

public final class ActiveUniform {

    public final int location;
    public final int size;
    public final int type;
    public final String name;

    public ActiveUniform(int location, int size, int type, String name) {
        this.location = location;
        this.name = name;
        this.size = size;
        this.type = type;
    }
}

/*
 * Immutable record of one shader vertex attribute: its location, array size, GL type constant and
 * name.
 */
package com.duanqu.qupai.gl;

public final class ActiveAttrib {

    public final int location;
    public final int size;
    public final int type;
    public final String name;

    public ActiveAttrib(int location, int size, int type, String name) {
        this.location = location;
        this.size = size;
        this.type = type;
        this.name = name;
    }
}

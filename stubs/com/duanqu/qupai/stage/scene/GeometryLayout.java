// Stand-in for the Qupai recorder SDK: the layout of one vertex: its byte size (stride) and its
// attributes (name, component count, byte offset).
package com.duanqu.qupai.stage.scene;

public class GeometryLayout {
    public static class Attribute {
        public String name;
        public int size;
        public int offset;

        public Attribute(String name, int size, int offset) {
            this.name = name;
            this.size = size;
            this.offset = offset;
        }
    }

    public int stride;
    public Attribute[] attribList;
}

// Stand-in for the Qupai recorder SDK: a generated picture a stage URI describes (a bitmap or text),
// of width x height pixels.
package com.duanqu.qupai.stage.asset;

public abstract class Sprite {
    public enum Kind {
        BITMAP,
        TEXT_BOX,
        TEXT_LINE,
    }

    public final Kind kind;
    public int width;
    public int height;

    protected Sprite(Kind kind) {
        this.kind = kind;
    }
}

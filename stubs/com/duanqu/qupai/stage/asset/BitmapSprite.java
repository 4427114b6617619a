// Stand-in for the Qupai recorder SDK: a sprite made from the bitmap at src, optionally cut round.
package com.duanqu.qupai.stage.asset;

public class BitmapSprite extends Sprite {
    public String src;
    public boolean round;

    public BitmapSprite() {
        super(Kind.BITMAP);
    }
}

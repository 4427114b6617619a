// Stand-in for the Qupai recorder SDK: the actor properties a PropertyAnimation can drive (the
// animatable fields of Actor).
package com.duanqu.qupai.stage.scene;

public enum PropertyID {
    TRANSFORM,
    WIDTH,
    HEIGHT,
    VISIBLE,
}

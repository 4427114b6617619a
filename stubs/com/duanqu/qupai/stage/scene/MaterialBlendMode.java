// Stand-in for the Qupai recorder SDK: how a pass blends its colour onto what is below.
package com.duanqu.qupai.stage.scene;

public enum MaterialBlendMode {
    /** Colour not multiplied by alpha (the default). */
    UNASSOCIATED_ALPHA,
}

// Stand-in for the Qupai recorder SDK: base of an actor's animations; getKind tells which kind it is.
package com.duanqu.qupai.stage.scene;

public abstract class Animation {
    public enum Kind {
        PropertyAnimation,
    }

    public abstract Kind getKind();
}

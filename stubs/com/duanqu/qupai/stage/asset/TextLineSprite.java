// Stand-in for the Qupai recorder SDK: text on a single line.
package com.duanqu.qupai.stage.asset;

public class TextLineSprite extends ATextSprite {
    public TextLineSprite() {
        super(Kind.TEXT_LINE);
    }
}

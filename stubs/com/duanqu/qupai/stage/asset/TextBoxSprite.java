// Stand-in for the Qupai recorder SDK: text laid out in a box (wrapping lines).
package com.duanqu.qupai.stage.asset;

public class TextBoxSprite extends ATextSprite {
    public TextBoxSprite() {
        super(Kind.TEXT_BOX);
    }
}

// Stand-in for the Qupai recorder SDK: base of the text sprites: text, font, colours and alignment.
package com.duanqu.qupai.stage.asset;

import android.text.Layout;

public abstract class ATextSprite extends Sprite {
    public String text;
    public String fontFamily;
    public int textColor;
    public int textStrokeColor;
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;

    protected ATextSprite(Kind kind) {
        super(kind);
    }
}

// Stand-in for the Qupai recorder SDK: an actor showing the image at src.
package com.duanqu.qupai.stage.scene;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("ImageView")
public class ImageView extends Actor {
    public String src;
}

// Stand-in for the Qupai recorder SDK: an actor showing a video whose colour and alpha are stored side by
// side in its frames.
package com.duanqu.qupai.stage.scene;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("RGBAPlanarVideo")
public class RGBAPlanarVideo extends Actor {
    public String src;
}

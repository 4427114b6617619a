// Stand-in for the Qupai recorder SDK: a texture source of a ShaderPass, named by its URL.
package com.duanqu.qupai.stage.scene;

public abstract class TextureProvider {
    public abstract String getURL();
}

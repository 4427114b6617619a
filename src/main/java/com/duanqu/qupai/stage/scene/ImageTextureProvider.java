/*
 * Texture source given directly as a URL string, which getURL returns unchanged.
 */
package com.duanqu.qupai.stage.scene;

public class ImageTextureProvider extends TextureProvider {
    public String src;

    public ImageTextureProvider(String src){
        this.src = src;
    }

    @Override
    public String getURL() {
        return src;
    }
}

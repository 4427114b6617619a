/*
 * Holds an image URL with its width and height as plain public fields.
 */
package com.evnotra.crazy.entity;

public class ImgInfo implements JsonTag {

    public String url;
    public int width;
    public int height;
}

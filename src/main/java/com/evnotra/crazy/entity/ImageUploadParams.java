/*
 * Bundles image upload parameters: a class type plus forcename, authkey and callback. The class
 * type is serialized by Gson under the JSON key "class", which cannot be a Java field name because
 * it is a keyword. The two factory methods preset only the class type, "app" for BBS uploads and
 * "sys" for ask-info uploads, and leave the other three fields null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 用于保存需要获取的图片信息和参数
 */
public class ImageUploadParams implements JsonTag {
    /**
     * A fixed value keeps Java serialization, inherited through JsonTag, compatible while the
     * fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 图片类别
     */
    @SerializedName("class")
    public String classType;

    public String forcename;
    public String authkey;
    public String callback;

    public static ImageUploadParams getBBSImageUploadParams() {
        return new ImageUploadParams("app");
    }

    public static ImageUploadParams getAskInfoImageUploadParams() {
        return new ImageUploadParams("sys");
    }
    public ImageUploadParams() {
    }
    public ImageUploadParams(@NonNull String classType) {
        this.classType = classType;
    }

    public ImageUploadParams(String classType, String forcename, String authkey, String callback) {
        super();
        this.classType = classType;
        this.forcename = forcename;
        this.authkey = authkey;
        this.callback = callback;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageUploadParams [classType=" + classType + ", forcename="
                + forcename + ", authkey=" + authkey + ", callback=" + callback + "]";
    }


}

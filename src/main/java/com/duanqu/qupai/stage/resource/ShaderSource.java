package com.duanqu.qupai.stage.resource;

public class ShaderSource {
    public static final String SCHEME = "shader-source";
    public static final String BASE_URL = SCHEME + "://";

    public static String getSourceURL(String fileName){
        return BASE_URL + fileName;
    }
}

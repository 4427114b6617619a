/*
 * Describes one shader stage in one of two ways: a list of source URIs plus preprocessor defines,
 * or inline source text set through fromSource.
 */
package com.duanqu.qupai.stage.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericShaderCreateInfo {

    public final Map<String,String> vDefinition = new HashMap<String,String>();
    public final List<String> vURI = new ArrayList<String>();
    public String content;

    public void addSource(String uri){
        this.vURI.add(uri);
    }

    /**
     * A repeated name replaces its earlier value.
     */
    public void define(String define,String value){
        this.vDefinition.put(define, value);
    }

    public void define(String define, int value){
        this.define(define, Integer.toString(value));
    }

    public void define(String define, float value){
        // Float.toString gives forms such as "0.5", or exponent notation for very small or very
        // large values.
        this.define(define, Float.toString(value));
    }

    public static GenericShaderCreateInfo fromSource(String text){
        GenericShaderCreateInfo ci = new GenericShaderCreateInfo();
        ci.content = text;
        return ci;
    }
}

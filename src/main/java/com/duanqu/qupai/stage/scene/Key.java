/*
 * One keyframe: a time and an untyped value whose meaning depends on the property being animated.
 */
package com.duanqu.qupai.stage.scene;

/**
 * 关键帧 ,
 * double 表示关键帧开始的时间，
 * Object 表示关键帧的值
 */
public class Key {
    public Key(double time,Object value){
        this.time = time;
        this.value = value;
    }
    public double time;
    public Object value;
}

/*
 * Maps an aspect ratio to an image folder name, or snaps it to one of five known ratios. Both work
 * by a binary search over the ratios, which are held in ascending order. Only an exact float match
 * counts as found.
 */
package com.duanqu.qupai.utils;

/**
 * 不同的folder下面储存着不同版本的图片<br/>
 * 分成5种尺寸，用ScaleType 相对积 来区别：<br/>
 * 9.16   ≈ 0.5625<br/>
 * 1.1    ≈ 0.75   <br/>
 * 1.1    ≈ 1      <br/>
 * 4.3    ≈ 1.3333 <br/>
 * 16.9   ≈ 1.7777 <br/>
 */
public class ScaleTypeUtils {
    private static final float SCALE_BROAD_9_16  = 0.5625f;
    private static final float SCALE_NARROW_3_4  = 0.75f;
    private static final float SCALE_SQUARE      = 1.0f;
    /**
     * These are 4/3 and 16/9 rounded to float; a ratio computed another way can differ in the last
     * bit and then not match.
     */
    private static final float SCALE_NARROW_4_3  = 1.3333334f;
    private static final float SCALE_BROAD_16_9  = 1.7777778f;
    
    public static String getFolderFromScaleType(float scaleType){
        float[] scaleTypeList = new float[]{
                ScaleTypeUtils.SCALE_BROAD_9_16, 
                ScaleTypeUtils.SCALE_NARROW_3_4,
                ScaleTypeUtils.SCALE_SQUARE,
                ScaleTypeUtils.SCALE_NARROW_4_3,
                ScaleTypeUtils.SCALE_BROAD_16_9
        };
        int type = MathUtil.binSearch(scaleTypeList,0, scaleTypeList.length,scaleType);
        if(type == 0 ){
            return "9.16";
        }else if (type == 1 ){
            return "1.1"; // 3:4
        }else if (type == 2 ){
            return "1.1";
        }else if (type == 3 ){
            return "4.3";
        }else if (type == 4 ){
            return "16.9";
        }
        // Index -1, returned for any unmatched value, falls through to the 1.1 folder, which
        // indices 1 and 2 also map to.
        return "1.1" ; // default 返回  1.1
    }

    /**
     * 和 getFolderFromScaleType方法的使用起来基本没有区别
     * @param scaleType
     */
    public static float getScaleType(float scaleType){
        float[] scaleTypeList = new float[]{
                ScaleTypeUtils.SCALE_BROAD_9_16,
                ScaleTypeUtils.SCALE_NARROW_3_4,
                ScaleTypeUtils.SCALE_SQUARE,
                ScaleTypeUtils.SCALE_NARROW_4_3,
                ScaleTypeUtils.SCALE_BROAD_16_9
        };
        int type = MathUtil.binSearch(scaleTypeList,0, scaleTypeList.length, scaleType);
        if (type < 0) {
            return ScaleTypeUtils.SCALE_SQUARE; // default, 同 getFolderFromScaleType 的 1.1
        }
        return scaleTypeList[type];
    }
    
}

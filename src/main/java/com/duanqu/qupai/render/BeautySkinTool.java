/*
 * Maps a progress value, in steps of 16, to a palette level from 1 to 7 and to a blur radius from
 * 1 to 4 taken from a lookup table.
 */
package com.duanqu.qupai.render;

public class BeautySkinTool {

    private static final int[] mBlurRadius2Level = new int[]{1,1,2,3,3,3,4};



    public static int getBeautyRadius(int progress) {
        final int MAX_BLEND_LEVEL = 6;
        // Progress 50 gives 50/16 = 3 and entry 3 = 3; progress 96 or more clamps to entry 6 = 4,
        // and negative progress falls to entry 0.
        int blurLevel = progress / 16;

        if (blurLevel > MAX_BLEND_LEVEL) {
            blurLevel = MAX_BLEND_LEVEL;
        }

        if (blurLevel > 6) {
            return mBlurRadius2Level[6];
        } else if (blurLevel < 0) {
            return mBlurRadius2Level[0];
        } else {
            return mBlurRadius2Level[blurLevel];
        }
    }

    public static int getBeautyLevel(int progress){
        int blendLevel = progress / 16;
        blendLevel = blendLevel + 1;
        if (blendLevel < 1) {
            blendLevel = 1;
        } else if (blendLevel > 7) {
            blendLevel = 7;
        }
        return blendLevel;
    }
}

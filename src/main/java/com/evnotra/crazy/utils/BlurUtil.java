/*
 * Shrinks a bitmap, then blurs the smaller copy with RenderScript's intrinsic blur. The blur
 * method uses the fixed 0.4 scale, while blurScaled takes the scale from its caller. Each call
 * creates and destroys its own RenderScript context, so calls share no state.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

public class BlurUtil {

    public static final float DEFAULT_SCALE = 0.4f;
    public static final float MAX_RADIUS = 25f;

    /**
     * 按默认比例缩小后模糊
     */
    public static Bitmap blur(Context context, @NonNull Bitmap sentBitmap, float radius) {
        return blurScaled(context, sentBitmap, DEFAULT_SCALE, radius);
    }

    /**
     * @param bitmap  原图
     * @param scale   缩小比例
     * @param radius  模糊半径
     */
    @NonNull
    public static Bitmap blurScaled(Context context, @NonNull Bitmap bitmap, float scale, float radius) {
        // Each side is the rounded product of its length and the scale, so a 1000x600 bitmap at
        // 0.4 becomes 400x240. A scale that rounds either side to 0 makes createScaledBitmap
        // throw.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), false);
        // A separate copy backs the output allocation, so the blur never writes into the bitmap it
        // reads from.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(context);
        // 初始化blur工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // 模糊半径，最大取25
        blurScript.setRadius(Math.min(MAX_RADIUS, radius));
        blurScript.setInput(tmpIn);
        //执行
        blurScript.forEach(tmpOut);
        //将输出数据保存到输出bitmap中
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }

}

/*
 * Shows a splash bitmap scaled along one axis, chosen by isAdjustByHeight, and centred without
 * further scaling. Whenever the bitmap is set or the view is measured, applyBitmap builds a Maybe.
 * The Maybe scales the source to the measured size and hands the result to a consumer, which
 * displays it and recycles the previously shown scaled bitmap. lastBitmap holds the bitmap on
 * screen so it can be recycled on the next replacement.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.util.BitmapUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SplashAdvImageView extends AppCompatImageView
{
    private Bitmap lastBitmap, splashImg;

    public SplashAdvImageView(Context context)
    {
        super(context);
        // CENTER shows the prepared bitmap at its pixel size, centred, and crops whatever exceeds
        // the view.
        setScaleType(ScaleType.CENTER);
    }

    public SplashAdvImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.CENTER);
    }

    public SplashAdvImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER);
    }

    public void setSplashAdvBitmap( Bitmap splashAdv)
    {
        splashImg = splashAdv;
        applyBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies on every measure pass, which covers a bitmap that was set before the view had
        // a size.
        applyBitmap();
    }

    private void applyBitmap()
    {
        // Before the first measure the size is 0, so nothing is prepared until onMeasure calls
        // this again.
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0)
        {
            Maybe.create(new MaybeOnSubscribe<Bitmap>()
                    {
                        @Override
                        public void subscribe(MaybeEmitter<Bitmap> e) throws Exception
                        {
                            Bitmap bitmap = null;
                            // An OutOfMemoryError while scaling is caught and leaves bitmap null.
                            // The Maybe then completes empty and the current image stays.
                            try
                            {
                                bitmap = adjustBitmap(splashImg);
                            } catch (OutOfMemoryError e1)
                            {
                                e1.printStackTrace();
                            }

                            if (bitmap != null)
                            {
                                e.onSuccess(bitmap);
                            }
                            e.onComplete();
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>()
                    {
                        @Override
                        public void accept(Object o) throws Exception
                        {
                            showBitmap((Bitmap) o);
                        }

                        public void showBitmap(Bitmap bitmap) throws Exception
                        {
                            setImageBitmap(bitmap);
                            // The old scaled bitmap is recycled only after the new one is set, and
                            // only if it is a different object, so the bitmap being shown is never
                            // recycled here.
                            if (lastBitmap != null && !lastBitmap.isRecycled() && lastBitmap != bitmap)
                            {
                                lastBitmap.recycle();
                            }
                            lastBitmap = bitmap;
                        }
                    });
        }

    }

    protected Bitmap adjustBitmap(Bitmap bitmap)
    {
        // Returns null for a missing or already recycled source, and the caller treats that as
        // nothing to show.
        if (bitmap != null && !bitmap.isRecycled())
        {
            int targetHeight = getMeasuredHeight();
            int targetWidth = getMeasuredWidth();
            if (isAdjustByHeight(bitmap.getWidth(), bitmap.getHeight(), targetWidth, targetHeight))
            {
                return BitmapUtil.scaleByHeight(bitmap, targetHeight, false);
            } else
            {
                return BitmapUtil.scaleByWidth(bitmap, targetWidth, false);
            }
        }
        return null;
    }

    /**
     * 计算是否可以按照高度等比例拉伸宽度，填满整个视图宽度。
     *
     * @param imageWidth   原始图片宽度
     * @param imageHeight  原始图片高度
     * @param targetWidth  宽度期望值
     * @param targetHeight 高度期望值
     * @return true 是按照高度拉伸；false 是按照宽度拉伸。
     */
    private boolean isAdjustByHeight(int imageWidth, int imageHeight, int targetWidth, int targetHeight)
    {
        // This is the width the image would have if scaled to the target height. A 1080 x 1920
        // image in a 720 x 1280 view gives 1080 * (1280 / 1920) = 720, which reaches 720, so it
        // scales by height. In an 800 x 1280 view, 720 < 800, so it scales by width instead.
        int tempWidth = (int) (imageWidth * ((float) targetHeight / imageHeight));

        return tempWidth >= targetWidth;
    }
}

/*
 * An ImageView that draws one to seven images, each placed by its own Matrix at fixed fractions of
 * the view's size, and then draws its background drawable over them as an outer frame. Callers
 * first call setCount, which allocates the parallel drawables and matrixs arrays, then fill slots
 * by index with setImageBitmap or setImageDrawable. A slot's Matrix is computed as soon as the
 * view has a width, or lazily in onDraw otherwise, and is cached until setCount replaces the
 * arrays. The single-image ImageView setters reset the count to one. getDrawable reports slot
 * zero, because onDraw never calls super and so ImageView's own drawable is not drawn.
 */
package com.alibaba.mobileimexternal.ui.fundamental.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    /**
     * Field initializers run after the super constructor, so this captures the background already
     * set from the attributes; onDraw draws it again through backCircle, after the tiles.
     */
    private Drawable circle = this.getBackground();
    /**
     * Parallel to matrixs: slot i holds the image for position i and stays null until set. Every
     * setCount replaces both arrays with new ones of length count.
     */
    private Drawable[] drawables;
    /**
     * Cached per-slot transforms from a drawable's intrinsic size to its tile; a null entry is
     * built on demand in onDraw.
     */
    private Matrix[] matrixs;
    /**
     * setCount clamps larger counts to this, matching the seven positions the layout tables below
     * cover.
     */
    public static final int MAX_COUNT = 7;
    private int count;
    /**
     * Fits circle into the view; built by the two-argument getMatrix and also used to place
     * multiBack.
     */
    private Matrix backCircle;
    /**
     * Static, so one backdrop is shared by every instance. When it is non-null and count is above
     * one, onDraw draws it first and tiles built there stop subtracting padding.
     */
    private static Drawable multiBack;
    //标记当前matrixs是否加载了
    private boolean isMatrixLoad;

    /**
     * Tile size and left/top origins for two images, as fractions of the view width and height;
     * getMatrix multiplies them by the view size.
     */
    private static final float DOUBLE_CIRCLE_SCALE = 0.4211f;
    private static final float DOUBLE_FIRST_CIRCLE_X = 0.0526f;
    private static final float DOUBLE_SECOND_CIRCLE_X = 0.4605f;
    private static final float DOUBLE_CIRCLE_Y = 0.2368f;

    private static final float THREE_CIRCLE_SCALE = 0.3421f;
    private static final float THREE_FIRST_CIRCLE_X = 0.1447f;
    private static final float THREE_FIRST_CIRCLE_Y = 0.4342f;
    private static final float THREE_SECOND_CIRCLE_X = 0.3158f;
    private static final float THREE_SECOND_CIRCLE_Y = 0.1316f;
    private static final float THREE_THIRD_CIRCLE_X = 0.4868f;
    private static final float THREE_THIRD_CIRCLE_Y = 0.4342f;

    /**
     * The four-image layout has two x and two y fractions, which getMatrix combines to put the
     * four slots in a 2x2 grid.
     */
    private static final float FOUR_CIRCLE_SCALE = 0.3421f;
    private static final float FOUR_FIRST_X = 0.1184f;
    private static final float FOUR_FIRST_Y = 0.1184f;
    private static final float FOUR_SECOND_X = 0.4737f;
    private static final float FOUR_SECOND_Y = 0.4737f;

    /**
     * Used for five to seven images. Slots 0-3 combine FIRST/THIRD x with FIRST/THIRD y. Slots 4-6
     * share SECOND_X with the SECOND, FIFTH and FORTH y values.
     */
    private static final float MORE_CIRCLE_SCALE = 0.2632f;
    private static final float MORE_FIRST_X = 0.0921f;
    private static final float MORE_SECOND_X = 0.3421f;
    private static final float MORE_THIRD_X = 0.6053f;
    private static final float MORE_FIRST_Y = 0.2368f;
    private static final float MORE_SECOND_Y = 0.3158f;
    private static final float MORE_THIRD_Y = 0.5f;
    private static final float MORE_FORTH_Y = 0.5789f;
    private static final float MORE_FIFTH_Y = 0.0526f;

    private static final int DRAW_DOUBLE_COUNT = 2;

    private static final int DRAW_THREE_COUNT = 3;

    private static final int DRAW_FOUR_COUNT = 4;

    private static final int DRAW_SINGLE_COUNT = 1;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context,
                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A view without a background leaves circle null, so the outer frame is skipped
        // everywhere. Bounds are the intrinsic size because backCircle does all scaling.
        if (circle != null) {
            circle.setBounds(0, 0, circle.getIntrinsicWidth(), circle.getIntrinsicHeight());
        }

    }

    /**
     * Must run before the indexed setters, which ignore indexes at or above count. It discards any
     * images already set. Example: setCount(9) stores 7 and allocates seven empty slots.
     */
    public void setCount(int count) {
        if (count > MAX_COUNT) {
            count = MAX_COUNT;
        }
        this.count = count;
        if (count > 1) {
            if (multiBack != null) {
            }
        }
        drawables = new Drawable[count];
        matrixs = new Matrix[count];

        // 宽度已确定时, 立即生成外圈矩阵
        if (getWidth() > 0) {
            generateCirclMatrixs();
            // Nothing in this class clears this flag, so backCircle is computed once per view,
            // from the size the view has at that moment.
            isMatrixLoad = true;
        }
    }

    /**
     * 总圆圈
     */
    private void generateCirclMatrixs() {
        // Builds backCircle from circle's intrinsic size and the current view size; with no
        // background, nothing is built.
        if (circle != null) {
            backCircle = getMatrix(circle.getIntrinsicWidth(), circle.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // By the first draw the view has been laid out, so a backCircle that setCount deferred is
        // built here against the real size.
        if (!isMatrixLoad) {
            generateCirclMatrixs();
            isMatrixLoad = true;
        }

        // 多于1个头像且有多图背景时, 先绘制背景, 子图不再去除padding
        boolean usePadding = count <= DRAW_SINGLE_COUNT;
        if (count > DRAW_SINGLE_COUNT && multiBack != null) {
            usePadding = false;
            // Restoring to the recorded save count keeps the backCircle transform from leaking
            // into the tile drawing that follows.
            int backSaveCount = canvas.getSaveCount();
            canvas.save();
            canvas.concat(backCircle);
            multiBack.draw(canvas);
            canvas.restoreToCount(backSaveCount);
        }

        // 逐个绘制子图片, 最后绘制外圈
        if (drawables != null && drawables.length == count) {
            // After setCount both arrays have length count, so every slot is visited. Empty slots
            // are logged and skipped, not drawn.
            for (int i = 0; i < count; i++) {
                int saveCount = canvas.getSaveCount();
                canvas.save();
                Drawable bitmap = drawables[i];
                if (bitmap == null) {
                    Log.e("View", "bitmap is null");
                    continue;
                }
                Matrix matrix = matrixs[i];
                // A slot set before the view had a width has no matrix yet. It is built now with
                // the usePadding chosen above and cached for later frames.
                if (matrix == null) {
                    matrix = getMatrix(bitmap.getIntrinsicWidth(), bitmap.getIntrinsicHeight(), i, usePadding);
                    matrixs[i] = matrix;
                }
                // Each drawable's bounds start at 0,0 with its intrinsic size, so this matrix
                // alone scales it and moves it into its tile.
                canvas.concat(matrix);
                bitmap.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
            // The frame is drawn after all tiles so it covers their edges.
            if (circle != null) {
                int saveCount = canvas.getSaveCount();
                canvas.save();
                canvas.concat(backCircle);
                circle.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }


    /**
     * 设置集合中某个位置图片
     */
    public void setImageBitmap(Bitmap bitmap, int index) {

        // Padding is subtracted only in single-image mode. For two or more images, the tile box is
        // taken from the full view width and height.
        boolean usePadding = true;
        if (count > 1) {
            usePadding = false;
        }

        // An out-of-range index, arrays not yet allocated by setCount, or a null bitmap all return
        // silently, without changing the slot or redrawing.
        if (index >= count) {
            return;
        }
        if (index < 0) {
            return;
        }
        if (drawables == null) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        // Wrapping with the view's Resources makes the drawable report its intrinsic size at
        // screen density. Bounds are then pinned to that size so the Matrix does all scaling.
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawables[index] = drawable;

        //判断当前View的宽度是否加载了
        if (getWidth() > 0) {
            // Without a width, the slot's old matrix is left in place. After setCount it is null,
            // so onDraw computes it on the first draw.
            Matrix matrix = getMatrix(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), index, usePadding);
            matrixs[index] = matrix;
        }

        requestLayout();
        invalidate();
    }


    /**
     * 设置集合中某个drawable
     */
    public void setImageDrawable(Drawable drawable, int index) {
        // Follows the same rules as the Bitmap variant, but uses the caller's Drawable directly
        // and overwrites its bounds with its intrinsic size.
        boolean usePadding = true;
        if (count > 1) {
            usePadding = false;
        }
        if (index >= count) {
            return;
        }
        if (index < 0) {
            return;
        }
        if (drawables == null) {
            return;
        }

        if (drawable == null) {
            return;
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawables[index] = drawable;

        //判断当前View的宽度是否加载了
        if (getWidth() > 0) {
            Matrix matrix = getMatrix(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), index, usePadding);
            matrixs[index] = matrix;
        }

        requestLayout();
        invalidate();
    }

    /**
     * 总圆圈
     *
     * @param drawableWidth  图片宽
     * @param drawableHeight 图片高
     */
    private Matrix getMatrix(int drawableWidth, int drawableHeight) {
        // Only shrinks: a drawable larger than the view in either direction is scaled by the
        // smaller ratio, then centred. Example: a 100x100 view and a 200x100 drawable give scale
        // min(0.5, 1) = 0.5, a 100x50 image, d_x 0 and d_y 25.
        Matrix matrix = new Matrix();

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        float scale = 1.0f;
        if (drawableWidth > viewWidth || drawableHeight > viewHeight) {
            scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        }

        float d_x = (viewWidth - drawableWidth * scale) * 0.5f;
        float d_y = (viewHeight - drawableHeight * scale) * 0.5f;

        matrix.setScale(scale, scale);
        matrix.postTranslate(d_x, d_y);

        return matrix;
    }


    /**
     * 绘制小圆圈
     *
     * @param drawableWidth  小图片宽
     * @param drawableHeight 小图片高
     * @param index          子图位置
     * @param usePadding     是否用去padding
     */
    private Matrix getMatrix(int drawableWidth, int drawableHeight, int index, boolean usePadding) {
        // The tile box is the view (minus padding when usePadding is set) times the layout scale
        // for this count. The image is scaled to that box, and its origin is a per-index fraction
        // of the view size.
        Matrix matrix = new Matrix();

        float viewWidth = getWidth();
        float viewHeight = getHeight();

        //整个的宽高
        float matrixWidth = usePadding ? viewWidth - getPaddingLeft() - getPaddingRight() : viewWidth;
        float matrixHeight = usePadding ? viewHeight - getPaddingTop() - getPaddingBottom() : viewHeight;

        //子圆圈的宽高
        float parentWidth = viewWidth;
        float parentHeight = viewHeight;

        // Counts above four share the MORE scale, and a count of one keeps the unscaled box.
        // matrixWidth is the box the image is fitted to, while parentWidth, always taken from the
        // full view, is the cell it is centred in.
        if (count == DRAW_DOUBLE_COUNT) {
            matrixWidth *= DOUBLE_CIRCLE_SCALE;
            parentWidth = viewWidth * DOUBLE_CIRCLE_SCALE;
            matrixHeight *= DOUBLE_CIRCLE_SCALE;
            parentHeight = viewHeight * DOUBLE_CIRCLE_SCALE;
        } else if (count == DRAW_THREE_COUNT) {
            matrixWidth *= THREE_CIRCLE_SCALE;
            parentWidth = viewWidth * THREE_CIRCLE_SCALE;
            matrixHeight *= THREE_CIRCLE_SCALE;
            parentHeight = viewHeight * THREE_CIRCLE_SCALE;
        } else if (count == DRAW_FOUR_COUNT) {
            matrixWidth *= FOUR_CIRCLE_SCALE;
            parentWidth = viewWidth * FOUR_CIRCLE_SCALE;
            matrixHeight *= FOUR_CIRCLE_SCALE;
            parentHeight = viewHeight * FOUR_CIRCLE_SCALE;
        } else if (count > DRAW_FOUR_COUNT) {
            matrixWidth *= MORE_CIRCLE_SCALE;
            parentWidth = viewWidth * MORE_CIRCLE_SCALE;
            matrixHeight *= MORE_CIRCLE_SCALE;
            parentHeight = viewHeight * MORE_CIRCLE_SCALE;
        }

        float scale = 1.0f;
        // An oversized image is fitted inside the box by the smaller ratio. A smaller one is
        // scaled up to the box width only. Example: a 20x40 drawable in a 42x42 box gets scale 2.1
        // and becomes 42x84, taller than the box.
        if (drawableWidth > matrixWidth || drawableHeight > matrixHeight) {
            scale = Math.min(matrixWidth / drawableWidth, matrixHeight / drawableHeight);
        } else {
            scale = matrixWidth / drawableWidth;
        }

        float d_x = 0.0f;
        float d_y = 0.0f;

        // A single image is centred in the whole view, so padding shrinks it but does not shift
        // it.
        if (count == DRAW_SINGLE_COUNT) {
            d_x = (viewWidth - drawableWidth * scale) * 0.5f;
            d_y = (viewHeight - drawableHeight * scale) * 0.5f;

        } else {
            // 具体的子圆圈x,y位置
            float a = 1.0f;
            float b = 1.0f;

            // a and b start at 1.0 and are replaced by the x and y fractions for this index. Four
            // images reuse two x and two y values, and five to seven add centre-column positions.
            if (count == DRAW_DOUBLE_COUNT) {
                if (index == 1) {
                    a = DOUBLE_SECOND_CIRCLE_X;
                    b = DOUBLE_CIRCLE_Y;
                } else if (index == 0) {
                    a = DOUBLE_FIRST_CIRCLE_X;
                    b = DOUBLE_CIRCLE_Y;
                }
            } else if (count == DRAW_THREE_COUNT) {
                if (index == 0) {
                    a = THREE_FIRST_CIRCLE_X;
                    b = THREE_FIRST_CIRCLE_Y;
                } else if (index == 1) {
                    a = THREE_SECOND_CIRCLE_X;
                    b = THREE_SECOND_CIRCLE_Y;
                } else if (index == 2) {
                    a = THREE_THIRD_CIRCLE_X;
                    b = THREE_THIRD_CIRCLE_Y;
                }
            } else if (count == DRAW_FOUR_COUNT) {
                if (index == 0) {
                    a = FOUR_FIRST_X;
                    b = FOUR_FIRST_Y;
                } else if (index == 1) {
                    a = FOUR_SECOND_X;
                    b = FOUR_FIRST_Y;
                } else if (index == 2) {
                    a = FOUR_FIRST_X;
                    b = FOUR_SECOND_Y;
                } else if (index == 3) {
                    a = FOUR_SECOND_X;
                    b = FOUR_SECOND_Y;
                }
            } else if (count > DRAW_FOUR_COUNT) {
                if (index == 0) {
                    a = MORE_FIRST_X;
                    b = MORE_FIRST_Y;
                } else if (index == 1) {
                    a = MORE_THIRD_X;
                    b = MORE_FIRST_Y;
                } else if (index == 2) {
                    a = MORE_FIRST_X;
                    b = MORE_THIRD_Y;
                } else if (index == 3) {
                    a = MORE_THIRD_X;
                    b = MORE_THIRD_Y;
                } else if (index == 4) {
                    a = MORE_SECOND_X;
                    b = MORE_SECOND_Y;
                } else if (index == 5) {
                    a = MORE_SECOND_X;
                    b = MORE_FIFTH_Y;
                } else if (index == 6) {
                    a = MORE_SECOND_X;
                    b = MORE_FORTH_Y;
                }
            }
            // Example: two images in a 100x100 view with a 50x50 drawable give box 42.11 and scale
            // 0.8422. Slot 0 lands at d_x 100*0.0526 = 5.26 and d_y 23.68; slot 1 lands at d_x
            // 46.05.
            d_x = getD(a, viewWidth, drawableWidth, scale, parentWidth);
            d_y = getD(b, viewHeight, drawableHeight, scale, parentHeight);
        }
        // Scaling first and translating after means the offsets are plain view pixels, not scaled
        // ones.
        matrix.setScale(scale, scale);
        matrix.postTranslate(d_x, d_y);

        return matrix;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Overrides the single-image ImageView setter: any multi-image layout and its images are
        // dropped, and the bitmap goes into slot 0.
        setCount(1);
        setImageBitmap(bm, 0);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // After setCount(1), count is always 1, so usePadding below is always true and drawables
        // is a freshly allocated array.
        setCount(1);

        boolean usePadding = true;
        if (count > 1) {
            usePadding = false;
        }

        if (drawables == null) {
            return;
        }

        // A null drawable leaves the new slot empty, so this call clears the image; onDraw then
        // logs and skips it.
        if (drawable == null) {
            return;
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawables[0] = drawable;

        //判断当前View的宽度是否加载了
        if (getWidth() > 0) {
            Matrix matrix = getMatrix(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 0, usePadding);
            matrixs[0] = matrix;
        }

        requestLayout();
        invalidate();
    }


    /**
     * Returns the image at a slot. Returns null for an index at or past the slot count, or before
     * setCount has run.
     */
    public Drawable getImageDrawable(int index) {
        if (drawables == null) {
            return null;
        }
        if (index < drawables.length) {
            return drawables[index];
        }
        return null;
    }

    /**
     * Reports slot 0 instead of ImageView's own drawable, so callers see what this view draws;
     * returns null when there are no slots.
     */
    @Override
    public Drawable getDrawable() {
        if (drawables == null) {
            return null;
        }
        if (drawables.length > 0) {
            return drawables[0];
        }
        return null;
    }

    /**
     * Offset along one axis: the tile starts at fraction c of the view size, and the scaled image
     * is centred within a cell of size parentWH. Example: c 0.0921, view 100, cell 26.32, and a
     * 20-pixel image at scale 1.316 give 9.21 + 0 = 9.21.
     */
    private float getD(float c, float viewWH, float drawableWH, float scale, float parentWH) {
        return viewWH * c + (parentWH - drawableWH * scale) * 0.5f;
    }

}

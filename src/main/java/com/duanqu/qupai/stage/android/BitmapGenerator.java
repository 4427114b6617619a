/*
 * Turns "sprite" URIs into bitmaps. resolveBitmap decodes the URI into a sprite and dispatches on
 * its kind. A bitmap sprite has its source image, fetched from the AssetResolver, scaled into a
 * plain or circular bitmap. A text sprite configures one of two reused text drawables with a
 * typeface from the same resolver, then draws it into a fresh bitmap whose width goes through
 * MathUtil.align2 with 16. The text drawables and the Canvas are single instance fields reused on
 * every call, so calls must not overlap across threads.
 */
package com.duanqu.qupai.stage.android;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.duanqu.qupai.asset.AssetResolver;
import com.duanqu.qupai.stage.TypefaceConfig;
import com.duanqu.qupai.stage.asset.ATextSprite;
import com.duanqu.qupai.stage.asset.BitmapSprite;
import com.duanqu.qupai.stage.asset.Sprite;
import com.duanqu.qupai.stage.asset.TextBoxSprite;
import com.duanqu.qupai.stage.asset.TextLineSprite;
import com.duanqu.qupai.stage.resource.SpriteUriCodec;
import com.duanqu.qupai.utils.MathUtil;

public class BitmapGenerator implements BitmapResolver {

    public BitmapGenerator(AssetResolver resolver) {
        _Resolver = resolver;
    }

    @Override
    public Bitmap resolveBitmap(Uri uri) {
        // Any other scheme, including a null one, yields null so the caller can try another
        // resolver.
        if("sprite".equals(uri.getScheme()) == false) return null;

        final Sprite sprite = SpriteUriCodec.decode(uri);
        // Kinds other than the three handled here give null.
        switch (sprite.kind) {
            case BITMAP:
                return rasterizeBitmap((BitmapSprite) sprite);
            case TEXT_BOX:
                return rasterizeTextBox((TextBoxSprite) sprite);
            case TEXT_LINE:
                return rasterizeTextLine((TextLineSprite) sprite);
            default:
                return null;
        }
    }

    private Bitmap rasterizeBitmap(BitmapSprite sprite) {
        return rasterize(sprite.src, sprite.width, sprite.height, sprite.round);
    }

    private Bitmap rasterizeTextBox(TextBoxSprite sprite) {

        configureLayout(_TextBox, sprite);

        // The returned layout is not kept. The setters in configureLayout have already cleared the
        // drawable's cached layout, so draw() builds and caches its own when the drawable is
        // rasterized.
        _TextBox.layout();

        return getImageAligned(_TextBox, sprite.width, sprite.height);
    }

    private Bitmap rasterizeTextLine(TextLineSprite sprite) {

        configureLayout(_TextLine, sprite);

        _TextLine.layout();

        return getImageAligned(_TextLine, sprite.width, sprite.height);
    }

    private void configureLayout(OutlineTextDrawable layout, ATextSprite sprite) {

        // The typeface config is looked up on every call, so the same shared drawable can show a
        // different font each time.
        final TypefaceConfig cfg = _Resolver.resolveTypeface(sprite.fontFamily);

        layout.setSize(sprite.width, sprite.height);
        layout.setText(sprite.text);
        layout.setFillColor(sprite.textColor);
        layout.setAlignment(sprite.textAlignment);
        layout.setStrokeColor(sprite.textStrokeColor);
        layout.setStrokeJoin(Paint.Join.ROUND);
        layout.setTypeface(cfg.typeface);
        layout.setFakeBoldText(cfg.fakeBold);
    }

    private Bitmap getImageAligned(Drawable drawable, int width, int height) {

        // Height is scaled by alignedWidth / width to keep the aspect ratio. For example, if
        // align2 gave 112 for a width of 100, a height of 50 becomes round(1.12 * 50) = 56.
        final int alignedWidth = MathUtil.align2(width, 16);
        height = Math.round((float)alignedWidth / width * height);

        return rasterize(drawable, alignedWidth, height);
    }

    private Bitmap rasterize(Drawable drawable, int width, int height) {

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The shared canvas is pointed at the new bitmap on each call; earlier bitmaps stay with
        // their callers.
        _Canvas.setBitmap(bitmap);

        drawable.setBounds(0, 0, width, height);

        // Saving and restoring keeps transforms made by the drawable from leaking into the next
        // use of the shared canvas.
        final int saveCount = _Canvas.save();

        drawable.draw(_Canvas);

        _Canvas.restoreToCount(saveCount);

        return bitmap;
    }

    private Bitmap rasterize(String src, int width, int height, boolean round) {

        final Bitmap srcBitmap = _Resolver.resolveBitmap(src);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();

        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        if(round) {
            // The matrix stretches the source to width x height, and the shader paints it only
            // inside a circle centred in the bitmap, leaving the corners transparent. The radius
            // follows the width alone, so for a non-square size the circle does not match the
            // height.
            BitmapShader shader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            m.setScale((float)width / srcBitmap.getWidth(), (float)height / srcBitmap.getHeight());
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            canvas.drawCircle(width/2f, height/2f, width/2f, paint);
        } else {
            // A null source rect takes the whole source image and scales it into the full target.
            canvas.drawBitmap(srcBitmap, null, new Rect(0, 0, width, height), paint);
        }

        // The source bitmap is recycled here, so it cannot be used again after this call.
        srcBitmap.recycle();

        return bitmap;
    }

    private final AssetResolver _Resolver;
    /**
     * Reused by rasterize(Drawable, ...) for every text sprite.
     */
    private final Canvas _Canvas = new Canvas();
    private final TextBoxDrawable _TextBox = new TextBoxDrawable();
    private final TextLineDrawable _TextLine = new TextLineDrawable();
}

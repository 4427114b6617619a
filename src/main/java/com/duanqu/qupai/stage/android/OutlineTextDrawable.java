/*
 * Draws text with an outline. A subclass supplies a StaticLayout for the logical width and height,
 * and draw() scales that logical box onto the bounds and centres the layout vertically. It then
 * paints the layout twice: first with the stroke colour as fill-and-stroke, then with the fill
 * colour on top. The cached layout is cleared by any change that affects text layout (size, text,
 * paint, typeface, spacing, font padding, bounds), and the stroke width is recomputed from the
 * text size whenever the layout is rebuilt. All makeLayout helpers share one TextPaint whose text
 * size they overwrite.
 */
package com.duanqu.qupai.stage.android;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class OutlineTextDrawable extends Drawable {

    @Override
    public void draw(Canvas canvas) {

        // The stroke width is applied only after layout(), because the subclass sets the final
        // text size while building the layout.
        if(_Layout == null) {
            _Layout = layout();
            applyStrokeWidth();
        }

        canvas.save();
        Rect bounds = getBounds();
        canvas.translate(bounds.left, bounds.top);

        // The logical size maps onto the bounds. For example, a 200x100 logical box drawn into
        // 400x100 bounds is scaled 2x horizontally only.
        float xShift = (float) bounds.width() / _Width;
        float yShift = (float) bounds.height() / _Height;

        canvas.scale(xShift, yShift);

        // Both values are ints, so this is integer division: a 100-high box with a 61-high layout
        // is shifted down 19 pixels.
        canvas.translate(0, (_Height - _Layout.getHeight())/2);

        TextPaint p = _Layout.getPaint();


        // The stroke pass comes first, so the fill pass covers the inner half of the stroke and
        // only the outline around the glyphs stays visible. A colour of 0 skips its pass.
        if (_StrokeColor != 0) {

            p.setColor(_StrokeColor);
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            _Layout.draw(canvas);
        }

        if (_FillColor != 0) {
            p.setColor(_FillColor);
            p.setStyle(Paint.Style.FILL);
            _Layout.draw(canvas);
        }

        canvas.restore();
    }

    protected abstract StaticLayout layout() ;

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    protected void onBoundsChange(Rect bounds) {
       // Dropping the layout makes the next draw() rebuild it and recompute the stroke width for
       // the new size.
       super.onBoundsChange(bounds);

       _Layout = null;
    }

    protected final void invalidateLayout() {
        _Layout = null;
        invalidateSelf();
    }

    public float getTextSize() {
        return _TextPaint.getTextSize();
    }

    public void setPaint(TextPaint paint) {
        _TextPaint.set(paint);
        invalidateLayout();
    }

    /**
     * The layout holds this same paint object, so this setter and the stroke-join and stroke-cap
     * setters take effect on the next draw without a rebuild.
     */
    public void setFakeBoldText(boolean fakeBoldText) {
        _TextPaint.setFakeBoldText(fakeBoldText);
    }

    public void setStrokeJoin(Paint.Join join) {
        _TextPaint.setStrokeJoin(join);
    }

    public void setStrokeCap(Paint.Cap cap) {
        _TextPaint.setStrokeCap(cap);
    }

    public TextPaint getPaint() {
        return _TextPaint;
    }

    public void setTypeface(Typeface typeface) {
        _TextPaint.setTypeface(typeface);
        invalidateLayout();
    }

    public void setFillColor(int fillColor) {
        _FillColor = fillColor;
        invalidateSelf();
    }

    public void setStrokeColor(int strokeColor) {
        _StrokeColor = strokeColor;
        invalidateSelf();
    }

    private static float getStrokeWidth(float textSize){
        // The stroke grows with text size but never drops below 2. A size of 42 or less gives 2,
        // and a size of 102 gives (102 - 42) / 15 = 4.
        return Math.max(2f, (textSize - 42) / 15);
    }

    public float getStrokeWidth() {
        return _StrokeWidth;
    }

    private void applyStrokeWidth() {
        float textSize = _TextPaint.getTextSize();
        _StrokeWidth = getStrokeWidth(textSize);
        // On API 19, a size of 342 gives _StrokeWidth 20 but a paint width of 4, and
        // getStrokeWidth still reports 20.
        if (Build.VERSION.SDK_INT == 19) {
            // on API 19, large text gets a fifth of the stroke width
            float strokeWidth = textSize <= 256 ? _StrokeWidth : _StrokeWidth / 5;
            _TextPaint.setStrokeWidth(strokeWidth);
        } else {
            _TextPaint.setStrokeWidth(_StrokeWidth);
        }
        invalidateSelf();
    }

    public void setAlignment(Layout.Alignment alignment) {
        // Clears the cached layout, so the new alignment appears on the next draw.
        _Alignment = alignment;
        invalidateLayout();
    }

    public int getIntrinsicWidth() {
        return _Width;
    }

    public int getIntrinsicHeight() {
        return _Height;
    }

    public void setSize(int width, int height) {
        _Width = width;
        _Height = height;
        invalidateLayout();
    }

    public void setText(CharSequence text) {
        _Text = text;
        invalidateLayout();
    }

    public void setLineSpacing(float spacingAdd, float spacingMulti) {
        _LineSpacingAdd = spacingAdd;
        _LineSpacingMultiplier = spacingMulti;
        invalidateLayout();
    }

    public void setIncludeFontPadding(boolean includeFontPadding) {
        _IncludeFontPadding = includeFontPadding;
        invalidateLayout();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setTextView16(TextView textView) {

        // Older platforms lack these TextView getters, so fixed values are used instead: no font
        // padding, extra spacing 0 and multiplier 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setIncludeFontPadding(textView.getIncludeFontPadding());
            setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier());
        } else {
            setIncludeFontPadding(false);
            setLineSpacing(0, 1f);
        }
    }

    public void setTextView(TextView textView) {
        setTextView16(textView);
        // The TextView's paint, including its text size, is copied into the shared paint and the
        // layout is cleared.
        setPaint(textView.getPaint());
    }

    protected StaticLayout makeLayout(float textSize) {

        // Overwrites the shared paint's text size, so the last layout built decides the size that
        // draw() and applyStrokeWidth use.
        _TextPaint.setTextSize(textSize);

        return new StaticLayout(
                _Text, _TextPaint, _Width,
                _Alignment, _LineSpacingMultiplier, _LineSpacingAdd, _IncludeFontPadding
        );
    }

    protected StaticLayout makeLayout(float textSize, int textWidth) {

        // Same as above, but wraps the text at textWidth instead of _Width.
        _TextPaint.setTextSize(textSize);

        return new StaticLayout(
                _Text, _TextPaint, textWidth,
                _Alignment, _LineSpacingMultiplier, _LineSpacingAdd, _IncludeFontPadding
        );
    }

    protected StaticLayout makeLayout(CharSequence text, float textSize) {

        // Lays out the given text instead of _Text, still wrapping at _Width.
        _TextPaint.setTextSize(textSize);

        return new StaticLayout(
                text, _TextPaint, _Width,
                _Alignment, _LineSpacingMultiplier, _LineSpacingAdd, _IncludeFontPadding
        );
    }

    protected final TextPaint           _TextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float _StrokeWidth = 0;
    /** Layout alignment */
    public Layout.Alignment _Alignment = Layout.Alignment.ALIGN_CENTER;
    protected CharSequence _Text             = "";
    protected float _LineSpacingAdd = 0.f;
    protected float _LineSpacingMultiplier = 1.f;
    protected boolean _IncludeFontPadding = true;

    /**
     * Logical size of the layout box. draw() divides by these values, so both must be set to
     * non-zero values before drawing.
     */
    protected int _Width;
    protected int _Height;
    private int _FillColor;
    private int _StrokeColor;

    /**
     * Null means stale; draw() rebuilds the layout when it finds null.
     */
    private StaticLayout _Layout;

}

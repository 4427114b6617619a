package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

/**
 * Bottom tab button with a bubble at the top right of its icon: either a small icon (set through
 * setMoreIconRes, which wins) or a red pill with a short text such as an unread count. An empty
 * text and no icon show no bubble.
 */
public class BubbleRadioButton extends AppCompatRadioButton {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubbleRect = new RectF();
    private final float bubblePad;
    private String bubbleTxt;
    @Nullable
    private Drawable moreIcon;

    public BubbleRadioButton(Context context) {
        this(context, null);
    }

    public BubbleRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public BubbleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubblePad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        bubblePaint.setColor(Color.parseColor("#FF4D4F"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
    }

    public void setBubbleTxt(@Nullable String txt) {
        bubbleTxt = txt;
        invalidate();
    }

    public String getBubbleTxt() {
        return bubbleTxt;
    }

    /** Icon shown as the bubble instead of the text; null removes it. */
    public void setMoreIconRes(@Nullable Integer resId) {
        moreIcon = resId == null ? null : ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bubble sits at the top right corner of the tab icon (the top compound drawable).
        Drawable top = getCompoundDrawables()[1];
        float iconHalf = top != null ? top.getBounds().width() / 2f : 0;
        float left = getWidth() / 2f + iconHalf - bubblePad;
        float topY = getPaddingTop();
        if (moreIcon != null) {
            int w = moreIcon.getIntrinsicWidth() > 0 ? moreIcon.getIntrinsicWidth() : (int) (bubblePad * 4);
            int h = moreIcon.getIntrinsicHeight() > 0 ? moreIcon.getIntrinsicHeight() : (int) (bubblePad * 4);
            moreIcon.setBounds((int) left, (int) topY, (int) left + w, (int) topY + h);
            moreIcon.draw(canvas);
            return;
        }
        if (TextUtils.isEmpty(bubbleTxt)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + bubblePad / 2f;
        float width = Math.max(height, textPaint.measureText(bubbleTxt) + bubblePad * 2);
        bubbleRect.set(left, topY, left + width, topY + height);
        canvas.drawRoundRect(bubbleRect, height / 2f, height / 2f, bubblePaint);
        float baseline = bubbleRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(bubbleTxt, bubbleRect.centerX(), baseline, textPaint);
    }
}

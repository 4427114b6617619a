/*
 * Shows text cut down to a set number of lines, ending in an ellipsis and a coloured, clickable
 * "more" label. Callers set the text, line count, label and label colour through chainable
 * setters. Each measure pass rebuilds the shown text from the stored raw text: if it wraps to
 * fewer lines than the limit, the label is appended as is. Otherwise characters are dropped from
 * the end until text, "..." and label fit the allowed width. Only the label carries the colour and
 * click spans, and a tap on it goes to the registered listener.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description TextView 展开 全文
 */

@SuppressWarnings({"NullableProblems"})
public class LookMoreTextView extends AppCompatTextView {

    /**
     * 最大行数
     */
    private int lineCount = 3;

    /**
     * span颜色
     */
    private ForegroundColorSpan foregroundColorSpan;
    /**
     * 更多文字
     */
    private String moreText = "查看更多";
    /**
     * 原文字
     */
    private String myText;
    // Called by clickableSpan when the label is tapped; while null, taps on the label do nothing.
    private OnSpanClickListener onSpanClickListener;

    public interface OnSpanClickListener {
        void onClick();
    }

    public LookMoreTextView(Context context) {
        this(context, null);
    }

    public LookMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LookMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Before the first layout there is no Layout, so getLineCount() has nothing to count and
        // the rebuild is skipped.
        if (getLayout() == null) return;

        String str = myText;
        String append = moreText;

        // With the default limit of 3, raw text that wraps to 2 lines gets the label appended
        // without trimming. Text filling exactly 3 lines goes on to the trimming path.
        if (getLineCount() < lineCount) {
            str = str + append;

            // The builder is shared across passes, so clearing it removes both the previous text
            // and its spans before rebuilding.
            spannableStringBuilder.clear();
            spannableStringBuilder.append(str);
            // Both spans cover only the appended label: from str.length() - append.length() up to
            // str.length().
            spannableStringBuilder.setSpan(foregroundColorSpan, str.length() - append.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan, str.length() - append.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod passes touch events to the ClickableSpan; without it the label
            // would not react to taps.
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(spannableStringBuilder);
            return;
        }

        //用于测量“…”，换行显示查看更多
        float allTextWidth = getTextNeedWidth(getPaint(), str + "..." + append);
        //textView可以绘制的总宽度
        int allowWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * lineCount;
        while (allTextWidth > allowWidth && str.length() > 0) {//逐个去掉末尾字符，直到加上省略号和更多文字后的宽度不超过可绘制宽度
            str = str.substring(0, str.length() - 1);
            // Each step removes one character and measures the text again with the paint, ellipsis
            // and label included.
            allTextWidth = getPaint().measureText(str + "..." + append);
        }
        // Drops the last four characters of the trimmed text so the ellipsis and the more text
        // fit. With fewer than four characters left nothing of the text is kept.
        String substring = str.substring(0, Math.max(0, str.length() - 4));
        // If the kept text already contains "..." anywhere, no second ellipsis is added.
        if (!substring.contains("...")) substring += "...";
        str = substring + append;
        spannableStringBuilder.clear();
        spannableStringBuilder.append(str);
        spannableStringBuilder.setSpan(foregroundColorSpan, str.length() - append.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan, str.length() - append.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableStringBuilder);
    }

    public void setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
        this.onSpanClickListener = onSpanClickListener;
    }

    // Forwards taps to onSpanClickListener and turns off the underline that ClickableSpan draws by
    // default, so only the colour span marks the label.
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (onSpanClickListener != null) {
                onSpanClickListener.onClick();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉下划线
        }
    };

    // Adds up per-character widths into an int, and the compound += cuts off the fraction at every
    // step. For widths 10.6 and 10.6 the total goes 10, then (int) 20.6 = 20.
    public int getTextNeedWidth(Paint mTextPaint, String targettext) {
        int textWidth = 0;
        float[] widths = new float[targettext.length()];
        mTextPaint.getTextWidths(targettext, widths);
        for (float width : widths) {
            textWidth += width;
        }
        return textWidth;
    }

    // Reused by every onMeasure pass to build the text that is shown.
    private SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    // The stored raw text is what each later measure pass trims from. setText shows it untrimmed
    // until the next pass.
    public LookMoreTextView setMyText(String myText) {
        this.myText = myText;
        setText(myText);
        return this;
    }

    // Only stores the value; it is applied on the next measure pass.
    public LookMoreTextView setLineCount(int lineCount) {
        this.lineCount = lineCount;
        return this;
    }

    public LookMoreTextView setMoreText(String moreText) {
        this.moreText = moreText;
        return this;
    }

    public LookMoreTextView setMoreTextColor(@ColorInt int color) {
        foregroundColorSpan = new ForegroundColorSpan(color);
        return this;
    }
}

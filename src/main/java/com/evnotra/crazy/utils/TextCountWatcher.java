/*
 * Shows an input's length as a (length/max) counter in a separate TextView after each edit. Inside
 * the allowed range the counter is plain text. Outside it, the number is drawn in the warning
 * colour between parts in the normal colour.
 */
package com.evnotra.crazy.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

/**
 * 文本输入长度监听器
 * 需求：超出文本框格式改变
 */
public class TextCountWatcher extends SimpleTextWatcher {
    public TextView textView;
    public int maxLength = 45;
    public int minLength = 7;

    public CharSequence text;
    public int normalColor = Color.parseColor("#999999");
    public int warningColor = Color.parseColor("#FF668C");

    public TextCountWatcher(@NonNull TextView textView, int maxLength, int minLength) {
        // The default limits above are always replaced. A max below the min is rejected, so some
        // length always falls inside the range.
        if (textView == null || maxLength < minLength) {
            throw new IllegalArgumentException("非法参数");
        }
        this.textView = textView;
        this.maxLength = maxLength;
        this.minLength = minLength;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(@NonNull Editable edt) {
        int len = edt.length();
        // Both bounds are inclusive. With min 7 and max 45, lengths 7 and 45 show plainly, while
        // length 3 shows (3/45) with the 3 in the warning colour.
        if (len >= minLength && len <= maxLength) {
            textView.setText("(" + len + "/" + maxLength + ")");
        } else {
            // The colour and text arrays line up by index: the opening bracket, the current
            // length, then the slash and max with the closing bracket.
            int index = 0;
            int[] colors = new int[3];
            colors[index++] = normalColor;
            colors[index++] = warningColor;
            colors[index] = normalColor;
            String[] textStrings = new String[3];
            index = 0;
            textStrings[index++] = "(";
            textStrings[index++] = String.valueOf(edt.length());
            textStrings[index] = "/" + maxLength + ")";
            SpannableStringBuilder ssb = StringUtils.buildColoredText(colors, textStrings);
            textView.setText(ssb);
        }
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        // Takes effect at the next edit; the counter isn't redrawn here.
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(@NonNull TextView textView) {
        this.textView = textView;
    }

}

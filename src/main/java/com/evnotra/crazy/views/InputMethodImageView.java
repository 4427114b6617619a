/*
 * Image view that passes the height from each measure pass to a registered listener, skipping
 * passes where that height is 0.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class InputMethodImageView extends AppCompatImageView {

    private InputMethodUIChangeListener mInputMethodUIChangeListener;

    public InputMethodImageView(Context context) {
        super(context);
    }

    public InputMethodImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInputMethodUIChangeListener(InputMethodUIChangeListener inputMethodUIChangeListener) {
        mInputMethodUIChangeListener = inputMethodUIChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mInputMethodUIChangeListener != null) {
            // The value is the size offered by the parent's spec, not the measured result, and the
            // same value may be delivered again on repeated passes.
            int keyboardHeight = MeasureSpec.getSize(heightMeasureSpec);
            // 高度为0时不回调
            if (keyboardHeight != 0) {
                mInputMethodUIChangeListener.onInputMethodUIChange(keyboardHeight);
            }
        }
    }

    public interface InputMethodUIChangeListener {
        void onInputMethodUIChange(int height);
    }
}

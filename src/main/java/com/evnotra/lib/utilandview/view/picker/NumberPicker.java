package com.evnotra.lib.utilandview.view.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform number wheel, with a value-change listener typed to this class and an option to drop the
 * displayed labels whenever the range changes ({@link #disableReuse()}), so one picker can be refilled
 * with label lists of other lengths.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /** Told when the user turns the wheel to another value. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private boolean reuseDisplayedValues = true;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            setOnValueChangedListener((android.widget.NumberPicker.OnValueChangeListener) null);
            return;
        }
        setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /** From now on a new minimum or maximum clears the labels, which the caller sets again for the new range. */
    public void disableReuse() {
        reuseDisplayedValues = false;
    }

    @Override
    public void setMinValue(int minValue) {
        if (!reuseDisplayedValues) {
            setDisplayedValues(null);
        }
        super.setMinValue(minValue);
    }

    @Override
    public void setMaxValue(int maxValue) {
        if (!reuseDisplayedValues) {
            setDisplayedValues(null);
        }
        super.setMaxValue(maxValue);
    }
}

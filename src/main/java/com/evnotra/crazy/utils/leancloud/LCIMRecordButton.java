package com.evnotra.crazy.utils.leancloud;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Hold-to-talk button of the chat input bar. No caller wires recording to it yet, so it adds no members of its own.
 */
public class LCIMRecordButton extends AppCompatButton {

    public LCIMRecordButton(Context context) {
        super(context);
    }

    public LCIMRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCIMRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

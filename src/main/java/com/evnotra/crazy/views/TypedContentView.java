package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a wiki node's content. No caller sets more than a TextView offers yet, so it adds no
 * members of its own.
 */
public class TypedContentView extends AppCompatTextView {

    public TypedContentView(Context context) {
        super(context);
    }

    public TypedContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypedContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

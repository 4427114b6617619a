/*
 * A TextView whose touch handling can defer to a LinkTouchMovementMethod to decide whether a touch
 * was consumed.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SpannableTextView extends AppCompatTextView {

    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        // With a movement method set, the event counts as consumed only while that method reports
        // a pressed span. Touches outside spans then return false and can reach the parent.
        if (mLinkTouchMovementMethod != null) {
            return mLinkTouchMovementMethod.hasPressedSpan();
        }
        return result;
    }


    /**
     * Only stores the reference for onTouchEvent to consult.
     */
    public void setLinkTouchMovementMethod(LinkTouchMovementMethod linkTouchMovementMethod) {
        mLinkTouchMovementMethod = linkTouchMovementMethod;
    }
}

// Stand-in for the thermometer SDK UI's TopBar (missing from the tree): a title bar with a left
// (back) and a right action button that report clicks to its listener.
package com.jalnolor.bluetoothui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

public class TopBar extends LinearLayout {
    public interface OnTopBarClickListener {
        void leftClick();

        default void rightClick() {
        }
    }

    private OnTopBarClickListener listener;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button left = new Button(context);
        left.setText("<");
        left.setOnClickListener(v -> {
            if (listener != null) {
                listener.leftClick();
            }
        });
        Button right = new Button(context);
        right.setText("...");
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightClick();
            }
        });
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.listener = listener;
    }
}

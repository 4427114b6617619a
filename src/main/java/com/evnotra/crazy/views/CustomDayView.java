/*
 * A day cell that toggles a check mark when tapped, with its initial checked state and text read
 * from the CustomDayView styleable attributes. The checked state is kept only as the check image's
 * visibility.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import app.util.ViewUtils;

/**
 * 自定义圆圈周选择View
 */
public class CustomDayView extends RelativeLayout {

    private TextView tvDay;
    private ImageView ivChecked;

    public CustomDayView(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor inflates the layout and looks up tvDay and ivChecked.
     */
    public CustomDayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = View.inflate(context, R.layout.v_custom_weekday, this);
        tvDay = (TextView) ViewUtils.findView(root, R.id.tv_day);
        ivChecked = (ImageView) ViewUtils.findView(root, R.id.iv_checked);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomDayView);

        // Indices 0 and 1 follow the CustomDayView styleable order; a missing value gives
        // unchecked and null text.
        setChecked(a.getBoolean(0, false));
        setText(a.getString(1));
        
        a.recycle();

        root.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setChecked(!isChecked());
            }
        });

    }

    public boolean isChecked() {
        return ivChecked.getVisibility() == View.VISIBLE;
    }

    public void setChecked(boolean isChecked) {
        ivChecked.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        tvDay.setText(text);
    }

}

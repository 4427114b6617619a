/*
 * Compound view for a to-do row that inflates a fixed layout into itself and keeps references to
 * its image and text children. It fills the main image, text and text colour from XML attributes.
 * Callers then switch the finish icon by status, load the main image through Glide, and show or
 * hide the time label and the bottom point.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;

import com.bumptech.glide.Glide;

public class CustomTodoView extends RelativeLayout {

    public static final int STATUS_TODO = 0;
    public static final int STATUS_FINISH = 1;


    public CustomTodoView(Context context) {
        super(context);
        // Every constructor ends in init, so the children are found even when the view is built
        // from code without attributes.
        init(context, null);
    }

    public CustomTodoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTodoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ImageView ivMain;
    public ImageView ivFinish;
    public TextView tvTime;
    public TextView tvText;
    public ImageView ivTodoPoint;

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views directly, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.v_todo_layout, this);

        ivMain = (ImageView) findViewById(R.id.iv_main);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivTodoPoint = (ImageView) findViewById(R.id.iv_todo_point);
        tvText = (TextView) findViewById(R.id.tv_text);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTodoView);

            // Indexes 0, 1 and 2 follow the order of the attributes in the CustomTodoView
            // styleable.
            Drawable image = typedArray.getDrawable(0);
            ivMain.setImageDrawable(image);

            CharSequence info = typedArray.getText(1);
            tvText.setText(info);

            // When no colour is set, the setting_text colour resource is used.
            int color = typedArray.getColor(2, getResources().getColor(R.color.setting_text));
            tvText.setTextColor(color);

            // recycle releases the array after the last read, so no reads may follow it.
            typedArray.recycle();
        }
    }


    public int mStatus = STATUS_TODO;

    /**
     * 根据状态显示或隐藏完成图标
     */
    public void setFinishIcon(int status) {
        mStatus = status;
        // A status other than STATUS_TODO or STATUS_FINISH is stored but leaves the icon's
        // visibility unchanged.
        if (mStatus == STATUS_TODO) {
            ivFinish.setVisibility(GONE);
        } else if (mStatus == STATUS_FINISH) {
            ivFinish.setVisibility(VISIBLE);
        }
    }


    public void setImageRes(int resId) {
        Glide.with(getContext()).load(resId).into(ivMain);
    }

    public void setTopContent(boolean isShowTime, boolean isButtom, @Nullable String time) {
        if (isShowTime) {
            tvTime.setVisibility(VISIBLE);

            // A null or empty time still shows the label, with whatever text it had before.
            if (!TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            }
        } else {
            tvTime.setVisibility(GONE);
        }

        if (isButtom) {
            ivTodoPoint.setVisibility(VISIBLE);
        } else {
            ivTodoPoint.setVisibility(GONE);
        }
    }

    public void setTvText(@Nullable String msg) {
        tvText.setText(msg);
    }
}

package com.evnotra.crazy.ui.motherbabychange.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.entity.WeeklyChangeContentNode;

/** One node of the weekly change list: its title in bold above its content text. */
public class ChangeNodeView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvContent;

    public ChangeNodeView(Context context) {
        this(context, null);
    }

    public ChangeNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setPadding(0, pad / 2, 0, 0);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(WeeklyChangeContentNode node) {
        String title = node.getNode_title();
        String content = node.getNode_content();
        tvTitle.setText(title);
        tvTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(content == null || content.isEmpty() ? GONE : VISIBLE);
    }
}

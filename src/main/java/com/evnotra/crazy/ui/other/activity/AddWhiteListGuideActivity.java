/*
 * Shows a two-step guide for letting the app start automatically, with a button that opens the
 * device's auto-start settings through AutoStartHelper. initUI finds the step views and then calls
 * updateGuideForDevice. When the manufacturer string is "Xiaomi", that method replaces the first
 * step's text and image and hides the second step. Every other manufacturer keeps the layout's own
 * two steps.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.AutoStartHelper;

import app.util.ViewUtils;

public class AddWhiteListGuideActivity extends BaseFragmentActivity {

    public TextView tipFirstStep;
    public TextView tipSecondStep;
    public ImageView imgFirstStep;
    public ImageView imgSecondStep;


    /**
     * FLAG_ACTIVITY_NEW_TASK is needed only when the caller is not an Activity, because such
     * contexts have no task to start into.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddWhiteListGuideActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The switch on the manufacturer string is an exact, case-sensitive match, so only "Xiaomi"
     * changes the guide and every other value leaves the layout untouched.
     */
    public final void updateGuideForDevice() {

        switch (AutoStartHelper.getManufacturer()) {
            case "Xiaomi":
                // Html.fromHtml turns the font tags into colored spans and the br tag into a line
                // break inside the TextView.
                tipFirstStep.setText(Html.fromHtml("点击上方的“<font color=\"#FF668c\">去设置</font>”<br>" +
                        "找到“<font color=\"#FF668c\">疯狂造人</font>”，<font color=\"#FF668c\">打开</font>右侧的<font color=\"#FF668c\">开关</font>"));
                imgFirstStep.setImageResource(R.drawable.white_list_mi);
                tipSecondStep.setVisibility(View.GONE);
                imgSecondStep.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }


    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("设置提醒");

        ViewUtils.findViewOnClick(this, R.id.btn_white_list_setting, this);
        tipFirstStep = ViewUtils.findView(this, R.id.tv_white_list_first_step);
        tipSecondStep = ViewUtils.findView(this, R.id.tv_white_list_second_step);
        imgFirstStep = ViewUtils.findView(this, R.id.iv_white_list_first_step);
        imgSecondStep = ViewUtils.findView(this, R.id.iv_white_list_second_step);

        // This must come after the four findView calls, since updateGuideForDevice writes to those
        // fields.
        updateGuideForDevice();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_white_list_setting:
                AutoStartHelper.openAutoStartSettings(this);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initUI so that its id lookups find the views.
        setContentView(R.layout.a_add_white_list_guide);
        initUI();
    }
}

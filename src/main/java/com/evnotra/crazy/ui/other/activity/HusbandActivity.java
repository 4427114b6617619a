/*
 * Shows a fixed notice screen that has no back button. One button copies a fixed text to the
 * clipboard, and the title's right button, relabelled to switch account, opens GuideActivity and
 * closes this screen.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;

public class HusbandActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_husband);
        initUI();
    }

    @Override
    public void initUI() {
        setCanLock(false);
        setTopBarTitle("重要通知");
        ViewUtils.findView(this, R.id.btn_back).setVisibility(View.GONE);
        Button btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right,this);
        // Clearing the background resource and setting a text colour make the title button look
        // like a plain text link.
        btnRight.setBackgroundResource(0);
        btnRight.setTextColor(Color.parseColor("#00B0FF"));
        btnRight.setText("切换帐号");
        btnRight.setVisibility(View.VISIBLE);
        ViewUtils.findViewOnClick(this, R.id.btn_copy,this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_copy) {
            // Uses the older android.text.ClipboardManager, whose setText replaces the current
            // clipboard content with the fixed string.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText("我的小蜜桃");
            showToast("已复制到剪贴板");
        } else if (v.getId() == R.id.btn_title_right) {
            Intent intent = new Intent(this, GuideActivity.class);
            // Passes this class's simple name as extra_data for GuideActivity, and finish() keeps
            // this notice off the back stack.
            intent.putExtra("extra_data", HusbandActivity.class.getSimpleName());
            startActivity(intent);
            finish();
        }
    }
}

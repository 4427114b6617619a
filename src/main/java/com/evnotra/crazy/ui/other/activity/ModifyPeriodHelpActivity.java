package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;

/** Help page: How to change a period (the a_modify_period_help layout). */
public class ModifyPeriodHelpActivity extends BaseFragmentActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ModifyPeriodHelpActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_modify_period_help);
        initUI();
    }

    /** Hooks up the top bar's back button when the layout has one. */
    @Override
    public void initUI() {
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    /** The page's only control is the top bar's back button (btn_back), which closes it. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}

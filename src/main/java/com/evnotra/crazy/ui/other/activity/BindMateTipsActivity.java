package com.evnotra.crazy.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ABindmateTipsBinding;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;

/**
 * How the partner binds with WeChat: the steps text, and a button that shows or hides the steps
 * for switching the bound WeChat account.
 */
public class BindMateTipsActivity extends BaseViewBindingActivity<ABindmateTipsBinding> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BindMateTipsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTopBarTitle(R.string.title_bindmate);
        binding.tvFf2Detail1.setText(R.string.bindmate_tips_detail);
        binding.btnHowToSwitch.setText(R.string.bindmate_tips_how_to_switch);
        binding.rlBind.setVisibility(View.GONE);
        binding.btnHowToSwitch.setOnClickListener(v -> binding.rlBind.setVisibility(
                binding.rlBind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}

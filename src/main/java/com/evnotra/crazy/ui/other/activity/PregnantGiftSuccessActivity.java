package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.APregnantGiftSuccessBinding;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.main.MainActivity;

/**
 * Shown once the pregnancy gift's first form (PregnantGiftDataActivity) is saved: the form went in,
 * one button goes back, the other goes on to the pregnancy journey on the main screen.
 */
public class PregnantGiftSuccessActivity extends BaseViewBindingActivity<APregnantGiftSuccessBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, PregnantGiftSuccessActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        binding.ivEvnotraIcon.setImageResource(R.mipmap.ic_launcher);
        binding.tvLabel.setText("提交成功，礼包将寄到您填写的地址");
        binding.btnBigBack.setText("返回");
        binding.btnBigBack.setOnClickListener(v -> finish());
        binding.btnOpenPregnantTravel.setText("开启孕期之旅");
        binding.btnOpenPregnantTravel.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }
}

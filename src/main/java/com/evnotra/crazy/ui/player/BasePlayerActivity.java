/*
 * Base activity for player screens: it keeps the screen on and shows or hides the pwLoading
 * ProgressWheel that its view binding fills in.
 */
package com.evnotra.crazy.ui.player;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.lib.utilandview.view.ProgressWheel;

/**
 * 播放器页面公用BaseActivity
 */
public abstract class BasePlayerActivity extends SimpleBaseActivity{


    public ProgressWheel pwLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    public void showLoading(int time){
        pwLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        // INVISIBLE keeps the wheel's layout space, so surrounding views don't shift when loading
        // ends.
        pwLoading.setVisibility(View.INVISIBLE);
    }



}

/*
 * Hosts a single fragment under a title bar with a back button. startContainer puts the title and
 * the fragment's Class into the intent. initUI reads them back, creates the fragment by reflection
 * and adds it to the container, and finishes the activity if creation fails.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evnotra.crazy.databinding.ContainerWithBackActivityBinding;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;

/**
 * 可添加 Fragment 的 带有 NavBackBar 的 Activity容器
 * 根据传参来添加 Fragment
 */

public class ContainerWithBackActivity extends BaseViewBindingActivity<ContainerWithBackActivityBinding> {

    public static final String EXTRA_TITLE = "key_title";
    public static final String EXTRA_CLAZZ = "key_clazz";

    /**
     * The Class object travels as a Serializable extra. clazz must be a Fragment subclass with a
     * public no-argument constructor.
     */
    public static <T> void startContainer(Context context, final Class<T> clazz, String title) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TITLE, title);
        intent.setClass(context, ContainerWithBackActivity.class);
        intent.putExtra(EXTRA_CLAZZ, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        Intent intent = getIntent();
        Class clazz = (Class)intent.getSerializableExtra(EXTRA_CLAZZ);
        String title = intent.getStringExtra(EXTRA_TITLE);
        binding.ilTitleBar.tvTitle.setText(title);
        binding.ilTitleBar.btnBack.setOnClickListener(v -> finish());

        Fragment fragment = null;
        try {
            // Any failure here, such as a missing class extra, no usable constructor or a
            // non-Fragment class, leaves fragment null.
            fragment = (Fragment)Class.forName(clazz.getName()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment != null) {
            // Allows state loss, so the add still goes through if the activity state has already
            // been saved.
            if (getSupportFragmentManager().findFragmentById(binding.flContainer.getId()) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(binding.flContainer.getId(), fragment)
                        .commitAllowingStateLoss();
            }
        } else {
            //error
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void onClick(View v) {

    }
}

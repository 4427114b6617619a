/*
 * Hosts the personal profile screen: it can show a one-time guide overlay and lets the user pick a
 * new avatar, which is then uploaded. The guide appears only when the launching intent carries
 * isFromModifyDialog set to true. Avatar changes go from doChangeHeadImg through the pick helper,
 * come back through onActivityResult and end in the upload.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageSelectHelper1;
import app.util.ViewUtils;

/**
 * 个人资料页面
 */
public class PersonActivity extends BaseFragmentActivity {

    private ImageSelectHelper1 imageSelectHelper2;

    private boolean isFromModifyDialog = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.a_person);
        imageSelectHelper2 = new ImageSelectHelper1(this);
        // Cropping is enabled once here, before any pick can be started.
        imageSelectHelper2.setCropEnabled(true);
        isFromModifyDialog = getIntent().getBooleanExtra("isFromModifyDialog", false);
        initUI();
    }

    @Override
    public void initUI() {
        if (isFromModifyDialog) {
            showGuide();
        }
    }

    private void showGuide() {
        // A ViewStub can inflate only once; showGuide runs from initUI, which onCreate calls once,
        // and a tap only hides the overlay with GONE.
        final View vGuide = ((ViewStub) findViewById(R.id.vs_guide)).inflate();
        ImageView ivGuide = ViewUtils.findView(vGuide, R.id.iv_guide);
        ivGuide.setImageResource(R.drawable.guide_img_afterupgradepaper02);
        vGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vGuide.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    public void doChangeHeadImg() {
        imageSelectHelper2.showTakePhotoDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is handed to the helper; only a non-empty path triggers the avatar upload,
        // and super still runs for every result.
        String imgPath = imageSelectHelper2.handlePickResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(imgPath)) {
            ImagePicUtils.uploadAvatar(this, imgPath, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view labelled 个人页 on every resume, so returning from the picker counts
        // again.
        BuryTracker.onPageResume(this, "个人页");
    }
}

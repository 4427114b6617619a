/*
 * Personal info screen that changes the avatar: ImageSelectHelper1 shows a photo dialog with
 * cropping on, and onActivityResult takes the picked path and uploads it. When launched with
 * isFromModifyDialog set, a guide image is inflated over the screen and hidden by a tap.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageSelectHelper1;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人信息页
 **/
public class PersonActivity extends BaseFragmentActivity {

    private ImageSelectHelper1 imageSelectHelper2;
    private boolean isFromModifyDialog = false;// 是否从修改弹框进入,用于显示引导图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_person);
        imageSelectHelper2 = new ImageSelectHelper1(this);
        imageSelectHelper2.setCropEnabled(true);//允许剪切
        isFromModifyDialog = getIntent().getBooleanExtra("isFromModifyDialog", false);
        initUI();
    }

    @Override
    public void initUI() {
        if (isFromModifyDialog)
            showGuide();
    }

    // 显示引导图，点击后隐藏
    private void showGuide() {
        // A ViewStub can be inflated only once, so showGuide must run at most once per activity;
        // initUI calls it only when the flag is set.
        View view = ((ViewStub) findViewById(R.id.vs_guide)).inflate();
        ImageView iv = ViewUtils.findView(view, R.id.iv_guide);
        iv.setImageResource(R.drawable.guide_img_afterupgradepaper02);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole overlay rather than removing it, so it stays in the layout but
                // no longer blocks touches.
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 更换头像
     **/
    public void doChangeHeadImg() {
        imageSelectHelper2.showTakePhotoDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper turns the result into a file path; an empty path skips the upload, and the
        // result still reaches the base class afterwards.
        String path = imageSelectHelper2.handlePickResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            ImagePicUtils.uploadAvatar(this, path, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AnalyticsEvents.onPageResume(this, "个人页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}

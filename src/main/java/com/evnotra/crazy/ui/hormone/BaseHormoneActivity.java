/*
 * Base screen for hormone pages. It inflates a shared frame, places the subclass layout inside its
 * scroll view, applies the subclass background, and flips the help icon when the scroll direction
 * changes. The "hormone_from" extra, together with getClazzType, controls back handling. For types
 * 1 and 2 opened with origin 3, back opens MainActivity and closes this screen; every other case
 * just finishes. The subclass methods are called from onCreate, so they must not depend on fields
 * the subclass sets later.
 */
package com.evnotra.crazy.ui.hormone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.OnScrollDirectionChangeListener;
import com.evnotra.crazy.utils.ScrollDirectionDetector;
import com.evnotra.crazy.utils.ViewAnimationUtil;
import com.evnotra.crazy.views.ViewPagerScrollView;
import app.util.ViewUtils;

/**
 * 激素模板基类
 */
public abstract class BaseHormoneActivity extends BaseFragmentActivity {

    private ViewPagerScrollView mSvContent;
    private ImageView mIvUseHelp;

    /**
     * Defaults to 0 and is only read from the intent at the end of onCreate, so it is still 0 when
     * getContentView and getBgResource run.
     */
    protected int mHormoneFrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewById = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_base_hormone, null);
        setContentView(viewById);
        mSvContent = (ViewPagerScrollView) ViewUtils.findView(this, R.id.sv_content);
        mIvUseHelp = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_use_help, this);
        // Attaches the subclass layout into the scroll view, so it must come after mSvContent is
        // found.
        LayoutInflater.from(this).inflate(getContentView(), mSvContent, true);
        viewById.setBackgroundResource(getBgResource());
        setPostButtonAnimation();
        getIntentExtra();
    }

    private void setPostButtonAnimation() {
        // Each scroll direction change flips the help icon, so it turns as the user scrolls up or
        // down.
        ScrollDirectionDetector.attach(mSvContent, new OnScrollDirectionChangeListener() {

            @Override
            public void onScrollDirectionChange(int direction) {
                ViewAnimationUtil.flipView(mIvUseHelp, direction);
            }
        });
    }

    public abstract int getClazzType();

    @Override
    public void initUI() {

    }

    protected abstract int getBgResource();

    protected abstract int getContentView();

    private void getIntentExtra() {
        // Without the extra, getIntExtra returns 0, so a missing value acts the same as any origin
        // other than 3.
        if (getIntent() != null) {
            mHormoneFrom = getIntent().getIntExtra("hormone_from", 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Cases 1 and 2 share the same rule: origin 3 leads to MainActivity, anything else just
        // closes; type 3 and all other types always finish.
        switch (getClazzType()) {
            case 1:
                if (mHormoneFrom != 3) {
                    finish();
                } else {
                    redirect(this, MainActivity.class, true, null);
                }
                break;
            case 2:
                if (mHormoneFrom != 3) {
                    finish();
                } else {
                    redirect(this, MainActivity.class, true, null);
                }
                break;
            case 3:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * When isFinish is true, context must be an Activity or the cast below throws; extras are
     * added only when bundle is not null.
     */
    public void redirect(Context context, Class<?> clazz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is handled here and consumed, so the default back handling does not
        // also run and call onBackPressed a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Runs a five-page swipe guide whose page views are built once in initUI and served by an inner
 * adapter, then hands off to login. As the user drags, onPageScrolled passes the page index and
 * fractional offset to animTranslate, which moves the leaving and arriving page images using
 * values from native curve functions. The same method cross-fades the shared caption image and, on
 * two of the swipes, blends the background between blue and purple. onPageSelected and
 * onPageScrollStateChanged swap animators on that caption image and update the indicator dots,
 * sharing the animationTop and scrollState fields. The enter button opens a login dialog, and the
 * login methods request tokens over HTTP and pass them to the inherited account handling.
 */
package com.evnotra.crazy.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.main.PersonFragment;
import com.evnotra.crazy.ui.other.activity.BaseThirdLoginActivity;
import com.evnotra.crazy.ui.other.activity.HusbandActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseThirdLoginActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "GuideActivity";

    /**
     * Purple and blue background endpoints, kept as separate RGB channels so animTranslate can
     * blend each channel during the swipes that start at positions 2 and 3.
     */
    private static final int PURPLE_R = 98;
    private static final int PURPLE_G = 45;
    private static final int PURPLE_B = 123;
    private static final int BLUE_R = 125;
    private static final int BLUE_G = 201;
    private static final int BLUE_B = 225;

    private int width, height;
    private List<View> pagers = new ArrayList<>();
    private VerticalFragmentPagerAdapter mAdapter;
    private ImageView ivCrazyScrollZi, ivCrazyScrollFinalZi;
    private int[] bgZiRes = {R.drawable.page_one_zi1, R.drawable.page_two_zi2, R.drawable.page_three_zi3, R.drawable.page_four_zi4, R.drawable.crazyconfirm};
    private FrameLayout flCrazyScrollBg;
    private int distanceDrift;//漂移距离，屏幕高度的十分之一
    /**
     * Per-channel blue-minus-purple differences set in initUI: 27, 156 and 102.
     */
    private int driftR, driftG, driftB;
    /**
     * Holds whichever scale animator currently drives ivCrazyScrollZi, so the next one can cancel
     * it first.
     */
    private AnimatorSet animationTop;
    private RelativeLayout rlAvtivityGuide;
    /**
     * 第一页的相关view
     */
    private ImageView ivPageOneTiwen, ivPageOneWoman, ivPageOneCloud;
    /**
     * 第二页的相关view
     */
    private ImageView ivPageTwoCloud, ivPageTwoIphone, ivPageTwoWoman;
    /**
     * 第三页的相关view
     */
    private ImageView ivPageThreeCloud, ivPageThreeWoman;
    /**
     * 第四页的相关view
     */
    private ImageView ivPageFourCloud, ivPageFourMan;
    /**
     * 第五页的相关view
     */
    private ImageView ivPageFiveCloud, ivPageFiveWanju, ivPageFiveBaby;
    /**
     * 装载圆点的ViewGroup
     */
    private LinearLayout mLinearLayout;
    /**
     * 图片资源数组
     */
    private ImageView[] imageViews;
    private ViewPager mPager;
    /**
     * Last state reported to onPageScrollStateChanged; animTranslate skips the background blend
     * while it equals 2, ViewPager's settling state.
     */
    private int scrollState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The guide flag is cleared on every launch, including account switches.
        SPUtil.getInstance().setNeedShowGuide(false);
        setTopBar();
        // initUI must run before the account-switch branch below, because that branch uses btnGo,
        // which initUI assigns.
        initUI();
        String extra_data = getIntent().getStringExtra("extra_data");
        // When extra_data equals the simple name of PersonFragment or HusbandActivity, the guide
        // acts as an account switch: the enter button is disabled and the login dialog opens by
        // itself after 500 ms.
        if (PersonFragment.class.getSimpleName().equals(extra_data) || HusbandActivity.class.getSimpleName().equals(extra_data)) {
            /**
             * 切换账号
             */
            isChangeAccount = true;
            btnGo.setClickable(false);
            btnGo.postDelayed(() -> showLoginMainDialog(), 500);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of 0 means the pager rests exactly on a page; returning leaves the views where
        // the last nonzero offset put them.
        if (positionOffset == 0) {
            return;
        }
        // Each case pairs the views of page position with those of page position + 1, and pages
        // without a middle image pass null; there is no case 4 because the fifth page is the last.
        switch (position) {
            case 0:
                animTranslate(ivPageOneCloud, ivPageOneTiwen, ivPageOneWoman, ivPageTwoCloud, ivPageTwoIphone, ivPageTwoWoman, position, positionOffset, positionOffsetPixels);
                break;
            case 1:
                animTranslate(ivPageTwoCloud, ivPageTwoIphone, ivPageTwoWoman, ivPageThreeCloud, null, ivPageThreeWoman, position, positionOffset, positionOffsetPixels);
                break;
            case 2:
                animTranslate(ivPageThreeCloud, null, ivPageThreeWoman, ivPageFourCloud, null, ivPageFourMan, position, positionOffset, positionOffsetPixels);
                break;
            case 3:
                animTranslate(ivPageFourCloud, null, ivPageFourMan, ivPageFiveCloud, ivPageFiveBaby, ivPageFiveWanju, position, positionOffset, positionOffsetPixels);
                break;
        }

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Both views are raised above the pager content before super.onPostCreate runs.
        flCrazyScrollBg.bringToFront();
        ivCrazyScrollZi.bringToFront();
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Applies one frame of the swipe from page position to position + 1, with positionOffset
     * between 0 and 1. Leaving views are pushed left and down in proportion to native curve values
     * of the offset. Arriving views start up to width / 2 to the right and distanceDrift lower,
     * and close that gap as the offset and curve values grow.
     */
    private void animTranslate(View cloud, @Nullable View track, View people, View cloudFinally, @Nullable View trackFinally, View peopleFinally, int position, float positionOffset, int positionOffsetPixels) {
        cloud.setTranslationX(-(width / 2 * GetBounce(positionOffset)));
        cloud.setTranslationY(distanceDrift * GetDecelerate(positionOffset));

        if (track != null) {
            track.setTranslationX(-(width / 2 * GetOvershoot(positionOffset)));
            track.setTranslationY(distanceDrift * positionOffset);
        }

        people.setTranslationY(distanceDrift * GetAccelerateDecelerate(positionOffset));

        // width / 2 is integer division before the float multiply; with width 1080 and offset 0.5
        // this gives 540 - 270 = 270 px.
        cloudFinally.setTranslationX(width / 2 - width / 2 * positionOffset);
        cloudFinally.setTranslationY(distanceDrift - distanceDrift * GetDecelerate(positionOffset));

        if (trackFinally != null) {
            trackFinally.setTranslationY(distanceDrift - GetDecelerate(positionOffset) * distanceDrift);
        }

        peopleFinally.setTranslationY(distanceDrift - distanceDrift * GetAccelerateDecelerate(positionOffset));

        // Cross-fades the caption: below 0.5 it shows the current page's image fading out (offset
        // 0.25 gives alpha 0.5), and from 0.5 up it shows the next page's image fading in (offset
        // 0.75 gives alpha 0.5), so alpha reaches 0 at the switch.
        if (positionOffset < 0.5) {
            ivCrazyScrollZi.setBackgroundResource(bgZiRes[position]);
            ivCrazyScrollZi.setAlpha(-2 * positionOffset + 1);
        } else {
            // position is at most 3 here, so position + 1 stays within the five bgZiRes entries.
            ivCrazyScrollZi.setBackgroundResource(bgZiRes[position + 1]);
            ivCrazyScrollZi.setAlpha(2 * positionOffset - 1);
            // Only the fading-in half shifts the caption vertically; distanceDrift / 2 is integer
            // division.
            ivCrazyScrollZi.setTranslationY(distanceDrift / 2 - GetDecelerate(positionOffset) * distanceDrift / 2);
        }

        // Blends blue toward purple: with offset 0.5, red is 125 - (int)(27 * 0.5) = 112, green
        // 201 - 78 = 123 and blue 225 - 51 = 174.
        if (position == 2 && scrollState != 2) {
            rlAvtivityGuide.setBackgroundColor(Color.rgb(BLUE_R - (int) (driftR * positionOffset), BLUE_G - (int) (driftG * positionOffset), BLUE_B - (int) (driftB * positionOffset)));
        }

        // The reverse blend adds the drift to purple, so the swipe from position 3 moves back
        // toward blue.
        if (position == 3 && scrollState != 2) {
            rlAvtivityGuide.setBackgroundColor(Color.rgb((int) (driftR * positionOffset) + PURPLE_R, (int) (driftG * positionOffset) + PURPLE_G, (int) (driftB * positionOffset) + PURPLE_B));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Cancels the caption animator from the previous page before a new one may start.
        if (animationTop != null) {
            animationTop.cancel();
        }
        // Page 3 pins the exact purple end colour and every other page pins blue, so a settled
        // page shows its exact colour even when blending was skipped while settling.
        if (position == 3) {
            ivCrazyScrollFinalZi.setVisibility(View.GONE);
            rlAvtivityGuide.setBackgroundColor(Color.rgb(PURPLE_R, PURPLE_G, PURPLE_B));
        } else if (position == 4) {
            ivCrazyScrollFinalZi.setVisibility(View.VISIBLE);
            // On the last page the caption image runs the set_scalate_top animator and starts
            // routing clicks to this activity's onClick.
            animationTop = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.set_scalate_top);
            animationTop.setTarget(ivCrazyScrollZi);
            animationTop.start();
            rlAvtivityGuide.setBackgroundColor(Color.rgb(BLUE_R, BLUE_G, BLUE_B));
            ivCrazyScrollZi.setOnClickListener(this);
        } else {
            rlAvtivityGuide.setBackgroundColor(Color.rgb(BLUE_R, BLUE_G, BLUE_B));
            ivCrazyScrollFinalZi.setVisibility(View.GONE);
        }
        // Marks the dot at position as focused and every other dot as plain; imageViews has one
        // entry per page, so any page position is in range.
        for (int i = 0, length = imageViews.length; i < length; i++) {
            // 设置当前圆点对应的ImageView
            imageViews[position].setBackgroundResource(R.drawable.page_indicator_focused);
            // 不是当前选中的page，其小圆点设置为未选中的状态
            if (position != i) {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // Dragging or settling cancels the current caption animator and runs set_scalate_normal on
        // the caption; reaching idle starts nothing.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            if (animationTop != null) animationTop.cancel();
            animationTop = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.set_scalate_normal);
            animationTop.setTarget(ivCrazyScrollZi);
            animationTop.start();
        }
    }

    @Override
    public void initUI() {
        btnGo = findViewById(R.id.crazy_scroll_enter);
        btnGo.setOnClickListener(this);
        flCrazyScrollBg = (FrameLayout) findViewById(R.id.crazy_scroll_bg);
        ivCrazyScrollZi = (ImageView) findViewById(R.id.crazy_scroll_zi);
        ivCrazyScrollFinalZi = (ImageView) findViewById(R.id.crazy_scroll_final_zi);
        mPager = (ViewPager) findViewById(R.id.pager);
        // Derived here, before the adapter and listener are attached and any scroll callback can
        // read them; a screen height of 1920 gives distanceDrift 192.
        distanceDrift = DensityUtil.getScreenHeight() / 10;
        driftR = BLUE_R - PURPLE_R;
        driftG = BLUE_G - PURPLE_G;
        driftB = BLUE_B - PURPLE_B;
        height = DensityUtil.getScreenHeight();
        width = DensityUtil.getScreenWidth();
        // Each tutorial page is inflated without attaching it to mPager; the adapter adds it to
        // the container when that page is instantiated, and the order of adds to pagers fixes the
        // page order.
        View v1 = LayoutInflater.from(this).inflate(R.layout.l_tutorial_1, mPager, false);
        ivPageOneTiwen = (ImageView) v1.findViewById(R.id.page_one_tiwen);
        ivPageOneWoman = (ImageView) v1.findViewById(R.id.page_one_woman);
        ivPageOneCloud = (ImageView) v1.findViewById(R.id.page_one_cloud);
        pagers.add(v1);
        View v2 = LayoutInflater.from(this).inflate(R.layout.l_tutorial_2, mPager, false);
        ivPageTwoCloud = (ImageView) v2.findViewById(R.id.page_two_cloud);
        ivPageTwoIphone = (ImageView) v2.findViewById(R.id.page_two_iphone);
        ivPageTwoWoman = (ImageView) v2.findViewById(R.id.page_two_woman);
        pagers.add(v2);
        View v3 = LayoutInflater.from(this).inflate(R.layout.l_tutorial_3, mPager, false);
        ivPageThreeCloud = (ImageView) v3.findViewById(R.id.page_three_cloud);
        ivPageThreeWoman = (ImageView) v3.findViewById(R.id.page_three_woman);
        pagers.add(v3);
        View v4 = LayoutInflater.from(this).inflate(R.layout.l_tutorial_4, mPager, false);
        ivPageFourCloud = (ImageView) v4.findViewById(R.id.page_four_cloud);
        ivPageFourMan = (ImageView) v4.findViewById(R.id.page_four_man);
        pagers.add(v4);
        View v5 = LayoutInflater.from(this).inflate(R.layout.l_tutorial_5, mPager, false);
        ivPageFiveCloud = (ImageView) v5.findViewById(R.id.page_five_cloud);
        ivPageFiveWanju = (ImageView) v5.findViewById(R.id.page_five_wanju);
        ivPageFiveBaby = (ImageView) v5.findViewById(R.id.page_five_baby);
        pagers.add(v5);
        rlAvtivityGuide = (RelativeLayout) findViewById(R.id.avtivity_guide);
        // The adapter reads pagers, so it is created only after all five pages are added; the dot
        // array below is sized from its count.
        mAdapter = new VerticalFragmentPagerAdapter();
        //设置适配器
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);
        mLinearLayout = (LinearLayout) findViewById(R.id.viewGroup);
        mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 存放引导圆点的Image数组
        imageViews = new ImageView[mAdapter.getCount()];
        //设置圆点的样式
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        // Dots are 20 by 20 pixels with 20-pixel side margins; these are raw pixels, not
        // density-scaled values.
        params.setMargins(20, 0, 20, 0);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            imageViews[i] = new ImageView(this);
            // Only the first dot starts focused, matching the pager's initial page 0.
            int bg_id = i == 0 ? R.drawable.page_indicator_focused : R.drawable.page_indicator;
            imageViews[i].setBackgroundResource(bg_id);
            // ViewGroup容器对象调用add方法,添加ImageView数组元素
            mLinearLayout.addView(imageViews[i], params);
            mLinearLayout.bringToFront();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the enter button's id opens the login dialog here.
        if (v.getId() == R.id.crazy_scroll_enter) {
            showLoginMainDialog();
        }
    }

    /**
     * description: 弹出登录
     */
    private void showLoginMainDialog() {
        // Shows a new dialog on each call, under the tag LoginMainDialog.
        new LoginMainDialogFragment().show(getFragmentManager(), "LoginMainDialog");
    }

    /**
     * Logs in through HttpApi.login behind a loading transformer with an empty message; on success
     * the token and loginChannel go to the inherited exitAccountAndGetUser before the base
     * observer's onNext runs.
     */
    public void loginEvnotra(String name, String psw, int loginChannel) {
        HttpApi.login(GuideActivity.this, name, psw)
                .compose(new LoadingTransformer(GuideActivity.this, ""))
                .subscribe(new HttpObserver<AuthInfo>() {

                    @Override
                    public void onNext(@NonNull AuthInfo authInfo) {
                        String access_token = authInfo.access_token;
                        GuideActivity.this.exitAccountAndGetUser(access_token, loginChannel);
                        super.onNext(authInfo);
                    }
                });
    }

    /**
     * description: 游客的登录
     */
    public void loginVisitor() {
        // 重置游客的点击事件
        btnGo.setClickable(true);
        String preGetVisitorName = SPUtil.getInstance().getVisitorName();
        String preGetVisitorPwd = SPUtil.getInstance().getVisitorPwd();
        // Stored visitor credentials are reused on channel 6 only when both name and password are
        // non-empty; otherwise a new visitor account is requested.
        if (!TextUtils.isEmpty(preGetVisitorName) && !TextUtils.isEmpty(preGetVisitorPwd)) {
            loginEvnotra(preGetVisitorName, preGetVisitorPwd, 6);
        } else {
            getVisitor();
        }
    }


    /**
     * 获取游客
     */
    private void getVisitor() {
        // Requests visitor credentials keyed by the device's Android ID.
        HttpApi.getVisitorAuth(GuideActivity.this, AppInfoUtil.getAndroidId(GuideActivity.this))
                .compose(new LoadingTransformer(this, null))
                .subscribe(new HttpObserver<AuthInfo>() {
                    @Override
                    public void onNext(AuthInfo authInfo) {
                        // 保存游客登录的信息
                        SPUtil.getInstance().setVisitorName(authInfo.username);
                        // The returned key is stored as the visitor password that loginVisitor
                        // later reuses.
                        SPUtil.getInstance().setVisitorPwd(authInfo.key);
                        SPUtil.getInstance().setVisitorUid(authInfo.uid);
                        SPUtil.getInstance().setVisitorLogin(true);
                        String access_token = authInfo.access_token;
                        // An empty token leaves the credentials saved but does not continue to
                        // account setup.
                        if (!TextUtils.isEmpty(access_token)) {
                            GuideActivity.this.exitAccountAndGetUser(access_token, 6);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failure re-enables the enter button and shows a toast suggesting
                        // another login method.
                        btnGo.setClickable(true);
                        showToast("游客体验登录失败，请尝试其他登录方式！");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.logDebugWithTag(TAG, "onActivityResult" + isChangeAccount);
        // Any activity result, whatever its request or result code, is answered by
        // cancelLoginAndBackToIndex before the base class handles it.
        cancelLoginAndBackToIndex();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重写此方法，禁用手势滑动返回
     */
    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }


    /**
     * Serves the prebuilt views in pagers instead of creating new ones; isViewFromObject compares
     * by identity because instantiateItem returns the view itself as its key.
     */
    private class VerticalFragmentPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagers.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pagers.get(position));
            return pagers.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removal only detaches the view; it stays in pagers and is added again when the pager
            // needs that position.
            container.removeView((View) object);
        }
    }

    /**
     * Curve functions implemented in the Guide native library; animTranslate uses the first four
     * to shape the motion.
     */
    private native float GetDecelerate(float input);

    private native float GetAccelerateDecelerate(float input);

    private native float GetOvershoot(float input);

    private native float GetBounce(float input);

    private native float GetAnticipate(float input);

    private native float GetAnticipateOvershoot(float input);

    static {
        // Loads the native library when the class initializes, before any instance can call the
        // native curve methods.
        System.loadLibrary("Guide");
    }

    /**
     * Starts the guide with each flag in flags added to the intent; an empty array adds none, and
     * a null array throws NullPointerException in the loop.
     */
    public static void launch(Context context, int[] flags) {
        Intent intent = new Intent(context, GuideActivity.class);
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }
}

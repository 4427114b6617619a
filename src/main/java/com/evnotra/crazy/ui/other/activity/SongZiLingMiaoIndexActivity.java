/*
 * Shows a temple home screen. On create it inflates the layout, reads an activity id from the app
 * config, binds the views and sizes the built-in background, then fetches a bless list and a
 * settings object for that id. The list response fills the visitor-count, first-incense and
 * top-donor fields, the streak label, an optional custom skin and the scrolling text. The settings
 * response decides which offerings and whether the merit box are visible. A rotating label cycles
 * through the three fields on each animation repeat; onResume starts it and onPause clears it.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BlessAppEntity;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.daoimpl.FileCacheUtil;
import com.evnotra.crazy.utils.SPUtil;
import app.util.StringUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AnimationListenerAdapter;
import app.util.ViewUtils;
import com.evnotra.crazy.animation.RotationAnimation;

import java.util.ArrayList;
import java.util.List;

public class SongZiLingMiaoIndexActivity extends BaseFragmentActivity {
    private ImageView iv_bless_record;
    private ImageView iv_burner;
    private ImageView iv_daily_incense;
    private ImageView iv_gongpin_1;
    private ImageView iv_gongpin_2;
    private ImageView iv_gongpin_3;
    private ImageView iv_merit_box;
    private ImageView iv_shang_gong;
    private View mRootView;
    private RelativeLayout rl_daily_incense;
    private RelativeLayout rl_merit_contain;
    private RotationAnimation rotationAnimation;
    private ScrollView sv_content;
    private DrawableCenterTextView tv_bless_info;
    private TextView tv_continue_day;
    private TextView tv_marquee;
    private View v_guanyin;
    /*今日参拜人数*/
    private int mTodayBlessCount = 0;
    /*头柱香*/
    private String mFirstBlessName = "--";
    /*昨日最高捐赠*/
    private String mYesHighName = "--";
    /**
     * Top donation amount as received; updateBlessInfo divides it by 100.00 before formatting, so
     * 123456 is formatted from 1234.56.
     */
    private int mYesHighMoney = 0;
    /**
     * Stays empty when the app config is missing, yet is still sent with both requests and
     * appended to every web URL.
     */
    private String activityId = "";

    /**
     * Each picture is applied only when its URL is non-empty, so a skin may replace some images
     * and keep the built-in ones for the rest.
     */
    private void changeSkin(BlessAppEntity.CustomSkin myskin) {
        if (myskin == null)
            return;

        if (!TextUtils.isEmpty(myskin.skin_pic))
            loadBackGroundByUrl(myskin.skin_pic);

        // The second offering picture goes to the first slot and the first to the second;
        // handlerSetting pairs the visibility flags the same way.
        setSkin(myskin.gongpin_pic_2, R.drawable.childtemple_btn_index_fruit_after, iv_gongpin_1);
        setSkin(myskin.gongpin_pic_1, R.drawable.childtemple_btn_index_candy_after, iv_gongpin_2);
        setSkin(myskin.gongpin_pic_3, R.drawable.childtemple_btn_index_lotus_lights_after, iv_gongpin_3);
        setSkin(myskin.xianglu_pic, R.drawable.childtemple_btn_index_incenseburner, iv_burner);
        setSkin(myskin.virtue_pic, R.drawable.childtemple_btn_index_blessbox, iv_merit_box);
        setSkin(myskin.shangxiang_pic, R.drawable.childtemple_btn_index_incense, iv_daily_incense);
        setSkin(myskin.xuyuan_pic, R.drawable.childtemple_btn_index_blessrecord, iv_bless_record);
        setSkin(myskin.shanggong_pic, R.drawable.childtemple_btn_index_altar, iv_shang_gong);

        // The colour is parsed only after the validity check, because Color.parseColor throws on
        // strings it cannot read.
        if (StringUtils.isValidColor(myskin.btn_backgroup)) {
            mRootView.setBackgroundColor(Color.parseColor(myskin.btn_backgroup));
        }
    }

    private void scrollToTop() {
        sv_content.smoothScrollTo(0, 0);
    }

    /**
     * 格式化昵称 匿名处理
     */
    public static String getMosaicName(String name) {
        //逻辑需求：昵称最后两位替换成**
        String nickname = "";
        try {
            // A null name throws here, and the catch then returns the initial empty string.
            int nicknameLength = name.length();
            // Names longer than two characters lose their last two, e.g. "abcd" becomes "ab**".
            if (!TextUtils.isEmpty(name) & nicknameLength > 2) {
                nickname = name.substring(0, nicknameLength - 2) + "**";
            } else {
                // Names of two characters or fewer keep every character and get "**" appended, so
                // "ab" becomes "ab**" and "" becomes "**".
                nickname = name + "**";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nickname;
    }

    /**
     * Hidden views use INVISIBLE rather than GONE, so they keep their space and the layout does
     * not shift.
     */
    private void handlerSetting(BlessAppEntity.Setting setting) {
        iv_gongpin_1.setVisibility(setting.isShow(setting.gongpin_2) ? View.VISIBLE : View.INVISIBLE);
        iv_gongpin_2.setVisibility(setting.isShow(setting.gongpin_1) ? View.VISIBLE : View.INVISIBLE);
        iv_gongpin_3.setVisibility(setting.isShow(setting.gongpin_3) ? View.VISIBLE : View.INVISIBLE);
        boolean isShowMerit = setting.isShow(setting.virtue_show_flag);
        iv_merit_box.setVisibility(isShowMerit ? View.VISIBLE : View.INVISIBLE);
        // The merit-box flag is stored so that setDefaultSkin can restore the same visibility
        // before any settings response arrives.
        SPUtil.getInstance().setShowMeritBox(isShowMerit);
    }

    /**
     * Builds a rotation from 0 to -90 degrees around the label's centre. It waits 1500 ms, turns
     * for 1500 ms and repeats without end; the listener swaps the label text at the start and on
     * each repeat.
     */
    private void initRotationAnimation() {
        final float xRotatePointRate = DensityUtil.getWidth(tv_bless_info) / 2f;
        float yRotatePointRate = DensityUtil.getHeight(tv_bless_info) / 2f;
        rotationAnimation = new RotationAnimation(this, 0, -90, xRotatePointRate, yRotatePointRate, 1.0f, true);
        rotationAnimation.setRotateType(1);
        rotationAnimation.setDuration(1500);
        rotationAnimation.setRepeatCount(Animation.INFINITE);
        rotationAnimation.setStartOffset(1500);
        rotationAnimation.setFillAfter(true);
        rotationAnimation.setInterpolator(new AccelerateInterpolator());
        rotationAnimation.setAnimationListener(new AnimationListenerAdapter() {
            // The counter lives in the listener, so it keeps its value when onResume restarts the
            // same animation object.
            public int repeatCount = 0;

            @Override
            public void onAnimationStart(Animation animation) {
                // When the animation is restarted, the text reflects the current counter; on the
                // first start it is 0, which shows the visitor count.
                updateBlessInfo(repeatCount);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The counter is incremented before use: repeats 1, 2, 3 map to modulo values 1,
                // 2, 0.
                updateBlessInfo(++repeatCount);
            }
        });
    }

    public static void launch(Context context) {
        Intent starter = new Intent(context, SongZiLingMiaoIndexActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        context.startActivity(starter);
    }

    /**
     * 加载背景URL图片
     */
    private void loadBackGroundByUrl(String url) {
        // Renders the skin background from the local file cache. On a miss it downloads the image,
        // saves it and calls itself again, so the second pass finds the cache and sets the
        // background.
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // 保存的皮肤地址与新地址不同时，先删除新地址的本地缓存
            String skinUrl = SPUtil.getInstance().getSkinUrl();
            // Nothing is deleted when no URL was stored yet or when the URL is unchanged, so the
            // first skin and repeat visits reuse the cache.
            if (!TextUtils.isEmpty(skinUrl) && !skinUrl.equals(url)) {
                FileCacheUtil.getInstance().getFile(url).delete();
            }

            //尝试从本地缓存中get Bitmap
            Bitmap origin = FileCacheUtil.getInstance().getBitmap(url);

            //如果本地真的没有缓存，则从网络加载
            if (origin == null) {
                // The download is asynchronous, so the OutOfMemoryError catch below covers only
                // this synchronous pass; the recursive call has its own catch.
                ImageLoader.getInstance().loadBitmap(SongZiLingMiaoIndexActivity.this, url, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        FileCacheUtil.getInstance().saveBitmap(url, resource);
                        // The saved URL is only updated after the download succeeds, so a failed
                        // load keeps comparing against the previous skin; it is updated before the
                        // cached picture is read back, so that pass doesn't delete it again.
                        SPUtil.getInstance().setSkinUrl(url);
                        loadBackGroundByUrl(url);
                    }
                });
            } else {
                // A cache hit sets the background at once and makes no network call.
                setBackGround(origin);
            }
        } catch (OutOfMemoryError e) {
            //发生OOM时自动切换回原来风格
            setDefaultSkin();
        }
    }

    /**
     * Requests page 1 with 20 entries. The response only updates fields, so the rotating label
     * shows new values at its next repeat, not immediately.
     */
    private void loadData() {
        BlessApi.getBlessList(this, activityId, 1, 20).subscribe(new BlessAppEntityObserver<BlessAppEntity>() {
            @Override
            public void onNext(@NonNull BlessAppEntity other) {
                // The entries are copied into a new list before they are handed to
                // reflashMarqueeView.
                List<BlessAppEntity.Item> list = new ArrayList<>(other.optList());
                mTodayBlessCount = other.today_count;
                if (other.first != null && other.first.bless != null) {
                    mFirstBlessName = other.first.bless.nickname;
                }

                if (other.first != null && other.first.virtue != null) {
                    mYesHighName = other.first.virtue.nickname;
                    mYesHighMoney = other.first.virtue.total_fee;
                }

                // 累计
                if (other.bless != null) {
                    int series_day = other.bless.series_day;
                    // A streak of 0 or less hides the label with GONE; 5 shows "已连续" and then "5天"
                    // on a second line.
                    tv_continue_day.setVisibility(series_day > 0 ? View.VISIBLE : View.GONE);
                    tv_continue_day.setText(series_day > 0 ? "已连续\n" + series_day + "天" : "");
                }
                // 皮肤切换一下
                if (other.skin != null) {
                    changeSkin(other.skin);
                }
                // The scrolling text is rebuilt even when the response has no skin or streak data.
                reflashMarqueeView(list);
                super.onNext(other);
            }

            @Override
            public void onError(int code, String errorMessage) {
                // Code -9998 is dropped without the base handling; every other code goes to the
                // base observer.
                if (code != -9998) {
                    super.onError(code, errorMessage);
                }
            }
        });
    }

    private void loadSettingData() {
        BlessApi.getBlessSetting(this, activityId).subscribe(new ErrorHandlerObserver<BlessAppEntity.Setting>() {
            @Override
            public void onNext(@NonNull BlessAppEntity.Setting setting) {
                handlerSetting(setting);
                super.onNext(setting);
            }
        });
    }

    /**
     * An empty list leaves the text empty, while a null list returns early and keeps the previous
     * text.
     */
    private void reflashMarqueeView(List<BlessAppEntity.Item> infos) {
        if (infos == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        for (BlessAppEntity.Item blessInfo : infos) {
            // Each entry becomes the masked name, a colon, the content and five spaces, all joined
            // into one string.
            sb.append(getMosaicName(blessInfo.nickname))
                    .append(":")
                    .append(blessInfo.content)
                    .append("     ");
        }

        tv_marquee.setText(sb.toString());
        // The scroll back to the top is delayed 500 ms so it runs after the new text has been laid
        // out.
        sv_content.postDelayed(() -> scrollToTop(), 500);
    }

    private void setBackGround(Bitmap bitmap) {
        int screenWidth = DensityUtil.getScreenWidth();
        // Scales the picture to the screen width and keeps its aspect ratio. With a screen 1080
        // wide and a 750×1334 bitmap, the ratio is 1.44 and the height 1920 after truncation.
        float ratio = (float) screenWidth / bitmap.getWidth();

        int screenHeight = (int) (bitmap.getHeight() * ratio);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        v_guanyin.setLayoutParams(params);
        // The merit and incense positions are not recalculated here; they stay where
        // setDefaultSkin placed them.
        v_guanyin.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Sizes the background area from the built-in picture and positions the merit and incense
     * controls; the view's own background is not changed here.
     */
    private void setDefaultSkin() {
        iv_merit_box.setVisibility(SPUtil.getInstance().isShowMeritBox() ? View.VISIBLE : View.INVISIBLE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without allocating the
        // bitmap pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.childtemple_img_index_god, options);

        int screenWidth = DensityUtil.getScreenWidth();
        // The picture's size is read in pixels after resource density scaling, the same units as
        // the screen width.
        float ratio = (float) screenWidth / options.outWidth;

        int screenHeight = (int) (options.outHeight * ratio);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        v_guanyin.setLayoutParams(params);
        // The same ratio scales the control offsets, so they track the picture's height on any
        // screen width.
        setMeritUI(ratio);
    }

    //设置功德箱部分UI
    private void setMeritUI(float ratio) {
        //设置功德箱
        RelativeLayout.LayoutParams rl_meritParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The offset is given in the picture's coordinates and scaled: with a ratio of 1.44 it
        // becomes 990 px.
        rl_meritParams.setMargins(0, (int) (688 * ratio), 0, 0);
        rl_meritParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_merit_contain.setLayoutParams(rl_meritParams);
        //设置每日上香
        RelativeLayout.LayoutParams rl_incenseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl_incenseParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // With a ratio of 1.44 this offset becomes 1370 px; the container is centred horizontally.
        rl_incenseParams.setMargins(0, (int) (952 * ratio), 0, 0);
        rl_daily_incense.setLayoutParams(rl_incenseParams);
    }

    /**
     * An empty URL or a missing view leaves the current image as it is, rather than showing the
     * placeholder.
     */
    private void setSkin(String url, int defaultResId, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null)
            return;
        ImageLoader.getInstance().loadImagePlaceholder(this, url, imageView, defaultResId);
    }

    private void updateBlessInfo(int repeatCount) {
        // Maps the running counter onto three states: 0 is the visitor count, 1 the top donor, 2
        // the first incense.
        int count = repeatCount % 3;
        String text;
        @DrawableRes
        int id;
        switch (count) {
            case 1:
                // The amount is divided by 100.00 as a double before comma formatting.
                text = "昨日捐献最高:" + mYesHighName + "  " + StringUtils.formatMoneyWithCommas(mYesHighMoney / 100.00) + "元";
                id = R.drawable.childtemple_icon_index_top_lasthighest;
                break;
            case 2:
                text = "头柱香:" + mFirstBlessName;
                id = R.drawable.childtemple_icon_index_top_todayfirst;
                break;
            default:
                text = "今日参拜人数:" + mTodayBlessCount;
                id = R.drawable.childtemple_icon_index_top_todaynumber;
                break;
        }
        tv_bless_info.setText(text);
        tv_bless_info.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    //初始化UI
    @Override
    public void initUI() {
        setTopBarTitle("送子灵庙");
        setTopBar();
        setBackBtnToIndexStyle();
        sv_content = ViewUtils.findView(this, R.id.sv_content);
        tv_bless_info = ViewUtils.findView(this, R.id.tv_bless_info);
        tv_marquee = ViewUtils.findView(this, R.id.tv_marquee);
        rl_merit_contain = ViewUtils.findView(this, R.id.rl_merit_contain);

        //观音
        v_guanyin = ViewUtils.findView(this, R.id.v_guanyin);
        iv_merit_box = ViewUtils.findViewOnClick(this, R.id.iv_merit_box, this);//功德箱按钮
        iv_gongpin_1 = ViewUtils.findViewOnClick(this, R.id.iv_gongpin_1, this);
        iv_gongpin_2 = ViewUtils.findViewOnClick(this, R.id.iv_gongpin_2, this);
        iv_gongpin_3 = ViewUtils.findViewOnClick(this, R.id.iv_gongpin_3, this);
        iv_burner = ViewUtils.findView(this, R.id.iv_burner);
        rl_daily_incense = ViewUtils.findViewOnClick(this, R.id.rl_daily_incense, this);
        iv_daily_incense = ViewUtils.findViewOnClick(this, R.id.iv_daily_incense, this);
        tv_continue_day = ViewUtils.findView(this, R.id.tv_continue_day);
        iv_bless_record = ViewUtils.findViewOnClick(this, R.id.iv_bless_record, this);
        iv_shang_gong = ViewUtils.findViewOnClick(this, R.id.iv_shang_gong, this);

        // The animation is built after tv_bless_info is found, because its pivot comes from that
        // view's size.
        initRotationAnimation();
        // The background is sized and the controls placed before any network data arrives; a later
        // custom skin only swaps images and the background.
        setDefaultSkin();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the merit box logs an analytics event before it navigates.
        if (id == R.id.iv_merit_box) {
            AnalyticsEvents.reportEvent("首页V3", "首页", "百宝箱/送子灵庙/功德箱");
            MeritWallActivity.launch(this);
        } else if (id == R.id.iv_daily_incense
                || id == R.id.rl_daily_incense) {
            // Both the incense image and its container open the same page.
            CommonActivity.launchWebView(this, ApiUrls.BLESS_DAILY_INCENSE + activityId);

        } else if (id == R.id.iv_bless_record) {
            CommonActivity.launchWebView(this, ApiUrls.BLESS_RECORD + activityId);

        } else if (id == R.id.iv_shang_gong) {
            CommonActivity.launchWebView(this, ApiUrls.BLESS_SHANG_GONG + activityId);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is kept so that changeSkin can recolour it later.
        mRootView = View.inflate(this, R.layout.a_song_zi_ling_miao_index, null);
        setContentView(mRootView);
        ConfigEntry configHelper = CrazyApplication.getInstance().getCrazyConfig();
        // activityId has to be set before initUI and the two loads, which all use it.
        if (configHelper != null) {
            activityId = configHelper.getBlessActivityId();
        }

        initUI();
        loadData();
        loadSettingData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads both the list and the settings on a new intent; the animation and the views are
        // not rebuilt.
        loadData();
        loadSettingData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tv_bless_info != null && rotationAnimation != null) {
            // Clearing the animation here stops the label updates while the screen is hidden.
            tv_bless_info.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tv_bless_info != null && rotationAnimation != null) {
            // Restarting calls onAnimationStart, which redraws the label right away from the
            // current counter.
            tv_bless_info.startAnimation(rotationAnimation);
        }
    }
}

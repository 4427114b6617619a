/*
 * Shows a temple-style screen whose background picture, offering images and colours can be
 * reskinned from the server. onCreate sets up preferences, then the views and a default layout
 * scaled to screen width, then starts two independent GET requests. The index request fills the
 * rotating banner, the streak label, the marquee and the skin. The setting request decides which
 * offerings and the merit box are visible. The merit-box flag is kept in SPUtil so the next launch
 * shows the box before any reply arrives. onResume and onPause start and clear the banner
 * animation, and onNewIntent repeats both requests.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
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
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.animation.RotationAnimation;
import com.evnotra.crazy.cache.ImageFileCache;
import com.evnotra.crazy.cache.dao.CacheDao;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.BlessAppEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpRequestTask;
import util.HttpUtil;
import com.evnotra.crazy.https.ImageLoadHelper;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.SPUtil;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SongZiLingMiaoIndexActivity extends BaseFragmentActivity {
    private DrawableCenterTextView tv_bless_info;
    private RotationAnimation rotationAnimation;
    private TextView tv_marquee;
    /**
     * Banner values start as 0 or "--" and are shown as such until the index request succeeds.
     */
    private int mTodayBlessCount = 0;
    private String mFirstBlessName = "--";
    private String mYesHighName = "--";
    /**
     * Amount in hundredths: the banner divides it by 100.0, so 12345 is shown as 123.45.
     */
    private int mYesHighMoney = 0;
    /**
     * Position in the banner text cycle, counting animation repeats from 0 to 3 and reset to 0 at
     * 3.
     */
    private int flagForTextView = 0;

    private ScrollView sv_content;
    private RelativeLayout rl_merit_contain;
    private ImageView iv_merit_box, iv_shang_gong, iv_bless_record, iv_daily_incense, iv_gongpin_1, iv_gongpin_2, iv_gongpin_3, iv_burner;
    private TextView tv_continue_day;
    private View v_guanyin;
    private RelativeLayout rl_daily_incense;
    public SPUtil spfUtil;
    private View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = View.inflate(this, R.layout.a_song_zi_ling_miao_index, null);
        setContentView(mRootView);
        // initData must run before initUI, because setDefaultSkin in initUI reads spfUtil.
        initData();
        initUI();
        loadData();
        loadSettingData();
    }

    private void initData() {
        spfUtil = new SPUtil(this);
    }

    @Override
    public void initUI() {
        setTopBarTitle("送子灵庙");

        setTopBar();
        setBackBtnToIndexStyle();

        // Every view is looked up here once; the listed clickable ones get this activity as their
        // listener, handled in onClick.
        sv_content = (ScrollView) ViewUtils.findView(this, R.id.sv_content);
        tv_bless_info = (DrawableCenterTextView) ViewUtils.findView(this, R.id.tv_bless_info);
        tv_marquee = (TextView) ViewUtils.findView(this, R.id.tv_marquee);
        rl_merit_contain = (RelativeLayout) ViewUtils.findView(this, R.id.rl_merit_contain);
        v_guanyin = ViewUtils.findView(this, R.id.v_guanyin);
        iv_merit_box = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_merit_box, this);
        iv_gongpin_1 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_gongpin_1, this);
        iv_gongpin_2 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_gongpin_2, this);
        iv_gongpin_3 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_gongpin_3, this);
        iv_burner = (ImageView) ViewUtils.findView(this, R.id.iv_burner);

        rl_daily_incense = (RelativeLayout) ViewUtils.findViewOnClick(this, R.id.rl_daily_incense, this);
        iv_daily_incense = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_daily_incense, this);
        tv_continue_day = (TextView) ViewUtils.findView(this, R.id.tv_continue_day);
        iv_bless_record = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_bless_record, this);
        iv_shang_gong = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_shang_gong, this);

        initRotationAnimation();

        // Runs after every view is found, since it sizes v_guanyin and repositions
        // rl_merit_contain and rl_daily_incense.
        setDefaultSkin();//设置默认的“皮肤”
    }

    /**
     * 设置默认的“皮肤”
     */
    private void setDefaultSkin() {
        //功德箱显示/隐藏
        iv_merit_box.setVisibility(spfUtil.isMeritBoxShown() ? View.VISIBLE : View.INVISIBLE);

        // Only the bounds of the default picture are decoded, so no pixels are loaded; the width
        // ratio then sizes the view and places the buttons.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //只是返回图像尺寸信息
        BitmapFactory.decodeResource(this.getResources(), R.drawable.childtemple_img_index_god, options);
        int beautifulW = DensityUtil.getScreenWidth(this);
        // For example, a 1080 px wide screen and a 750 px wide picture give scaleW 1.44, so a 1334
        // px tall picture becomes a 1920 px tall view.
        float scaleW = (float) beautifulW / (float) options.outWidth;

        int w = beautifulW;
        int h = (int) (scaleW * options.outHeight);  //按照比例来设置高度

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        v_guanyin.setLayoutParams(lp);

        // The same ratio places the buttons so they keep their spot on the scaled picture.
        setMeritUI(scaleW);
    }

    /**
     * 网络加载背景图片
     */
    private void loadBackGroundByUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {

                // The stored URL is the skin last downloaded; when the server sends a different
                // one, the old cached file is deleted before the new one is fetched.
                String oldPath = spfUtil.getSkinUrl();

                //有新皮肤时删除上一张皮肤
                if (!TextUtils.isEmpty(oldPath) && !spfUtil.getSkinUrl().equals(url)) {
                    ImageFileCache.getInstance().getFile(oldPath).delete();
                }

                // A cache hit is drawn at once. On a miss the image is downloaded, saved to the
                // cache, and this method is called again, which then finds it in the cache.
                Bitmap bitmap = CacheFactory.getInstance().getBitmap(url);
                if (bitmap == null) {
                    imageLoader.loadImage(url, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (bitmap != null) {
                                CacheFactory.getInstance().saveBitmap(s, bitmap);
                                loadBackGroundByUrl(s);
                                // The URL is stored only after a successful download, so the next
                                // change can find and delete this file.
                                spfUtil.setSkinUrl(s);//设置SharedPreferences,皮肤地址
                                bitmap.recycle();
                            }
                            super.onLoadingComplete(s, view, bitmap);
                        }
                    });
                } else {
                    setBackGround(bitmap);
                }
            }
        } catch (OutOfMemoryError e) {
            // If decoding runs out of memory, the screen falls back to the default picture and
            // layout.
            setDefaultSkin();
        }
    }

    private void setBackGround(Bitmap bitmap) {
        int maxW = DensityUtil.getScreenWidth(this);
        // The bitmap is scaled to screen width with its aspect ratio kept, just as the default
        // picture is in setDefaultSkin.
        int h = (int) (((float) maxW / (float) bitmap.getWidth()) * bitmap.getHeight());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(maxW, h);
        v_guanyin.setLayoutParams(lp);
        v_guanyin.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    private void setMeritUI(float scaleW) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Offsets are pixel positions on the unscaled picture times scaleW; with scaleW 1.44, 688
        // becomes a 990 px top margin.
        lp.setMargins(0, (int) (scaleW * (688.0f)), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_merit_contain.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // 952 on the picture becomes 1370 px at scaleW 1.44, centring the daily incense button
        // below the merit container.
        lp1.setMargins(0, (int) (scaleW * 952), 0, 0);
        rl_daily_incense.setLayoutParams(lp1);
    }

    private void initRotationAnimation() {
        // The pivot is half the banner's width and height as DensityUtil reports them, so the text
        // turns about its centre.
        float dx = DensityUtil.getViewWidth(tv_bless_info) / 2.0f;
        float dy = DensityUtil.getViewHeight(tv_bless_info) / 2.0f;

        rotationAnimation = new RotationAnimation(this, 0f, -90, dx, dy, 1.0f, true);
        rotationAnimation.setRotateType(1);
        rotationAnimation.setDuration(1500);
        // Repeating forever, each cycle is a 1500 ms turn after a 1500 ms delay; the listener
        // swaps the text on every repeat.
        rotationAnimation.setRepeatCount(Animation.INFINITE);
        rotationAnimation.setStartOffset(1500);//延迟1500毫秒开始
        rotationAnimation.setFillAfter(true);//动画结束之后是否保持动画结束状态（停留在最后一个画面）
        Interpolator interpolator = new AccelerateInterpolator();
        rotationAnimation.setInterpolator(interpolator);//change speed of rotate
        rotationAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Each start shows the visitor count, so the cycle always begins there.
                tv_bless_info.setText("今日参拜人数:" + mTodayBlessCount);
                tv_bless_info.setCompoundDrawablesWithIntrinsicBounds(R.drawable.childtemple_icon_index_top_todaynumber, 0, 0, 0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //动态改变文字
                flagForTextView++;
                switch (flagForTextView) {

                    case 1:
                        // The name and the amount are joined with no separator.
                        tv_bless_info.setText("昨日捐献最高:" + mYesHighName + StringUtils.formatDecimal(mYesHighMoney / 100.0) + "元");
                        tv_bless_info.setCompoundDrawablesWithIntrinsicBounds(R.drawable.childtemple_icon_index_top_lasthighest, 0, 0, 0);
                        break;

                    case 2:
                        tv_bless_info.setText("头柱香:" + mFirstBlessName);
                        tv_bless_info.setCompoundDrawablesWithIntrinsicBounds(R.drawable.childtemple_icon_index_top_todayfirst, 0, 0, 0);
                        break;

                    case 3:
                        tv_bless_info.setText("今日参拜人数:" + mTodayBlessCount);
                        tv_bless_info.setCompoundDrawablesWithIntrinsicBounds(R.drawable.childtemple_icon_index_top_todaynumber, 0, 0, 0);
                        flagForTextView = 0;
                        break;
                }
            }
        });
    }

    private void loadData() {
        new HttpRequestTask(null).execute(this, new HttpCallback2() {
            @Override
            public String requestHttp() {
                // Asks for up to 20 entries for the configured activity id.
                String url = ApiUrls.BLESS_INDEX
                        + "limit=20" + "&activityid=" + CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId();
                // requestHttp returns the raw body, which HttpRequestTask then hands to onSuccess
                // as a string.
                return HttpUtil.getInstance(SongZiLingMiaoIndexActivity.this).doGet(url, null);
            }

            @Override
            public void onSuccess(String data) {
                // A failed parse or a missing data object leaves an empty list, so the marquee is
                // still refreshed, just with empty text.
                BaseFiled<BlessAppEntity> filed = (BaseFiled<BlessAppEntity>) JsonUtils.fromJson(data, new TypeToken<BaseFiled<BlessAppEntity>>() {
                }.getType());
                List<BlessAppEntity.Item> list;
                if (filed != null && filed.data != null) {
                    list = filed.data.optList();
                    // The values are only stored in the fields; the banner picks them up on its
                    // next start or repeat.
                    mTodayBlessCount = filed.data.today_count;
                    // first.bless and first.virtue are checked on their own, so one can be present
                    // without the other.
                    if (filed.data.first != null && filed.data.first.bless != null) {
                        mFirstBlessName = filed.data.first.bless.nickname;
                    }
                    if (filed.data.first != null && filed.data.first.virtue != null) {
                        mYesHighName = filed.data.first.virtue.nickname;
                        mYesHighMoney = filed.data.first.virtue.total_fee;
                    }
                    if (filed.data.bless != null) {
                        int blessDay = filed.data.bless.series_day;
                        // A streak of 0 or less hides the label; 5 shows "已连续" on one line and
                        // "5天" on the next.
                        tv_continue_day.setVisibility(blessDay > 0 ? View.VISIBLE : View.GONE);
                        tv_continue_day.setText(blessDay > 0 ? "已连续\n" + blessDay + "天" : "");
                    }
                    if (filed.data.skin != null) {
                        // The skin is applied on every success, so a changed server skin replaces
                        // the old one at the next load.
                        changeSkin(filed.data.skin);//更换皮肤
                    }
                } else {
                    list = new ArrayList<BlessAppEntity.Item>();
                }

                reflashMarqueeView(list);
            }

            @Override
            public boolean onError(int error, String errorMessage) {
                // Error code -9998 is reported as handled here; any other code goes to the default
                // handling in HttpCallback2.
                return error == -9998 ? true : super.onError(error, errorMessage);
            }
        });
    }

    /**
     * 加载UI设置
     */
    private void loadSettingData() {
        new HttpRequestTask(null).execute(this, new HttpCallback2() {
            @Override
            public String requestHttp() {
                String url = ApiUrls.BLESS_SETTING
                        + "activityid=" + CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId();
                return HttpUtil.getInstance(SongZiLingMiaoIndexActivity.this).doGet(url, null);
            }

            @Override
            public void onSuccess(String data) {
                final BaseFiled<BlessAppEntity.Setting> filed = (BaseFiled<BlessAppEntity.Setting>) JsonUtils.fromJson(data, new TypeToken<BaseFiled<BlessAppEntity.Setting>>() {
                }.getType());
                if (filed != null && filed.data != null) {
                    handlerSetting(filed.data);
                }
            }

            @Override
            public boolean onError(int error, String errorMessage) {
                // Every error is reported as handled, so the default visibility stays as set up in
                // setDefaultSkin.
                return true;
            }
        });
    }

    private void handlerSetting(BlessAppEntity.Setting setting) {
        if (setting != null) {
            // The gongpin_2 flag drives iv_gongpin_1 and gongpin_1 drives iv_gongpin_2, the same
            // crossing as the pictures in changeSkin.
            boolean show_gongpin_2 = setting.isShow(setting.gongpin_2);
            // Hidden offerings use INVISIBLE, not GONE, so they keep their space and the others do
            // not move.
            iv_gongpin_1.setVisibility(show_gongpin_2 ? View.VISIBLE : View.INVISIBLE);

            boolean show_gongpin_1 = setting.isShow(setting.gongpin_1);
            iv_gongpin_2.setVisibility(show_gongpin_1 ? View.VISIBLE : View.INVISIBLE);

            boolean show_gongpin_3 = setting.isShow(setting.gongpin_3);
            iv_gongpin_3.setVisibility(show_gongpin_3 ? View.VISIBLE : View.INVISIBLE);

            boolean virtue_show_flag = setting.isShow(setting.virtue_show_flag);
            iv_merit_box.setVisibility(virtue_show_flag ? View.VISIBLE : View.INVISIBLE);

            // The flag is saved so setDefaultSkin can apply it at the next launch before this
            // request returns.
            spfUtil.setMeritBoxShown(virtue_show_flag);
        }
    }


    /****
     * 换肤
     */
    private void changeSkin(BlessAppEntity.CustomSkin data) {
        if (data != null) {

            // An empty skin_pic leaves the current background as it is.
            if (!TextUtils.isEmpty(data.skin_pic)) {
                //背景大图
                loadBackGroundByUrl(data.skin_pic);
            }
            //供品1
            setSkin(data.gongpin_pic_2, R.drawable.childtemple_btn_index_fruit_after, iv_gongpin_1);
            //供品2
            setSkin(data.gongpin_pic_1, R.drawable.childtemple_btn_index_candy_after, iv_gongpin_2);
            //供品3
            setSkin(data.gongpin_pic_3, R.drawable.childtemple_btn_index_lotus_lights_after, iv_gongpin_3);
            //香炉
            setSkin(data.xianglu_pic, R.drawable.childtemple_btn_index_incenseburner, iv_burner);
            //功德箱
            setSkin(data.virtue_pic, R.drawable.childtemple_btn_index_blessbox, iv_merit_box);
            //每日上香
            setSkin(data.shangxiang_pic, R.drawable.childtemple_btn_index_incense, iv_daily_incense);
            //许愿记录
            setSkin(data.xuyuan_pic, R.drawable.childtemple_btn_index_blessrecord, iv_bless_record);
            //上供
            setSkin(data.shanggong_pic, R.drawable.childtemple_btn_index_altar, iv_shang_gong);
            //背景色
            if (StringUtils.isValidColor(data.btn_backgroup))
                mRootView.setBackgroundColor(Color.parseColor(data.btn_backgroup));
        }
    }

    private void setSkin(String url, int defaultImageRes, ImageView imageView) {
        // The same resource serves as placeholder, error and fallback image, so a failed load
        // shows the default picture.
        if (!TextUtils.isEmpty(url) && null != imageView)
            ImageLoadHelper.getInstance().load(url).placeholder(defaultImageRes).error(defaultImageRes).fallback(defaultImageRes).into(imageView);
    }


    /**
     * 刷新滚动条
     */
    private void reflashMarqueeView(List<BlessAppEntity.Item> list) {
        // A null list changes nothing; an empty list clears the marquee text.
        if (list != null) {

            StringBuffer sb = new StringBuffer();
            for (BlessAppEntity.Item temp : list) {
                // Each entry becomes "name:content" with five spaces after it, all in one line of
                // text.
                sb.append(StringUtils.formatNickname(temp.nickname) + ":");
                sb.append(temp.content + "     ");
            }

            tv_marquee.setText(sb.toString());
            // Half a second later the scroll view goes back to the top, after the text has been
            // changed.
            sv_content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv_content.smoothScrollTo(0, 0);
                }
            }, 500);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The daily-incense container and its image open the same page.
            case R.id.rl_daily_incense://每日上香
            case R.id.iv_daily_incense:
                // Each page URL is a fixed base followed by the configured activity id.
                AdJumpUtils.openUrl((Context) this, ApiUrls.BLESS_DAILY_INCENSE + CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId());
                break;
            case R.id.iv_shang_gong://上供
                AdJumpUtils.openUrl((Context) this, ApiUrls.BLESS_SHANG_GONG + CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId());
                break;
            case R.id.iv_bless_record://许愿记录
                AdJumpUtils.openUrl((Context) this, ApiUrls.BLESS_RECORD + CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId());
                break;
            case R.id.iv_merit_box://功德箱
                // Only the merit box sends an analytics event before it jumps.
                AnalyticsEvents.onEvent("首页V3", "首页", "百宝箱/送子灵庙/功德箱");
                AdJumpUtils.jumpToMeritBox(this);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent, both requests are sent again to
        // refresh the banner, the skin and the visibility settings.
        loadData();
        loadSettingData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every MobclickAgent.onResume here is matched by onPause below.
        MobclickAgent.onResume(this);
        AnalyticsEvents.trackPage(this, "送子灵庙");
        // The animation starts each time the screen is shown, and onPause clears it, so it runs
        // only while visible.
        if (null != tv_bless_info && null != rotationAnimation) {
            tv_bless_info.startAnimation(rotationAnimation);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (null != tv_bless_info && null != rotationAnimation) {
            // Clearing the animation leaves flagForTextView where it stopped, but the next start
            // shows the visitor count again.
            tv_bless_info.clearAnimation();
        }
    }
}

/*
 * Shows four help tabs (menstrual cycle, basal temperature, ovulation strips, B-scan), each a
 * ListView of images inside a ViewPager linked to a TabLayout. Each tab's images come from the
 * remote config's pregnancy_strategy picture when one is set, otherwise from the bundled drawable
 * array. A footer button opens the config's button URL when there is one. Each list's tag holds
 * the image to share, and the title bar's right button shares the current page's tag to WeChat
 * friends and moments. onCreate sets the layout before initUI, then picks the starting page from
 * the launch extra through getTabIndex.
 */
package com.evnotra.crazy.ui.luck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ShareCrazy;
import com.google.android.material.tabs.TabLayout;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 好孕运->好孕攻略帮助
 */

public class LuckPregnancyHelpActivity extends BaseFragmentActivity {

    /**
     * Extra holding the position passed to launch; getTabIndex maps it to a page.
     */
    private static final String KEY_INIT_SHOW_TAB = "key_init_show_tab";

    /**
     * These indices are also page positions, because initTabsAndViewPager adds the pages in this
     * order.
     */
    private static final int TAB_MENSES = 0;//月经
    private static final int TAB_TEMPERATURE = 1;//体温
    private static final int TAB_OVULATION = 2;//排卵
    private static final int TAB_BSACN = 3;//B超测排

    private final static int[] IMAGE_ARRAY_TAB_MENSES = {
            R.drawable.pregrate_help01mens01,
            R.drawable.pregrate_help01mens02,
            R.drawable.pregrate_help01mens03,
            R.drawable.pregrate_help01mens04,
            R.drawable.pregrate_help01mens05,
            R.drawable.pregrate_help01mens06,
            R.drawable.pregrate_help01mens07,
            R.drawable.pregrate_help01mens08
    };

    private final static int[] IMAGE_ARRAY_TAB_TEMPERATURE = {
            R.drawable.pregrate_help02bbt01,
            R.drawable.pregrate_help02bbt02,
            R.drawable.pregrate_help02bbt03,
            R.drawable.pregrate_help02bbt04,
            R.drawable.pregrate_help02bbt05,
            R.drawable.pregrate_help02bbt06,
            R.drawable.pregrate_help02bbt07
    };

    private final static int[] IMAGE_ARRAY_TAB_OVULATION = {
            R.drawable.pregrate_help03dipstick01,
            R.drawable.pregrate_help03dipstick02,
            R.drawable.pregrate_help03dipstick03,
            R.drawable.pregrate_help03dipstick04,
            R.drawable.pregrate_help03dipstick05,
            R.drawable.pregrate_help03dipstick06,
            R.drawable.pregrate_help03dipstick07
    };
    private final static int[] IMAGE_ARRAY_TAB_BSCAN = {
            R.drawable.pregrate_help04bscan01,
            R.drawable.pregrate_help04bscan02,
            R.drawable.pregrate_help04bscan03,
            R.drawable.pregrate_help04bscan04,
            R.drawable.pregrate_help04bscan05,
            R.drawable.pregrate_help04bscan06,
            R.drawable.pregrate_help04bscan07
    };

    /**
     * Indexed by page position, so the order must match the TAB_ constants.
     */
    private final String[] titles = {"月经周期", "基础体温", "排卵试纸", "B超测排"};
    private ViewPager pager = null;
    /**
     * The four pages are built once and reused by the pager adapter, which only attaches and
     * detaches them.
     */
    private final ArrayList<View> viewContainter = new ArrayList<>();

    // 右上角分享点击
    private void doShare() {
        int index = pager.getCurrentItem();
        // getTabView tags every page with a String, so toString gives the image URL to share.
        String imagePath = viewContainter.get(index).getTag().toString();
        ArrayList<String> platfomrs = new ArrayList<>();
        platfomrs.add(Wechat.NAME);
        platfomrs.add(WechatMoments.NAME);
        ShareCrazy.shareImageWithPlatforms(this, "TITLE", "CONTENT", imagePath, platfomrs);
    }

    @Override
    public void initUI() {
        setTopBar();

        setTopBarTitle("影响好孕率");

        setBottomLineInvisible();

        TextView tvTitleRight = ((TextView) findViewById(R.id.btn_title_right));
        tvTitleRight.setVisibility(View.VISIBLE);
        // Clearing the text leaves only the end drawable, so the button shows as an icon.
        tvTitleRight.setText("");

        tvTitleRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                R.drawable.sl_common_btn_more, 0);
        tvTitleRight.setOnClickListener(this::onTitleRightClick);

        // The pager must be found before initTabsAndViewPager, which sets its adapter.
        pager = ViewUtils.findView(this, R.id.viewpager);
        initTabsAndViewPager();
    }

    private void onTitleRightClick(View v) {
        doShare();
    }

    /**
     * The save button stays INVISIBLE, keeping its space, when pic is null or empty; otherwise a
     * click opens pic as a URL.
     */
    private View getFootview(@Nullable String pic, ViewGroup parent) {
        View footview = LayoutInflater.from(this).inflate(R.layout.a_luck_preg_help_footer, parent, false);

        Button btnView = ViewUtils.findView(footview, R.id.btn_save);
        btnView.setVisibility(TextUtils.isEmpty(pic) ? View.INVISIBLE : View.VISIBLE);
        btnView.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), pic));
        return footview;
    }

    private View getTabView(int tabIndex) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent because the pager adapter attaches it later.
        ListView listView = ((ListView) layoutInflater.inflate(R.layout.a_luck_preg_tab, null));
        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        // Config and strategy may both be null; each read below then falls back.
        ConfigEntry.PregnancyStrategy strategy = crazyConfig != null ? crazyConfig.pregnancy_strategy : null;
        int[] imageArray = IMAGE_ARRAY_TAB_MENSES;
        // pic is still empty when each case reads it as the fallback, so without a config picture
        // picUrl is empty and the bundled array is used; pic gets the tab's fixed URL only
        // afterwards, for sharing.
        String pic = "";
        String picUrl = "";
        String footBtnUrl = "";
        switch (tabIndex) {
            case TAB_MENSES:
                picUrl = strategy != null && !TextUtils.isEmpty(strategy.menstrual_pic) ? strategy.menstrual_pic : pic;
                footBtnUrl = strategy != null && !TextUtils.isEmpty(strategy.menstrual_btn_url) ? strategy.menstrual_btn_url : "";
                imageArray = IMAGE_ARRAY_TAB_MENSES;
                pic = "https://img.pregnancy-app.example/sys/2020/02/20/91bc735f47ef4d0f4d070acd6f57062a805397.jpg";
                break;
            case TAB_TEMPERATURE:
                picUrl = strategy != null && !TextUtils.isEmpty(strategy.temperature_pic) ? strategy.temperature_pic : pic;
                footBtnUrl = strategy != null && !TextUtils.isEmpty(strategy.temperature_btn_url) ? strategy.temperature_btn_url : "";
                imageArray = IMAGE_ARRAY_TAB_TEMPERATURE;
                pic = "https://img.pregnancy-app.example/sys/2020/02/20/a2b11eaeb930f5b7bd2dd55f2dd0da0c186697.jpg";
                break;
            case TAB_OVULATION:
                picUrl = strategy != null && !TextUtils.isEmpty(strategy.ovulation_pic) ? strategy.ovulation_pic : pic;
                footBtnUrl = strategy != null && !TextUtils.isEmpty(strategy.ovulation_btn_url) ? strategy.ovulation_btn_url : "";
                imageArray = IMAGE_ARRAY_TAB_OVULATION;
                pic = "https://img.pregnancy-app.example/sys/2020/02/20/3746bfcec827a2f6f728256b6c5a9fec533648.jpg";
                break;
            case TAB_BSACN:
                picUrl = strategy != null && !TextUtils.isEmpty(strategy.b_ultrasound_pic) ? strategy.b_ultrasound_pic : pic;
                footBtnUrl = strategy != null && !TextUtils.isEmpty(strategy.b_ultrasound_btn_url) ? strategy.b_ultrasound_btn_url : "";
                imageArray = IMAGE_ARRAY_TAB_BSCAN;
                pic = "https://img.pregnancy-app.example/sys/2020/02/20/82cd87473f62e27eb2f97274ed2cf65c722405.jpg";
                break;
            default:
        }
        LuckPregImageAdapter adapter;
        // Empty picUrl gives the drawable array; otherwise one Glide-loaded item.
        if (TextUtils.isEmpty(picUrl)) {
            adapter = new LuckPregImageAdapter(this, imageArray);
        } else {
            adapter = new LuckPregImageAdapter(this, Collections.singletonList(picUrl));
        }

        View footer = getFootview(footBtnUrl, listView);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footer);
        listView.setAdapter(adapter);
        // The config picture is shared when set, otherwise the tab's fixed URL; an index outside
        // the four tabs leaves an empty tag.
        listView.setTag(TextUtils.isEmpty(picUrl) ? pic : picUrl);
        return listView;
    }

    private void initTabsAndViewPager() {
        viewContainter.add(getTabView(TAB_MENSES));
        viewContainter.add(getTabView(TAB_TEMPERATURE));
        viewContainter.add(getTabView(TAB_OVULATION));
        viewContainter.add(getTabView(TAB_BSACN));

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewContainter.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
                // Each page object is the view itself, so identity comparison is enough.
                return view == obj;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view is only detached; it stays in viewContainter so instantiateItem can add
                // the same instance again.
                container.removeView(viewContainter.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(viewContainter.get(position));
                return viewContainter.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        pager.setAdapter(adapter);

        TabLayout tabLayout = ViewUtils.findView(this, R.id.tl_title);
        // Called after setAdapter so the tabs are created from getPageTitle.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_luck_pregnancy_help);

        initUI();

        // A missing extra gives 0, which opens the menses tab.
        int initTabPosition = getIntent().getIntExtra(KEY_INIT_SHOW_TAB, 0);
        pager.setCurrentItem(getTabIndex(initTabPosition));
    }

    /**
     * Maps a launch position to a tab index: 4 gives TAB_BSACN (3), 3 gives TAB_OVULATION (2), 2
     * gives TAB_TEMPERATURE (1), and anything else, including 0 and 1, gives TAB_MENSES. For
     * example launch(context, 3) opens the ovulation page.
     */
    private int getTabIndex(int i) {
        switch (i) {
            case 4:
                return TAB_BSACN;
            case 3:
                return TAB_OVULATION;
            case 2:
                return TAB_TEMPERATURE;
            default:
                return TAB_MENSES;
        }
    }


    public static void launch(Context context, int initPos) {
        Intent intent = new Intent();
        intent.setClass(context, LuckPregnancyHelpActivity.class);
        intent.putExtra(KEY_INIT_SHOW_TAB, initPos);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Does nothing; the click handlers in this class are set as lambdas.
     */
    @Override
    public void onClick(View v) {
    }
}

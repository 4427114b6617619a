/*
 * Shows a tabbed help screen for one of two topics, picked by an int extra: temperature help
 * (HELP_TEMP) or B-scan help (HELP_BSCAN). The static launch helpers put the topic and a
 * first-or-second-tab flag into an Intent. initUI reads them back, chooses the matching title and
 * layout arrays, and hands them to HelpPagerAdapter, which builds one HelpTabFragment per layout.
 * The fragment for the v_jiqiao layout also ties a switch to the smart-threshold preference and
 * refreshes the average temperature text whenever the switch flips. UmengEvents records tab
 * changes, switch changes and leaving the temperature help.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.PlayVideoHelpFooter;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewHelpActivity extends BaseFragmentActivity {
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.phf_1)
    PlayVideoHelpFooter phf1;
    /**
     * Set once in initUI and read again in onDestroy to decide whether the exit event is logged.
     */
    private int whichHelp;
    private static final int HELP_TEMP = 2;
    private static final int HELP_BSCAN = 1;
    private static final String EXTRA_KEY = "whichHelp";
    private static final String EXTRA_KEY_1 = "isYuanli";
    /**
     * Titles and layouts of one topic are parallel arrays: entry i of a title array names the tab
     * whose content is entry i of the matching layout array. The adapter takes its count from the
     * titles and its items from the layouts, so the two arrays must stay the same length.
     */
    private static String[] TITLES_TEMP = new String[]{"原理技巧", "诊断依据"};
    private static int[] LAYOUTS_TEMP = new int[]{R.layout.v_temp_yuanli, R.layout.v_jiqiao};
    private static String[] TITLES_BSCAN = new String[]{"原理", "要点"};
    private static int[] LAYOUTS_BSCAN = new int[]{R.layout.v_bc_yuanli, R.layout.v_yaodian};

    public static void launchBscanHelp(Context c, boolean isYuanli) {
        launch(c, HELP_BSCAN, isYuanli);
    }

    public static void launchTempHelp(Context c, boolean isYuanli) {
        launch(c, HELP_TEMP, isYuanli);
    }

    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added; without it, starting an activity from such a context fails at runtime.
     */
    private static void launch(Context c, int whichHelp, boolean isYuanli) {
        Intent intent = new Intent(c, NewHelpActivity.class);
        intent.putExtra(EXTRA_KEY, whichHelp);
        intent.putExtra(EXTRA_KEY_1, isYuanli);
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_help);
        // Binding has to come after setContentView so that the bound fields point at real views
        // before initUI uses them.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("帮助");

        // A missing extra defaults to the temperature help, and any value other than HELP_TEMP
        // falls through to the B-scan arrays.
        whichHelp = getIntent().getIntExtra(EXTRA_KEY, HELP_TEMP);

        // init pager
        String[] titles = whichHelp == HELP_TEMP ? TITLES_TEMP : TITLES_BSCAN;
        int[] layouts = whichHelp == HELP_TEMP ? LAYOUTS_TEMP : LAYOUTS_BSCAN;
        HelpPagerAdapter adapter = new HelpPagerAdapter(getSupportFragmentManager(), titles, layouts);
        vpContent.setAdapter(adapter);
        tl.setupWithViewPager(vpContent);
        // A true or missing isYuanli flag opens tab 0; false opens tab 1, for example "诊断依据" for
        // the temperature help. Passing false to setCurrentItem jumps straight there without
        // scrolling.
        int defaultPagerIndex = getIntent().getBooleanExtra(EXTRA_KEY_1, true) ? 0 : 1;
        vpContent.setCurrentItem(defaultPagerIndex, false);

        // The listener is added after the initial setCurrentItem, so the tab selected at launch is
        // not logged; only later selections are.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                AnalyticsEvents.reportEvent("基础体温V2plus", "帮助",
                        position == 0 ? "原理技巧" : "诊断依据");
            }
        });

        phf1.setVideoUrl("https://media.example/video/video.html?type=base&special_options=HardAcceleration");
        // The video footer appears only for the temperature help.
        phf1.setVisibility(whichHelp != HELP_TEMP ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit event is recorded only for the temperature help, using the topic read in
        // initUI.
        if (whichHelp == HELP_TEMP) {
            AnalyticsEvents.reportEvent("基础体温V2plus", "帮助", "退出");
        }
    }

    @Override
    public void onClick(View v) {

    }

    private class HelpPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;
        private int[] layouts;

        HelpPagerAdapter(FragmentManager fm, String[] titles, int[] layouts) {
            super(fm);
            this.titles = titles;
            this.layouts = layouts;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, and position runs from 0 to titles.length - 1.
            int resId = layouts[position];
            return new HelpTabFragment(resId);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    public static class HelpTabFragment extends Fragment {
        private static final String ARG_LAYOUT_RES_ID = "layout_res_id";
        /**
         * The layout id is kept in the arguments too, so a fragment restored through the
         * no-argument constructor (after rotation or process death) inflates its own tab; this
         * default is used only when there are no arguments.
         */
        private int layoutResId = LAYOUTS_TEMP[0];

        public HelpTabFragment() {

        }

        public HelpTabFragment(int layoutResId) {
            this.layoutResId = layoutResId;
            Bundle args = new Bundle();
            args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
            setArguments(args);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (getArguments() != null) layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID, layoutResId);
            View view = inflater.inflate(layoutResId, container, false);
            // The match is on the resource id, so only the tab showing v_jiqiao gets the switch
            // and temperature setup.
            if (layoutResId == R.layout.v_jiqiao) {
                setUpTempSkill(view);
            }
            return view;
        }

        @SuppressLint("SetTextI18n")
        private void setUpTempSkill(View view) {
            TextView tvTemp = ViewUtils.findView(view, R.id.tv_temp);
            setAvgTemp(tvTemp);
            CompoundButton cb = ViewUtils.findView(view, R.id.cb_temp);
            // The switch is set from the stored preference before its listener is attached, so
            // this initial setChecked does not write the preference again or fire an event.
            cb.setChecked(SPUtil.getInstance().isSmartHeightTempEnable());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The preference is saved first, and the text is refreshed after it, so the
                    // recomputed average runs with the new setting already stored.
                    SPUtil.getInstance().setSmartHeightTempEnable(isChecked);
                    setAvgTemp(tvTemp);
                    AnalyticsEvents.reportEvent("基础体温V2plus", "帮助",
                            isChecked ? "开启智能阈值" : "关闭智能阈值");
                }
            });
        }

        // Computes the average temperature off the main thread and shows it in the given unit
        private void setAvgTemp(TextView textView) {
            Single.create((SingleEmitter<String> emitter) -> {
                double avgTemp = PoMensesUtil.getBaseTemperature();
                // The average is taken in Celsius and converted only when Celsius is not the
                // chosen scale. It is narrowed to float for formatting, and the unit text is
                // appended to the result.
                emitter.onSuccess(NumberUtil.formatFloat((float)
                        (SPUtil.getInstance().isDegreesCelsius() ? avgTemp : Tools.celsiusToFahrenheit(avgTemp)))
                        + Tools.getTemperatureUnit());
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(text -> textView.setText(text));
        }
    }
}

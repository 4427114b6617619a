/*
 * Shows a tabbed help screen for one of two help sets, chosen by the caller. The static launch
 * helpers put the set and the starting tab into the intent. initUI reads them back, picks a
 * matching pair of title and layout arrays, and hands them to a pager adapter that builds one
 * HelpTabFragment per tab, with the tab strip tied to the pager. The fragment for the skills
 * layout binds a checkbox to a stored preference and refreshes an average temperature on a worker
 * thread. Tab changes, checkbox toggles and leaving the temperature help are reported as analytics
 * events.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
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
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.widget.PlayVideoHelpFooter;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助文档
 */
public class NewHelpActivity extends BaseFragmentActivity {

    /**
     * Values of the whichHelp extra; initUI checks for HELP_TEMP and treats every other value as
     * the BSCAN set.
     */
    private static final int HELP_BSCAN = 0x1;
    private static final int HELP_TEMP = 0x2;
    private static final String EXTRA_KEY = "whichHelp";
    private static final String EXTRA_KEY_1 = "isYuanli";

    @BindView(R.id.phf_1)
    PlayVideoHelpFooter videoHelpFooter;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    public static void launchBscanHelp(Context context, boolean isYuanli) {
        launch(context, HELP_BSCAN, isYuanli);
    }

    public static void launchTempHelp(Context context, boolean isYuanli) {
        launch(context, HELP_TEMP, isYuanli);
    }


    /**
     * A context that is not an Activity has no task to start into, so Android requires
     * FLAG_ACTIVITY_NEW_TASK there; from an Activity the new screen joins the caller's task.
     */
    private static void launch(Context context, int whichHelp, boolean isYuanli) {
        Intent intent = new Intent(context, NewHelpActivity.class);
        intent.putExtra(EXTRA_KEY, whichHelp);
        intent.putExtra(EXTRA_KEY_1, isYuanli);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private int whichHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_help);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("帮助");

        // A missing extra falls back to HELP_TEMP. Titles and layouts must be the same length,
        // because getCount sizes the pager from titles while getItem indexes layouts by the same
        // position.
        whichHelp = getIntent().getIntExtra(EXTRA_KEY, HELP_TEMP);
        String[] titles = whichHelp == HELP_TEMP ? TITLES_TEMP : TITLES_BSCAN;
        int[] layouts = whichHelp == HELP_TEMP ? LAYOUTS_TEMP : LAYOUTS_BSCAN;
        HelpPagerAdapter adapter = new HelpPagerAdapter(getSupportFragmentManager(), titles, layouts);
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);

        // isYuanli true, or absent, opens tab 0 and false opens tab 1, so each set needs at least
        // two tabs. The listener is added only after this jump, so the initial selection is not
        // logged.
        boolean isYuanli = getIntent().getBooleanExtra(EXTRA_KEY_1, true);
        int page = isYuanli ? 0 : 1;
        vpContent.setCurrentItem(page, false);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 logs the first label and any other position logs the second.
                AnalyticsEvents.onEvent("基础体温V2plus", "帮助", position == 0 ? "原理技巧" : "诊断依据");
            }
        });

        videoHelpFooter.setVideoUrl("https://source.example/fkzr/video/video.html?type=base&special_options=HardAcceleration");
        // The video footer is shown only for the temperature help.
        videoHelpFooter.setVisibility(whichHelp != HELP_TEMP ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Entry i of each title array names the page built from entry i of the matching layout array.
     */
    private static String[] TITLES_TEMP = {"原理技巧", "诊断依据"};
    private static int[] LAYOUTS_TEMP = {R.layout.v_temp_yuanli, R.layout.v_jiqiao};

    private static String[] TITLES_BSCAN = {"原理", "要点"};
    private static int[] LAYOUTS_BSCAN = {R.layout.v_bc_yuanli, R.layout.v_yaodian};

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
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // the position yet; later visits reuse the existing one.
            int layoutResId = layouts[position];
            return new HelpTabFragment(layoutResId);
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

    /**
     * Public, static and with an empty constructor so the framework can recreate it by itself, for
     * example after a configuration change.
     */
    public static class HelpTabFragment extends Fragment {
        private static final String ARG_LAYOUT_RES_ID = "layout_res_id";
        /**
         * The layout id is kept in the arguments too, so a fragment restored through the no-arg
         * constructor inflates its own tab; this default is used only without arguments.
         */
        private int layoutResId = LAYOUTS_TEMP[0];

        public HelpTabFragment() {
        }

        public HelpTabFragment(int layoutResId) {
            this.layoutResId = layoutResId;
            Bundle args = new Bundle();
            // The id is written into the arguments as well, because arguments survive recreation
            // while the field does not.
            args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
            setArguments(args);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // A stored argument wins over the field; without one the field value stays.
            if (getArguments() != null) layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID, layoutResId);
            View root = inflater.inflate(layoutResId, container, false);
            // Only the skills tab gets the temperature controls.
            if (layoutResId == R.layout.v_jiqiao) setUpTempSkill(root);
            return root;
        }

        @SuppressLint("SetTextI18n")
        private void setUpTempSkill(View root) {
            final TextView tvTemp = (TextView) ViewUtils.findView(root, R.id.tv_temp);
            setAvgTemp(tvTemp);

            CompoundButton cbTemp = (CompoundButton) ViewUtils.findView(root, R.id.cb_temp);
            // The stored state is applied before the listener is attached, so this initial
            // setChecked neither writes the preference back nor logs an event.
            cbTemp.setChecked(SPUtil.getInstance().isSmartAvgTemp());
            cbTemp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The new choice is stored first, and the displayed average is then
                    // recomputed.
                    SPUtil.getInstance().setSmartAvgTemp(isChecked);
                    setAvgTemp(tvTemp);
                    AnalyticsEvents.onEvent("基础体温V2plus", "帮助", isChecked ? "开启智能阈值" : "关闭智能阈值");
                }
            });
        }

        private void setAvgTemp(final TextView textView) {
            // Each call starts a new thread to compute the base temperature off the UI thread,
            // then posts the formatted text back through the view, since views may only be changed
            // on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String avgText = StringUtils.formatFloat((float) PoMensesUtil.getBaseTemperature());
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A Celsius sign is appended to the formatted number.
                            textView.setText(avgText + "℃");
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit event is logged only for the temperature help.
        if (whichHelp == HELP_TEMP)
            AnalyticsEvents.onEvent("基础体温V2plus", "帮助", "退出");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the analytics agent as a matching pair.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

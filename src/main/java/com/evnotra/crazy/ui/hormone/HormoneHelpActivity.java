/*
 * Shows help pages in a TabLayout backed by a ViewPager. Each tab inflates one static layout, and
 * a video footer sits above them. launch opens a given tab by index, and the constants
 * TAB_ATTENTION to TAB_THYROID index TAB_TITLES and TAB_LAYOUTS in parallel. Each page selection
 * is logged to UmengEvents. When the first tab opens, the tab strip is scrolled to the right end
 * and back to hint at the hidden tabs.
 */
package com.evnotra.crazy.ui.hormone;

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

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.PlayVideoHelpFooter;
import app.util.ViewUtils;

public class HormoneHelpActivity extends BaseFragmentActivity {

    /**
     * Intent extra key for the starting tab index; a missing value opens tab 0.
     */
    private static final String TAB_TO_BE_OPENED = "tab_to_be_opened";
    /**
     * Each constant is an index into both TAB_TITLES and TAB_LAYOUTS, so the three must keep the
     * same order and length.
     */
    public static final int TAB_ATTENTION = 0;
    public static final int TAB_HORMONE = 1;
    public static final int TAB_EARLYPREGNANCY = 2;
    public static final int TAB_OVARIANRESERVE = 3;
    public static final int TAB_SEMEN = 4;
    public static final int TAB_THYROID = 5;//甲状腺
    protected static final String[] TAB_TITLES = {"注意事项", "激素六项", "孕早期检查", "卵巢功能储备", "精液常规", "甲状腺功能"};
    protected static final int[] TAB_LAYOUTS = {
            R.layout.l_hormone_help_1,
            R.layout.l_hormone_help_2,
            R.layout.l_hormone_help_3,
            R.layout.l_hormone_help_4,
            R.layout.l_hormone_help_5,
            R.layout.l_hormone_help_6
    };

    /**
     * @param tabToBeOpened 需要跳转的对应tab索引
     */
    public static void launch(Context context, int tabToBeOpened) {
        Intent intent = new Intent(context, HormoneHelpActivity.class);
        intent.putExtra(TAB_TO_BE_OPENED, tabToBeOpened);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_hormonehelp);
        initUI();
    }

    @Override
    public void initUI() {
        ((PlayVideoHelpFooter) ViewUtils.findView(this, R.id.phf_1)).setVideoUrl("https://source.videohost.example/fkzr/video/video.html?type=report&special_options=HardAcceleration");
        setTopBar();
        setTopBarTitle("帮助");
        TabLayout tabLayout = ViewUtils.findView(this, R.id.tl);
        ViewPager viewPager = ViewUtils.findView(this, R.id.vp_content);
        viewPager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Logs the title of each newly selected tab.
                AnalyticsEvents.reportEvent("化验单", "帮助", TAB_TITLES[position]);
                super.onPageSelected(position);
            }
        });

        int tabToBeOpened = getIntent().getIntExtra(TAB_TO_BE_OPENED, 0);
        // The jump happens without the paging animation.
        viewPager.setCurrentItem(tabToBeOpened, false);//不显示切换动画
        // ViewPager does not report onPageSelected when the item is already 0, so the first tab's
        // event is logged here.
        if (tabToBeOpened == 0) {
            AnalyticsEvents.reportEvent("化验单", "帮助", TAB_TITLES[0]);
            doAShow(tabLayout);
        }
    }

    /**
     * Waits 500 ms, scrolls the tab strip fully right, then 500 ms later scrolls it back left.
     */
    private void doAShow(TabLayout tabLayout) {
        //启动动画
        View rootView = getWindow().getDecorView();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.fullScroll(TabLayout.FOCUS_RIGHT);//滚动到最右
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.fullScroll(TabLayout.FOCUS_LEFT);//滚动回最左
                    }
                }, 500);
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {

    }

    private class HelpPagerAdapter extends FragmentPagerAdapter {

        HelpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a fragment that only inflates that position's layout.
            int layoutId = TAB_LAYOUTS[position];
            return new HelpTabFragment(layoutId);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }

    public static class HelpTabFragment extends Fragment {

        private static final String ARG_LAYOUT_RES_ID = "layout_res_id";
        /**
         * The layout id is kept in the arguments too, so a fragment restored through the
         * no-argument constructor (after rotation or process death) inflates its own tab; without
         * arguments the first tab's layout stays in place.
         */
        private int layoutResId = TAB_LAYOUTS[0];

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
            // attachToRoot is false because the ViewPager adds the page view itself.
            return inflater.inflate(layoutResId, container, false);
        }
    }
}

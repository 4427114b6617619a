/*
 * Supplies a ViewPager with one fragment per configured community tab and keeps its own copy of
 * the tab list. Each tab's column_id picks the fragment type in getItem, and its column_name gives
 * the page title. setTabs swaps the list; because getItemPosition always returns POSITION_NONE,
 * every page fragment is then recreated. setPrimaryItem records the page on screen for
 * getCurrentFragment.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.communitys.sister.SisterFragment;
import com.evnotra.crazy.ui.communitys.view.EasyDeliveryFragment;
import com.evnotra.crazy.ui.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

class TabAdapter extends FragmentStatePagerAdapter {
    private ArrayList<ConfigEntry.BBSTab2> tabs = new ArrayList<>();

    TabAdapter(FragmentManager fm, @NonNull List<ConfigEntry.BBSTab2> tabs) {
        super(fm);
        this.tabs.addAll(tabs);
    }

    public void setTabs(@NonNull List<ConfigEntry.BBSTab2> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // changed tab list never keeps a fragment from the old order.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Case 1 shares the default branch, so any column_id not listed, such as 9, gets a
        // GroupFragment.
        switch (getTab(position).column_id) {
            case 0://运气
                return new LuckFragment();
            case 1://小组
            default:
                return new GroupFragment();
            case 2://姐妹
                return SisterFragment.newInstance();
            case 3:
                return WebViewFragment.newInstance(ApiUrls.BBS_TAB_URL_3, "", true);
            case 4:
                return WebViewFragment.newInstance(ApiUrls.BBS_TAB_URL_4, "", true);
            case 5:
                return new DoctorFragment();
            case 6:
                return WebViewFragment.newInstance(ApiUrls.BBS_TAB_URL_6, "", true);
            case 7://易分娩
            	return new EasyDeliveryFragment();
            case 8:
                return new VideoListCommunityFragment();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    ConfigEntry.BBSTab2 getTab(int position) {
        return tabs.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).column_name;
    }

    /**
     * Returns the index of the tab with this column_id, or -1 when none matches. The loop never
     * stops early, so with duplicate ids the last match wins.
     */
    int getPositionByTabID(int id) {
        int size = tabs.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (tabs.get(i).column_id == id) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Holds the pager's current primary item; it stays null until the pager first calls
     * setPrimaryItem.
     */
    private Fragment mCurrentFragment;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}

/*
 * Supplies a ViewPager with three fixed clinic pages and builds the matching custom tabs for an
 * XTabLayout. The constructor fills tabBeans once. getCount, getItemId, getItem and setCustomTabs
 * all read that list by position, so its order sets both page order and tab order. Item ids come
 * from each bean's id rather than its position, and getItem maps that id to a new fragment.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.clinic.view.AskDoctorFragment;
import com.evnotra.crazy.ui.clinic.view.CuvetteFragment;
import com.evnotra.crazy.ui.clinic.view.DrugStoreFragment;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

import shared.core.app.ui.clinic.adapter.ClinicTabBean;

import java.util.ArrayList;

public class ClinicTabAdapter extends FragmentPagerAdapter {

    /**
     * Ids stored in each ClinicTabBean and switched on in getItem, so they must stay distinct.
     */
    public static final int TAB_ID_ASKDOCTOR = 1;
    public static final int TAB_ID_DRUGSTORE = 2;
    public static final int TAB_ID_CUVETTE = 3;

    public Context context;
    public ArrayList<ClinicTabBean> tabBeans;

    public ClinicTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabBeans = new ArrayList<>();
        tabBeans.add(new ClinicTabBean(TAB_ID_ASKDOCTOR, "医生", R.drawable.ic_tab_doctor));
        tabBeans.add(new ClinicTabBean(TAB_ID_DRUGSTORE, "药房", R.drawable.ic_tab_drugstore));
        tabBeans.add(new ClinicTabBean(TAB_ID_CUVETTE, "试管", R.drawable.ic_tab_cuvette));
    }


    @Override
    public int getCount() {
        return tabBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // The pager uses this id to tag and find its fragments, so reordering tabBeans still
        // reattaches the right fragment. For example, position 0 yields 1.
        return tabBeans.get(position).id;
    }

    @Override
    public Fragment getItem(int position) {
        switch (tabBeans.get(position).id) {
            case TAB_ID_ASKDOCTOR:
                return new AskDoctorFragment();
            case TAB_ID_DRUGSTORE:
                return new DrugStoreFragment();
            case TAB_ID_CUVETTE:
                return new CuvetteFragment();
            default:
                return null;
        }
    }

    /**
     * Appends one tab per bean in list order, so tab i lines up with page i.
     */
    public void setCustomTabs(@NonNull XTabLayout tabLayout) {
        for (int i = 0; i < tabBeans.size(); i++) {
            XTabLayout.Tab tab = tabLayout.newTab();
            // Inflated with a null parent, so the layout's root must be a TextView and gets no
            // layout params from the file; they are set below.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.l_clinic_custom_tab, null);

            ClinicTabBean tabBean = tabBeans.get(i);
            tv.setText(tabBean.title);
            // The icon goes left of the title; the zeros leave the other sides empty.
            tv.setCompoundDrawablesWithIntrinsicBounds(tabBean.icon, 0, 0, 0);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtil.dip2px(54),
                    DensityUtil.dip2px(44));

            tv.setLayoutParams(params);
            tab.setCustomView(tv);

            tabLayout.addTab(tab);
        }
    }
}

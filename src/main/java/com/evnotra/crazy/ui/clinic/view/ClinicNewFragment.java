/*
 * Clinic screen with a ViewPager of three clinic pages under an XTabLayout. onCreateView inflates
 * the layout and has ButterKnife fill tabLayout and vp1 and wire the btn_mine click. onViewCreated
 * then attaches the pager adapter and custom tabs, plus two listeners that keep the selected tab
 * and the page position in step. onRefresh only hides the main activity's tip popup; the focus and
 * tab-change hooks do nothing.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.clinic.adapter.ClinicTabAdapter;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.AnalyticsEvents;

public class ClinicNewFragment extends MainFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled on unbind; both are null before the
     * view exists.
     */
    public XTabLayout tabLayout;
    public ViewPager vp1;

    public ClinicNewFragment() {
    }

    public static ClinicNewFragment newInstance() {
        return new ClinicNewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a container, so the root gets no parent layout params at inflate time.
        View view = View.inflate(getActivity(), R.layout.fragment_new_clinic, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onTabChanged() {
    }

    @Override
    public void onRefresh() {
        // Returns early once the fragment has left its activity, since getActivity() would be null
        // below.
        if (getActivity() == null || isDetached()) {
            return;
        }
        // The hide runs later on the UI thread, so the activity type is checked again inside the
        // posted block.
        getActivity().getWindow().getDecorView().post(() -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideTipPopupWindow();
            }
        });
    }

    private void initView() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ClinicTabAdapter adapter = new ClinicTabAdapter(getChildFragmentManager(), getContext());
        vp1.setAdapter(adapter);
        adapter.setCustomTabs(tabLayout);
        // Swiping updates the selected tab, and the tab listener below moves the pager on taps;
        // both are needed for two-way sync.
        vp1.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With three pages, keeping two alive on each side means no page is destroyed when
        // switching tabs.
        vp1.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(vp1));
    }


    /**
     * Wired to btn_mine. It reports an analytics event, then opens the clinic "mine" URL.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mine:
                AnalyticsEvents.reportEvent("诊所", "首页", "我的");
                CommonActivity.openUrl(getActivity(), ApiUrls.CLINIC_MINE);
                break;
            default:
                break;
        }
    }
}

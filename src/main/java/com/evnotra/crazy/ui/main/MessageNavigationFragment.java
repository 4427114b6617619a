/*
 * Hosts a notice tab and a private message tab in a ViewPager that is linked both ways to an
 * XTabLayout with custom tab views. Each tab view has a red point. The notice point follows the
 * server count fetched on each resume, and the private point follows PrivateMsgRedPointEvent from
 * EventBus. After either changes, postRedPointState scans every tab and posts a
 * RedPointChangedEvent saying whether any red point is visible. The EventBus registration lasts
 * from onViewCreated to onDestroyView.
 */
package com.evnotra.crazy.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.NewsMsgNumber;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.clinic.adapter.TabItem;
import com.evnotra.crazy.ui.im.PrivateMsgRedPointEvent;
import com.evnotra.crazy.ui.im.RedPointChangedEvent;
import com.evnotra.crazy.ui.main.adapter.MessageNavigationAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageNavigationFragment extends MainFragment {

    public static final int TAB_NOTICE = 1;
    public static final int TAB_PRIVATE_MSG = 2;
    public View rootView;
    public XTabLayout tabLayout;
    public ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_navigation, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        // bindViews must run first because setupTabs uses tabLayout and viewPager.
        setupTabs();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void setupTabs() {
        ArrayList<TabItem> tabBeans = new ArrayList<>();
        tabBeans.add(new TabItem(TAB_NOTICE, "提醒", R.drawable.ic_msg_tab_notice));
        tabBeans.add(new TabItem(TAB_PRIVATE_MSG, "私信", R.drawable.ic_msg_tab_private_msg));
        // The adapter gets the same tabBeans list, so page order matches tab order.
        MessageNavigationAdapter adapter = new MessageNavigationAdapter(getChildFragmentManager(), requireContext(), tabBeans);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < tabBeans.size(); i++) {
            XTabLayout.Tab tab = tabLayout.newTab();
            TabItem tabBean = tabBeans.get(i);
            View tabView = createTabView(tabBean);
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
        // These two listeners keep pager and tabs in step: swiping selects the tab, and selecting
        // a tab moves the pager.
        viewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    private void bindViews() {
        tabLayout = rootView.findViewById(R.id.tl_msg_navigation);
        viewPager = rootView.findViewById(R.id.vp_msg_navigation);
        // The back button finishes the hosting activity.
        rootView.findViewById(R.id.btn_left).setOnClickListener(this::onBackButtonClick);
    }

    private void onBackButtonClick(View v) {
        requireActivity().finish();
    }

    public static void launch(Context context) {
        // Opens this fragment inside CommonActivity with an empty title.
        CommonActivity.startWithTitle(context, MessageNavigationFragment.class, "");
    }

    public View createTabView(TabItem tabBean) {
        // Inflated with no parent, so the root's layout params from the xml are not applied.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_message_navigation_tab_view, null);
        TextView tvTitle = view.findViewById(R.id.tv_msg_nav_tab_title);
        tvTitle.setText(tabBean.name);
        // The TabItem's count field holds the drawable resource passed in setupTabs, and it
        // becomes the title's left icon.
        int imgDrawable = tabBean.count;
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(imgDrawable, 0, 0, 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchNewsMsgNumber();
    }

    public final void fetchNewsMsgNumber() {
        TServerImpl.getNewsMsgNumber(requireContext()).subscribe(new ErrorHandlerObserver<NewsMsgNumber>() {
            @Override
            public void onNext(@NonNull NewsMsgNumber newsMsgNumber) {
                int point = newsMsgNumber.point;
                // Any point above 0 shows the notice red point, and 0 hides it.
                setNoticeRedPoint(point > 0);
                super.onNext(newsMsgNumber);
            }
        });
    }

    public final void setNoticeRedPoint(boolean visiable) {
        // Indices are tab positions: 0 for the first tab added and 1 for the second, not the
        // TAB_NOTICE and TAB_PRIVATE_MSG ids.
        setTabRedPoint(0, visiable);
        postRedPointState();
    }

    public final void setPrivateRedPoint(boolean visible) {
        setTabRedPoint(1, visible);
        postRedPointState();
    }

    public final void postRedPointState() {
        int tabCount = tabLayout.getTabCount();
        boolean containRedPoint = false;
        // Stops at the first visible red point. If every red point is hidden, the event carries
        // false.
        for (int i = 0; i < tabCount; i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    View rpView = tabView.findViewById(R.id.v_msg_nav_tab_red_point);
                    if (rpView.getVisibility() == View.VISIBLE) {
                        containRedPoint = true;
                        break;
                    }
                }
            }
        }
        EventBus.getDefault().post(new RedPointChangedEvent(containRedPoint));
    }

    public final void setTabRedPoint(int index, boolean visible) {
        XTabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                View rpView = tabView.findViewById(R.id.v_msg_nav_tab_red_point);
                // INVISIBLE rather than GONE keeps the tab's layout size unchanged.
                rpView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Subscribe
    public void onEvent(PrivateMsgRedPointEvent event) {
        // The event's visibility drives the second tab's red point and then the combined state
        // posted to EventBus.
        setPrivateRedPoint(event.isVisible());
    }

    /** The tabs load their own lists; switching to this tab needs no extra refresh. */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onTabChanged() {
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {
    }
}

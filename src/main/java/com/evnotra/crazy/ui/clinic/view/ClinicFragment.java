/*
 * Drives a screen built from a ListView with an inflated header and footer, a search box, the
 * btn_mine and ib_ask buttons and an error panel. onCreateView inflates the layout and lets
 * ButterKnife bind fields and clicks; onViewCreated then runs initView, which needs those bound
 * views to attach header, footer and listeners. onResume and onRefresh report analytics and call
 * load unless the last refresh was under ten minutes ago. Clicks on the three bound views arrive
 * in onClick, which opens a URL, launches AskInfoActivity or retries loading.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.ScrollAnimUtil;

/**
 * 诊所
 */
public class ClinicFragment extends MainFragment {
    // 刷新间隔(10分钟)
    private static final long REFRESH_INTERVAL = 10 * 60 * 1000L;
    private String[] buryArrays = new String[]{"1","2","3","4","5","6",};

    @BindView(R.id.et_search)EditText etSearch;
    @BindView(R.id.btn_mine)ImageButton btnMine;
    @BindView(R.id.lv_clinic)ListView lvClinic;
    @BindView(R.id.ll_error)LinearLayout llError;

    @BindView(R.id.ib_ask) ImageButton ibAsk;
    @BindView(R.id.ll_ask) LinearLayout llAsk;

    private boolean isFirst = true;

    /**
     * Read by skipRefresh; while it holds 0, now minus refreshTime far exceeds REFRESH_INTERVAL,
     * so no refresh is skipped.
     */
    private long refreshTime;

    public static ClinicFragment newInstance() {
        return new ClinicFragment();
    }

    private int getHeaderLayoutResource() {
        return R.layout.header_clinic;
    }

    private int getFooterLayoutResource() {
        return R.layout.footer_clinic;
    }

    private int getLayoutResource() {
        return R.layout.fragment_clinic;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife.bind then fills the @BindView fields and wires
        // the @OnClick handler on this root.
        View root = View.inflate(getActivity(),getLayoutResource(),null);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void load() {
    }

    /**
     * Header and footer get their own holders because they are not part of the layout bound in
     * onCreateView.
     */
    private void initView() {
        View header = View.inflate(getActivity(), getHeaderLayoutResource(), null);
        headerViewHolder = new HeaderViewHolder(header);
        View footer = View.inflate(getActivity(), getFooterLayoutResource(), null);
        footerViewHolder = new FooterViewHolder(footer);
        lvClinic.addHeaderView(header);
        lvClinic.addFooterView(footer);
        // Each change of scroll direction animates llAsk using the direction value as given.
        lvClinic.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int direction) {
                ScrollAnimUtil.animateByDirection(llAsk,direction);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed and reported; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    AnalyticsEvents.reportEvent("诊所","首页","搜索");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Example: keyword "a b" is sent as CLINIC_SEARCH followed by "a%20b", so spaces and reserved
     * characters cannot break the URL.
     */
    private void search(String keyword) {
        // The keyword is URL-encoded and appended to the search URL.
        AdJumpUtils.open((Context) getActivity(), ApiUrls.CLINIC_SEARCH+Uri.encode(keyword));
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment neither refreshes nor tracks the page; onTabChanged tracks it instead.
        if (isHidden()) return;
        onRefresh();
        AnalyticsEvents.trackPage(getActivity(),"诊所");
    }

    @Override
    public void onRefresh() {
        AnalyticsEvents.reportEvent("诊所","首页","访问");
        // The visit event is reported before the interval check, so it counts even when loading is
        // skipped.
        if (skipRefresh()) return;
        load();
    }

    private void updateUI(Clinic clinic) {
        updateHeaderView(clinic);
    }



    private void updateHeaderView(Clinic clinic) {
    }

    /**
     * Example: a refreshTime 300000 ms ago gives 300000 < 600000, so the refresh is skipped; at
     * 600000 ms or more it goes ahead.
     */
    private boolean skipRefresh() {
        return System.currentTimeMillis() - refreshTime < REFRESH_INTERVAL;
    }

    /**
     * ButterKnife fills these fields in the constructor through
     * ClinicFragment$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder {
        @BindView(R.id.tv_title_1)
        TextView tvTitle1;
        @BindView(R.id.tv_title_2)
        TextView tvTitle2;
        @BindView(R.id.tv_title_3)
        TextView tvTitle3;
        @BindView(R.id.tv_title_4)
        TextView tvTitle4;
        @BindView(R.id.tv_title_5)
        TextView tvTitle5;
        @BindView(R.id.tv_title_6)
        TextView tvTitle6;
        @BindView(R.id.tv_des_1)
        TextView tvDes1;
        @BindView(R.id.tv_des_2)
        TextView tvDes2;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.iv_5)
        ImageView iv5;
        @BindView(R.id.iv_6)
        ImageView iv6;
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.ll_2)
        LinearLayout ll2;
        @BindView(R.id.ll_3)
        LinearLayout ll3;
        @BindView(R.id.ll_4)
        LinearLayout ll4;
        @BindView(R.id.ll_5)
        LinearLayout ll5;
        @BindView(R.id.ll_6)
        LinearLayout ll6;

        HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }



    private void showError() {
        llError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        // GONE rather than INVISIBLE, so the panel stops taking space in the layout.
        llError.setVisibility(View.GONE);
    }

    @Override
    public void onTabChanged() {
        AnalyticsEvents.trackPage(getActivity(),"诊所");
    }

    @Override
    public void scrollToTop() {
        // lvClinic is null before ButterKnife binds the view, so a call that early is ignored.
        if (lvClinic != null) {
            lvClinic.smoothScrollToPosition(0);
        }
    }

    @OnClick({R.id.btn_mine, R.id.ib_ask, R.id.ll_error})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_mine:
                AnalyticsEvents.reportEvent("诊所","首页","我的");
                AdJumpUtils.open((Context) getActivity(), ApiUrls.CLINIC_MINE);
                break;
            case R.id.ib_ask:
                AnalyticsEvents.reportEvent("诊所","提问","进入提问页");
                AskInfoActivity.launch(getActivity(),null,null,null,null);
                break;
            case R.id.ll_error:
                load();
                break;
            default:break;
        }
    }

    /**
     * Binds the footer's title and slogan in the constructor through
     * ClinicFragment$FooterViewHolder_ViewBinding.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_slogan)
        TextView tvSlogan;

        FooterViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;
}

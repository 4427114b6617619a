/*
 * Shows a clinic home screen: a list whose header holds six shortcut tiles and whose footer shows
 * a slogan, all filled from one JSON response fetched over HTTP and parsed with Gson. onResume and
 * onRefresh lead to load, which is skipped while the last successful load is under ten minutes
 * old. A successful response fills the header, builds a new adapter from the response's sections
 * and hides the error panel, while a failure shows it. Tapping the error panel reloads at once.
 * Searching from the keyboard, the ask button and the "mine" button each open a link instead of
 * querying in place.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.ui.main.MainFragment;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.evnotra.crazy.ui.clinic.adapter.ClinicAdapter;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.AnimUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.ImageOptions;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ClinicFragment extends MainFragment {

    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.lv_clinic) ListView lvClinic;
    @BindView(R.id.ll_error) LinearLayout llError;
    @BindView(R.id.ll_ask) LinearLayout llAsk;
    @BindView(R.id.btn_mine) Button btnMine;
    @BindView(R.id.ib_ask) ImageButton ibAsk;

    /**
     * Both holders are created in initView and then filled on every successful load, so initView
     * must run before any response arrives.
     */
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;

    /**
     * Stays 0 until the first success, so the first skipRefresh check never skips. It is set only
     * in onSuccess, so a failed load does not start the ten-minute wait.
     */
    private long refreshTime;
    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    private static final long REFRESH_INTERVAL = 10 * 60 * 1000; //10分钟刷新
    /**
     * Indexed by the tile position in updateHeaderView, so tile 0 sends "1" and tile 5 sends "6".
     */
    private String[] buryArrays = {"1", "2", "3", "4", "5", "6"};
    private ClinicAdapter adapter;
    /**
     * Controls whether load creates a progress dialog, which happens only on the very first call.
     */
    private boolean isFirst = true;

    public static ClinicFragment newInstance() {
        return new ClinicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and ButterKnife then binds the annotated fields of this
        // fragment to views in this layout.
        View view = View.inflate(getActivity(), getLayoutResource(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, because initView uses lvClinic, llAsk and etSearch.
        initView();
    }

    private void initView() {
        View view = View.inflate(getActivity(), getHeaderLayoutResource(), null);
        headerViewHolder = new HeaderViewHolder(view);

        View view1 = View.inflate(getActivity(), getFooterLayoutResource(), null);
        footerViewHolder = new FooterViewHolder(view1);

        // Header and footer are added before any adapter is set, which older ListView versions
        // require for headers and footers to appear.
        lvClinic.addHeaderView(view);
        lvClinic.addFooterView(view1);

        lvClinic.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int direction) {
                // The ask bar is shown or hidden according to the reported scroll direction.
                AnimUtils.toggleByScrollDirection(llAsk, direction);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false so the editor
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    AnalyticsEvents.trackEvent("诊所", "首页", "搜索");
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String keyword) {
        // Uri.encode escapes the keyword, so spaces or '&' cannot break the query string.
        AdJumpUtils.openLink(getActivity(), "https://m.clinic-host.example/clinic/search.html?keyword=" + Uri.encode(keyword));
    }

    @LayoutRes
    private int getFooterLayoutResource() {
        return R.layout.footer_clinic;
    }

    @LayoutRes
    private int getHeaderLayoutResource() {
        return R.layout.header_clinic;
    }

    @LayoutRes
    private int getLayoutResource() {
        return R.layout.fragment_clinic;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide() still gets onResume, so it neither refreshes nor records a
        // page view then.
        if (!isHidden()) {
            onRefresh();
            AnalyticsEvents.trackPage(getActivity(), "诊所");
        }
    }

    @Override
    public void onRefresh() {
        AnalyticsEvents.trackEvent("诊所", "首页", "访问");
        // The visit event is recorded even when the refresh is then skipped.
        if (skipRefresh()) return;
        load();
    }

    private void load() {
        DefineProgressDialog progressDialog = null;
        if (isFirst) {
            // Cleared before the request runs, so a failed first load does not bring the dialog
            // back. Every later load passes null instead of a dialog.
            isFirst = false;
            progressDialog = DialogUtils.createProgressDialog(getActivity(), null);
        }
      new HttpRequestTask(progressDialog).execute(getActivity(), new HttpCallback2() {
            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.CLINIC_HOME, null);
            }

            @Override
            public void onSuccess(String result) {
                // Set before parsing, so the ten-minute wait starts as soon as any success
                // arrives.
                refreshTime = System.currentTimeMillis();
                Clinic clinic = new Gson().fromJson(result, Clinic.class);
                updateUI(clinic);
                hideError();
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                showError();
                return true;
            }
        });
    }

    private void updateUI(Clinic clinic) {
        updateHeaderView(clinic);
        // A new adapter is built on every success, from the section list and the whole response.
        adapter = new ClinicAdapter(getActivity(), clinic.getData().getSection(), clinic);
        lvClinic.setAdapter(adapter);
    }

    private void updateHeaderView(Clinic clinic) {
        // At least six entries are required. Fewer makes topList.get throw
        // IndexOutOfBoundsException when the header is filled.
        final List<Clinic.DataEntity.TopEntity> topList = clinic.getData().getTop();
        List<View> jumps = new ArrayList<>();
        headerViewHolder.tvTitle1.setText(topList.get(0).getName());
        headerViewHolder.tvDes1.setText(topList.get(0).getDesc());
        // Only the first two tiles show a description. Tiles three to six show just a title and an
        // image.
        ImageLoader.getInstance().displayImage(topList.get(0).getPic(), headerViewHolder.iv1, ImageOptions.DEFAULT_OPTIONS);
        jumps.add(headerViewHolder.ll1);
        headerViewHolder.tvTitle2.setText(topList.get(1).getName());
        headerViewHolder.tvDes2.setText(topList.get(1).getDesc());
        ImageLoader.getInstance().displayImage(topList.get(1).getPic(), headerViewHolder.iv2, ImageOptions.DEFAULT_OPTIONS);
        jumps.add(headerViewHolder.ll2);
        headerViewHolder.tvTitle3.setText(topList.get(2).getName());
        ImageLoader.getInstance().displayImage(topList.get(2).getPic(), headerViewHolder.iv3, ImageOptions.DEFAULT_OPTIONS);
        jumps.add(headerViewHolder.ll3);
        headerViewHolder.tvTitle4.setText(topList.get(3).getName());
        ImageLoader.getInstance().displayImage(topList.get(3).getPic(), headerViewHolder.iv4, ImageOptions.DEFAULT_OPTIONS);
        jumps.add(headerViewHolder.ll4);
        headerViewHolder.tvTitle5.setText(topList.get(4).getName());
        ImageLoader.getInstance().displayImage(topList.get(4).getPic(), headerViewHolder.iv5, ImageOptions.DEFAULT_OPTIONS);
        jumps.add(headerViewHolder.ll5);
        headerViewHolder.tvTitle6.setText(topList.get(5).getName());
        ImageLoader.getInstance().displayImage(topList.get(5).getPic(), headerViewHolder.iv6, ImageOptions.DEFAULT_OPTIONS);
        jumps.add(headerViewHolder.ll6);
        for (int i = 0; i < jumps.size(); i++) {
            // The index is copied to a final local so the anonymous listener can read it. Each
            // refresh sets new listeners that replace the old ones.
            final int position = i;
            jumps.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent("诊所", "快捷入口", topList.get(position).getName());
                    // Each tile opens its own link with the matching tag, for example position 2
                    // opens topList.get(2).getLink() with "3".
                    AdJumpUtils.openLinkWithBury(getActivity(), topList.get(position).getLink(), buryArrays[position]);
                }
            });
        }
        // The response must contain a slogan, because getSlogan is called without a null check.
        footerViewHolder.tvSlogan.setText(clinic.getData().getSlogan().getContent());
    }

    private boolean skipRefresh() {
        // With refreshTime at 0 the difference is far above 600000, so the load runs. After a
        // success at time T, a resume at T + 300000 gives 300000 < 600000, so it is skipped.
        return System.currentTimeMillis() - refreshTime < REFRESH_INTERVAL;
    }

    private void showError() {
        llError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        llError.setVisibility(View.GONE);
    }

    @Override
    public void onTabChanged() {
        AnalyticsEvents.trackPage(getActivity(), "诊所");
    }

    @Override
    public void scrollToTop() {
        // Position 0 is the header view, so the list scrolls back to the shortcut tiles.
        lvClinic.smoothScrollToPosition(0);
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {

    }

    @OnClick(R.id.ll_error)
    public void onClickError() {
        // Calls load directly and bypasses skipRefresh, so a tap always retries at once.
        load();
    }

    @OnClick(R.id.ib_ask)
    public void onClickAsk() {
        AnalyticsEvents.trackEvent("诊所", "大家都在问", "我要提问");
        AdJumpUtils.openLink(getActivity(), ApiUrls.ASK_QUESTION);
    }

    @OnClick(R.id.btn_mine)
    public void onClickMine() {
        AnalyticsEvents.trackEvent("诊所", "首页", "我的");
        AdJumpUtils.openLink(getActivity(), "https://m.clinic-host.example/zhuanjia/mydoctor.html");
    }

    /**
     * Bound to the inflated header view rather than the fragment root, and filled again on every
     * successful load.
     */
    static class HeaderViewHolder {
        @BindView(R.id.tv_title_1) TextView tvTitle1;
        @BindView(R.id.tv_des_1) TextView tvDes1;
        @BindView(R.id.tv_title_2) TextView tvTitle2;
        @BindView(R.id.tv_des_2) TextView tvDes2;
        @BindView(R.id.tv_title_3) TextView tvTitle3;
        @BindView(R.id.tv_title_4) TextView tvTitle4;
        @BindView(R.id.tv_title_5) TextView tvTitle5;
        @BindView(R.id.tv_title_6) TextView tvTitle6;
        @BindView(R.id.iv_1) ImageView iv1;
        @BindView(R.id.iv_2) ImageView iv2;
        @BindView(R.id.iv_3) ImageView iv3;
        @BindView(R.id.iv_4) ImageView iv4;
        @BindView(R.id.iv_5) ImageView iv5;
        @BindView(R.id.iv_6) ImageView iv6;
        @BindView(R.id.ll_1) LinearLayout ll1;
        @BindView(R.id.ll_2) LinearLayout ll2;
        @BindView(R.id.ll_3) LinearLayout ll3;
        @BindView(R.id.ll_4) LinearLayout ll4;
        @BindView(R.id.ll_5) LinearLayout ll5;
        @BindView(R.id.ll_6) LinearLayout ll6;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound to the inflated footer view. Only tvSlogan is set by this fragment.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_slogan) TextView tvSlogan;
        @BindView(R.id.tv_title) TextView tvTitle;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

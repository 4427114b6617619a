/*
 * Bottom dialog that lists home shortcut entries in a five-column grid and launches the matching
 * screen when one is tapped. show creates the dialog and attaches onJudgeClickListener before
 * showing it. onViewCreated reads the app config, builds the adapter over an empty resultDatas
 * list, then requests toolbar data. ToolbarDataObserver gets this fragment, and
 * dealPreparePregnancyStage fills resultDatas and the adapter from the response. onItemClick
 * resolves the tapped entry, runs the optional listener checks for guarded entries, launches the
 * target and dismisses.
 */
package com.evnotra.crazy.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.fragments.HomeToolbarAdapter;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.HorizontalCenterAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.views.HorizontalCenterScrollView;

import com.evnotra.crazy.https.AccountApi;
import shared.common.app.ui.dialog.ToolbarDataObserver;
import com.evnotra.crazy.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class HomeMoreDialogFragment extends BaseBottomDialogFragment
        implements HorizontalCenterAdapter.OnHorizontalCenterScrollItemClickListener {

    /**
     * Local entries plus those from the server. onItemClick uses its size to wrap the tapped
     * position.
     */
    public List<HomeEnterEntity.HomeEnterBean> resultDatas;
    public ConfigEntry config;
    /**
     * Optional gate from the caller whose checks can stop a weight or IVF tap before launch. It is
     * set only through show.
     */
    public HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener;
    public HomeToolbarAdapter homeToolbarAdapter;
    public Unbinder unbinder;
    public RecyclerView rvMore;

    /**
     * The listener is stored on the instance rather than in arguments. The fragment tag is the
     * class's simple name.
     */
    public static void show(FragmentActivity activity, HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener) {
        HomeMoreDialogFragment homeMoreFragment = new HomeMoreDialogFragment();
        homeMoreFragment.onJudgeClickListener = onJudgeClickListener;
        Tools.showDialogFragment(activity, homeMoreFragment, HomeMoreDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_more_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Paints the dialog window background light gray.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E5E5E5")));
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // config is read before the list is built because dealPreparePregnancyStage and
        // onIvfClicked both check it for an IVF assistant URL.
        config = CrazyApplication.getInstance().getCrazyConfig();
        initRecyclerView();
        loadToolbarData();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }

    private void initRecyclerView() {
        // The grid has five columns. The adapter starts empty and is filled later by
        // dealPreparePregnancyStage.
        rvMore.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        resultDatas = new ArrayList<>();
        homeToolbarAdapter = new HomeToolbarAdapter(getActivity(), resultDatas);
        rvMore.setAdapter(homeToolbarAdapter);
        homeToolbarAdapter.setOnHorizontalCenterScrollItemClickListener(this);
    }

    /**
     * 获取Toolbar数据
     */
    private void loadToolbarData() {
        AccountApi.getHomeToolbar(getActivity())
            .subscribe(new ToolbarDataObserver(this));
    }

    /**
     * Builds a local entry with a title, the field key that onItemClick switches on, and a
     * drawable. No link is set, so these entries take the field path on tap.
     */
    private HomeEnterEntity.HomeEnterBean constructHomeEnterBean(String title, String field, int resId) {
        HomeEnterEntity.HomeEnterBean homeEnterBean = new HomeEnterEntity.HomeEnterBean();
        homeEnterBean.setTitle(title);
        homeEnterBean.setResId(resId);
        homeEnterBean.setField(field);
        return homeEnterBean;
    }

    /**
     * Entries are added in this order: weight, the IVF assistant (only when config has a non-empty
     * IVF URL), box, diet, then getBeiyun without its first element. For example, a server list of
     * 4 adds 3 entries, so with the IVF URL set resultDatas holds 7. remove(0) edits the list
     * object that getBeiyun returned.
     */
    public final void dealPreparePregnancyStage(HomeEnterEntity data) {
        resultDatas.add(constructHomeEnterBean("\u4f53\u91cd\u7ba1\u7406", "tizhong", R.drawable.home_btn_weight_selector));
        if (config != null && !TextUtils.isEmpty(config.getIvfAssistantUrl())) {
            resultDatas.add(constructHomeEnterBean("\u8bd5\u7ba1\u52a9\u624b", "ivfzhushou", R.drawable.home_btn_ivf_selector));
        }
        resultDatas.add(constructHomeEnterBean("\u767e\u5b9d\u7bb1", "box", R.drawable.home_btn_baibao_selector));
        resultDatas.add(constructHomeEnterBean("\u996e\u98df\u52a9\u624b", "foodzhushou", R.drawable.home_btn_diet_selector));
        List<HomeEnterEntity.HomeEnterBean> list = data.getBeiyun();
        if (list != null && list.size() > 0) {
            list.remove(0);
            resultDatas.addAll(list);
        }
        homeToolbarAdapter.addAll(resultDatas);
    }

    @Override
    public void onItemClick(int position) {
        // The position is taken modulo resultDatas.size(), so position 9 with 7 entries selects
        // index 2.
        HomeEnterEntity.HomeEnterBean entity = homeToolbarAdapter.getData().get(position % resultDatas.size());
        if (entity != null && getActivity() != null) {
            // A non-empty link takes priority. Otherwise the field key picks the screen, and an
            // unknown key launches nothing but still dismisses.
            if (!TextUtils.isEmpty(entity.getLink())) {
                CommonActivity.launchWebView(getActivity(), entity.getLink());
            } else if (entity.getField() != null) {
                switch (entity.getField()) {
                    case "tizhong":
                        // For the weight entry, either check returning true stops the tap and
                        // keeps the dialog open. Without a listener the chart opens directly.
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) return;
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                        }
                        WeightChartActivity.launch(getContext());
                        break;
                    case "ivfzhushou":
                        // The IVF entry runs only when no listener is set or the visitor check
                        // returns false. Otherwise the early return keeps the dialog open.
                        if (onJudgeClickListener == null || !onJudgeClickListener.onCheckVisitorData()) {
                            onIvfClicked();
                        } else {
                            return;
                        }
                        break;
                    case "foodzhushou":
                        PregnancyDietListActivity.launch(getActivity());
                        break;
                    case "box":
                        BaiBaoBoxActivity.launch(getContext());
                        break;
                }
            }
            // Reached by every path that was not stopped by a check, so the dialog closes after
            // each launch.
            this.dismiss();
        }
    }

    /**
     * Opens the IVF assistant URL from config. It does nothing when config or its URL is missing.
     */
    private void onIvfClicked() {
        if (config != null && !TextUtils.isEmpty(config.getIvfAssistantUrl())) {
            CommonActivity.launchWebView(getActivity(), config.getIvfAssistantUrl());
        }
    }

    /**
     * Dismisses the dialog without launching anything.
     */
    public void onViewClicked() {
        this.dismiss();
    }
}

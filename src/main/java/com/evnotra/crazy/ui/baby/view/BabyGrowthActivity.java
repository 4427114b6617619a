/*
 * Shows the list of babies on the growth screen and links out to adding a baby, vaccines, asking a
 * doctor and a photo page. Each refresh clears three cached lists, shows a progress dialog and
 * asks the presenter for stored babies, height-weight records and baby info. Each view callback
 * stores its list, and setResultData fills the adapter and closes the dialog only once all three
 * lists are non-null. A RESULT_OK return from the baby info page under REQUEST_CODE_BABY_GROWTH
 * repeats the refresh.
 */
package com.evnotra.crazy.ui.baby.view;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.BabyGrowthBinding;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.ui.baby.presenter.BabyGrowthPresenter;
import com.evnotra.crazy.ui.baby.adapter.BabyGrowthAdapter;
import com.evnotra.crazy.ui.baby.contract.BabyGrowthContract;
import com.evnotra.crazy.ui.base.BaseActivity;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.WebViewUtil;
import com.evnotra.crazy.views.DefineProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class BabyGrowthActivity extends BaseActivity<BabyGrowthPresenter, BabyGrowthBinding> implements View.OnClickListener,BabyGrowthContract.View {

    /**
     * Request code for the baby info page; onActivityResult reloads only when a result comes back
     * with this code and RESULT_OK.
     */
    public static final int REQUEST_CODE_BABY_GROWTH = 1;
    /**
     * Name that the baby info page passes to ActivityFlagManager to find or finish this screen.
     */
    public static final String CLASS_NAME = "BabyGrowthActivity";
    /**
     * Each cached list stays null until its loader calls back, so null means not yet delivered for
     * the current round, while an empty list counts as delivered.
     */
    private List<BabyInfo> mBabyInfos;
    private List<BabyHeightWeight> mBabyHeightWeights;
    private List<Baby> mBaby;
    private DefineProgressDialog dialog;
    private BabyGrowthAdapter mAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BabyGrowthActivity.class));
    }

    @Override
    public void initView() {
        mViewBinding.includeTitle.tvTitle.setText("宝宝每天发育");
        mViewBinding.includeTitle.btnBack.setOnClickListener(this);
        mViewBinding.tvAskDoc.setOnClickListener(this);
        mViewBinding.tvBabyPhoto.setOnClickListener(this);
        mViewBinding.tvBabyVaccine.setOnClickListener(this);
        mViewBinding.tvAddBaby.setOnClickListener(this);

        // A single dialog is built here and reused by every refresh round.
        dialog = new DefineProgressDialog(this);

//        实例化列表
        mViewBinding.rvBaby.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; rows arrive through replaceAll in setResultData.
        mAdapter = new BabyGrowthAdapter(this, new ArrayList<>());
        mViewBinding.rvBaby.setAdapter(mAdapter);
    }

    /**
     * Clearing the lists first makes setResultData wait for fresh data from all three loads,
     * rather than pairing a new result with one left from the previous round.
     */
    @Override
    public void initCurrentData() {
        // The dialog is dismissed only in setResultData, once all three loads of this round have delivered.
        mBabyInfos = null;
        mBabyHeightWeights = null;
        mBaby = null;
        dialog.show();
        mPresenter.loadLocalBaby(getApplicationContext());
        mPresenter.loadBabyHeightWeight(getApplicationContext());
        mPresenter.loadBabyInfo(getApplicationContext());
    }

    @Override
    public void initBabyInfo(List<BabyInfo> babyInfos) {
        mBabyInfos = babyInfos;
        setResultData();
    }

    @Override
    public void initBabyHeightWeight(List<BabyHeightWeight> babyHeightWeights) {
        mBabyHeightWeights = babyHeightWeights;
        setResultData();
    }

    @Override
    public void initLocalBaby(List<Baby> baby) {
        mBaby = baby;
        setResultData();
    }

    /**
     * Runs after each of the three callbacks and returns early until the last of them has arrived,
     * in any order. For example, if babies and height-weight arrive first, only the later baby
     * info callback gets past the check.
     */
    public void setResultData() {
        if (mBabyInfos == null || mBabyHeightWeights == null || mBaby == null) {
            return;
        }
        // The baby info and height-weight lists go to the adapter before replaceAll supplies the
        // babies themselves.
        mAdapter.setBabyInfos(mBabyInfos);
        mAdapter.setBabyHeightWeights(mBabyHeightWeights);
        mAdapter.replaceAll(mBaby);
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_add_baby:
//                点击添加宝宝按钮
                AnalyticsEvents.logEvent("产后恢复","宝宝信息页","添加宝宝");
                // Opened for a result, so a save on that page comes back here as RESULT_OK and
                // triggers a reload.
                BabyInfoActivity.launchForResult(this,REQUEST_CODE_BABY_GROWTH);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_baby_vaccine:
                AnalyticsEvents.logEvent("产后恢复","宝宝信息页","疫苗");
                BabyVaccineActivity.launch(mContext);
                break;
            case R.id.tv_ask_doc:
                AnalyticsEvents.logEvent("产后恢复","宝宝信息页","问医生");
                AskInfoActivity.launch(this,null,null,null,null);
                break;
            case R.id.tv_baby_photo:
                AnalyticsEvents.logEvent("产后恢复","宝宝信息页","相册");
                WebViewUtil.openUrl((Context) this,"https://mp.weixin.qq.com/s?__biz=MzAwNjQ4MjY5Mg==&mid=503104459&idx=1&sn=e662c792ca8a71a03f9e4a1076aab1a7&chksm=0304dda0347354b67d792053922abe4f18b94b7161470cd2cb3b892249880d305d89e51f3ca2&scene=0#rd");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BABY_GROWTH && resultCode == RESULT_OK) {
            initCurrentData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_growth;
    }
}

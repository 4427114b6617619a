/*
 * Shows the vaccine schedule as a vertical list of groups. The presenter is asked for data in
 * initView, and a fresh adapter is built each time showBabyVaccine delivers it. Tapping an entry
 * logs an analytics event and opens VaccineContentActivity with that entry's contents and name
 * packed into a map under VACCINE_CONTENTS and VACCINE_NAME.
 */
package com.evnotra.crazy.ui.baby.view;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.BabyVaccineBinding;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.ui.baby.presenter.BabyVaccinePresenter;
import com.evnotra.crazy.ui.baby.adapter.SpaceItemDecoration;
import com.evnotra.crazy.ui.baby.adapter.VaccineListAdapter;
import com.evnotra.crazy.ui.baby.contract.BabyVaccineContract;
import com.evnotra.crazy.ui.base.BaseActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class BabyVaccineActivity extends BaseActivity<BabyVaccinePresenter, BabyVaccineBinding> implements View.OnClickListener, VaccineListAdapter.OnItemClickListener,BabyVaccineContract.View {
    VaccineListAdapter mAdapter;
    /**
     * Map keys shared with VaccineContentActivity, which reads them back from the intent extra.
     */
    public final static String VACCINE_CONTENTS = "vaccineContents";
    public final static String VACCINE_NAME = "vaccineName";

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BabyVaccineActivity.class));
    }

    @Override
    public void initView() {
        mViewBinding.includeTitle.tvTitle.setText("疫苗时间表");

        mViewBinding.includeTitle.btnBack.setOnClickListener(this);
        mViewBinding.includeTitle.btnBack.setBackgroundResource(R.drawable.sl_title_back_crazy);

        mViewBinding.rvVaccine.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Converts 8 dp to pixels for the gap between list items.
        mViewBinding.rvVaccine.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(8)));

        // The load starts only after the layout manager and decoration are in place, so the
        // adapter set later in showBabyVaccine lands on a list that is already set up.
        mPresenter.loadVaccines(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_vaccine;
    }

    @Override
    public void showBabyVaccine(List<List<Vaccine>> vaccines) {
        mAdapter = new VaccineListAdapter(this, vaccines);
        mAdapter.setOnItemClickListener(this);
        mViewBinding.rvVaccine.setAdapter(mAdapter);
    }

    /**
     * The list and its VaccineContent items travel inside a Serializable HashMap extra, so they
     * must be serializable for the launch to work.
     */
    @Override
    public void onItemClick(List<Vaccine.VaccineContent> vaccineContents, String vaccineName) {
        AnalyticsEvents.logEvent("产后恢复","疫苗",vaccineName);
        HashMap<String, Object> map = new HashMap<>();
        map.put(VACCINE_CONTENTS, vaccineContents);
        map.put(VACCINE_NAME, vaccineName);
        VaccineContentActivity.launch(mContext, map);
    }
}

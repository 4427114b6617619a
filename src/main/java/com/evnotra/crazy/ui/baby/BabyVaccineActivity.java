/*
 * Shows the vaccine list screen, filled from a bundled raw resource. getVaccineInfo reads that
 * resource on an IO thread, decodes it with FileHashUtil, and parses it as a JSON array of arrays,
 * where each inner array becomes one List of Vaccine. The resulting groups go to the adapter on
 * the main thread. Tapping an item reports an analytics event and opens VaccineContentActivity
 * with that item's name and content list.
 */
package com.evnotra.crazy.ui.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.utils.BeginItemDecoration;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝-疫苗列表
 */
public class BabyVaccineActivity extends SimpleBaseActivity {

    @BindView(R.id.btn_back)
    View btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private VaccineListAdapter mAdapter;

    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, BabyVaccineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_baby_vaccine;
    }

    /**
     * Wires up the RecyclerView before starting the load, so the adapter exists by the time
     * getVaccineInfo delivers data to it.
     */
    @Override
    public void initUI() {
        tvTitle.setText("");
        btnBack.setBackgroundResource(R.drawable.sl_title_back_crazy);
        rvContent.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.addItemDecoration(BeginItemDecoration.getColorItemDecoration(this, 0, DensityUtil.dip2px(8.0F), 1));
        rvContent.addItemDecoration(Tools.createDivider(this, 0, DensityUtil.dip2px(8.0F), 1));

        // Starts with no data; the parsed groups are added later through addAll.
        mAdapter = new VaccineListAdapter(this, null);
        // The listener receives the clicked item's content list and name, which are passed on
        // unchanged to the detail screen.
        mAdapter.setOnItemClickListener((contents, vaccineName) -> {
            AnalyticsEvents.reportEvent("", "", vaccineName);
            VaccineContentActivity
                    .launch(getContext(), vaccineName, contents);
        });

        rvContent.setAdapter(mAdapter);
        getVaccineInfo();
    }

    @Override
    public void onClick(View v) {

    }

    public void getVaccineInfo() {
        // Runs on the subscribing thread, which subscribeOn moves to IO, so reading the resource
        // and parsing JSON stay off the UI thread.
        ObservableOnSubscribe<List<List<Vaccine>>> onSubscribe = (ObservableEmitter<List<List<Vaccine>>> e) -> {
            List<List<Vaccine>> vaccineDatas = new ArrayList<>();
            String json = FileUtils.readRawResource(BabyVaccineActivity.this, R.raw.vaccine);
            // The raw file is not plain JSON; it must be decoded before parsing.
            String vaccineJsonStr = FileHashUtil.decode(json, "");
            JSONArray vaccineJson = JSON.parseArray(vaccineJsonStr);
            for (int i = 0; i < vaccineJson.size(); i++) {
                List<Vaccine> vaccines = new ArrayList<>();
                JSONArray childJson = vaccineJson.getJSONArray(i);
                for (int j = 0; j < childJson.size(); j++) {
                    // Each element is turned back into a JSON string and then bound to the Vaccine
                    // class, so fields are matched by name.
                    Vaccine v = JSON
                            .parseObject(childJson.getJSONObject(j).toString(), Vaccine.class);
                    vaccines.add(v);
                }
                vaccineDatas.add(vaccines);
            }
            // Emits exactly once with the whole list; onComplete is never called.
            e.onNext(vaccineDatas);
        };

        Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSingleObserver<List<List<Vaccine>>>() {
                    @Override
                    public void onNext(@NonNull List<List<Vaccine>> datas) {
                        // Delivered on the main thread through observeOn, as the adapter update
                        // requires.
                        mAdapter.addAll(datas);
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void doOnBtnBackClicked() {
        finish();
    }
}

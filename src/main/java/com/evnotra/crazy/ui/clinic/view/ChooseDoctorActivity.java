/*
 * Shows the doctors recommended for the question text carried in the map from AskInfoActivity,
 * then submits the question to the chosen one. A tapped doctor whose price is above the coupon
 * amount sends the map, extended with doctor and price fields, to PayMoneyActivity. Otherwise the
 * images are uploaded and the question is posted from here. mCurActivityExtra is the shared state
 * that each step reads. After a successful post, this page and AskInfoActivity close and the
 * my-doctor web page opens.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AskQuestionResponse;
import com.evnotra.crazy.entity.DoctorEntity;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.clinic.adapter.DoctorListAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.CommonImageUploadHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.DefineProgressDialog;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提问-选择医生Activity
 */

public class ChooseDoctorActivity extends SimpleBaseActivity
        implements View.OnClickListener, DoctorListAdapter.OnDoctorSelectListener {

    public static final String SIMPLE_NAME = "ChooseDoctorActivity";
    /**
     * Holds the HashMap from AskInfoActivity; a HashMap is Serializable, so it can travel in the
     * intent.
     */
    public static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private DoctorListAdapter mAdapter;
    // 当前Activity信息
    private HashMap<String, Object> mCurActivityExtra;

    public static void launch(Context context, HashMap<String, Object> map) {
        Intent intent = new Intent(context, ChooseDoctorActivity.class);
        intent.putExtra(EXTRA_DATA, map);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_doctor;
    }

    @Override
    public void initUI() {
        tvTitle.setText("选择医生");

        // 监听事件
        btnBack.setOnClickListener(this);

        // 设置RecyclerView格式
        rvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        // 初始化数据
        initOriginalData();
    }

    private void initOriginalData() {
        // The adapter starts empty and is filled when the recommendation response arrives.
        mAdapter = new DoctorListAdapter(getApplicationContext(), new ArrayList<DoctorEntity.DtListBean>());
        mAdapter.setOnDoctorSelectListener(this);
        rvContent.setAdapter(mAdapter);
        Intent intent = getIntent();
        // Expected to be the map put in by launch.
        mCurActivityExtra = (HashMap<String, Object>) intent.getSerializableExtra(EXTRA_DATA);
        Map<String, String> params = new ArrayMap<>();
        params.put("partner_key", "Chunyu");
        // Concatenating with "" turns a missing value into the text "null" instead of failing.
        params.put("content", mCurActivityExtra.get("question") + "");
        getRecommendDoctor(ChooseDoctorActivity.this, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onDoctorSelected(DoctorEntity.DtListBean doctorLastBean, boolean autoAllot) {
        // Price and coupon amount are both divided by 100. For example, price 2000 and coupon 500
        // give 20.0 and 5.0; the difference of 15 is above 0, so the payment screen opens. Price
        // 1000 with coupon 1000 gives 0, so the question is posted directly.
        float defaultPay = (float) doctorLastBean.getPrice() / 100F;
        float actualPay = (float) doctorLastBean.getCouponCenomination() / 100F;
        if (defaultPay - actualPay > 0.0F) {
            mCurActivityExtra.put("doctor_id", doctorLastBean.getId());
            mCurActivityExtra.put("paterner_key", doctorLastBean.getPartner_key());
            mCurActivityExtra.put("coupon_id", doctorLastBean.getCouponID());
            mCurActivityExtra.put("doctor_name", doctorLastBean.getDname());
            mCurActivityExtra.put("pay_money", defaultPay);
            mCurActivityExtra.put("coupon_pay_money", actualPay);
            // 跳转支付界面
            PayMoneyActivity.start(this, mCurActivityExtra);
        } else {
            // 发送请求
            uploadImages(doctorLastBean);
        }
    }

    /**
     * 上传图片
     *
     * @param doctorLastBean
     */
    private void uploadImages(final DoctorEntity.DtListBean doctorLastBean) {
        // With no images key, the question is posted with an empty image string. With a list, the
        // images are uploaded first. AskInfoActivity stores the key only for a non-empty list.
        Object images = mCurActivityExtra.get(AskInfoActivity.KEY_IMGS);
        if (images != null) {
            List<String> imagesPath = (List<String>) images;
            if (Tools.isNotEmpty(imagesPath)) {
                CommonImageUploadHelper.uploadImagesWithListener(imagesPath, ImageUploadParams.getAskInfoImageUploadParams(), new CommonImageUploadHelper.OnUploadListener() {
                    @Override
                    public void onUploadSuccess(@NonNull List<String> result) {
                        // The upload results are joined with commas; for example, "a" and "b"
                        // become "a,b".
                        sendRequest(doctorLastBean, TextUtils.join(",", result));
                    }

                    @Override
                    public void onUploadFailure() {
                        // On failure no question is sent and the user stays on the doctor list.
                        ToastUtils.showShort("发送图片失败,请检查网络");
                    }
                });
            }
        } else {
            sendRequest(doctorLastBean, "");
        }
    }

    /**
     * 发送问诊请求
     *
     * @param doctorBean
     * @param imgsUrl
     */
    private void sendRequest(DoctorEntity.DtListBean doctorBean, String imgsUrl) {
        Map<String, String> params = new ArrayMap<>();
        // Uses the doctor's own partner key when it has one, otherwise the same fixed default as
        // the recommendation request.
        if (!TextUtils.isEmpty(doctorBean.getPartner_key())) {
            params.put("partner_key", doctorBean.getPartner_key());
        } else {
            // 默认 partner_key
            params.put("partner_key", "Chunyu");
        }
        if (!TextUtils.isEmpty(doctorBean.getId())) {
            params.put("doctor_id", doctorBean.getId());
        }
        // Values come from the map through string concatenation, so a missing entry is sent as
        // "null".
        params.put("content", mCurActivityExtra.get("question") + "");
        params.put("private", mCurActivityExtra.get("isPrivate") + "");
        // 不判断有无传图片
        params.put("img", imgsUrl);
        params.put("gender", mCurActivityExtra.get(AskInfoActivity.KEY_SEX) + "");
        params.put("age", mCurActivityExtra.get("age") + "");
        params.put("from_id", mCurActivityExtra.get("from") + "");
        params.put("coupon_id", doctorBean.getCouponID() + "");
        params.put("view_pages", mCurActivityExtra.get("path") + "");
        askQuestion(ChooseDoctorActivity.this, params);
    }

    /**
     * 获取推荐的医生
     *
     * @param context
     * @param params  key
     */
    public void getRecommendDoctor(Context context, Map<String, String> params) {
        // A progress dialog is shown while the request runs. The response replaces the adapter's
        // data, and the whole list is redrawn.
        HttpApi.fetchRecommendDoctors(context, params).subscribe(new ProgressSingleObserver<DoctorEntity>(new DefineProgressDialog(this)) {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull DoctorEntity doctorEntity) {
                mAdapter.setDoctorData(doctorEntity);
                mAdapter.notifyDataSetChanged(); // 刷新数据
            }
        });
    }

    /**
     * 提问
     *
     * @param context
     * @param params
     */
    public void askQuestion(Context context, Map<String, String> params) {
        HttpApi.askQuestion2(context, params).subscribe(new ProgressSingleObserver<AskQuestionResponse>(new DefineProgressDialog(this)) {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull AskQuestionResponse askQuestionResponse) {
                // 提问成功，跳转至我的医生页面
                if (askQuestionResponse.getQuestion_id() > 0) {
                    finish();
                    //关闭提问页
                    ActivityStack.getInstance().finishByName(AskInfoActivity.SIMPLE_NAME);
                    // 跳转我的医生界面
                    CommonActivity.openUrl(ChooseDoctorActivity.this, UrlConfig.myDoctorHtmlUrl);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Keeps the base observer's error handling, then records a failure event.
                super.onError(e);
                AnalyticsEvents.reportEvent("诊所", "提问","提问失败");
            }
        });
    }
}

/*
 * Lets the user pick a consultation coupon and hands it back to the caller. launch passes the
 * caller's HashMap of order details as a Serializable extra. initUI reads that map, wires
 * pull-to-refresh and the adapter, and starts the first load. Each load builds request parameters
 * from the map plus the shared page and dataType state. showCouponsInfo then uses the size of each
 * returned page to decide when to move from usable coupons to unusable ones and when to stop.
 * Tapping a coupon ends the screen with RESULT_OK and the coupon under KEY_COUPON.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Coupon;
import com.evnotra.crazy.entity.CouponList;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.clinic.adapter.CouponSelectAdapter;
import com.evnotra.crazy.views.PullToRefreshView;
import app.util.ToastUtils;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择优惠券
 */

public class CouponSelectActivity extends SimpleBaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_content)
    RecyclerView lvContent;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshView pullRefreshView;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    public static final int REQUEST_CODE_COUPON = 1;
    public static final String KEY_COUPON = "coupon";

    private static final String TYPE_AVAILABLE = "1";
    private static final String TYPE_UN_AVAILABLE = "0";
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Page to request next. showCouponsInfo sets it to 0 when it switches lists, so the increment
     * on the following footer pull asks for page 1 of the unusable list.
     */
    int page = 1;
    private CouponSelectAdapter mAdapter;
    private HashMap<String, Object> mCurActivityExtra;
    /**
     * Which list is being paged: TYPE_AVAILABLE first, then TYPE_UN_AVAILABLE once the usable list
     * runs out. It is sent as the dataType parameter.
     */
    private String dataType = TYPE_AVAILABLE;

    public static void launch(Activity activity, HashMap<String, Object> hashMap, int requestCode) {
        Intent intent = new Intent(activity, CouponSelectActivity.class);
        intent.putExtra(EXTRA_DATA, hashMap);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        tvTitle.setText("问诊券");
        btnBack.setOnClickListener(this);
        // When this is null, load sends an empty parameter map. When it is present, coupon_id must
        // be an Integer and pay_money a Float because of the casts below.
        mCurActivityExtra = (HashMap<String, Object>) getIntent().getSerializableExtra(EXTRA_DATA);
        pullRefreshView.setPullEnable(true, true);
        pullRefreshView.setOnFooterRefreshListener(view -> {
            page++;
            load();
        });
        // Pull-down restarts from page 1 of the usable list and re-enables the footer pull that
        // setNotMoreData may have turned off.
        pullRefreshView.setOnHeaderRefreshListener(view -> {
            dataType = TYPE_AVAILABLE;
            page = 1;
            pullRefreshView.setPullEnable(true, true);
            load();
        });
        mAdapter = new CouponSelectAdapter(this, mCurActivityExtra != null ? (int) mCurActivityExtra.get("coupon_id") : 0);
        mAdapter.setOnCouponCheckedListener((coupon, isChecked) -> {
            // The payment page reads the chosen coupon's id, key and face value; unticking a coupon
            // goes back as no coupon (id 0, no discount).
            setResult(RESULT_OK, new Intent().putExtra(KEY_COUPON, coupon)
                    .putExtra("user_couponID", isChecked ? coupon.getUser_couponID() : 0)
                    .putExtra("coupon_key", isChecked ? coupon.getCoupon_key() : null)
                    .putExtra("denomination", isChecked ? coupon.getDenomination() : 0));
            finish();
        });

        lvContent.setLayoutManager(new LinearLayoutManager(this));
        lvContent.setAdapter(mAdapter);
        viewStub.setOnInflateListener((stub, inflated) -> {
            TextView tvContent = inflated.findViewById(R.id.tv_content);
            tvContent.setText("没有可用的优惠券哦");
        });
        load();
    }

    private void load() {
        Map<String, String> map = new ArrayMap<>();
        if (mCurActivityExtra != null) {
            if (mCurActivityExtra.get("doctor_id") != null) {
                map.put("doctor_id", "" + mCurActivityExtra.get("doctor_id"));
                // from_doctor is 2 when a doctor_id is present and 1 otherwise.
                map.put("from_doctor", "2");
            } else {
                map.put("from_doctor", "1");
            }
            map.put("pIndex", String.valueOf(page));
            map.put("pSize", "10");
            // The price is multiplied by 100 and turned into text by float concatenation, so a
            // pay_money of 12.5 is sent as "1250.0".
            map.put("question_price", (float) mCurActivityExtra.get("pay_money") * 100 + "");
            map.put("question_type", "1");
            map.put("dataType", dataType);
        }
        getCouponList(this, map);
    }


    public void getCouponList(Context context, Map<String, String> map) {
        HttpApi.fetchCouponList(context, new HashMap<String, Object>(map)).compose(new DialogObserver(this)).subscribe(new ProgressSingleObserver<CouponList>() {
            @Override
            public void onNext(@NonNull CouponList couponList) {
                List<Coupon> list = couponList.getData();
                showCouponsInfo(list);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishRefresh();
            }
        });
    }

    public void showCouponsInfo(List<Coupon> list) {
        if (list != null && list.size() > 0) {
            // A short page after page 1 ends the usable list. With 10 usable coupons and then 4,
            // the second response sets page to 0 and switches to the unusable list, and the 4 are
            // appended. The next footer pull then fetches unusable page 1. A short first page does
            // not switch here; the next pull gets an empty page 2 and switches in the else branch.
            if (list.size() != 10 && page != 1) {//不足分页，加载更多
                if (!dataType.equals(TYPE_UN_AVAILABLE)) {
                    page = 0;
                    dataType = TYPE_UN_AVAILABLE;
                }
            }
            // Only page 1 of the usable list replaces the adapter contents. Unusable pages,
            // including their page 1, are appended below.
            if (page == 1 && !dataType.equals(TYPE_UN_AVAILABLE)) {
                mAdapter.addAll(list, true);
            } else {
                mAdapter.addAll(list);
            }
        } else {
            // An empty usable page switches lists without adding anything, so another footer pull
            // is needed before the unusable list is fetched.
            if (dataType.equals(TYPE_AVAILABLE)) {
                page = 0;
                dataType = TYPE_UN_AVAILABLE;
            } else {
                setNotMoreData();
            }
        }
    }

    public void setNotMoreData() {
        // Page 1 here means the unusable list was empty on its first page; when no coupons were
        // loaded at all, the empty-state stub is shown and all pulling stops. Otherwise only a
        // toast is shown and pull-down stays enabled.
        if (page == 1 && mAdapter.getItemCount() == 0) {
            viewStub.inflate();
            pullRefreshView.setPullEnable(false, false);
            pullRefreshView.setInVisiable();
        } else {
            ToastUtils.showShort("没有更多啦");
            pullRefreshView.setPullEnable(true, false);
        }
    }

    public void finishRefresh() {
        pullRefreshView.onFooterRefreshComplete();
        pullRefreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_select;
    }

    /**
     * Opens the coupon list for a question of the given price; the current coupon is shown ticked.
     * With fromDoctor the list is the one for that doctor's questions.
     */
    public static void startForResult(Activity activity, int couponId, String doctorId, float payMoney,
                                      boolean fromDoctor, int requestCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("coupon_id", couponId);
        if (fromDoctor) {
            map.put("doctor_id", doctorId);
        }
        map.put("pay_money", payMoney);
        launch(activity, map, requestCode);
    }
}

/*
 * Shows one withdrawal record passed as a serializable "Item" extra: amount, WeChat nickname,
 * creation time, masked mobile and status. When the stored status is 1, the status is queried
 * again by record id. A positive value from that query overwrites the item's status before the
 * text is shown. Any other stored status is shown directly. With no item, the views keep their
 * layout contents.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.WithDrawList;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

/**
 * 提现记录详情
 */

public class WithdrawRecordDetailActivity extends BaseFragmentActivity {

    /**
     * item may be null; the detail screen then leaves its fields unfilled.
     */
    public static void launch(Context context, @Nullable WithDrawList.WithDrawItem item){
        Intent intent = new Intent(context,WithdrawRecordDetailActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("Item",item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record_detail);
        initUI();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("提现详情");

        TextView tv_money = ViewUtils.findView(this, R.id.tv_money);
        TextView tv_name = ViewUtils.findView(this, R.id.tv_name);
        TextView tv_date = ViewUtils.findView(this, R.id.tv_date);
        TextView tv_phone = ViewUtils.findView(this, R.id.tv_phone);
        TextView tv_status = ViewUtils.findView(this, R.id.tv_status);

        // Read under the "Item" key, the same key launch writes.
        WithDrawList.WithDrawItem item = (WithDrawList.WithDrawItem) getIntent().getSerializableExtra("Item");
        if(item != null){
            tv_money.setText(NumberUtil.formatMoney((long) item.amount) + "元");
            tv_name.setText(item.wx_nickname);
            tv_date.setText(DateUtils.formatDateTime(DateUtils.fromEpochSeconds(item.create_time)));
            tv_phone.setText(NumberUtil.maskMobile(item.mobile));

            // Only status 1 triggers the network query; any other value is shown as it is.
            if (item.status == 1) {
                doGetNewStatus(item,tv_status);
            } else {
                tv_status.setText(item.getStatusDes());
            }
        }
    }

    private void doGetNewStatus(final WithDrawList.WithDrawItem item,final TextView tv_status) {
        DefineProgressDialog progressDialog = DialogUtils.createProgressDialog(this, null);
        // The status is queried with the record's id, and the progress dialog is handed to the
        // observer.
        HttpApi.fetchGrowthChangeInfoByDay(this, item.id)
                .subscribe(new ProgressSingleObserver<JsonElement>(progressDialog) {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // A missing "status" key or a non-positive value keeps the current status.
                        // For example, a response of 0 leaves 1 in place, while 3 replaces it.
                        if (jsonElement.getAsJsonObject().has("status")) {
                            int status = jsonElement.getAsJsonObject().getAsJsonPrimitive("status").getAsInt();
                            if (status > 0) {
                                item.status = status;
                            }
                        }
                        tv_status.setText(item.getStatusDes());
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the stored status text is still shown, and then the base
                        // class handles the error.
                        tv_status.setText(item.getStatusDes());
                        super.onError(code, message);
                    }
                });
    }

    @Override public void onClick(View v) {

    }
}

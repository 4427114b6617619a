/*
 * Edits the four thresholds for judging periods: the shortest and longest cycle and the shortest
 * and longest bleeding length, each shown as a number followed by "天". Fields are filled from
 * preferences, can be refilled with defaults by doReset, and on doSave are parsed, range-checked
 * by checkInput and sent by submitInput. Preferences are updated only after the server accepts the
 * PUT, after which the screen closes.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class PeroidManagerHelpActivity extends BaseFragmentActivity implements View.OnFocusChangeListener {

    private EditText etPeriodMin, etPeriodMax, etBloodDaysMin, etBloodDaysMax;
    /**
     * Held as a field so onDestroy can dismiss it if the screen closes while the request is
     * running.
     */
    private DefineProgressDialog savingPd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peroid_manager_help);
        initUI();
        loadExceptionSetting();
    }

    @Override
    public void initUI() {
        setTopBar(false);
        setTopBarTitle("帮助");
        etPeriodMin = (EditText) findViewById(R.id.etPeriodMin);
        etPeriodMin.setOnFocusChangeListener(this);
        etPeriodMax = (EditText) findViewById(R.id.etPeriodMax);
        etPeriodMax.setOnFocusChangeListener(this);
        etBloodDaysMin = (EditText) findViewById(R.id.etBloodDaysMin);
        etBloodDaysMin.setOnFocusChangeListener(this);
        etBloodDaysMax = (EditText) findViewById(R.id.etBloodDaysMax);
        etBloodDaysMax.setOnFocusChangeListener(this);
    }

    /**
     * 初始化设置
     */
    @SuppressLint("SetTextI18n")
    private void loadExceptionSetting() {
        etPeriodMin.setText(spfUtil.getPeriodMin() + "天");
        etPeriodMax.setText(spfUtil.getPeriodMax() + "天");
        etBloodDaysMax.setText(spfUtil.getBloodDaysMax() + "天");
        etBloodDaysMin.setText(spfUtil.getBloodDaysMin() + "天");
    }

    @SuppressLint("SetTextI18n")
    public void doReset(View view)//重置
    {
        // Only refills the fields with 21–35 day cycles and 3–7 bleeding days; nothing is stored
        // until doSave succeeds.
        etPeriodMin.setText(21 + "天");
        etPeriodMax.setText(35 + "天");
        etBloodDaysMin.setText(3 + "天");
        etBloodDaysMax.setText(7 + "天");
    }

    public void doSave(View view) {
        // -1 stands for missing or unreadable input and always fails the range checks in
        // checkInput.
        int periodMin = getIntValueFromEditText(etPeriodMin, -1);
        int periodMax = getIntValueFromEditText(etPeriodMax, -1);
        int daysMin = getIntValueFromEditText(etBloodDaysMin, -1);
        int daysMax = getIntValueFromEditText(etBloodDaysMax, -1);

        if (checkInput(periodMin, periodMax, daysMin, daysMax)) {
            submitInput(periodMin, periodMax, daysMin, daysMax);
        }
    }

    private int getIntValueFromEditText(EditText et, int defaultVal) {
        String value = et.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            // Strips the unit so "28天" parses as 28; text such as "abc" or a bare "天" throws and
            // leaves the default in place.
            String temp = value.replace("天", "");
            try {
                defaultVal = Integer.parseInt(temp);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        return defaultVal;
    }

    private boolean checkInput(int periodMin, int periodMax, int daysMin, int daysMax) {
        boolean ret = false;
        // Checks run in order and only the first failure is shown: each value's range first, then
        // min not above max. Equal min and max pass, e.g. a cycle min and max of 28 and 28.
        if (periodMin < 10 || periodMin > 180) {
            showToast("周期只能在10天~180天之间");
        } else if (periodMax < 10 || periodMax > 180) {
            showToast("周期只能在10天~180天之间");
        } else if (daysMin < 1 || daysMin > 14) {
            showToast("经期只能在1天~14天之间");
        } else if (daysMax < 1 || daysMax > 14) {
            showToast("经期只能在1天~14天之间");
        } else {
            if (periodMin > periodMax) {
                showToast("周期最小天数必须小于周期最大天数!");
            } else if (daysMin > daysMax) {
                showToast("经期最小天数必须小于经期最大天数!");
            } else {
                ret = true;
            }
        }
        return ret;
    }

    private void submitInput(final int periodMin, final int periodMax, final int daysMin, final int daysMax) {
        savingPd = DialogUtils.createProgressDialog(this, "保存中....");
        new HttpRequestTask(savingPd).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                // The four values are sent as decimal strings, e.g. period_min "21".
                ArrayMap paramMap = new ArrayMap(4);
                paramMap.put("period_min", "" + periodMin);
                paramMap.put("period_max", "" + periodMax);
                paramMap.put("days_min", "" + daysMin);
                paramMap.put("days_max", "" + daysMax);
                return HttpClientUtils.getInstance(getContext()).doPut(ApiUrls.PERIOD_EXCEPTION_SETTING, paramMap);
            }

            @Override
            public void onSuccess(String json) {
                // Preferences are written only here, so a failed request leaves the stored values
                // and the open screen unchanged.
                spfUtil.setPeriodMax(periodMax);
                spfUtil.setPeriodMin(periodMin);
                spfUtil.setBloodDaysMax(daysMax);
                spfUtil.setBloodDaysMin(daysMin);
                showToast("保存成功!");
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        // On leaving a field the unit is re-added unless already present; an emptied field becomes
        // "天", which getIntValueFromEditText then reads as -1.
        if (!hasFocus) {
            String tempValue = et.getText().toString();
            if (!tempValue.endsWith("天")) {
                et.setText(tempValue + "天");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the saving dialog so it does not outlive the activity if the request is still
        // running.
        DialogUtils.dismissDialog(savingPd);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

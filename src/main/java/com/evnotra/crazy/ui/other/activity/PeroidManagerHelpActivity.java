/*
 * Lets the user edit four cycle limits (shortest and longest cycle length, shortest and longest
 * bleeding length), each shown as a number with a 天 suffix. Values are loaded from spfUtil on
 * create, and each field re-appends the suffix when it loses focus. doSave strips the suffix,
 * parses the numbers and validates ranges and ordering in checkInput, and only then sends them to
 * the server. Local preferences are written only after the server call succeeds, and the screen
 * then closes.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ToastUtils;
import com.google.gson.JsonElement;

public class PeroidManagerHelpActivity extends BaseFragmentActivity implements View.OnFocusChangeListener {

    /**
     * Each field holds a day count as text, normally ending in 天; both the load and reset paths
     * write that form.
     */
    private EditText etPeriodMin, etPeriodMax, etBloodDaysMin, etBloodDaysMax;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires a
     * new task to start an activity from such a context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PeroidManagerHelpActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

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
        // The activity is the focus listener for all four fields, so onFocusChange can cast any
        // view it receives to EditText.
        etPeriodMin.setOnFocusChangeListener(this);
        etPeriodMax = (EditText) findViewById(R.id.etPeriodMax);
        etPeriodMax.setOnFocusChangeListener(this);
        etBloodDaysMin = (EditText) findViewById(R.id.etBloodDaysMin);
        etBloodDaysMin.setOnFocusChangeListener(this);
        etBloodDaysMax = (EditText) findViewById(R.id.etBloodDaysMax);
        etBloodDaysMax.setOnFocusChangeListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void loadExceptionSetting() {
        etPeriodMin.setText(spfUtil.getCustomerPeriodMin() + "天");
        etPeriodMax.setText(spfUtil.getCustomerPeriodMax() + "天");
        etBloodDaysMax.setText(spfUtil.getBloodMaxDays() + "天");
        etBloodDaysMin.setText(spfUtil.getBloodMinDays() + "天");
    }

    @Override
    public void onClick(View v) {
    }

    @SuppressLint("SetTextI18n")
    public void doReset(View v) {
        etPeriodMin.setText("21天");
        etPeriodMax.setText("35天");
        etBloodDaysMin.setText("3天");
        etBloodDaysMax.setText("7天");
    }

    public void doSave(View v) {
        // -1 marks a field that was empty or not a number; it lies outside every allowed range, so
        // checkInput rejects it.
        int periodMin = getIntValueFromEditText(etPeriodMin, -1);
        int periodMax = getIntValueFromEditText(etPeriodMax, -1);
        int bloodDaysMin = getIntValueFromEditText(etBloodDaysMin, -1);
        int bloodDaysMax = getIntValueFromEditText(etBloodDaysMax, -1);
        if (checkInput(periodMin, periodMax, bloodDaysMin, bloodDaysMax)) {
            submitInput(periodMin, periodMax, bloodDaysMin, bloodDaysMax);
        }
    }

    /**
     * Example: "28天" becomes "28" and parses to 28. A field that still has focus may lack the
     * suffix, and "28" also gives 28. "2 8天" fails to parse, so the default comes back.
     */
    private int getIntValueFromEditText(EditText editText, int defaultValue) {
        String str = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            str = str.replace("天", "");
            try {
                defaultValue = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Checks run in this order and stop at the first failure with its toast: both cycle values in
     * 10..180, both bleeding values in 1..14, then min not above max. Equal min and max pass, e.g.
     * 28 and 28.
     */
    private boolean checkInput(int periodMin, int periodMax, int bloodDaysMin, int bloodDaysMax) {
        if (periodMin < 10 || periodMin > 180) {
            showToast("周期只能在10天~180天之间");
            return false;
        }

        if (periodMax < 10 || periodMax > 180) {
            showToast("周期只能在10天~180天之间");
            return false;
        }

        if (bloodDaysMin < 1 || bloodDaysMin > 14) {
            showToast("经期只能在1天~14天之间");
            return false;
        }

        if (bloodDaysMax < 1 || bloodDaysMax > 14) {
            showToast("经期只能在1天~14天之间");
            return false;
        }

        if (periodMin > periodMax) {
            showToast("周期最小天数必须小于周期最大天数!");
            return false;
        }

        if (bloodDaysMin > bloodDaysMax) {
            showToast("经期最小天数必须小于经期最大天数!");
            return false;
        }
        return true;
    }

    private void submitInput(final int periodMin, final int periodMax, final int bloodDaysMin, final int bloodDaysMax) {
        HttpApi.putPeriodExceptionSetting2(this, periodMin, periodMax, bloodDaysMin, bloodDaysMax)
                .compose(new DialogObserver(this, "保存中...."))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement o) {
                        // Preferences change only on a successful response, so a failed request
                        // leaves the old limits stored and the screen open.
                        SPUtil.getInstance().setCustomerPeriodMax(periodMax);
                        SPUtil.getInstance().setCustomerPeriodMin(periodMin);
                        SPUtil.getInstance().setBloodMaxDays(bloodDaysMax);
                        SPUtil.getInstance().setBloodMinDays(bloodDaysMin);
                        ToastUtils.showShort("保存成功!");
                        finish();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        // On focus loss the suffix is appended unless already present; e.g. "30" becomes "30天",
        // while "30天" is left alone.
        if (!hasFocus) {
            String str = editText.getText().toString();
            if (!str.endsWith("天")) {
                editText.setText(str + "天");
            }
        }
    }
}

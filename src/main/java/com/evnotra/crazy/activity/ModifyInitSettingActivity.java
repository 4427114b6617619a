/*
 * Loads, edits and saves the user's initial cycle settings: whether the cycle is regular, cycle
 * length as one value or a shortest/longest pair, the "days" value and the luteal phase.
 * loadSetting fetches the settings from the server and fills the form. On error code -9998 it
 * fills them from the locally stored InitPersonal instead, and each successful response is written
 * back to the local store through handleResult. The save button runs doSave, which validates the
 * fields, sends them with a PUT, stores the response, asks the application to update its period
 * data and closes the screen. The switch decides which cycle rows are visible and which fields are
 * sent.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改初始资料
 */
public class ModifyInitSettingActivity extends BaseFragmentActivity implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Hold shortest cycle, longest cycle, the "days" value, single cycle length and the
     * "luteal_phase" value.
     */
    private EditText etMinLooperDays;
    private EditText etMaxLooperDays;
    private EditText etJqdays;
    private EditText etLooperDays;
    private EditText etHTdays;
    /**
     * Regular-cycle switch; checked maps to law 1.
     */
    private Switch cbRow;
    private View trMinLooper;
    private View trMaxLooper;
    private View trLooperDays;
    private DbNormalUtils mDbUtils;
    /**
     * Progress dialogs of the load and save requests; both are dismissed in onDestroy.
     */
    private DefineProgressDialog pDialog;
    private DefineProgressDialog pDialog1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_modify_initsetting);
        setTopBarTitle("初始资料");
        setTopBar();
        // initData and initUI must run first, because the request callbacks use mDbUtils and write
        // to the views.
        initData();
        initUI();
        loadSetting();
    }

    private void initData() {
        mDbUtils = DbNormalUtils.getInstance(application);
    }

    @Override
    public void initUI() {
        Button rightBtn = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        rightBtn.setText("保存");
        rightBtn.setBackgroundResource(0);
        rightBtn.setTextSize(16);
        rightBtn.setVisibility(View.VISIBLE);

        cbRow = (Switch) ViewUtils.findView(this, R.id.cbRow);
        cbRow.setOnCheckedChangeListener(this);
        trMinLooper = findViewById(R.id.tr_min_looper);
        trMaxLooper = findViewById(R.id.tr_max_looper);
        trLooperDays = findViewById(R.id.tr_looper_days);

        etMinLooperDays = (EditText) findViewById(R.id.etMinLooperDays);
        etMaxLooperDays = (EditText) findViewById(R.id.etMaxLooperDays);
        etJqdays = (EditText) findViewById(R.id.etJqdays);
        etLooperDays = (EditText) findViewById(R.id.etLooperDays);
        etHTdays = (EditText) findViewById(R.id.etHTdays);

    }

    /**
     * Runs a GET on INIT_PERSONAL while pDialog shows, then fills the form from the response.
     */
    private void loadSetting() {
        pDialog = DialogUtils.createProgressDialog(getContext(), null);
        new HttpRequestTask(pDialog).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getContext()).doGet(ApiUrls.INIT_PERSONAL, null);
            }

            @Override
            public void onSuccess(String body) {
                // The payload is unwrapped with JsonUtil.getData before parsing; law 1 means a
                // regular cycle.
                String data = JsonUtil.getData(body);
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    boolean law = JsonUtil.getInt(object, "law") == 1;
                    cbRow.setChecked(law);
                    // Only the fields of the active mode are filled from the response; the others
                    // keep their text.
                    if (law) {
                        etLooperDays.setText("" + JsonUtil.getInt(object, "cycle"));
                    } else {
                        etMinLooperDays.setText("" + JsonUtil.getInt(object, "shortest"));
                        etMaxLooperDays.setText("" + JsonUtil.getInt(object, "longest"));
                    }
                    // Called directly because setChecked does not notify the listener when the
                    // state is unchanged, which would leave the other mode's rows visible.
                    onCheckedChanged(cbRow, law);

                    etJqdays.setText("" + JsonUtil.getInt(object, "days"));
                    etHTdays.setText("" + JsonUtil.getInt(object, "luteal_phase"));

                    // The server copy is also written to the local store, so the -9998 fallback
                    // later shows these values.
                    handleResult(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                super.onSuccess(body);
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                // For this code the local record fills every field of both modes; returning true
                // marks the error handled, while other codes go to the default handling.
                if (errorCode == -9998) {
                    InitPersonal p = DbNormalUtils.getInstance(application).getInitPersonal();
                    if (p != null) {
                        cbRow.setChecked(p.getLaw());
                        etLooperDays.setText("" + p.getCycle());
                        etMinLooperDays.setText("" + p.getShortest());
                        etMaxLooperDays.setText("" + p.getLongest());
                        onCheckedChanged(cbRow, p.getLaw());

                        etJqdays.setText("" + p.getDays());
                        etHTdays.setText("" + p.getLuteal_phase());
                    }
                    return true;
                }
                return super.onError(errorCode, msg);
            }

        });
    }

    /**
     * Replaces the local InitPersonal with the values in a response body; an empty body leaves the
     * store untouched.
     */
    private void handleResult(String body) {
        try {
            if (!TextUtils.isEmpty(body)) {
                body = JsonUtil.getData(body);
                JSONObject object = new JSONObject(body);
                boolean law = JsonUtil.getInt(object, "law") == 1;
                // The cached last period day is kept, then the cache is cleared so that only one
                // record is kept after the save.
                InitPersonal oldPersonal = mDbUtils.getInitPersonal();
                mDbUtils.clearInitPersonal();
                InitPersonal historypersonal = new InitPersonal(null);
                if (oldPersonal != null) {
                    historypersonal.setLastday(oldPersonal.getLastday());
                }
                historypersonal.setLaw(law);
                historypersonal.setDays(JsonUtil.getInt(object, "days"));
                historypersonal.setLuteal_phase(JsonUtil.getInt(object, "luteal_phase"));
                // Only the cycle fields of the active mode are set on the new record.
                if (law) {
                    historypersonal.setCycle(JsonUtil.getInt(object, "cycle"));
                } else {
                    historypersonal.setLongest(JsonUtil.getInt(object, "longest"));
                    historypersonal.setShortest(JsonUtil.getInt(object, "shortest"));
                }
                historypersonal.setHeight(JsonUtil.getDouble(object, "height"));
                historypersonal.setBirthday(StringUtils.formatDate(JsonUtil.getString(object, "birthday")));
                mDbUtils.saveInitPersonal(historypersonal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证周期天数
     */
    private boolean isErrorPeriodLength(int length) {
        // Valid cycle lengths are 10 to 180 days inclusive; 9 and 181 are rejected.
        return length < 10 || length > 180;
    }

    /**
     * Any failed check shows a toast and returns before a request is made.
     */
    private void doSave() {
        int law = cbRow.isChecked() ? 1 : 0;
        // Empty or unparsable text becomes 0, which fails every range check below.
        final int looperDays = Tools.parseInt(etLooperDays.getText().toString().trim(), 0);
        final int minLooperDays = Tools.parseInt(etMinLooperDays.getText().toString().trim(), 0);
        final int maxLooperDays = Tools.parseInt(etMaxLooperDays.getText().toString().trim(), 0);
        if (law == 1) {
            if (isErrorPeriodLength(looperDays)) {
                showToast("月经周期只能在10天~180天之间");
                return;
            }
        } else {
            // Irregular mode needs both bounds in range and shortest strictly below longest: 25
            // and 35 pass, 30 and 30 fail.
            if (isErrorPeriodLength(minLooperDays) || isErrorPeriodLength(maxLooperDays) || minLooperDays >= maxLooperDays) {
                showToast("请正确填写周期天数!");
                return;
            }
        }

        final int jqDays = Tools.parseInt(etJqdays.getText().toString().trim(), 0);
        if (jqDays < 1 || jqDays > 14) {
            showToast("月经天数只能在1天~14天之间");
            return;
        }

        final int htDays = Tools.parseInt(etHTdays.getText().toString().trim(), 0);
        if (htDays < 9 || htDays > 16) {
            showToast("请正确填写黄体天数(9-16天)!");
            return;
        }
        boolean isRight = true;
        // The sum must fit in the cycle, using the shortest cycle in irregular mode: 5 + 14 = 19
        // fits a 28-day cycle, while 7 + 16 = 23 fails when the shortest cycle is 21.
        final int sumDays = (htDays + jqDays);
        if (cbRow.isChecked())
            isRight = sumDays <= looperDays;
        else
            isRight = sumDays <= minLooperDays;
        if (!isRight) {
            showToast("您的月经来潮和黄体期天数之和，超过了平均月经周期。请确认填写是否正确");
            return;
        }
        pDialog1 = DialogUtils.createProgressDialog(getContext(), null);
        // The callback needs an effectively final copy of law.
        final int finalLaw = law;
        new HttpRequestTask(pDialog1).execute(this, new HttpCallback2() {

            @Override
            public String requestHttp() {
                // Height, birthday and last period day are not on this form, so they come from the
                // local record and are sent only when it exists.
                InitPersonal myInitpersonal = mDbUtils.getInitPersonal();
                ArrayMap<String, String> list = new ArrayMap<String, String>(8);
                list.put("days", "" + jqDays);
                list.put("luteal_phase", "" + htDays);
                list.put("law", "" + finalLaw);
                if (finalLaw == 1) {
                    list.put("cycle", "" + looperDays);
                } else {
                    list.put("shortest", "" + minLooperDays);
                    list.put("longest", "" + maxLooperDays);
                }
                if (myInitpersonal != null) {
                    list.put("height", "" + myInitpersonal.getHeight());
                    list.put("birthday", myInitpersonal.getBirthday());
                    list.put("lastday", "" + myInitpersonal.getLastday());
                }
                return HttpClientUtils.getInstance(getContext()).doPut(ApiUrls.INIT_PERSONAL, list);
            }

            @Override
            public void onSuccess(String body) {
                MobclickAgent.onEvent(getContext(), "设置-初始资料修改成功");
                showToast("修改成功!");
                // The response is stored locally before updatePoMenses runs and the screen closes.
                handleResult(body);
                application.updatePoMenses();// 修改月经周期信息
                finish();
                super.onSuccess(body);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                doSave();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so a dialog of a request still running does not outlive the activity.
        DialogUtils.dismiss(pDialog1);
        DialogUtils.dismiss(pDialog);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the single cycle row and hides the shortest and longest rows; unchecked
        // does the reverse.
        trLooperDays.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        trMinLooper.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
        trMaxLooper.setVisibility(isChecked ? View.GONE : View.VISIBLE);

    }

}

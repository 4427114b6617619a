/*
 * Lets the user say whether an analysis was accurate and sends that rating to
 * ApiUrls.ACCURATE_FEEDBACK. The title bar's right button is relabelled "提交" and routed through
 * onClick to submitAccurateFeedback. That method requires a radio choice, records analytics
 * events, then posts the choice, an optional comment and three integers read from the launching
 * Intent. On success a thank-you dialog appears, and its button finishes the activity. The
 * progress dialog built in initUI is handed to the request task, and onDestroy dismisses it if it
 * is still showing.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 分析准不准
 */
public class AccurateActivity extends BaseFragmentActivity {

    private DefineProgressDialog pdialog;
    private RadioGroup rgChoice;
    private EditText etComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_temp_accurate);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("准不准?");
        // findViewOnClick registers this activity as the button's click listener, which is how a
        // tap reaches onClick below.
        Button btn = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btn.setText("提交");
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Resource id 0 clears the button background, so the button appears as plain text in the
        // title bar.
        btn.setBackgroundResource(0);
        btn.setVisibility(View.VISIBLE);
        rgChoice = (RadioGroup) ViewUtils.findView(this, R.id.rg_choice);
        etComment = (EditText) ViewUtils.findView(this, R.id.et_comment);
        pdialog = DialogUtils.createProgressDialog(this, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                submitAccurateFeedback();
                break;
        }
    }

    private void submitAccurateFeedback() {
        // RadioGroup returns -1 when no button is checked, so nothing is sent until the user picks
        // an answer.
        if (rgChoice.getCheckedRadioButtonId() == -1) {
            showToast("您觉得分析准不准呢?");
        } else {
            AnalyticsEvents.recordEvent("基础体温V2plus", "智能分析", "准不准提交");
            // A second event records which answer was chosen, separate from the generic submit
            // event above.
            AnalyticsEvents.recordEvent("基础体温V2plus", "智能分析", rgChoice.getCheckedRadioButtonId() == R.id.rb_yes ? "分析接口:准" : "分析接口:不准");
            new HttpRequestTask(pdialog).execute(this, new HttpCallback2() {
                @Override
                public String requestHttp() {
                    ArrayMap<String, String> params = new ArrayMap<>(5);
                    // rb_yes maps to "1"; any other checked button maps to "0".
                    params.put("types", rgChoice.getCheckedRadioButtonId() == R.id.rb_yes ? "1" : "0");
                    // The comment key is sent only for non-empty text, so a blank field omits it
                    // instead of sending "".
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        params.put("comment", etComment.getText().toString());
                    }
                    // getIntExtra falls back to 0, so a launch without these extras sends "0" for
                    // start_time, end_time and period.
                    int start_dt = getIntent().getIntExtra("extra_data", 0);
                    int end_dt = getIntent().getIntExtra("extra_data_2", 0);
                    params.put("start_time", start_dt + "");
                    params.put("end_time", end_dt + "");
                    params.put("period", getIntent().getIntExtra("extra_data_3", 0) + "");
                    DebugLog.logDebugWithTag("test", "params:" + params.toString());
                    return HttpClientUtils.getInstance(application).doPost(ApiUrls.ACCURATE_FEEDBACK, params);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // The dialog is shown only from onSuccess, so a failed request leaves the user
                    // on the form and able to submit again.
                    showThankYouDialog();
                }
            });
        }
    }

    /**
     * 显示感谢的对话框
     */
    protected void showThankYouDialog() {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setDialogMessage(getSpannableText()).setButtonText("不客气");
        dialog.setCartoonPic(0);
        dialog.show(getSupportFragmentManager(), "cdf");
        // Confirming finishes the activity, which runs onDestroy and records the exit event after
        // this "不客气" event.
        dialog.setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
            @Override
            public void onComfirmed(Fragment fragment) {
                AccurateActivity.this.finish();
                AnalyticsEvents.recordEvent("基础体温V2plus", "智能分析", "不客气");
            }
        });
    }

    /**
     * 设置高亮显示的文本
     */
    public static CharSequence getSpannableText() {
        String content1 = "您的评价已帮助";
        String highlightText = "350万";
        String content2 = "名姐妹提升好孕率.感谢有您!";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content1);
        // content2 is appended only together with the highlight, so an empty highlight would leave
        // only the first fragment.
        if (highlightText.length()>0) {
            // The highlighted count is drawn at 2.5 times the surrounding text size and in red.
            ssb.append(StringUtils.formatSpan(highlightText, new RelativeSizeSpan(2.5f),
                    new ForegroundColorSpan(Color.RED)));
            ssb.append(content2);
        }
        return ssb;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because pdialog is assigned only in initUI.
        if (pdialog != null && pdialog.isShowing()) {
            DialogUtils.dismissDialog((Dialog) pdialog);
        }
        // The exit event fires on every destroy, whether the user submitted or just left.
        AnalyticsEvents.recordEvent("基础体温V2plus", "智能分析", "准不准退出");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

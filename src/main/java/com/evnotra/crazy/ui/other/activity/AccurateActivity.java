/*
 * Collects a yes/no rating on whether an analysis was accurate, plus an optional comment, and
 * posts them to the server. The static start method puts the analysis time range and type into the
 * intent, and submitAccuracy reads them back when the title-bar submit button is tapped. A
 * successful post opens a thank-you dialog, and confirming that dialog finishes the screen.
 * Analytics events mark the submission, the chosen answer, the confirm tap and every exit in
 * onDestroy.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import app.util.StringUtils;
import app.util.ViewUtils;

public class AccurateActivity extends BaseFragmentActivity {
    /**
     * 分析功能类型
     */
    public static final String EXTRA_ANALYSIS_PARAM = "analysisDesUploadParam";
    public static final String EXTRA_START_TIMESTAMP = "startTimestamp";
    public static final String EXTRA_END_TIMESTAMP = "endTimestamp";

    public RadioGroup radioGroup;
    public EditText commentEdit;
    public LoadingDialog progressDialog;


    /**
     * Non-Activity contexts such as services or the application have no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added only in that case.
     */
    public static void start(Context context, long startTimestamp, long endTimestamp, int analysisDesUploadParam) {
        Intent intent = new Intent(context, AccurateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_START_TIMESTAMP, startTimestamp);
        intent.putExtra(EXTRA_END_TIMESTAMP, endTimestamp);
        intent.putExtra(EXTRA_ANALYSIS_PARAM, analysisDesUploadParam);
        context.startActivity(intent);

    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("准不准?");
        // findViewOnClick registers this activity as the listener, so taps on the title button
        // arrive in onClick and trigger submitAccuracy.
        Button btnTitleRight = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnTitleRight.setText("提交");
        btnTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A resource id of 0 removes the button's background, leaving only its text visible.
        btnTitleRight.setBackgroundResource(0);
        btnTitleRight.setVisibility(View.VISIBLE);

        radioGroup = ViewUtils.findView(this, R.id.rg_choice);
        commentEdit = ViewUtils.findView(this, R.id.et_comment);
        // The loading dialog is created here, and onDestroy dismisses it if it is still showing.
        progressDialog = DialogUtils.createLoadingDialog(this, "");
    }


    /**
     * Builds the thank-you text with the middle figure drawn 2.5 times the normal size and in red,
     * between two plain-text parts.
     */
    public static CharSequence getThankYouMessage() {
        SpannableStringBuilder sb = new SpannableStringBuilder("您的评价已帮助");
        CharSequence sp1 = StringUtils.applySpans("350万", new RelativeSizeSpan(2.5f),
                new ForegroundColorSpan(Color.RED));
        sb.append(sp1);
        sb.append("名姐妹提升好孕率.感谢有您!");
        return sb;
    }

    public void showConfirmDialog() {
        ConfirmDialogFragment dialogfragment = new ConfirmDialogFragment();
        dialogfragment.setMessage(getThankYouMessage()).setButtonText("不客气");
        dialogfragment.setDialogMessage(getThankYouMessage(), false);
        dialogfragment.show(getSupportFragmentManager(), "cdf");

        // Confirming the dialog calls finishAfterConfirm, which closes this screen and reports the
        // confirm event.
        dialogfragment.setOnComfirmClickListener(this::finishAfterConfirm);
    }

    public final void finishAfterConfirm(Fragment fragment) {
        finish();
        AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "不客气");
    }

    public final void submitAccuracy() {
        // getCheckedRadioButtonId returns -1 when nothing is selected, so the user gets a prompt
        // and no request or analytics event is sent.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            showToast("您觉得分析准不准呢?");
            return;
        }

        AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "准不准提交");
        // Only rb_yes counts as accurate, so any other checked button reports the not-accurate
        // label.
        AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", (radioGroup.getCheckedRadioButtonId() == R.id.rb_yes) ? "分析接口:准" : "分析接口:不准");

        // 根据选项上传到服务器
        ArrayMap<String, String> formBody = new ArrayMap<>(5);

        // The rating is sent as the string "1" for rb_yes and "0" for any other choice, matching
        // the analytics label above.
        formBody.put("types", "" + ((radioGroup.getCheckedRadioButtonId() == R.id.rb_yes) ? 1 : 0));

        // The comment key is left out when the field is empty rather than sent as an empty value.
        if (!TextUtils.isEmpty(commentEdit.getText().toString())) {
            formBody.put("comment", commentEdit.getText().toString());
        }

        // A missing extra falls back to 0, so the server receives "0" for that time bound.
        long startTime = getIntent().getLongExtra(EXTRA_START_TIMESTAMP, 0);
        long endTime = getIntent().getLongExtra(EXTRA_END_TIMESTAMP, 0);
        formBody.put("start_time", "" + startTime);
        formBody.put("end_time", "" + endTime);
        formBody.put("period", "" + getIntent().getIntExtra(EXTRA_ANALYSIS_PARAM, 0));
        DebugLog.logVerboseWithTag("test", "params:" + formBody.toString());
        // Only success is overridden: the dialog opens before the base observer handles the value,
        // and failures are left to DialogErrorObserver.
        TServerImpl.postSmart(this, formBody).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                showConfirmDialog();
                super.onNext(jsonElement);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                submitAccuracy();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_temp_accurate);
        // initUI looks views up by id, so it must run after setContentView has inflated the
        // layout.
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            DialogUtils.dismissSafely(progressDialog);
        }
        // This exit event fires on every destroy, including after the confirm dialog finishes the
        // screen.
        AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "准不准退出");
    }
}

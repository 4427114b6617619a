/*
 * Shows the report reasons from the post_report_array resource as a single-choice list with the
 * first row preselected. On submit it sends the chosen reason's text, together with the thread,
 * forum and reply ids taken from the launch extras. A successful report shows a toast and closes
 * the screen; failures are handled by ProgressSingleObserver, and the screen stays open.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

import java.util.Arrays;

/**
 * 举报
 */
public class CommunityPostReportActivity extends BaseFragmentActivity {
  private ListView mListView = null;
  private ReportAdapter mAdapter;
  /**
   * These ids come from extra_data, extra_data_2 and extra_data_3 and default to 0 when absent.
   */
  private int mRid;
  private int mTid;
  private int mFid;
  private String[] reports;
  /**
   * Passed as the first argument to report2 on every submission from this screen.
   */
  private static final String POST_REPORT_TYPE = "post";

  public static void launch(Context context, int tid, int fid, int rid) {
    Intent intent = new Intent(context, CommunityPostReportActivity.class);
    intent.putExtra("extra_data", tid);
    intent.putExtra("extra_data_2", fid);
    intent.putExtra("extra_data_3", rid);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_post_report);
    if (getIntent() != null) {
      mTid = getIntent().getIntExtra("extra_data", 0);
      mFid = getIntent().getIntExtra("extra_data_2", 0);
      mRid = getIntent().getIntExtra("extra_data_3", 0);
    }
    initUI();
  }

  @Override
  public void initUI() {
    super.setTopBar();
    setTopBarTitle("举报");

    Button btn = (Button) findViewById(R.id.btn_title_right);
    btn.setVisibility(View.VISIBLE);
    btn.setBackgroundDrawable(null);
    btn.setText("提交");
    ViewUtils.findViewOnClick(this, R.id.btn_back, this);
    ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);

    mListView = ViewUtils.findView(this, R.id.listview);
    mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    reports = getResources().getStringArray(R.array.post_report_array);
    mAdapter = new ReportAdapter(this, reports);
    mListView.setAdapter(mAdapter);
    // Preselecting row 0 means a reason is already checked unless the resource array is empty.
    mListView.setItemChecked(0, true);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_title_right:
        onRightBtnClick();
        break;
    }
  }

  private void onRightBtnClick() {
    // Shows the report_reason toast and sends nothing when the adapter or the reason list is
    // missing or empty.
    if (mAdapter == null || reports == null || reports.length == 0) {
      showToast(R.string.report_reason);
      return;
    }
    // The adapter was built from the same array in the same order, so the checked position indexes
    // reports directly. For example, row 2 sends reports[2], the reason text and not an id.
    int choice = mListView.getCheckedItemPosition();
    DebugLog.d("abc", "choice: " + choice);
    if (choice != ListView.INVALID_POSITION) {
      String choiceRid = reports[choice];
      submitReport(choiceRid);
    } else {
      showToast(R.string.report_reason);
    }
  }

  private void submitReport(String content) {
    // A new dialog is created for each submission and handed to the observer, which owns showing
    // and dismissing it.
    DefineProgressDialog dialog = DialogUtils.createProgressDialog(this, null);
    HttpApi.report2(this, POST_REPORT_TYPE, mRid, mTid, mFid, content)
        .subscribe(new ProgressSingleObserver<JsonElement>(dialog) {
          @Override
          public void onNext(JsonElement jsonElement) {
            showToast("举报成功");
            finish();
          }
        });
  }

  /**
   * Each row's layout root is used as a TextView, so l_report_post_item must have a TextView as
   * its root view.
   */
  static class ReportAdapter extends SimpleBaseAdapter<String> {

    ReportAdapter(Activity activity, String[] reports) {
      super(activity, Arrays.asList(reports));
    }

    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
      String report = getItem(position);
      TextView tv = (TextView) holder.itemView;
      tv.setText(report);
    }

    @Override
    public int getItemResource(int position) {
      return R.layout.l_report_post_item;
    }
  }
}

/*
 * Shows the withdrawal terms in a WebView and closes when the user agrees. A screen opened with
 * launchForResult gets no extra, so the flag defaults to false and agreeing returns RESULT_OK. A
 * screen opened with launch(context, true) closes without setting a result.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;

public class WithdrawAgreementActivity extends BaseFragmentActivity{
    /**
     * True only when launched with isFromRewardPost set; in that case onAgree sets no result.
     */
    private boolean isFromRewardPostActivity = false;

    public static void launch(Context context,boolean isFromRewardPost){
        Intent intent = new Intent(context, WithdrawAgreementActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("isFromRewardPostActivity",isFromRewardPost);
        context.startActivity(intent);
    }

    /**
     * No extra is added, so this caller is treated as not coming from the reward post and receives
     * RESULT_OK on agreement.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,WithdrawAgreementActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_withdraw_agreement);
        isFromRewardPostActivity = getIntent().getBooleanExtra("isFromRewardPostActivity",false);
        initUI();
    }

    @Override public void initUI() {
        setTopBar();
        setTopBarTitle("提现条款");
        WebView webview = ViewUtils.findView(this, R.id.webview);
        webview.loadUrl("https://common.cms.example/cms/content.html?type=page&id=570dc272a3c3b1280e8b4579");
    }

    @Override public void onClick(View v) {

    }

    /**
     * Leaving by back calls no setResult, so a caller waiting for a result gets RESULT_CANCELED.
     */
    @Override public void onBackPressed() {
        finish();
    }

    public void onAgree(View view) {
        if(!isFromRewardPostActivity){
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}

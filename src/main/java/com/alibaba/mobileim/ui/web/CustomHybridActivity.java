/*
 * Shows a web page in a hybrid web view beneath a title bar. The page address and the title both
 * come from the launching intent's EXTRA_URL and EXTRA_TITLE extras. The title bar's back button
 * simply finishes the activity. On newer platforms, a delayed nudge forces the web view to redraw
 * after loading starts.
 */
package com.alibaba.mobileim.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.extra.xblink.webview.XBHybridWebView;
import com.alibaba.sdk.android.R;

public class CustomHybridActivity extends Activity {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    private TextView mTitleTv;
    private XBHybridWebView mWebView;
    /**
     * Created along with the activity on the main thread, so posted runnables touch the web view
     * on the UI thread.
     */
    private Handler mHandler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwx_custom_hybird);
        Intent i = getIntent();
        String title = i.getStringExtra(EXTRA_TITLE);
        String url = i.getStringExtra(EXTRA_URL);
        mTitleTv = (TextView) findViewById(R.id.title_text);
        mWebView = (XBHybridWebView) findViewById(R.id.webview);
        // An empty or absent title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title))
            mTitleTv.setText(title);
        findViewById(R.id.title_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mWebView.loadUrl(url);
        // API 24及以上，延迟1秒轻微滚动并重绘webview
        if(Build.VERSION.SDK_INT>=24)
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.scrollBy(0,5);
                    mWebView.invalidate();
                }
            },1000);
    }

}

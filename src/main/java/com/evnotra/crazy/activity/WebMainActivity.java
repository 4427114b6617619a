/*
 * Shows a web page whose URL comes in the "extra_data" intent extra, in a WebView with JavaScript
 * enabled; the back key first steps back through the page history and leaves the screen only when
 * there is no history left.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.webview.CustomWebViewClient;
import app.util.ViewUtils;

public class WebMainActivity extends BaseFragmentActivity {
	private String url;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_web_main);
		// The URL must be read before initUI, which loads it; with no extra, nothing is loaded.
		readIntentUrl();
		initUI();
	}

	private void readIntentUrl() {
		if (getIntent() != null) {
			url = getIntent().getStringExtra("extra_data");
		}
	}

	@Override
	public void initUI() {
		webView = ((WebView) ViewUtils.findView(this, R.id.webview));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CustomWebViewClient());

		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is KeyEvent.KEYCODE_BACK and 0 is ACTION_DOWN, so only the press of the back key is
		// taken over.
		if ((keyCode == 4) && (event.getAction() == 0) && (this.webView.canGoBack())) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
	}

}

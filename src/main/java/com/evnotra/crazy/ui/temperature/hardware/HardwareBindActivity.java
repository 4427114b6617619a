/*
 * Opens a vendor binding page in a WebView. Once the page has left result cookies, it either binds
 * the hardware through AccountApi or shows the vendor's message and closes. onCreate reads hid and
 * bindUrl from the intent built by launch or launchForResult. initUI loads bindUrl with JavaScript
 * enabled and a HardwareWebViewClient that holds this activity, and checkBindCookie inspects the
 * cookies for a given URL.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.temperature.hardware.BindSubscriber;
import com.evnotra.crazy.ui.temperature.hardware.HardwareWebViewClient;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;

import java.net.URLDecoder;

public class HardwareBindActivity extends BaseFragmentActivity{
	public int hid;
	public String bindUrl;
	public DefineProgressDialog pdialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hardware_bind);
		// hid falls back to 0 when the extra is missing.
		hid = getIntent().getIntExtra("hid", 0);
		bindUrl = getIntent().getStringExtra("bindUrl");
		initUI();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initUI(){
        setTopBar();
        setTopBarTitle("硬件绑定");
        pdialog = DialogUtils.createLoadingDialog(this, null);
        WebView webview = ViewUtils.findView(this, R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        HardwareWebViewClient webViewClient = new HardwareWebViewClient(this);
        webview.setWebViewClient(webViewClient);
        webview.loadUrl(bindUrl);
    }

        /**
         * Parses the cookie string for url into name/value pairs and keeps only entries that split
         * into exactly two parts on '='. For "mch_userid=42; mch_msg=", the second entry splits to
         * just ["mch_msg"] because split drops trailing empty strings, so only mch_userid is kept.
         * A value that itself contains '=' is dropped too.
         */
        public final void checkBindCookie(WebView view, String url) {
            String cookie =CookieManager.getInstance().getCookie(url);
            if(cookie == null){
                return ;
            }
            String[] cookies = cookie.split(";");
            ArrayMap<String, String> arrayMap = new ArrayMap<>(3);
            for(String item : cookies) {
                String[] keyValues = item.trim().split("=");
                if(keyValues.length == 2){
                    arrayMap.put(keyValues[0],keyValues[1]);

                }
            }
            String userId = arrayMap.get("mch_userid");
            String userToken = arrayMap.get("mch_usertoken");
            String msg = arrayMap.get("mch_msg");
            DebugLog.logDebugWithTag("test2","cookie received");
            DebugLog.logDebugWithTag("test2","mch_userid:" + userId);
            DebugLog.logDebugWithTag("test2","mch_usertoken:" + (userToken == null ? "null" : "***"));
            DebugLog.logDebugWithTag("test2","mch_msg:" + msg);

        // Acts only when a result cookie is present. All cookies are cleared first so that a later
        // page load does not act on the same values again. An empty or missing mch_msg starts the
        // bind; any other message is URL-decoded and toasted, and the activity finishes.
        if(arrayMap.containsKey("mch_userid") || arrayMap.containsKey("mch_msg")) {
            CookieManager.getInstance().removeAllCookie();
            if(TextUtils.isEmpty(msg)){
                bindHardware(userId,userToken);
            }else {
                showToast("硬件商返回结果: " + URLDecoder.decode(msg));
                finish();
            }
        }
    }
	/**
	 * Sends the uid and token stored in SPUtil, hid as a string, and the vendor's user id and
	 * token. The request goes through LoadingTransformer, and BindSubscriber receives the outcome.
	 */
	private void bindHardware(String userID, String userToken) {
		AccountApi.bindHardware(this, SPUtil.getInstance().getUid(), SPUtil.getInstance().getToken(),1, hid+"", userID, userToken)
		.compose(new LoadingTransformer<>(this, null))
		.subscribe(new BindSubscriber(this));
	}

	public static void launch(Context context, int hid, String bindUrl){
		Intent intent = new Intent(context, HardwareBindActivity.class);
		intent.putExtra("hid", hid);
		intent.putExtra("bindUrl", bindUrl);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void launchForResult(Activity activity, int hid, String bindUrl, int requestCode) {
		Intent intent = new Intent(activity, HardwareBindActivity.class);
		intent.putExtra("hid", hid);
		intent.putExtra("bindUrl", bindUrl);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {

	}
}

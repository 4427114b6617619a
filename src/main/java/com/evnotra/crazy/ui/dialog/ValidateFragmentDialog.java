/*
 * Runs a human check in a WebView dialog and passes its result to a listener. With a scene type,
 * showValidateDialog first shows a loading dialog and subscribes a ValidateSubscriber to the
 * server request. Without one, it opens the web dialog directly. The show and showDialog methods
 * wrap a ValidateBean listener around the four-string listener.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.UserAgentUtil;
import core.common.app.ui.dialog.ValidateSubscriber;
import core.common.app.ui.dialog.ValidateWebViewClient;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.ViewUtils;
import com.evnotra.lib.validatedialog2.ValidateBean;

public class ValidateFragmentDialog extends DialogFragment {
	
	// 注册
	public static final String TYPE_MEMBER_REGISTER = "member_register";
	// 发主题
	public static final String TYPE_POST_NEWTHREAD = "forum_post_newthread";
	// 回帖子
	public static final String TYPE_POST_REPLY = "forum_post_reply";

	public OnValidaSuccessListener mListener;
	
	/**
	 * Private, so a listener is only attached through showValidateDialog(activity, listener).
	 */
	private void setOnValidaSuccessListener(OnValidaSuccessListener listener) {
		mListener = listener;
	}
	
	/**
	 * No title bar, and theme 0 keeps the default theme.
	 */
	public ValidateFragmentDialog() {
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	public static void showValidateDialog(FragmentActivity activity, String type, OnValidaSuccessListener listener) {
		// A null or empty type skips the server request and opens the web dialog directly.
		if (TextUtils.isEmpty(type)) {
			showValidateDialog(activity, listener);
			return;
		}
		// The loading dialog goes to ValidateSubscriber with the listener and activity, which
		// takes over from here.
		DefineProgressDialog dialog = DialogUtils.showLoadingDialog((Activity) activity, (String) null);
		AccountApi.requestValidation(activity, type).subscribe(
				new ValidateSubscriber(dialog, listener, activity));
	}
	
	public static void showValidateDialog(FragmentActivity activity, OnValidaSuccessListener listener) {
		ValidateFragmentDialog dialog = new ValidateFragmentDialog();
		dialog.setOnValidaSuccessListener(listener);
		dialog.show(activity.getSupportFragmentManager(), "Validation");
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_validation_fragment_dialog, container, false);
		ImageView progressBar = ViewUtils.findView(root, R.id.iv_progress);
		((AnimationDrawable)progressBar.getDrawable()).start();
		WebView webView = ViewUtils.findView(root, R.id.webview);
		String ua = webView.getSettings().getUserAgentString();
		String newUa = UserAgentUtil.buildUserAgent(getContext(), ua);
		webView.getSettings().setUserAgentString(newUa);
		webView.getSettings().setJavaScriptEnabled(true);
		// JavaScript is turned on before the page loads, and the user agent is extended through
		// UserAgentUtil.
		webView.loadUrl(ApiUrls.VALIDATION_PAGE);
		webView.setWebViewClient(new ValidateWebViewClient(this, progressBar));
		return root;
	}
	
	public interface OnValidaSuccessListener {
		void onValidateSuccess(String signature, String timestamp, String gtId, String json);
	}
	/** Receives the check's result as one ValidateBean (token, challenge, validate, seccode). */
	public interface OnValidateListener {
		void onValidated(ValidateBean validateBean);
	}

	/** Like showValidateDialog(activity, type, listener), handing the result on as a ValidateBean. */
	public static void show(FragmentActivity activity, String type, OnValidateListener listener) {
		// Passes the four strings on in order, in the same positions, to ValidateBean.of.
		showValidateDialog(activity, type, (token, challenge, validate, seccode) ->
				listener.onValidated(ValidateBean.of(token, challenge, validate, seccode)));
	}

	/** The web check without a server scene, handing the result on as a ValidateBean. */
	public static void show(FragmentActivity activity, OnValidateListener listener) {
		// A null type takes the direct web-dialog path in showValidateDialog.
		show(activity, null, listener);
	}

	/** The web check without a server scene (the send-code screens), result as a ValidateBean. */
	public static void showDialog(FragmentActivity activity, OnValidateListener listener) {
		show(activity, null, listener);
	}

	/** The older post screens' name of showValidateDialog(activity, type, listener). */
	public static void showValidateDailog(FragmentActivity activity, String type, OnValidaSuccessListener listener) {
		showValidateDialog(activity, type, listener);
	}
}

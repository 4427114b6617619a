/*
 * Customises WebView browser callbacks: page titles go to EventBus and to the activity's Handler,
 * user-initiated new windows open through AdJumpUtils, console messages are logged, and file
 * choosers are launched. There are two picking paths. openFileChooser keeps a single-Uri callback
 * and offers a gallery picker plus camera capture into a timestamped file. onShowFileChooser keeps
 * a Uri[] callback and launches the intent built from the chooser params. Both use
 * REQUEST_FILE_CHOOSER, and the getters, setters and parseResult give the code that handles the
 * activity result access to the pending callback and the chosen file.
 */
package com.evnotra.crazy.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.FileUtils;
import com.evnotra.crazy.utils.DebugLog;
import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class WebChromeCrazyClient extends VideoEnabledWebChromeClient {
	/**
	 * Used as the request code for both chooser paths, so one activity result branch can serve
	 * either.
	 */
	public static final int REQUEST_FILE_CHOOSER = 2888;
	private ValueCallback<Uri> uploadMessage;
	private ValueCallback<Uri[]> uploadMessageApi21;

	private Activity mActivity;
	/**
	 * Set on each openFileChooser call. parseResult falls back to it when the result intent is
	 * null, which happens when the camera wrote to EXTRA_OUTPUT and returned no data.
	 */
	private Uri mCapturedImageURI = null;
	private Handler webViewActivityHandler;
	/**
	 * Title messages carry the title String in obj.
	 */
	public final static int HANDLER_WHAT_TITLE = 1;
	
	public WebChromeCrazyClient(Activity activity, Handler webViewActivityHandler) {
		super();
		this.mActivity = activity;
		this.webViewActivityHandler = webViewActivityHandler;
	}

	public WebChromeCrazyClient(Activity activity, Handler webViewActivityHandler, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
		super(activityNonVideoView, activityVideoView, loadingView, webView);
		this.mActivity = activity;
		this.webViewActivityHandler = webViewActivityHandler;
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		DebugLog.logDebugWithTag("test5", "onCreateWindow-新窗口打开");
		/**
		 * 这个函数的作用是打开新窗口显示url
		 */
		if (!dialog && userGesture) {
			Message href = view.getHandler().obtainMessage();
			view.requestFocusNodeHref(href);
			String url = href.getData().getString("url");
			AdJumpUtils.openLink(view.getContext(), url);
			return true;
		} else {
			return super.onCreateWindow(view, dialog, userGesture, resultMsg);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// The title is posted as a bare String, so any EventBus subscriber for String events
		// receives it.
		EventBus.getDefault().post(title);
		if (webViewActivityHandler != null) {
			Message msg = webViewActivityHandler.obtainMessage(HANDLER_WHAT_TITLE, title);
			msg.sendToTarget();
		}
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Grants 5 × 1024 × 1024 = 5,242,880 bytes, whatever size was requested.
		quotaUpdater.updateQuota(5 * 1024 * 1024);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Log.d("@@", "javascript info: " + "line=" + consoleMessage.lineNumber() + " , messages:" + consoleMessage.message());
		// Returning true marks the message as handled after logging it.
		return true;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		uploadMessage = uploadMsg;
		try {
			// Creates a Crazy folder under the public Pictures directory if it is missing. The
			// result of mkdirs is not checked.
			File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Crazy");
			if (!imageStorageDir.exists()) {
				imageStorageDir.mkdirs();
			}
			File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");

			Log.d("@@", "file : " + file.toString());
			mCapturedImageURI = Uri.fromFile(file);

			final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
			final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
			galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
			galleryIntent.setType("image/*");

			Intent chooserIntent = Intent.createChooser(galleryIntent, "选择图片");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { captureIntent });
			mActivity.startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
		} catch (Exception e) {
			// Any failure is shown as a toast, and uploadMessage stays set.
			Toast.makeText(mActivity, "Exception:" + e, Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// The capture argument is dropped, so this variant behaves the same as the two-argument
		// one.
		openFileChooser(uploadMsg, acceptType);
	}

	public ValueCallback<Uri> getUploadMessage() {
		return uploadMessage;
	}

	public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
		this.uploadMessage = uploadMessage;
	}

	public Uri parseResult(final Activity activity, final int resultCode, final Intent intent) {

		// On RESULT_OK, the picked or captured URI is resolved to a file path and turned into a
		// content URI with FileUtils.AUTHORITY. Any other result code returns null.
		if (resultCode == Activity.RESULT_OK) {
			String filePath = app.util.FileUtils.getPathFromUri(activity, intent == null ? mCapturedImageURI : intent.getData());
			return FileUtils.getFileUri(activity, filePath, FileUtils.AUTHORITY);
		}
		return null;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		final Activity activity = mActivity;
		Log.d("@@", "onShowFileChooser ");

		// The callback is stored before launching. If no activity can handle the intent, it is
		// cleared and false is returned, so WebView falls back to its default handling.
		uploadMessageApi21 = filePathCallback;
		Intent intent = fileChooserParams.createIntent();
		try {
			activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
		} catch (ActivityNotFoundException e) {
			uploadMessageApi21 = null;
			Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	public ValueCallback<Uri[]> getUploadMessageApi21() {
		return uploadMessageApi21;
	}

	public void setUploadMessageApi21(ValueCallback<Uri[]> uploadMessageApi21) {
		this.uploadMessageApi21 = uploadMessageApi21;
	}

}

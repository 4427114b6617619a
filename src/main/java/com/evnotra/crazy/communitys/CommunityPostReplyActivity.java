/*
 * Composes and submits a reply to the forum thread mTid, optionally quoting the post mPid. Text
 * and selected images are restored from a per-thread DraftReply in the local database on create
 * and saved back to it on pause. Submitting first runs a validation dialog, whose results are kept
 * in fields. Any selected images are then uploaded through BBSImageUploadHelper, whose callback
 * supplies a string appended to the text, and the reply is finally sent with a PUT. A successful
 * send deletes the draft and finishes with a flag telling the caller a reply was posted.
 */
package com.evnotra.crazy.communitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DraftReply;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.BBSImageUploadHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.AppInfoUtil;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.ImageSelectView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CommunityPostReplyActivity extends BaseFragmentActivity implements BBSImageUploadHelper.OnUploadListener {
	/**
	 * Thread id; it keys both the reply request and the saved draft.
	 */
	private int mTid;
	/**
	 * Id of the quoted post; 0 means a plain reply, and only values above 0 are sent as pid.
	 */
	private int mPid;
	private EditText mContentEdt = null;
	private DefineProgressDialog mDialog = null;
	private ImageSelectView img_select;
	private BBSImageUploadHelper mUploadHelper = null;// 图片上传帮助类
	/**
	 * Quote text shown above the editor when mPid is non-zero.
	 */
	private String mQuote = null;
	/**
	 * Set by the validation callback and cleared once copied into a request.
	 */
	private String mToken = null;
	private boolean isFromVoteAndReply = false;// 是否是从投票跳转至本页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_post_reply);
		setTopBar(false);

		// Missing extras fall back to 0, null or false, so an absent thread id gives mTid 0.
		mTid = getIntent().getIntExtra("extra_data_2", 0);
		mPid = getIntent().getIntExtra("extra_data_3", 0);// 取得引用回复的pid
		mQuote = getIntent().getStringExtra("extra_data");
		isFromVoteAndReply = getIntent().getBooleanExtra("extra_data_4", false);
		initUI();
		// Must run after initUI, because it writes into mContentEdt and img_select.
		getDraftReply();
	}

	@Override
	public void initUI() {
		Button btnSend = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		btnSend.setVisibility(View.VISIBLE);
		btnSend.setBackgroundDrawable(null);
		btnSend.setText("提交");
		img_select = (ImageSelectView) ViewUtils.findView(this, R.id.img_select);
		View custView = View.inflate(this, R.layout.postreply_image_select_head, null);
		img_select.setCustomView(custView);

		mDialog = DialogUtils.createProgressDialog(this, null);
		mUploadHelper = new BBSImageUploadHelper();

		View btnBack = ViewUtils.findViewOnClick(this, R.id.btn_back, this);
		if (isFromVoteAndReply) {// 从投票跳转来时更换返回按钮的背景
			btnBack.setBackgroundResource(R.drawable.community_btn_unreply);
		}
		TextView quoteTv = (TextView) ViewUtils.findView(this, R.id.post_reply_quote_tv);
		LinearLayout quoteLl = (LinearLayout) ViewUtils.findView(this, R.id.post_reply_child_ll_head);

		mContentEdt = (EditText) ViewUtils.findView(this, R.id.post_reply_content_edt);
		quoteTv.setText(TextUtils.isEmpty(mQuote) ? "" : mQuote);
		// Touching the editor closes the image panel; returning false lets the EditText still
		// handle the touch for focus and cursor.
		mContentEdt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				img_select.hidePanel();
				return false;
			}
		});

		if (mPid == 0) {
			setTopBarTitle("回复");
			quoteLl.setVisibility(View.GONE);
		} else {
			setTopBarTitle("引用回复");
			quoteLl.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finishActivity(false);
			break;
		case R.id.btn_title_right:
			// Two checks run in order: empty text after trimming, then a count below 10 from
			// StringUtils.getCharCount. For example, a count of 9 shows the too-short toast and
			// nothing is sent, and images alone never pass.
			if (TextUtils.isEmpty(mContentEdt.getText().toString().trim())) {
				showToast(R.string.post_null_content);
				return;
			}
			if (StringUtils.getCharCount(mContentEdt.getText().toString().trim()) < 10) {
				showToast(R.string.post_reply_too_short);
				return;
			}
			sendPostReplyRequest();
			break;
		default:
			break;
		}
	}

	/**
	 * 载入草稿箱数据
	 */
	private void getDraftReply() {
		DraftReply draftReply = DbNormalUtils.getInstance(CrazyApplication.mApplication).queryDraftReply(mTid);
		if (draftReply != null) {
			mContentEdt.setText(draftReply.getContent());
			if (!TextUtils.isEmpty(draftReply.getImages())) {
				// Images are stored as a comma-joined list of thumb ids (see onPause); they pass
				// through StringUtils.formatImageIds before being split back into an array.
				String[] smalls = TextUtils.split(StringUtils.formatImageIds(draftReply.getImages()), ",");
				img_select.addImages(smalls);
			}

		}
	}

	/**
	 * Validation results, held between the dialog callback and the request.
	 */
	private String mSeccode, mValidate, mChallenge;

	/**
	 * 处理点击发表回复的事件
	 */
	private void sendPostReplyRequest() {
		ValidateFragmentDialog.showValidateDailog(this, "forum_post_reply",
				new ValidateFragmentDialog.OnValidaSuccessListener() {
					@Override
					public void onValidateSuccess(String token, String challenge, String validate, String seccode) {
						// The results are stored before uploading so postReply can read them when
						// it builds its parameters.
						mToken = token;
						mChallenge = challenge;
						mValidate = validate;
						mSeccode = seccode;
						postReplyWithImg();
					}
				});
	}

	//发表回复(带图片)
	private void postReplyWithImg() {
		List<String> list = img_select.getThumbIds();
		// With no images the reply is sent at once with no suffix; otherwise the progress dialog
		// shows and the result arrives in uploadSuccess or uploadFailure.
		if (list == null || list.size() == 0) {
			postReply(null);
		} else {
			DialogUtils.showDialog(mDialog);
			mUploadHelper.uploadImages(list, this);
		}
	}

	//图片上传回调1
	@Override
	public void uploadSuccess(String uploadPic) {
		// Dismisses the upload dialog before postReply, whose HttpRequestTask reuses the same
		// mDialog.
		DialogUtils.dismissDialog((Dialog) mDialog);
		postReply(uploadPic);
	}

	//图片上传回调2
	@Override
	public void uploadFailure() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// On failure nothing is sent; the image limits are refreshed, and pressing submit
				// again reruns validation.
				img_select.updateLimitData();
				DialogUtils.dismissDialog((Dialog) mDialog);
			}
		});
	}

	//发表回复
	private void postReply(final String image) {
		new HttpRequestTask(mDialog).execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				ArrayMap<String, String> params = new ArrayMap<>(8);
				params.put("tid", String.valueOf(mTid));
				// The upload string is appended straight after the trimmed text, with no
				// separator.
				String content = TextUtils.isEmpty(image) ?
						mContentEdt.getText().toString().trim() :
						mContentEdt.getText().toString().trim() + image;// 回复文字后附上已上传的图片
				params.put("content", content);//回复的文字
				if (!TextUtils.isEmpty(mToken)) {
					params.put("token", mToken);
				}
				if (mPid > 0) {
					params.put("pid", String.valueOf(mPid));
				}
				if (mToken != null && mToken.length() > 0) {
					params.put("token", mToken);
				}
				if (!TextUtils.isEmpty(mChallenge)) {
					params.put("geetest_challenge", mChallenge);
				}
				if (!TextUtils.isEmpty(mValidate)) {
					params.put("geetest_validate", mValidate);
				}
				if (!TextUtils.isEmpty(mSeccode)) {
					params.put("geetest_seccode", mSeccode);
				}
				// Clears the validation values after they are copied into params, so each
				// validation result serves one request only.
				mToken = "";
				mChallenge = "";
				mValidate = "";
				mSeccode = "";
				return HttpClientUtils.getInstance(CommunityPostReplyActivity.this).doPut(ApiUrls.POST_REPLY, params);
			}

			@Override
			public void onSuccess(String response) {
				showToast("已回复至最后一楼");
				mContentEdt.setText("");
				img_select.clearThumbIds();
				AppInfoUtil.hideSoftInput(mContentEdt, CommunityPostReplyActivity.this);
				// The draft is deleted only here, so a failed send leaves the saved draft in
				// place.
				DraftReply draftReply = DbNormalUtils.getInstance(CrazyApplication.mApplication).queryDraftReply(mTid);
				if (draftReply != null) {
					DbNormalUtils.getInstance(CrazyApplication.mApplication).deleteDraftReply(draftReply);
				}
				finishActivity(true);
			}

			@Override
			public boolean onError(int error, String msg) {
				// Refreshes the image view's limits after a failed request.
				img_select.updateLimitData();
				return false;
			}
		});
	}

	/**
	 * Always returns RESULT_OK; extra_boolean tells the caller whether a reply was posted, and it
	 * is true only from onSuccess.
	 */
	private void finishActivity(boolean hasReply) {
		AppInfoUtil.hideSoftInput(mContentEdt, this);
		Intent intent = new Intent();
		intent.putExtra("extra_boolean", hasReply);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onPause() {
		List<String> list = img_select.getThumbIds();
		// A draft is saved whenever the page was not opened from voting, even if it is empty; when
		// it was, a draft is saved only if there is text or at least one image. The id is mTid, so
		// each thread keeps a single draft.
		if (!TextUtils.isEmpty(mContentEdt.getText().toString().trim()) ||
				(list != null && list.size() != 0)
				|| !isFromVoteAndReply) {// 确保从投票跳转的页面不用保存草稿
			DraftReply draftReply = new DraftReply();
			draftReply.setId(mTid);
			draftReply.setContent(mContentEdt.getText().toString().trim());
			draftReply.setCreateDate(System.currentTimeMillis());
			if (Tools.isNotNull(list) && list.size() >= 1) {
				draftReply.setImages(TextUtils.join(",", list));
			} else {
				draftReply.setImages("");
			}
			DbNormalUtils.getInstance(CrazyApplication.mApplication).saveDraftReply(draftReply);
		}

		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 112 is passed to the image view only with result code 100; 3021 and 3023 are
		// passed on for any result.
		switch (requestCode) {
		case 112:
			if(resultCode == 100){
				img_select.onActivityResult(requestCode, resultCode, data);
			}
				
			break;
		case 3021:
		case 3023:
			img_select.onActivityResult(requestCode, resultCode, data);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		finishActivity(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the image view every time the page returns to the foreground.
		img_select.reflashUI();
		MobclickAgent.onResume(this);
	}

}

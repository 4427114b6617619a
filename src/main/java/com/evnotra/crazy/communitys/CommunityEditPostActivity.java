/*
 * Edits an existing forum post or floor. onCreate reads the thread id, floor id, the post's
 * content pieces and subject from extras; analysisData folds them into one text buffer, an image
 * list and a quoted title, and picks one of three layouts. initUI shows the matching editors and,
 * on devices flagged by AppInfoUtil, resizes the middle region when the visible window height
 * changes. The title-bar button gathers the edited text, validates it and runs EditPostTask, which
 * uploads selected images first, appends their returned URLs to the message, then posts to
 * EDIT_POST and reports through a SendPostCallBack.
 */
package com.evnotra.crazy.communitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.entity.PoPostData;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.BBSImageUploadHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.ImageSelectView;
import com.evnotra.crazy.views.InputMethodImageView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommunityEditPostActivity extends BaseFragmentActivity implements View.OnFocusChangeListener {
	private static final String TAG = "CommunityEditPostActivity";

	private TextView et_post_double_deck_title;
	private EditText et_post_double_deck_content;
	private EditText et_post_title, et_post_content;
	private ScrollView sl_content, sl_edit_double_deck;
	private LinearLayout sl_edit_content_title;
	private ImageSelectView img_select;

	private String subject, message;
	private int tid, pid;
	private String deck_title;
	public static final int EDIT_TYPE_LANDLORD = 0;
	public static final int EDIT_TYPE_DECK_TITLE = 1;
	public static final int EDIT_TYPE_NORMAL = 2;
	private static final int DELETE_IMAGE = 10;

	/**
	 * -1 means undecided; analysisData always replaces it before initUI reads it.
	 */
	private int edit_type = -1;

	/**
	 * Holds the concatenated text of "text" and "smilies" pieces, in order, used as the initial
	 * editable content.
	 */
	private StringBuffer sb = new StringBuffer();

	private List<String> picList = new ArrayList<String>();
	private List<PoPostData.PostMessage> mList;

	private InputMethodImageView mInputIV;// 自定义根布局
	private int markDeleteNo;
	private LinearLayout mLlBar;
	private LinearLayout mLlTop;
	/**
	 * oldTotal is the baseline visible height below the title bar, total the latest one; distance
	 * is the height applied to the middle region and oldDistance the last applied value.
	 */
	private int oldTotal = 0; // 先前的一个位移量
	private int total = 0; // 当前的一个位移量
	private int distance = 0;
	private int oldDistance = 0;
	private int mEditTextHeight = 0;
	private RelativeLayout mRlMiddle;
	private Handler myHandler;
	/**
	 * True until a non-zero baseline height has been captured.
	 */
	private boolean flag = true;
	private boolean isPopupKeyboard = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.community_editpost_layout);
		if (getIntent() != null) {
			// getExtras is used without a null check, so the intent must carry extras.
			tid = getIntent().getExtras().getInt("extra_data", 0);// 帖子id
			pid = getIntent().getExtras().getInt("extra_data_2", 0);// 主楼id
			mList = (List<PoPostData.PostMessage>) getIntent().getExtras().getSerializable("extra_data_3");
			subject = getIntent().getExtras().getString("extra_data_4");
		}

		DebugLog.logDebugWithTag(TAG, "tid-->" + tid + "   pid-->" + pid + "   subject->" + subject);
		// mList must be non-null here: toString is called on it and analysisData iterates it.
		DebugLog.logDebugWithTag(TAG, "mList-->" + mList.toString());
		// Must run before initUI, which switches on edit_type and reads sb, picList and
		// deck_title.
		analysisData(mList, subject);
		initUI();

		pd = DialogUtils.createProgressDialog(this, null);
		// super.onCreate runs last, after the views and progress dialog already exist.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("编辑");

		Button sendBtn = (Button) findViewById(R.id.btn_title_right);
		sendBtn.setVisibility(View.VISIBLE);
		sendBtn.setBackgroundDrawable(null);
		sendBtn.setText("下一步");

		img_select = (ImageSelectView) ViewUtils.findView(this, R.id.img_select);

		sl_edit_double_deck = (ScrollView) findViewById(R.id.sl_edit_double_deck);
		et_post_double_deck_title = (TextView) findViewById(R.id.et_post_double_deck_title);
		et_post_double_deck_content = (EditText) findViewById(R.id.et_post_double_deck_content);
		et_post_double_deck_content.setOnFocusChangeListener(this);
		et_post_double_deck_content.setOnClickListener(this);

		sl_content = (ScrollView) findViewById(R.id.sl_content);

		et_post_title = (EditText) findViewById(R.id.et_post_title);
		et_post_content = (EditText) findViewById(R.id.et_post_content);
		sl_edit_content_title = (LinearLayout) findViewById(R.id.sl_edit_content_title);

		et_post_title.setOnFocusChangeListener(this);
		et_post_title.setOnClickListener(this);
		sl_edit_content_title.setOnFocusChangeListener(this);
		sl_edit_content_title.setOnClickListener(this);

		switch (edit_type) {
		case EDIT_TYPE_LANDLORD:// 楼主帖

			sl_edit_double_deck.setVisibility(View.GONE);
			sl_content.setVisibility(View.VISIBLE);
			// Placeholder text is shown when the value is empty.
			et_post_title.setText(TextUtils.isEmpty(subject) ? "标题" : subject);
			et_post_content.setText(TextUtils.isEmpty(sb.toString()) ? "内容" : sb.toString());

			break;
		case EDIT_TYPE_DECK_TITLE:// 有引用

			sl_edit_double_deck.setVisibility(View.VISIBLE);
			sl_content.setVisibility(View.GONE);
			et_post_double_deck_title.setText(TextUtils.isEmpty(deck_title) ? "引用:" : deck_title);
			et_post_double_deck_content.setText(TextUtils.isEmpty(sb.toString()) ? "内容" : sb.toString());

			break;
		case EDIT_TYPE_NORMAL:// 普通帖
			sl_edit_double_deck.setVisibility(View.GONE);
			sl_content.setVisibility(View.VISIBLE);
			sl_edit_content_title.setVisibility(View.GONE);
			et_post_content.setText(TextUtils.isEmpty(sb.toString()) ? "内容" : sb.toString());

			break;
		}
		// Preloads the post's existing images into the picker.
		img_select.addImages(picList);

		mInputIV = (InputMethodImageView) findViewById(R.id.transparet);
		mLlBar = (LinearLayout) ViewUtils.findView(this, R.id.sendpost_pickColor_main);
		mLlTop = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);
		mRlMiddle = (RelativeLayout) ViewUtils.findView(this, R.id.rl_content);
		// Applies the computed distance as the middle region's height on the main thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, distance);
					// Keeps the resized middle region anchored below the title bar.
					params.addRule(RelativeLayout.BELOW, R.id.rl_title);
					mRlMiddle.setLayoutParams(params);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

		if (AppInfoUtil.shouldAdjustForInputMethod()) {
			mInputIV.setOnInputMethodUIChangeListener(new InputMethodImageView.InputMethodUIChangeListener() {

				@Override
				public void onInputMethodUIChange(int change) {
					int mInputHeight = mRlMiddle == null ? 0 : mRlMiddle.getHeight();
					Rect r = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

					if (mRlMiddle != null) {
						total = 0;
						int textHeight = mLlTop.getHeight();
						int barHeight = mLlBar.getHeight();

						// various devices have different heights;init it;
						if (flag)
							oldTotal = r.bottom - textHeight;

						if (oldTotal != 0) {
							flag = false;
						}

						total = r.bottom - textHeight;

						// Example: baseline r.bottom 1920 with a 120 title gives oldTotal 1800; a
						// keyboard lowering r.bottom to 1100 gives total 980, so distance is 980;
						// closing it restores 1800.
						if (total - oldTotal == 0) {
							distance = oldTotal;
						} else {
							distance = total;
							isPopupKeyboard = true;
						}

						// Height left for editing above the bottom bar.
						mEditTextHeight = distance - barHeight;

						// Posts only when the height actually changed, so repeated callbacks do
						// not reset the layout.
						if (distance != 0 && oldDistance != distance) {
							oldDistance = distance;
							Message msg = new Message();
							msg.what = 1;
							myHandler.sendMessage(msg);
						}
					}
				}
			});
		}
	}

	private void analysisData(List<PoPostData.PostMessage> data, String title) {

		// title.equals is called directly, so the subject extra must be non-null; a non-empty
		// subject selects the landlord layout.
		if (!title.equals("")) {
			edit_type = EDIT_TYPE_LANDLORD;
		}
		for (PoPostData.PostMessage msg : data) {
			if (!TextUtils.isEmpty(msg.type) && ("text".equals(msg.type) || "smilies".equals(msg.type))) {
				// Pieces with enabled equal to 1 are left out of the text.
				if (1 != msg.enabled) {
					DebugLog.logDebugWithTag(TAG, "message.content-->" + msg.content);
					sb.append(msg.content);
				}

			} else if (!TextUtils.isEmpty(msg.type) && msg.type.equals("img")) {
				picList.add(msg.content);

			} else if (!TextUtils.isEmpty(msg.type) && "url".equals(msg.type)) {

			} else if (!TextUtils.isEmpty(msg.type) && "quote".equals(msg.type)) {
				// The second line of a quote becomes deck_title, e.g. "a\nb\nc" gives "b"; because
				// this is checked per piece, a quote overrides the landlord layout.
				if (msg.content.contains("\n")) {
					String[] strs = msg.content.split("\n");
					if (strs.length > 1) {
						deck_title = strs[1];
						edit_type = EDIT_TYPE_DECK_TITLE;
					}
				}
			}
		}
		// 默认type
		if (edit_type == -1) {
			edit_type = EDIT_TYPE_NORMAL;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Switches on resultCode first: RESULT_OK forwards only request codes 3021 and 3023, while
		// result 100 forwards any request code.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 3021:
			case 3023:
				img_select.onActivityResult(requestCode, resultCode, data);
				break;
			}
			break;
		case 100:

			DebugLog.logDebugWithTag(TAG, "delete");
			img_select.onActivityResult(requestCode, resultCode, data);

		// Case 100 falls through to here, which does nothing more.
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Hides the keyboard before leaving.
			AppInfoUtil.hideSoftInput(et_post_content, this);
			finish();
			break;
		case R.id.btn_title_right:

			// Only the landlord layout re-reads the subject; in the others it keeps the extras
			// value and is still sent when non-empty.
			switch (edit_type) {
			case EDIT_TYPE_LANDLORD:
				subject = et_post_title.getText().toString().trim();
				message = et_post_content.getText().toString();
				break;
			case EDIT_TYPE_DECK_TITLE:
				message = et_post_double_deck_content.getText().toString();
				break;
			case EDIT_TYPE_NORMAL:
				message = et_post_content.getText().toString();
				break;
			}
			if (TextUtils.isEmpty(message)) {
				showToast("亲～，您还填写帖子内容呢。。");
				return;
			}

			// Title validation applies only when the subject is editable.
			if (edit_type == EDIT_TYPE_LANDLORD) {
				if (!StringUtils.isTitleValid(subject, this))
					return;
			}

			// The picker's thumb ids become the task's picture list for upload.
			new EditPostTask(CommunityEditPostActivity.this, pid, tid, subject, message, img_select.getThumbIds(),
					new SendPostTask.SendPostCallBack() {
						@Override
						public void sendSucceed(int tid2) {
							DebugLog.logDebugWithTag(TAG, "sendSucceed-->" + tid2);
							setResult(RESULT_OK);
							AppInfoUtil.hideSoftInput(CommunityEditPostActivity.this);
							showToast("编辑成功");
							CommunityEditPostActivity.this.finish();
						}

						@Override
						public void sendFailed(String msg) {
							// On failure the picker's limits are refreshed so the user can retry.
							img_select.updateLimitData();
							showToast(msg);
						}
					}).submit();

			break;
		case R.id.et_post_double_deck_content:
			img_select.hidePanel();
			break;
		case R.id.sl_edit_content_title:
			img_select.hidePanel();
			break;
		case R.id.et_post_title:
			img_select.hidePanel();
			break;
		}
	}

	/**
	 * Created in onCreate and shared with EditPostTask, which shows it on submit and dismisses it
	 * on completion or upload failure.
	 */
	public DefineProgressDialog pd;

	/**
	 * 修改帖子
	 */
	public class EditPostTask extends AsyncTask<Void, Void, String> {
		BBSImageUploadHelper uploadHelper;
		/**
		 * Filled in two stages: submit puts "message", then onPreExecute adds pid, tid and an
		 * optional subject.
		 */
		ArrayMap<String, String> params = new ArrayMap<String, String>(5);

		Context context;
		SendPostTask.SendPostCallBack callBack = null;
		int pid;
		int tid;
		String subject;
		String message;

		List<String> picList;

		public EditPostTask(Context context, int pid, int tid, String subject, String message,
				List<String> picList, SendPostTask.SendPostCallBack callBack) {
			this.pid = pid;
			this.tid = tid;
			this.subject = subject;
			this.message = message;
			this.context = context;
			this.picList = picList;
			this.callBack = callBack;

		}

		/**
		 * Callers use submit rather than execute; an AsyncTask runs only once, so each send builds
		 * a new task.
		 */
		public void submit() {
			if (pd != null && !pd.isShowing())
				pd.show();

			if (Tools.isNotEmpty(picList)) {
				uploadHelper = new BBSImageUploadHelper();
				uploadHelper.upload(picList, new BBSImageUploadHelper.OnUploadListener() {

					@Override
					public void uploadSuccess(String picUrls) {

						// URLs are appended directly to the text, e.g. "hi" plus picUrls gives
						// "hi" followed by the URL string.
						params.put("message", message + picUrls);
						DebugLog.logDebugWithTag(TAG, "uploadSuccess-->" + message + picUrls);
						EditPostTask.this.execute();
					}

					@Override
					public void uploadFailure() {
						DebugLog.logDebugWithTag(TAG, "uploadFailure-->");
						if (pd != null)
							DialogUtils.dismiss((Dialog) pd);
						// Upload failure ends here without executing the request.
						callBack.sendFailed("发送图片失败,请检查网络");
					}
				});

			} else {
				params.put("message", message);
				EditPostTask.this.execute();

			}
		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread after execute and before doInBackground, so these keys join
			// the message already set.
			params.put("pid", String.valueOf(pid));
			params.put("tid", String.valueOf(tid));
			if (!TextUtils.isEmpty(subject)) {
				params.put("subject", subject);
			}

			DebugLog.logDebugWithTag(TAG, "pid-->" + pid + "   tid-->" + tid + "   s_subject-->" + subject);
		}

		@Override
		protected String doInBackground(Void... p) {

			// Runs on a worker thread and returns the raw response, or null, to onPostExecute.
			String response = HttpClientUtils.getInstance(context).doPost(ApiUrls.EDIT_POST, params);
			DebugLog.logDebugWithTag(TAG, "doInBackground-->" + response);

			return response;
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			if (pd != null)
				DialogUtils.dismiss((Dialog) pd);

			// A null response only shows a toast; the callback is not called, so the picker limits
			// are not refreshed.
			if (response != null) {
				// Error code 0 counts as success and passes this task's tid back.
				if (JsonUtil.getErrorCode(response) == 0) {
					callBack.sendSucceed(tid);
				} else {
					callBack.sendFailed(JsonUtil.getErrorMessage(response));
				}
			} else {
				showToast("发送失败,请检查网络");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the picker each time the screen returns, e.g. after choosing or deleting
		// images.
		img_select.reflashUI();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Any editor gaining focus closes the image panel; the null check covers focus changes
		// before initUI has set img_select.
		if (hasFocus && img_select != null) {
			img_select.hidePanel();
		}
	}
}

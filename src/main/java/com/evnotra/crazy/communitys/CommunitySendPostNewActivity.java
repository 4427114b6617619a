/*
 * Runs the compose screen for a forum post: title, body, images, an optional reward amount and a
 * list of per-category fields. onCreate seeds fid, typeid, mSortId and fName from an intent theme
 * or a draft, copies them into the old* fields, then applies fixed presets for the chosen post
 * type. refreshUI restores the old* values and reapplies the presets each time a type button is
 * clicked. getSortInfo fetches the category fields, or reuses the cached thesis and treatment
 * lists, into mSortAdapter, whose rows are edited through date, text and radio pickers. The right
 * title button either sends through SendPostTask or passes everything to a board or type chooser,
 * and the text is saved as a DraftPost on send, every minute while resumed, and from the back
 * menu.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.DialogFragment;
import androidx.collection.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.alibaba.mobileim.utility.ToastHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.DraftAdapter;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DraftPost;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.PostSort;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import app.util.JsonUtil;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.TextLimitWatcher;
import app.util.ViewUtils;
import com.evnotra.crazy.views.ImageSelectView;
import com.evnotra.crazy.views.ImageSelectView.OnImgSelectBtnClickListener;
import com.evnotra.crazy.views.NoScrollListView;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 发贴界面
 */
public class CommunitySendPostNewActivity extends BaseFragmentActivity implements OnFocusChangeListener {

	/**
	 * Board id; with typeid and mSortId it decides whether the right button sends directly (fid
	 * nonzero and typeid or mSortId nonzero) or opens a chooser screen.
	 */
	private int fid;
	private int typeid = 0;
	private CloseActivityBrodcast closeActivityBrodcast;
	private EditText community_sendpost_xuanshang_e;
	private EditText etPostTitle;
	private LinearLayout community_sendpost_xuanshang;
	private String subject;
	private String message;
	private Button btnRight;
	/**
	 * Read from the extra_flag extra; when true, the type radio group and the draft button are
	 * hidden. resetData clears it on the first type switch.
	 */
	private boolean isFastPost = false;
	private final static String TAG = "CommunitySendPostNewActivity";
	/**
	 * Draft being edited; null until one is opened or the first save creates it, after which its
	 * id is passed on as the draft id.
	 */
	private DraftPost draftPost;
	private BBSUserInfo bbsUser;
	private RadioButton rb_common_post;
	private RadioButton rb_rewart;
	private RadioButton rb_thesis;
	private RadioButton rb_treatment;
	private RadioGroup rp_post_type;
	private String fName;
	private NoScrollListView mSortListView = null;
	private CommonAdapter<PostSort> mSortAdapter = null;
	/**
	 * Stays null until the first successful category fetch; saveDraftPost serialises this list.
	 */
	private List<PostSort> mPostSorts = null;// 版块分类标签（所有）
	/**
	 * Filled only by a fetch made while the matching type is active, with the 发帖说明 row first;
	 * getSortInfo reuses these lists instead of fetching again.
	 */
	private List<PostSort> mPostThesisSorts = new ArrayList<PostSort>();// 论文标签
	private List<PostSort> mPostTreatmentSorts = new ArrayList<PostSort>();// 就医标签
	private TextView tv_my_draft;
	private List<DraftPost> draftList;
	private DraftAdapter mDraftAdapter;
	private RelativeLayout rl_draft_list;
	private TextView tv_post_content_reminder;
	private TextView community_sendpost_xuanshang_t;
	private int mSortId = 0;// 分类ID

	/**
	 * 帖子类型
	 */
	public static final int POST_TYPE_NORMAL = 1;
	public static final int POST_TYPE_REWARD = 2;
	public static final int POST_TYPE_THESIS = 3;
	public static final int POST_TYPE_TREATMENT = 4;
	public static final int POST_TYPE_DRAFT = 5;
	public static final int POST_TYPE_WEB_POST_HAS_SORTID = 6;
	/**
	 * 60000 ms between auto-save runs of saveDraftRunnable.
	 */
	private static final int DRAFT_AUTO_SAVE_TIME = 60 * 1000;
	private int post_type = POST_TYPE_NORMAL;

	/**
	 * Values from the intent theme or draft, kept so resetData can undo the presets a type switch
	 * writes into fid, typeid, mSortId and fName.
	 */
	private int oldFid;
	private int oldTypeid;
	private int mOldSortId;
	private String oldFName;
	private String name;
	/**
	 * 3 while the reward type is active, 0 otherwise; stored in the draft as its post type.
	 */
	private int special = 0;
	/**
	 * Row of the category list tapped last; date picker results and onActivityResult write into
	 * this row.
	 */
	private int mPosition;
	private String mActivityStr = "";
	/**
	 * When false, refreshUI skips the check that keeps a typed draft on the normal type;
	 * initMenuTabUI sets it to the opposite of its argument.
	 */
	private boolean isManuClick = true;
	private boolean isFromIndexOrActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.community_sendpost_new_layout);
		// initData must run before findViews, which attaches mDraftAdapter to the draft list. Both
		// must run before the intent is read, because fillViewWithDraft writes into the views.
		initData();
		findViews();
		if (getIntent() != null) {
			// The theme extra seeds the ids and board name, and each value is mirrored into its
			// old* field.
			CommunityPoTheme poTheme = (CommunityPoTheme) getIntent()
					.getSerializableExtra("extra_data_2");
			if (poTheme != null) {
				DebugLog.logDebugWithTag("CommunitySendPostNewActivity",poTheme.toString());
				fid = poTheme.getFid();
				oldFid = fid;
				typeid = poTheme.getTypeid();
				oldTypeid = typeid;
				mSortId = poTheme.getSortid();
				mOldSortId = mSortId;
				fName = poTheme.name;
				oldFName = fName;
			}
			isFastPost = getIntent().getBooleanExtra("extra_flag", false);
			isFromIndexOrActivity = getIntent().getBooleanExtra("extra_boolean", false);
			// A draft replaces the theme's ids and sets post_type from its additional field;
			// without a draft, post_type comes from the post_type extra and defaults to normal.
			draftPost = (DraftPost) getIntent().getSerializableExtra("extra_data");
			if (draftPost != null) {
				DebugLog.logDebugWithTag(TAG,draftPost.toString());
				fillViewWithDraft(draftPost, false);
			} else {
				post_type = getIntent().getIntExtra("post_type", POST_TYPE_NORMAL);
			}
			// Thesis and treatment overwrite fid, mSortId and fName with fixed values while the
			// old* fields keep the originals. Reward sets only the title and special, and a web
			// post with a sort id keeps what it was given.
			switch (post_type) {
			case POST_TYPE_THESIS:
				AnalyticsEvents.onEvent("社区V4", "发帖", "升级论文");
				mSortId = 3;
				fid = 2258;
				name = "升级论文";
				fName = "升级论文";
				break;
			case POST_TYPE_TREATMENT:
				AnalyticsEvents.onEvent("社区V4", "发帖", "就医经验");
				mSortId = 26;
				fid = 1929;
				fName = "试管婴儿";
				name = "就医经验";
				break;
			case POST_TYPE_REWARD:
				AnalyticsEvents.onEvent("社区V4", "发帖", "悬赏");
				name = "发表提问";
				special = 3;
				break;
			case POST_TYPE_WEB_POST_HAS_SORTID:
				break;
			case POST_TYPE_NORMAL:
			default:
				// 普通帖
				AnalyticsEvents.onEvent("社区V4", "发帖", "普通贴");
				mSortId = 0;
				break;
			}
			// Passing false uses setChecked, which does not fire onClick, so refreshUI does not
			// run here and the presets above stand.
			initMenuTabUI(post_type, false);
			tv_my_draft.setVisibility(isFastPost ? View.INVISIBLE : View.VISIBLE);
			mActivityStr = getIntent().getStringExtra("activity");
		}
		String url = getIntent().getStringExtra("extra_data_3");// 传递进来图片
		initUI();
		DebugLog.logDebugWithTag("test4","typeid: " + typeid + ",sortid: " + mSortId);
		super.onCreate(savedInstanceState);
		closeActivityBrodcast = new CloseActivityBrodcast(this);
		registerReceiver(closeActivityBrodcast, new IntentFilter("com.evnotra.crazy.CloseActivity"));
		// 从跳转过来带的而图片
		if (!TextUtils.isEmpty(url)) {
			img_select.addImage(url);
			img_select.panelRequestFocus();
		}
		// Image paths from extra_data_4 are appended after any single image; an absent or empty
		// list adds nothing.
		ArrayList<String> imgPaths = getIntent().getStringArrayListExtra("extra_data_4");
		if (imgPaths != null && imgPaths.size() != 0) {
			img_select.addImages(imgPaths);
		}
	}

	/**
	 * 根据发帖类型，初始化选项界面显示
	 * 
	 * @param isManuClick
	 *            是否是手动点击
	 */
	private void initMenuTabUI(int post_type, boolean isManuClick) {
		rp_post_type.setVisibility(isFastPost ? View.GONE : View.VISIBLE);
		// A manual call uses performClick, which runs onClick and therefore refreshUI. Storing the
		// negated flag makes that refreshUI skip the draft type lock. A non-manual call only
		// checks the button.
		this.isManuClick = !isManuClick;
		switch (post_type) {
		case POST_TYPE_REWARD:
			if (isManuClick) {
				rb_rewart.performClick();
			} else {
				rb_rewart.setChecked(true);
			}
			break;
		case POST_TYPE_THESIS:
			if (isManuClick) {
				rb_thesis.performClick();
			} else {
				rb_thesis.setChecked(true);
			}
			break;
		case POST_TYPE_TREATMENT:
			if (isManuClick) {
				rb_treatment.performClick();
			} else {
				rb_treatment.setChecked(true);
			}
			break;
		case POST_TYPE_NORMAL:
		default:
			if (isManuClick) {
				rb_common_post.performClick();
			} else {
				rb_common_post.setChecked(true);
			}
			break;
		}
	}

	private void initData() {
		draftList = new ArrayList<DraftPost>();
		mDraftAdapter = new DraftAdapter(this, draftList);
		mDraftAdapter.setSourceType(1);
	}

	private void findViews() {
		img_select = (ImageSelectView) ViewUtils.findView(this, R.id.img_select);
		mCustomImgSelect = View.inflate(this, R.layout.sendpost_image_select_head, null);
		// Opening the image panel closes the draft list.
		img_select.setOnImgSelectClickListener(new OnImgSelectBtnClickListener() {

			@Override
			public void onClick(View v) {
				hideDraftListView();
			}
		});
		img_select.setCustomView(mCustomImgSelect);

		btnRight = (Button) findViewById(R.id.btn_title_right);
		setTopBar(false);
		setTopBarTitle("发帖子");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundDrawable(null);
		btnRight.setText("下一步");

		rp_post_type = (RadioGroup) ViewUtils.findView(this, R.id.rp_post_type);
		rb_common_post = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_common_post, this);
		rb_rewart = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_rewart, this);
		rb_thesis = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_thesis, this);
		rb_treatment = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_treatment, this);

		// tv_save_remind and tv_my_draft live in the custom header inflated above, not in the
		// activity layout, so they are looked up on mCustomImgSelect.
		tv_save_remind = (TextView) ViewUtils.findView(mCustomImgSelect, R.id.tv_save_remind);
		rl_draft_list = (RelativeLayout) ViewUtils.findView(this, R.id.rl_draft_list);
		tv_my_draft = (TextView) ViewUtils.findViewOnClick(mCustomImgSelect, R.id.tv_my_draft, this);
		tv_my_draft.setVisibility(isFastPost ? View.GONE : View.VISIBLE);
		ListView lv_draft = (ListView) ViewUtils.findView(this, R.id.lv_draft);
		lv_draft.setAdapter(mDraftAdapter);
		// Tapping a draft loads it with isForce true, so its saved type is clicked and the form
		// switches; the adapter is then told which draft is being edited.
		lv_draft.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				draftPost = draftList.get(position);
				fillViewWithDraft(draftPost, true);
				// 刷新草稿箱
				if (mDraftAdapter != null) {
					mDraftAdapter.setEditId(draftPost.getId());
				}
			}
		});

		community_sendpost_xuanshang = (LinearLayout) findViewById(R.id.community_sendpost_xuanshang);
		etPostTitle = (EditText) findViewById(R.id.send_post_et_post_title);// 文本输入框
		tvCommonPostCount = (TextView) ViewUtils.findView(this, R.id.tv_post_title_count);
		// The title is limited to 45 characters, with the count shown in tvCommonPostCount; the
		// body below uses 5000 with tv_post_content_reminder.
		TextLimitWatcher tlwTitle = new TextLimitWatcher(tvCommonPostCount, 45, 7);
		etPostTitle.addTextChangedListener(tlwTitle);
		etPostTitle.setOnFocusChangeListener(mOnFocusChangeListener);
		etPostTitle.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true for the Enter key consumes it in the title field.
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					return true;
				}
				return false;
			}
		});
		tvCommonPostCount.setText(Html.fromHtml(getResources().getString(R.string.post_input_count_limit,
				String.valueOf(45))));
		etPostTitle.requestFocus();

		tv_post_content_reminder = (TextView) ViewUtils.findView(this, R.id.tv_post_content_reminder);
		send_post_et_post_content = (EditText) findViewById(R.id.send_post_et_post_content);
		TextLimitWatcher tlwContent = new TextLimitWatcher(tv_post_content_reminder, 5000, 7);
		send_post_et_post_content.addTextChangedListener(tlwContent);
		send_post_et_post_content.setOnFocusChangeListener(mOnFocusChangeListener);
		tv_post_content_reminder.setText(Html.fromHtml(getResources().getString(R.string.post_input_count_limit,
				String.valueOf(5000))));

		community_sendpost_xuanshang_t = (TextView) ViewUtils.findView(this, R.id.community_sendpost_xuanshang_t);
		mSortListView = (NoScrollListView) findViewById(R.id.send_post_sort_listview);
		// SortItemBuilder builds each row. getSortInfo fills this adapter's data set, and
		// SendPostTask receives the adapter.
		mSortAdapter = new CommonAdapter<PostSort>(getLayoutInflater(), new SortItemBuilder(this));
		mSortListView.setAdapter(mSortAdapter);
	}

	/**
	 * 根据版块和帖子类型设置右上角按钮文字
	 */
	private void setRightBtnTextAndSize() {
		// Example: fid 0 gives 下一步; a nonzero fid with typeid 0 and mSortId 0 also gives 下一步.
		// Thesis and treatment always give 发表, which matches the send condition in onClick.
		String rightBtnText = (fid != 0 && (typeid != 0 || mSortId != 0)) ? "发表" : "下一步";// 板块类型
		rightBtnText = (post_type == POST_TYPE_THESIS || post_type == POST_TYPE_TREATMENT ? "发表" : rightBtnText);
		btnRight.setText(rightBtnText);
		btnRight.setTextSize(16);
	}

	private void fillViewWithDraft(DraftPost draftPost, boolean isForce) {
		// Copies the draft's text and ids into the fields and views and mirrors the ids into the
		// old* fields, so a later resetData returns to the draft's values.
		subject = draftPost.getTitle();
		etPostTitle.setText(subject);
		message = draftPost.getContent();
		send_post_et_post_content.setText(message);
		this.fid = draftPost.getFid();
		oldFid = fid;
		typeid = draftPost.getTypeid();
		oldTypeid = typeid;
		this.mSortId = draftPost.getSortid();
		mOldSortId = mSortId;
		String imgString = StringUtils.nullToEmpty(draftPost.getImages());
		// Images are stored as one comma-joined string; a null value becomes empty before the
		// split.
		String[] imgUrlsStrings = TextUtils.split(imgString, ",");
		img_select.addImages(imgUrlsStrings);
		// additional holds the post type as text, with normal passed as the fallback.
		post_type = Tools.toInt(draftPost.getAdditional(), POST_TYPE_NORMAL);
		// Only a tap in the draft list forces the type buttons to update; onCreate applies the
		// type itself.
		if (isForce) {
			initMenuTabUI(post_type, isForce);
		}
	}

	@Override
	public void initUI() {
		setRightBtnTextAndSize();
		String title = TextUtils.isEmpty(name) ? "发帖" : name;
		setTopBarTitle(title);
		// Only the reward type needs extra setup here; the other types differ only through
		// mSortId.
		switch (post_type) {
		case POST_TYPE_REWARD:
			initXuanshangUI();
			break;
		case POST_TYPE_THESIS:
			break;
		case POST_TYPE_TREATMENT:
			break;
		case POST_TYPE_NORMAL:
		default:
			break;
		}
		if (this.mSortId != 0) {
			DebugLog.logDebugWithTag(TAG,"mSortId-->" + mSortId);
			getSortInfo(name, mSortId);
		}
		mSortListView.setOnItemClickListener(new OnSortItemClick());
		// These calls replace the mOnFocusChangeListener set in findViews. From here on, focusing
		// the title or body hides only the image panel, and a click on either goes through onClick
		// to hidePanel.
		etPostTitle.setOnFocusChangeListener(this);
		etPostTitle.setOnClickListener(this);
		send_post_et_post_content.setOnFocusChangeListener(this);
		send_post_et_post_content.setOnClickListener(this);
	}

	private void initXuanshangUI() {
		// Shows the reward block, sets special to 3 and fetches the user's gold count to display
		// in it.
		community_sendpost_xuanshang.setVisibility(View.VISIBLE);
		community_sendpost_xuanshang_e = (EditText) findViewById(R.id.community_sendpost_xuanshang_e);
		community_sendpost_xuanshang_e.setOnFocusChangeListener(mOnFocusChangeListener);
		community_sendpost_xuanshang_e.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hidePanel();
			}
		});
		special = 3;
		getUserGoldenBean();
	}

	private void hidePanel() {
		// Also closes the draft list if it is open.
		img_select.hidePanel();
		if (rl_draft_list.getVisibility() == View.VISIBLE) {
			hideDraftListView();
		}
	}

	private class OnSortItemClick implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			mPosition = position;
			// Row 0 is the 发帖说明 row added by getSortInfo and cannot be edited.
			if (position == 0) {
				// 帖子说明
				return;
			} else {
				// The row's type picks the editor: a date dialog seeded with the current
				// yyyy-MM-dd value, a text input, or a radio choice from its rules. Results return
				// through mDateSetListener or onActivityResult, and both write to mPosition.
				String type = mSortAdapter.getDataSet().get(position).type;
				if ("calendar".equals(type)) {
					Calendar.getInstance();
					DialogDatePickerFragment dialog = new DialogDatePickerFragment("选择日期");
					dialog.setOnDateSetListener(mDateSetListener);
					if (!TextUtils.isEmpty(mSortAdapter.getDataSet().get(mPosition).value)) {
						dialog.setInitDate(DateUtils.parse(mSortAdapter.getDataSet().get(mPosition).value, "yyyy-MM-dd"));
					}
					Tools.showDialog(CommunitySendPostNewActivity.this, dialog, "DialogDatePickerFragment");
				} else if ("text".equals(type)) {
					AdJumpUtils.openTextInput(CommunitySendPostNewActivity.this, mSortAdapter.getDataSet().get(position).value,
							mSortAdapter.getDataSet().get(position).title);
				} else if ("radio".equals(type)) {
					AdJumpUtils.openRadioSelect(CommunitySendPostNewActivity.this, mSortAdapter.getDataSet().get(position).rules.choices,
							mSortAdapter.getDataSet().get(position).title);
				}

			}
		}

	};

	private void getSortInfo(final String sortName, final int sortId) {
		if (mSortListView.getVisibility() != View.VISIBLE) {
			mSortListView.setVisibility(View.VISIBLE);
		}
		// A cached list is non-empty only after a successful fetch, which also assigned
		// mPostSorts, so mPostSorts is not null when a cache is reused.
		if (post_type == POST_TYPE_THESIS && mPostThesisSorts != null
				&& mPostThesisSorts.size() > 0) {
			mPostSorts.clear();
			mPostSorts.addAll(mPostThesisSorts);
			mSortAdapter.updateData(mPostSorts);
			mSortAdapter.notifyDataSetChanged();
		} else if (post_type == POST_TYPE_TREATMENT && mPostTreatmentSorts != null
				&& mPostTreatmentSorts.size() > 0) {
			mPostSorts.clear();
			mPostSorts.addAll(mPostTreatmentSorts);
			mSortAdapter.updateData(mPostSorts);
			mSortAdapter.notifyDataSetChanged();
		} else {
			// Otherwise the fields are fetched with sortid as the only query parameter.
			new HttpRequestTask(null).execute(this, new HttpCallback2() {
				@Override
				public String requestHttp() {
					return HttpClientUtils.getInstance(CommunitySendPostNewActivity.this)
							.doGet(ApiUrls.POST_SORT_INFO, getSortMap(sortId));
				}

				@Override
				public void onSuccess(String json) {
					DebugLog.logDebugWithTag(TAG,"setResult : " + json);
					if (json != null) {
						BaseFiledList<PostSort> result = (BaseFiledList<PostSort>) JsonUtils.fromJson(json, new TypeToken<BaseFiledList<PostSort>>() {
						}.getType());
						// A null result or empty data leaves the current list and caches
						// untouched.
						if (result != null && Tools.isNotEmpty(result.data) && sortId == mSortId) {
							mPostSorts = new ArrayList<PostSort>();
							// The first row shows sortName under 发帖说明; the cache and mPostSorts
							// share this same object.
							PostSort postSort = new PostSort();
							postSort.title = "发帖说明";
							postSort.value = sortName;
							if (POST_TYPE_THESIS == post_type && mPostThesisSorts != null) {
								mPostThesisSorts.clear();
								mPostThesisSorts.add(postSort);
								mPostThesisSorts.addAll(result.data);
							}
							if (POST_TYPE_TREATMENT == post_type && mPostTreatmentSorts != null) {
								mPostTreatmentSorts.clear();
								mPostTreatmentSorts.add(postSort);
								mPostTreatmentSorts.addAll(result.data);
							}
							mPostSorts.add(postSort);
							mPostSorts.addAll(result.data);
							// 从草稿拿的信息，应该最后一步设置，换掉默认值
							if (draftPost != null) {
								// The draft's data string is applied after the header row and the
								// fetched fields are in place, so its values replace the server
								// defaults.
								String[] items = TextUtils.split(draftPost.getData(), ",");
								if (items != null) {
									setSortValues(mPostSorts, items);
								}

							}
							DebugLog.logDebugWithTag(TAG,"mPostSorts-->" + mPostSorts.toString());
							mSortAdapter.updateData(mPostSorts);
							mSortAdapter.notifyDataSetChanged();
							super.onSuccess(json);
						}
					}

				}
			});
		}
	}

	/**
	 * 填充
	 */
	protected void setSortValues(List<PostSort> postSorts, String[] dataArray) {
		// Each entry is identifier:value. For data a:1,b: the entry a:1 sets row a to 1, while b:
		// splits into a single piece, so row b keeps its value. An entry whose value contains a
		// colon splits into more than two pieces and is skipped as well.
		for (PostSort postSort : postSorts) {
			for (String value : dataArray) {
				String[] pair = value.split(":");
				if (pair.length == 2 && pair[0].equals(postSort.identifier)) {
					postSort.value = pair[1];
				}
			}
		}
	}

	private Map<String, String> getSortMap(int sortId) {
		Map<String, String> map = new ArrayMap<String, String>(1);
		map.put("sortid", String.valueOf(sortId));
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_title_right:
			// The subject is trimmed but the body is not; both must be non-empty.
			subject = etPostTitle.getText().toString().trim();
			message = send_post_et_post_content.getText().toString();
			if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
				Toast.makeText(this, "请填写完整信息!", Toast.LENGTH_LONG).show();
			} else {
				// Only the subject is checked by StringUtils.isContentAllowed.
				boolean isCanSend = StringUtils.isContentAllowed(subject, this);
				if (isCanSend) {
					List<String> dataStrings = new ArrayList<String>();
					dataStrings.addAll(img_select.getThumbIds());
					// The draft is saved before either path, so it exists even if sending fails or
					// the gold check below stops the flow.
					saveDraftPost();
					// Same condition as setRightBtnTextAndSize: with a board and either a type or
					// a category, or for thesis and treatment, the post is sent from here.
					if ((fid != 0 && (typeid != 0 || mSortId != 0))
							|| post_type == POST_TYPE_THESIS || post_type == POST_TYPE_TREATMENT) {
						SendPostTask.SendPostCallBack callback = new SendPostTask.SendPostCallBack() {
							
							@Override
							public void sendSucceed(int tid) {
								DebugLog.logDebugWithTag("CommunitySendPostNewActivity","sendSucceed-->" + tid);
								// After a thesis or treatment post, the board's post list opens
								// first, flagged with whether the board is a favourite, and then
								// the new post's detail opens on top; thesis passes an extra true
								// flag.
								if (post_type == POST_TYPE_THESIS
										|| post_type == POST_TYPE_TREATMENT) {
									// 跳转到版块内帖子列表
									Intent intent = new Intent(getContext(), CommunityPostListActivity.class);
									intent.putExtra("fid", fid);
									boolean isMeGroup = isMeGroup(fid);
									intent.putExtra("isMyFavGroup", isMeGroup);
									startActivity(intent);
								}
								if (post_type == POST_TYPE_THESIS) {
									AdJumpUtils.openPostDetail(CommunitySendPostNewActivity.this, tid, true, true);
								} else {
									AdJumpUtils.openPostDetail(CommunitySendPostNewActivity.this, tid, true);
								}
								finish();
							}
							
							@Override
							public void sendFailed(String errorMsg) {
								DebugLog.logDebugWithTag(TAG, "errorMessage-->" + errorMsg);
								Toast.makeText(CommunitySendPostNewActivity.this, errorMsg, Toast.LENGTH_LONG).show();
							}
						};
						// The task receives the ids, the text, the thumb ids, the draft id (or 0
						// when there is none) and mSortAdapter with the category rows.
						SendPostTask postTask = new SendPostTask(this, fid, typeid, mSortId,
								subject, message, dataStrings, draftPost != null ? draftPost.getId() : 0, null,
								mSortAdapter, callback);

						postTask.showValidateDialog();
					} else {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// 悬赏金豆
						if (post_type == POST_TYPE_REWARD) {
							bundle.putInt("special", 3);
							String jindou = community_sendpost_xuanshang_e.getText().toString();
							DebugLog.logDebugWithTag(TAG, " jindou-->" + jindou);
							// An empty amount means the minimum of 24. With 30 gold, an empty
							// field gives 24 and passes, while entering 40 fails because it
							// exceeds 30; a user with 20 gold fails whatever is entered. break
							// leaves the switch, so no screen opens.
							jindou = jindou.length() == 0 ? "24" : jindou;
							if (bbsUser == null || bbsUser.getGold() < 24
									|| Integer.parseInt(jindou) > bbsUser.getGold()) {
								Toast.makeText(this, "您的金豆不足～", Toast.LENGTH_LONG).show();
								break;
							}
							bundle.putInt("price", Integer.parseInt(jindou));
						}
						bundle.putBoolean("extra_boolean", isFromIndexOrActivity);
						bundle.putString("subject", subject);
						bundle.putString("message", message);
						bundle.putStringArrayList("imgs", (ArrayList<String>) dataStrings);
						bundle.putString("activity", mActivityStr);
						bundle.putLong("draftid", draftPost != null ? draftPost.getId() : 0);
						// Without a board or type, the board chooser opens; otherwise the type
						// chooser receives fid and, when known, the board name.
						if (fid == 0 && typeid == 0)
							intent.setClass(this, CommunityChooseBoardActivity.class);
						else {
							bundle.putInt("fid", fid);
							if(!TextUtils.isEmpty(fName)){
								bundle.putString("fname", fName);
							}
							intent.setClass(this, CommunityChoosePostTypeActivity.class);
						}
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			}
			break;
		case R.id.rb_common_post:
			AnalyticsEvents.onEvent("社区V4", "发帖", "普通贴");
			// Each type button records its type and rebuilds the form through refreshUI.
			post_type = POST_TYPE_NORMAL;
			refreshUI();
			break;
		case R.id.rb_rewart:
			AnalyticsEvents.onEvent("社区V4", "发帖", "悬赏");
			post_type = POST_TYPE_REWARD;
			refreshUI();
			break;
		case R.id.rb_thesis:
			AnalyticsEvents.onEvent("社区V4", "发帖", "升级论文");
			post_type = POST_TYPE_THESIS;
			refreshUI();
			break;
		case R.id.rb_treatment:
			AnalyticsEvents.onEvent("社区V4", "发帖", "就医经验");
			post_type = POST_TYPE_TREATMENT;
			refreshUI();
			break;
		case R.id.send_post_et_post_title:
			hidePanel();
			break;
		case R.id.send_post_et_post_content:
			hidePanel();
			break;
		case R.id.tv_my_draft:
			// Closes the image panel and the keyboard before toggling the draft list.
			img_select.hidePanel();
			AppInfoUtil.hideSoftInput(tv_my_draft,this);
			loadDrafts();
			break;
		}
	}

	private void loadDrafts() {
		// Toggles the list. Opening it highlights the button and reloads every stored draft from
		// DbNormalUtils.
		if (rl_draft_list.getVisibility() == View.VISIBLE) {
			hideDraftListView();
		} else {
			tv_my_draft.setBackgroundResource(R.drawable.small_btn_pink);
			tv_my_draft.setTextColor(getResources().getColor(R.color.big_btn_white_txt));
			rl_draft_list.setVisibility(View.VISIBLE);
			AnalyticsEvents.onEvent("社区V4", "发帖", "草稿");
			draftList.clear();
			draftList.addAll(DbNormalUtils.getInstance(application).getDraftPosts());
			mDraftAdapter.notifyDataSetChanged();
		}
	}

	private void hideDraftListView() {
		// Returns the draft button to its gray style.
		rl_draft_list.setVisibility(View.GONE);
		tv_my_draft.setBackgroundResource(R.drawable.small_btn_gray);
		tv_my_draft.setTextColor(Color.parseColor("#999999"));
	}

	/**
	 * 根据发帖类型切换UI
	 */
	private void refreshUI() {
		// A draft with a typeid cannot change type by a user tap: the selection snaps back to
		// normal with setChecked, which does not call onClick again. A forced switch from the
		// draft list has isManuClick false and passes.
		if (isManuClick && draftPost != null && draftPost.getTypeid() > 0) {
			ToastHelper.showToastMsg(this, "该草稿不可切换类型");
			post_type = POST_TYPE_NORMAL;
			initMenuTabUI(post_type, false);
			return;
		}
		// The form returns to its defaults and the ids are restored from old* before the new
		// type's presets apply, so switching from thesis to normal does not keep the thesis fid.
		setDefaultUI();
		resetData();
		switch (post_type) {
		case POST_TYPE_REWARD:
			// 悬赏
			name = "发表提问";
			initXuanshangUI();
			break;
		case POST_TYPE_THESIS:
			// 论文
			mSortId = 3;
			fid = 2258;
			name = "升级论文";
			fName = "升级论文";
			break;
		case POST_TYPE_TREATMENT:
			// 就医
			mSortId = 26;
			fid = 1929;
			fName = "试管婴儿";
			name = "就医经验";
			break;
		case POST_TYPE_NORMAL:
			// 普通帖
			mSortId = 0;
			break;
		default:
			break;
		}
		setRightBtnTextAndSize();
		// A category fetch runs only for thesis and treatment, or when a restored category id is
		// nonzero.
		if (this.mSortId != 0) {
			DebugLog.logDebugWithTag(TAG,"mSortId-->" + mSortId);
			getSortInfo(name, mSortId);
		}
	}

	/**
	 * 设置界面默认UI
	 */
	private void setDefaultUI() {
		community_sendpost_xuanshang.setVisibility(View.GONE);
		mSortListView.setVisibility(View.GONE);
	}

	private void resetData() {
		this.fid = oldFid;
		mSortId = mOldSortId;
		typeid = oldTypeid;
		special = 0;
		fName = oldFName;
		name = "";
		isFastPost = false;
		isManuClick = true;
	}

	/**
	 * 是否是我的群
	 */
	private boolean isMeGroup(int fid) {
		// Looks up the board id, as a string, among spfUtil's favourite groups.
		return spfUtil.isFavGroup("" + fid);
	}

	private void saveDraftPost() {
		// The first save builds a DraftPost from the current ids, board name and text with the
		// current time; later saves update that same object.
		draftPost = draftPost == null ? new DraftPost(null, fid, typeid, null, null, fName, subject, message,
				null, null, null, System.currentTimeMillis()) : draftPost;
		draftPost.setTitle(subject);
		draftPost.setContent(message);
		draftPost.setPosttype(special);
		draftPost.setSortid(mSortId);
		// The post type is stored as text in additional, where fillViewWithDraft reads it back.
		draftPost.setAdditional(post_type + "");
		// 自定义分类数据：Map(identifier->value) to "identifier:value,"
		StringBuilder dataString = new StringBuilder();
		// Rows with identifiers a and b and values 1 and null give a:1,b:, with a trailing comma;
		// setSortValues reads this format.
		if (Tools.isNotEmpty(mPostSorts)) {
			for (PostSort postSort : mPostSorts) {
				dataString.append(postSort.identifier + ":" + StringUtils.nullToEmpty(postSort.value) + ",");
			}
		}
		draftPost.setData(dataString.toString());
		List<String> images = img_select.getThumbIds();
		// Images are written when at least one thumb id exists; none clears the draft's images.
		if (Tools.isNotEmpty(images) && images.size() > 0) {
			draftPost.setImages(TextUtils.join(",", images));
		} else {
			draftPost.setImages("");
		}
		// 保存后，保持到内存中
		draftPost = DbNormalUtils.getInstance(application).saveDraft(draftPost);
		// 刷新草稿箱
		if (mDraftAdapter != null) {
			// Marks the saved draft as the one being edited in the draft list.
			mDraftAdapter.setEditId(draftPost.getId());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.community_sendpost_menu, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// With any title or body text, the save, discard and cancel menu opens instead of leaving.
		if (isNeedSaveDraft())
			openOptionsMenu();
		else
			super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Save writes the draft and closes; no-save closes without writing; cancel keeps the
		// screen open.
		case R.id.community_save:
			saveDraftPost();
			finish();
			break;
		case R.id.community_nosave:
			finish();
			break;
		case R.id.community_cancle:
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	private TextView tvCommonPostCount;
	private View mCustomImgSelect;
	private TextView tv_save_remind;
	private ImageSelectView img_select;
	private EditText send_post_et_post_content;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1000:
			case 1001:
				// The returned text becomes the value of the row at mPosition. The matching cached
				// list is updated too, so switching back to that type later still shows the value.
				String markTime = data.getStringExtra("extra_data");
				mSortAdapter.getDataSet().get(mPosition).value = markTime;
				if (post_type == POST_TYPE_THESIS && mPostThesisSorts != null) {
					mPostThesisSorts.get(mPosition).value = markTime;
				}
				if (post_type == POST_TYPE_TREATMENT && mPostTreatmentSorts != null) {
					mPostTreatmentSorts.get(mPosition).value = markTime;
				}
				mSortAdapter.notifyDataSetChanged();
				break;
			case 3021:
			case 3023:
				// Image picker results are handed to img_select.
				img_select.onActivityResult(requestCode, resultCode, data);
				break;
			}
		} else if (resultCode == 100) {
			// 删除图片
			DebugLog.logDebugWithTag(TAG,"delete");
			img_select.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void getUserGoldenBean() {
		new HttpRequestTask(null).execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(CommunitySendPostNewActivity.this)
							.doGet(ApiUrls.BBS_USER_INFO, null);
			}

			@Override
			public void onSuccess(String json) {
				// The data part of the response is parsed. On success the full response is cached
				// under the request URL, and the user is sent to handler as message 20.
				String data = JsonUtil.getData(json);
				bbsUser = BBSUserInfo.formJson(data);
				if (bbsUser != null) {
					// cache
					CacheFactory.getInstance().saveJson(ApiUrls.BBS_USER_INFO, json);
					Message msg = handler.obtainMessage(20);
					msg.obj = bbsUser;
					msg.sendToTarget();
				}

			}
		});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20:
				// 设置金豆
				BBSUserInfo userInfo = (BBSUserInfo) msg.obj;
				// Shows the gold count in the reward hint, beside the 24-bean minimum that onClick
				// enforces.
				community_sendpost_xuanshang_t.setText("发表悬赏帖最少需24金豆，您还有" + userInfo.getGold() + "个金豆");
				break;
			}
			super.handleMessage(msg);
		}
	};
	private Runnable saveDraftRunnable = new Runnable() {

		@Override
		public void run() {
			// Saves only when there is some text. The status label reads 正在保存..., then 保存成功！ after
			// one second, then the default hint after two. The runnable always reschedules itself
			// for another 60 s until onPause removes it.
			if (isNeedSaveDraft()) {
				tv_save_remind.setText("正在保存...");
				saveDraftPost();
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						tv_save_remind.setText("保存成功！");						
					}
				}, 1000);
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						tv_save_remind.setText("每1min自动保存至草稿箱");					}
				}, 2000);
			}
			handler.postDelayed(this, DRAFT_AUTO_SAVE_TIME);
		}
	};

	private boolean isNeedSaveDraft() {
		// Also refreshes subject and message with the untrimmed text, which saveDraftPost then
		// stores.
		subject = etPostTitle.getText().toString();
		message = send_post_et_post_content.getText().toString();
		boolean isNeed = !TextUtils.isEmpty(subject) || !TextUtils.isEmpty(message);
		return isNeed;
	}

	@Override
	protected void onDestroy() {
		// Unregisters the close receiver registered in onCreate.
		unregisterReceiver(closeActivityBrodcast);
		super.onDestroy();
	}

	/**
	 * 日期选择
	 */
	private DialogDatePickerFragment.onDateSetListener mDateSetListener = new DialogDatePickerFragment.onDateSetListener() {

		@Override
		public void onDateSet(DialogFragment dialog, int year, int month, int day) {
			// Dates after today are refused. Otherwise the value is year-month-day with no zero
			// padding, so month 3 and day 5 are written as 3 and 5.
			if (DateTime.forDateOnly(year, month, day).gt(DateUtils.getToday())) {
				showToast("不能填写未来时间!");
			} else {
				PostSort postSort = mSortAdapter.getDataSet().get(mPosition);
				postSort.value = year + "-" + month + "-" + day;
				mSortAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AnalyticsEvents.onPageEvent(this, "发帖");
		img_select.reflashUI();
		// Auto-save first runs one minute after each resume; onPause cancels the pending run.
		handler.postDelayed(saveDraftRunnable, DRAFT_AUTO_SAVE_TIME);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		handler.removeCallbacks(saveDraftRunnable);
	}

	private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Set on the reward field, and on the title and body until initUI replaces it; hides
			// both the image panel and the draft list.
			if (hasFocus) {
				hidePanel();
			}
		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Set on the title and body by initUI; hides only the image panel and leaves the draft
		// list open.
		if (hasFocus) {
			if (img_select != null) {
				img_select.hidePanel();
			}
		}
	}
}

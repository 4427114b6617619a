/*
 * Screen for writing a new community post. The static launch methods pack the theme, draft,
 * callback string, tag id and preselected images into an Intent, and onCreate unpacks them into
 * fid, typeid, mSortId and the editors. The publish button runs sendNewPost, which checks the
 * text, stores it as a draft and hands it to SendPostTask; on success it opens the post detail and
 * returns a JS callback string as the result. The draft record in draftPost is shared by manual
 * save, the back-press dialog, the saved-draft list and a Handler loop that auto-saves every
 * minute while the screen is resumed.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.res.ResourcesCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DraftPost;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.DraftAdapter;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.JsBridgeResponse;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.LengthLimitWatcher;
import com.evnotra.crazy.utils.ParagraphRemindWatcher;
import com.evnotra.crazy.utils.ParagraphSpaceFilter;
import com.evnotra.crazy.utils.TextCountWatcher;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.SupportNineImageSelectView;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发帖
 */
public class CommunitySendPostNewActivity extends BaseFragmentActivity {

    /**
     * Extra keys shared by getLaunchIntent and onCreate; both sides must use the same string for a
     * value to survive the trip.
     */
    private static final String KEY_COMMUNITYPOTHEME = "CommunityPoTheme";
    private static final String KEY_DRAFTPOST = "draftPost";
    private static final String KEY_ACTIVITY_STR = "activityStr";
    private static final String KEY_IS_FAST_POST = "isFastPost";
    private static final String KEY_TAG_ID = "tag_id";
    private static final String TAG = "CommunitySendPostNewActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title_right)
    Button btnRight;
    @BindView(R.id.send_post_et_post_title)
    EditText etPostTitle;
    @BindView(R.id.tv_post_title_count)
    TextView tvTitleCounter;//发帖标题计数器
    @BindView(R.id.send_post_et_post_content)
    EditText etPostContent;//发帖内容
    @BindView(R.id.tv_post_content_reminder)
    TextView tvContentCounter;//发帖内容计数的
    @BindView(R.id.img_select)
    SupportNineImageSelectView imageSelectView;
    /** 草稿箱部分查看 */
    @BindView(R.id.lv_draft)
    ListView lvDraft;
    @BindView(R.id.rl_draft_list)
    RelativeLayout rlDraftList;
    private TextView tvMyDraft;//我的草稿
    private TextView tvSaveRemind;
    private DraftAdapter mDraftAdapter;
    /**
     * Read from the Intent in onCreate; findViews runs before that, so it always sees false here.
     */
    private boolean isFastPost = false;//是否是快速发帖

    /**
     * fid, typeid and mSortId come from the theme extra and are overwritten whenever a draft is
     * loaded; all three go into SendPostTask and into the saved draft.
     */
    private int fid; //所属版块
    private int typeid = 0;           //所属主题分类
    private String fName; //版块名称
    /**
     * subject and message hold the last text read from the editors; saveDraftPost stores whatever
     * they hold at that moment, so they must be refreshed before it runs.
     */
    private String subject; //帖子标题
    private String message; //帖子内容
    /**
     * Passed through unchanged to SendPostTask; it is null or empty depending on which launch
     * overload was used.
     */
    private String activityStr;
    private int mSortId = 0;//分类信息
    /**
     * Stays 0 unless the seven-argument launch or launchForResult supplied a tag id.
     */
    private int tagId;

    /**
     * Created in findViews and reset in fillViewWithDraft, so findViews has to run before any
     * draft is loaded.
     */
    private ParagraphRemindWatcher.OneShotRemindWatcher paragraphRemindWatcher; // 到达分段限制时提醒的watcher

    /**
     * Starts with no draft and an empty activity string; the images list, if given, preselects
     * pictures in the selector.
     */
    public static void launch(FragmentActivity activity, @Nullable CommunityPoTheme theme, @Nullable List<String> images, boolean isFastPost) {
        launch(activity, theme, isFastPost, null, "", images);
    }

    /**
     * 快速发起生产纪实贴
     */
    public static void launchProduce(FragmentActivity activity) {
        // Opens the editor preset to this fixed theme, not as a fast post, with no draft, images
        // or activity string.
        CommunityPoTheme theme = new CommunityPoTheme(25, 15, "生产纪实");
        launch(activity, theme, false, null, null, null);
    }

    /**
     * 快速发起升级贴
     */
    public static void launchUpgrade(FragmentActivity activity) {
        // Same as launchProduce with a different fixed theme.
        CommunityPoTheme theme = new CommunityPoTheme(2258, 3, "升级论文");
        launch(activity, theme, false, null, null, null);
    }

    /**
     * Delegates with tag id 0.
     */
    public static void launch(FragmentActivity activity, @Nullable CommunityPoTheme theme, boolean isFastPost, @Nullable DraftPost draftpost, @Nullable String activityStr, @Nullable List<String> images)
    {
        launch(activity, theme, isFastPost, draftpost, activityStr, images, 0);
    }

    public static void launch(FragmentActivity activity, @Nullable CommunityPoTheme theme, boolean isFastPost, @Nullable DraftPost draftpost, @Nullable String activityStr, @Nullable List<String> images, int tag_id)
    {
        // When LaunchGuard reports a block, nothing is started and the call returns silently.
        if (PhoneBindHelper.checkAndShowBindDialog(activity.getSupportFragmentManager()))
        {
            return;
        }

        launchInteral(activity, theme, isFastPost, draftpost, activityStr, images, tag_id);
    }

    private static void launchInteral(Context context, @Nullable CommunityPoTheme theme, boolean isFastPost, @Nullable DraftPost draftpost, @Nullable String activityStr, @Nullable List<String> images, int tag_id)
    {
        context.startActivity(getLaunchIntent(context, theme, isFastPost, draftpost, activityStr, images, tag_id));
    }

    /**
     * Same guard as launch, but started for a result so the caller receives the callback intent
     * set in sendNewPost or onBackPressed.
     */
    public static void launchForResult(FragmentActivity activity, @Nullable CommunityPoTheme theme, boolean isFastPost, @Nullable DraftPost draftpost, @Nullable String activityStr, @Nullable List<String> images, int tag_id, int requestCode)
    {
        if (PhoneBindHelper.checkAndShowBindDialog(activity.getSupportFragmentManager()))
        {
            return;
        }

        activity.startActivityForResult(getLaunchIntent(activity, theme, isFastPost, draftpost, activityStr, images, tag_id), requestCode);
    }


    private static Intent getLaunchIntent(Context context, @Nullable CommunityPoTheme theme, boolean isFastPost, @Nullable DraftPost draftpost, @Nullable String activityStr, @Nullable List<String> images, int tag_id)
    {
        Intent i = new Intent(context, CommunitySendPostNewActivity.class);
        i.putExtra(KEY_COMMUNITYPOTHEME, theme);
        i.putExtra(KEY_IS_FAST_POST, isFastPost);
        i.putExtra(KEY_DRAFTPOST, draftpost);
        i.putExtra(KEY_ACTIVITY_STR, activityStr);
        i.putExtra(KEY_TAG_ID, tag_id);
        if (images != null)
        {
            // Copied into an ArrayList so the list can be stored as an extra and read back with
            // getStringArrayListExtra in onCreate; with null images the extra is simply absent.
            i.putExtra("extra_data_4", new ArrayList<>(images));
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings come first because findViews uses the bound views and creates
        // paragraphRemindWatcher, which fillViewWithDraft below needs.
        setContentView(R.layout.community_sendpost_new_layout);
        ButterKnife.bind(this);
        findViews();
        if (getIntent() != null) {
            CommunityPoTheme theme = (CommunityPoTheme) getIntent().getSerializableExtra(KEY_COMMUNITYPOTHEME);
            // Without a theme, fid, typeid and mSortId keep their defaults of 0.
            if (theme != null) {
                DebugLog.log(TAG, theme.toString());
                fid = theme.getFid();
                typeid = theme.getTypeid();
                mSortId = theme.getSortid();
                fName = theme.name;
            }
            tagId = getIntent().getIntExtra(KEY_TAG_ID, 0);
            activityStr = getIntent().getStringExtra(KEY_ACTIVITY_STR);
            isFastPost = getIntent().getBooleanExtra(KEY_IS_FAST_POST, false);//是否是快速发帖

            DraftPost draftPost = (DraftPost) getIntent().getSerializableExtra(KEY_DRAFTPOST);
            // A passed-in draft fills the editors and becomes the record that later saves update,
            // so fid, typeid and mSortId take the draft's own values.
            if (draftPost != null) {
                DebugLog.log(TAG, draftPost.toString());
                this.draftPost = draftPost;//外部传入的草稿
                fillViewWithDraft(draftPost);
            }
            // Final visibility of the draft button; findViews set it before isFastPost was known.
            tvMyDraft.setVisibility(isFastPost ? View.INVISIBLE : View.VISIBLE);

        }
        initUI();
        super.onCreate(savedInstanceState);

        // Images from the launch extras replace any images the draft loaded, but only when the
        // list is non-empty.
        ArrayList<String> images = getIntent().getStringArrayListExtra("extra_data_4");
        imageSelectView.setMaxNum(9);
        if(images != null && images.size() != 0)
        {
            imageSelectView.setThumbIds(images);
        }
    }

    /**
     * 找到需要的view 并设置界面
     */
    private void findViews() {
        // The header holds the draft button and the auto-save status text and is placed inside the
        // image selector.
        View headerView = View.inflate(this, R.layout.sendpost_image_select_head, null);

        // Tapping the image picker closes the keyboard and the draft list so they do not cover the
        // picker.
        imageSelectView.setOnImgSelectClickListener(v->{
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "send", "上传图片");
            AppInfoUtil.hideSoftInputIfActive(imageSelectView, v.getContext());
            hideDraftListView();
        });
        imageSelectView.setCustomView(headerView);

        setTopBar(false);
        setTopBarTitle("发帖");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundDrawable(null);
        btnRight.setTextSize(16);
        btnRight.setText("发布");
        // Publish runs the whole validate, save and send path in sendNewPost.
        btnRight.setOnClickListener(v -> sendNewPost());

        tvSaveRemind = (TextView) ViewUtils.findView(headerView, R.id.tv_save_remind);
        tvMyDraft = (TextView) ViewUtils.findViewOnClick(headerView, R.id.tv_my_draft, v->{
            imageSelectView.hidePanel();//同时让gridview去隐藏其自身的panel
            AppInfoUtil.hideSoftInputIfActive(tvMyDraft, this);
            toggleDraftsListView();
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "send", "我的草稿");
        });
        tvMyDraft.setVisibility(isFastPost ? View.GONE : View.VISIBLE);
        // 我的草稿界面
        mDraftAdapter = new DraftAdapter(this, true);
        lvDraft.setAdapter(mDraftAdapter);
        // Choosing a draft loads it into the editors and makes it the current draftPost, so later
        // saves and the send go to that record.
        lvDraft.setOnItemClickListener((parent, view, position, id) -> {
            draftPost = mDraftAdapter.getItem(position);
            fillViewWithDraft(draftPost);
            if (mDraftAdapter != null) {
                mDraftAdapter.setEditId(draftPost.getId());
            }
            hideDraftListView();
        });

        // The title limit is 45 characters and the content limit 5000; each counter starts by
        // showing the full allowance.
        tvTitleCounter.setText(Html.fromHtml(getResources().getString(R.string.post_input_count_limit, String.valueOf(45))));
        TextCountWatcher titleTextCountWatcher = new TextCountWatcher(tvTitleCounter, 45, 4);
        etPostTitle.addTextChangedListener(titleTextCountWatcher);
        etPostTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideAllPanel();
            }
        });
        etPostTitle.requestFocus();

        tvContentCounter.setText(Html.fromHtml(getResources().getString(R.string.post_input_count_limit, String.valueOf(5000))));
        TextCountWatcher contentTextCountWatcher = new TextCountWatcher(tvContentCounter, 5000, 7);
        etPostContent.addTextChangedListener(contentTextCountWatcher);
        // A second watcher on the content shows the given message once the 5000 limit is reached.
        LengthLimitWatcher lengthLimitWatcher = new LengthLimitWatcher(5000, "超字数啦，盖楼继续分享吧！");
        etPostContent.addTextChangedListener(lengthLimitWatcher);

        //分段
        Tools.addInputFilters(etPostContent, new InputFilter[]{new ParagraphSpaceFilter()});
        // Paragraph reminder configured with 200; its notified state is cleared in
        // fillViewWithDraft when new content is loaded.
        paragraphRemindWatcher = new ParagraphRemindWatcher.OneShotRemindWatcher(
                200, "分段表达，更利于姐妹们阅读和互动哦");
        etPostContent.addTextChangedListener(paragraphRemindWatcher);
        etPostContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideAllPanel();
            }
        });
    }

    //初始化界面
    @Override
    public void initUI() {
        // Reads the draft straight from the Intent rather than draftPost, so a draft picked later
        // from the list does not count here.
        final DraftPost draftPostOld = (DraftPost) getIntent().getSerializableExtra(KEY_DRAFTPOST);

        BBSUserInfo userInfo = SPUtil.getInstance().getBbsUserInfo();

        // Image upload is hidden when fid is 2207, user info exists, the user is not an admin, and
        // either no draft was passed in or that draft also has fid 2207. fid may already come from
        // the draft, since onCreate loads it before initUI.
        if (fid == 2207
                && userInfo != null
                && !userInfo.isAdmin()//不是管理员，禁止上传图片
                && (draftPostOld == null || draftPostOld.getFid() == 2207)
                )
        {
            imageSelectView.hiddenImgBtn();
        }

        // These replace the focus listeners findViews set, with the same behaviour; click
        // listeners are added because tapping a field that already has focus gives no focus
        // change.
        etPostTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideAllPanel();
            }
        });

        etPostTitle.setOnClickListener(v -> hideAllPanel());

        etPostContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideAllPanel();
            }
        });

        etPostContent.setOnClickListener(v -> hideAllPanel());
    }

    /**
     * 隐藏面板
     */
    private void hideAllPanel() {
        if (imageSelectView != null) {
            imageSelectView.hidePanel();
        }
        //隐藏草稿箱面板
        if (rlDraftList.getVisibility() == View.VISIBLE) {
            hideDraftListView();
        }
    }

    @Nullable
    private DraftPost draftPost;

    protected void sendNewPost() {
        // The title is trimmed; the content is kept exactly as typed.
        subject = etPostTitle.getText().toString().trim();
        message = etPostContent.getText().toString();

        // 检测帖子内容是否太短
        if (PostDetailUtilKt.isContentLengthInvalid(message.trim().length())) {
            return;
        }
        // 检测标题是否有无效字符
        if (!TextUtils.isEmpty(subject) && PostDetailUtilKt.isTitleInvalid(subject)) {
            return;
        }

        // The image list is copied so the task holds its own list.
        ArrayList<String> imgs = new ArrayList<>(imageSelectView.getThumbIds());
        // Saving first means draftPost holds the stored record and its id goes to the task; id 0
        // is sent only when draftPost is null.
        saveDraftPost();
        AnalyticsEvents.reportEvent("quanzi_v8.1.0", "send", "发布");

        new SendPostTask(this, fid, typeid, mSortId, subject, message, imgs, draftPost == null ? 0 : draftPost.getId(), activityStr,
                tagId, java.util.Collections.emptyList(), false, new SendPostTask.SendPostCallBack() {

            // On success the post detail opens, the caller gets RESULT_OK with a callback carrying
            // tid, and the editor closes.
            @Override
            public void sendSucceed(int tid) {
                CommonActivity.openPostDetailFromSource(CommunitySendPostNewActivity.this, tid, 0, true, false);
                Intent intent = getResultIntentForWebView(0, "", tid);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            // On failure the screen stays open with the text and the just-saved draft intact.
            @Override
            public void sendFailed(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        }).showValidateDialog();
    }

    /**
     * 构造返回给网页回调的intent
     */
    private Intent getResultIntentForWebView(int resultCode,String resultMsg, int tid) {
        // Code 0 yields a success callback with tid; any other code yields an error with that code
        // and message, e.g. onBackPressed passes 2.
        String jsCallback = resultCode == 0
                ? JsBridgeResponse.create("postThread").putInt("tid", tid).toJsScript()
                : JsBridgeResponse.create("postThread").setError(resultCode, resultMsg).toJsScript();
        Intent intent = new Intent();
        intent.putExtra("key_appcallBack", jsCallback);
        return intent;
    }

    // 手动或定时保存草稿
    private void saveDraftPost() {
        // The first save creates a record stamped with the current time; later saves only
        // overwrite fields on it.
        if (draftPost == null) {
            // 用来记录草稿帖的时间
            draftPost = new DraftPost(null, fid, typeid, 0, 0, fName, subject, message, null, null, null, System.currentTimeMillis());
        }
        draftPost.setTitle(subject);
        draftPost.setContent(message);
        draftPost.setPosttype(0);

        draftPost.setSortid(mSortId);

        draftPost.setData("");
        //保存图片地址
        List<String> ThumbIds = imageSelectView.getThumbIds();
        if (Tools.isNotEmpty(ThumbIds) && ThumbIds.size() > 0) {
            draftPost.setImages(TextUtils.join(",", ThumbIds));
        } else if (ThumbIds.size() == 0) {
            draftPost.setImages("");
        }

        // The returned record replaces draftPost, so the next save passes it back, and the adapter
        // marks it as the draft being edited.
        draftPost = DbNormalUtils.getInstance(application).saveDraftPost(draftPost);
        if (mDraftAdapter != null) {
            mDraftAdapter.setEditId(draftPost.getId());
        }
    }

    private void toggleDraftsListView() {
        //是否显示我的草稿帖
        if (rlDraftList.getVisibility() == View.VISIBLE) {
            //隐藏草稿箱列表
            hideDraftListView();
        } else {
            //显示草稿箱列表
            showDraftListView();
        }
    }

    private void showDraftListView() {
        // Pink styling marks the list as open; hideDraftListView restores the gray style.
        tvMyDraft.setBackgroundResource(R.drawable.small_btn_pink);
        tvMyDraft.setTextColor(ResourcesCompat.getColor(getResources(), R.color.big_btn_white_txt, getTheme()));

        rlDraftList.setVisibility(View.VISIBLE);

        AnalyticsEvents.reportEvent("社区V4", "发帖", "草稿");
        // Drafts are reloaded from the database on every open, so newly saved ones appear.
        mDraftAdapter.addAll(DbNormalUtils.getInstance(application).getDraftPosts(), true);
    }

    private void hideDraftListView() {
        rlDraftList.setVisibility(View.GONE);

        tvMyDraft.setBackgroundResource(R.drawable.small_btn_gray);
        tvMyDraft.setTextColor(Color.parseColor("#999999"));
    }

    private void fillViewWithDraft(@NonNull DraftPost draftPost) {
        // Only ever shows the image button and never hides it, so loading a draft with fid 2207
        // leaves the button as it was.
        if (draftPost.getFid() != 2207) {
            imageSelectView.showImgBtn();
        }

        subject = draftPost.getTitle();
        etPostTitle.setText(subject);
        // Cleared before the content changes so the paragraph reminder can appear again for the
        // loaded text.
        paragraphRemindWatcher.resetTip();
        message = draftPost.getContent();
        etPostContent.setText(message);
        fid = draftPost.getFid();
        typeid = draftPost.getTypeid();
        mSortId = draftPost.getSortid();

        //读取图片
        String[] thumbIds = TextUtils.split(NumberUtil.nullToEmpty(draftPost.getImages()), ",");
        List<String> list = Arrays.asList(thumbIds);
        imageSelectView.setThumbIds(list);
    }

    /**
     * 手动弹出提示保存
     */
    @OnClick({R.id.btn_back})
    @Override
    public void onBackPressed() {
        //未创建成功也返回取消callback
        setResult(Activity.RESULT_CANCELED, getResultIntentForWebView(2, "用户取消", 0));
        // The cancel result set just above stays unless a later send succeeds, so any close from
        // here reports code 2 to the caller.
        AnalyticsEvents.reportEvent("quanzi_v8.1.0", "send", "返回");

        // Any title or content text, even spaces, brings up the dialog; otherwise the screen
        // closes at once.
        if (isNeedSaveDraft()) {
            showSaveDraftDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showSaveDraftDialog() {
        final CommunitySendPostNewActivity activity = this;
        // Both choices close the screen; only the second saves first.
        BottomListDialogFragment.showBottomListDialog(getSupportFragmentManager(), "", Arrays.asList("不保存草稿", "保存草稿"), 0, (fragment, view, item) -> {
            // nullToEmpty keeps a null item from throwing in the string switch; any other item
            // does nothing.
            switch (NumberUtil.nullToEmpty(item)) {
                case "不保存草稿":
                    fragment.dismiss();
                    activity.finish();
                    break;
                case "保存草稿":
                    fragment.dismiss();
                    activity.saveDraftPost();
                    activity.finish();
                    break;
            }
        });
    }

    /**
     * Has a side effect: refreshes subject and message, untrimmed, from the editors, which
     * saveDraftPost then stores.
     */
    private boolean isNeedSaveDraft() {
        subject = etPostTitle.getText().toString();
        message = etPostContent.getText().toString();
        return !TextUtils.isEmpty(subject) || !TextUtils.isEmpty(message);
    }

    /**
     * 60,000 ms, one minute between auto-save attempts.
     */
    private static final int DRAFT_AUTO_SAVE_TIME = 60 * 1000;
    /**
     * Created on the main thread with the activity, so posted runnables run there and may touch
     * views.
     */
    private Handler handler = new Handler();
    private Runnable saveDraftRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // When both fields are empty nothing is saved, but the next run is still scheduled.
            if (isNeedSaveDraft()) {
                tvSaveRemind.setText("正在保存...");
                saveDraftPost();
                // The status text switches to success after 1 s and back to the hint after 2 s,
                // both counted from this run.
                handler.postDelayed(this::showSaveSuccess, 1000);
                handler.postDelayed(this::showAutoSaveHint, 2000);
            }
            // Reschedules itself every minute until onPause removes it.
            handler.postDelayed(this, DRAFT_AUTO_SAVE_TIME);
        }

        private void showSaveSuccess() {
            tvSaveRemind.setText("保存成功！");
        }

        private void showAutoSaveHint() {
            tvSaveRemind.setText("每1min自动保存至草稿箱");
        }
    };

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuryTracker.trackPage(this, "发帖");
        // The first auto-save comes a full minute after each resume.
        handler.postDelayed(saveDraftRunnable, DRAFT_AUTO_SAVE_TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-save loop while paused; status-text updates already posted still run.
        handler.removeCallbacks(saveDraftRunnable);
    }
}

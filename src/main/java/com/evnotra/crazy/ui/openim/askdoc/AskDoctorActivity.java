/*
 * Runs a chat screen between the current user and one doctor. The launch helpers check the
 * doctor's IM user id and put it in the intent. onCreate turns that id into a conversation and a
 * numeric doctorID, then initUI sets up the title bar, input box and list, forces a refresh that
 * loads doctor info and history, and registers a P2P push listener that onDestroy removes.
 * Outgoing text and images are added to the adapter and scrolled into view before the network
 * send, and each send's observer gets the bean and its row position. questionID, partnerKey,
 * myAvatar and hasDoctorFollowed are read here but never assigned in this class.
 */
package com.evnotra.crazy.ui.openim.askdoc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AskDoctorHistroyMsg;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import app.shared.main.module.im.askdoc.LoadInfoObserver;
import app.shared.main.module.im.askdoc.SystemMsgObserver;
import app.shared.main.module.im.askdoc.DoctorPushListener;
import app.shared.main.module.im.askdoc.FollowDoctorObserver;
import app.shared.main.module.im.askdoc.SendMessageObserver;
import app.shared.main.module.im.askdoc.InputTextWatcher;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageSelectHelper1;
import com.evnotra.crazy.utils.GlideImageEngine;
import com.evnotra.crazy.utils.ActionKeyUtil;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 问医生详情 界面
 * </pre>
 */
public class AskDoctorActivity extends SimpleBaseActivity {

    /**
     * Intent extra key under which getLaunchIntent stores the doctor's IM user id and onCreate
     * reads it back.
     */
    public static final String KEY_YWDOCTOR = "key_doctor";
    /**
     * Upload class put into ImageUploadParams for both first image sends and image resends.
     */
    public static final String UPLOAD_CLASS_SYS = "sys";
    /**
     * Passed through ConversationHelper.toIMUserId in doContactKefu before a chat is opened with
     * it.
     */
    public static final String UID_KEFU = "35031957"; // 客服账号

    public ImageButton btnBack;
    public TextView tvTitle;
    public Button btnRight;

    public ImageView ivHead;
    public TextView tvName;
    public TextView tvDoc;
    public TextView tvSuport;

    public ImageView ivPartnerPic;
    public TextView tvSuport2;
    public RelativeLayout rlDoctorInfo;

    public LRecyclerView rlvList;
    public EditText etInput;
    public TextView tvSubmit;
    /**
     * Panel holding the camera and album buttons; tapping the input hides it and an empty submit
     * toggles it.
     */
    public View llBtnConter;

    public YWConversation doctorConversation;
    /**
     * Stored so onDestroy can unregister the same instance that addPushListener registered.
     */
    public IYWP2PPushListener doctorPushListener;
    /**
     * addMessage returns the row position that the send observers and the retry path use to
     * refresh a single row.
     */
    public ChatAdapter adapter;
    public String myAvatar;

    /**
     * When true, doFollowDoctor shows a toast and makes no request.
     */
    public boolean hasDoctorFollowed = false;
    public String doctorAvatar;
    /**
     * Parsed from the IM id in onCreate; used for history loading, following and system messages.
     */
    public int doctorID;
    public int questionID;
    public String partnerKey;

    /**
     * Returns null when ConversationHelper.isValidIMUserId rejects the id, so callers must check
     * for null; launch turns that case into a toast.
     */
    @Nullable
    public static Intent getLaunchIntent(Context context, String ywDoctor) {
        if (!ConversationHelper.isValidIMUserId(ywDoctor)) return null;

        Intent intent = new Intent(context, AskDoctorActivity.class);
        intent.putExtra(KEY_YWDOCTOR, ywDoctor);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 非activity的启动要添加TASK
        }
        return intent;
    }

    /**
     * @param ywDoctor 医生的百川ID
     */
    public static void launch(Context context, String ywDoctor) {
        Intent launchIntent = getLaunchIntent(context, ywDoctor);
        if (launchIntent == null) {
            ToastUtils.showShort("医生ID不正确!");
            return;
        }
        context.startActivity(launchIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The conversation is created if the IM service has none yet for this id, otherwise the
        // existing one is reused.
        String ywDoctor = getIntent().getStringExtra(KEY_YWDOCTOR);
        doctorConversation = IMManager.getInstance().getImKit()
          .getConversationService().getConversationCreater().createConversationIfNotExist(ywDoctor);
        doctorID = ConversationHelper.parseUserId(ywDoctor);

        // Runs after doctorID is set because the refresh that initUI forces loads history by
        // doctorID.
        initUI();
    }

    @Override
    public void onDestroy() {
        //移除监听
        IMManager.getInstance().getImKit().getConversationService().removeP2PPushListener(doctorPushListener);
        super.onDestroy();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a_askdoctor;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the gallery for one compressed image. The result comes back to onActivityResult under
     * request code 188, the same code doTakePhoto uses, so both paths end in sendImage.
     */
    public void doPickImage() {
        PictureSelector.create(this)
          .openGallery(SelectMimeType.ofImage())
          .setImageEngine(GlideImageEngine.getInstance())
          .setSelectionMode(SelectModeConfig.SINGLE)
          .setMaxSelectNum(1)
          .forResult(188);
    }

    /**
     * Camera capture with compression; uses request code 188, like doPickImage.
     */
    public void doTakePhoto() {
        PictureSelector.create(this)
          .openCamera(SelectMimeType.ofImage())
          .forResultActivity(188);
    }

    public void doClickEtInput() {
        llBtnConter.setVisibility(View.GONE);
    }

    /**
     * Submit doubles as a toggle: with empty input it hides the keyboard and flips the photo panel
     * between shown and hidden, otherwise it sends the text.
     */
    public void doClickSubmit() {
        if (TextUtils.isEmpty(etInput.getText())) {
            Tools.hideSoftInput(etInput);
            llBtnConter.setVisibility(llBtnConter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            sendTxtMessage();
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setTitle("对话详情");

        setupRightBtn();
        setupInputViews();
        setupRecyclerList();
        // The list and adapter must exist before this call, because it fires the refresh listener
        // that loads info and messages.
        rlvList.forceToRefresh();

        addPushListener();
    }

    private void setupInputViews() {
        etInput.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * Load-more is off, so each pull-to-refresh reloads doctor info and all history in one
     * request.
     */
    private void setupRecyclerList() {
        rlvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ChatAdapter(this);
        // 重发
        adapter.setOnRetryListener((questionBean, position) -> reSendMsg(questionBean, position));

        LRecyclerViewAdapter viewAdapter = new LRecyclerViewAdapter(adapter);
        rlvList.setAdapter(viewAdapter);
        rlvList.setLoadMoreEnabled(false);
        rlvList.setOnRefreshListener(() -> {
            loadInfoAndMsgs();
        });
    }

    private void setupRightBtn() {
        btnRight.setBackgroundResource(R.drawable.common_btn_more);
        btnRight.setText("");
        btnRight.setVisibility(View.VISIBLE);
        Tools.setCompactLayoutParams(btnRight);
        btnRight.setOnClickListener(v -> {
            // The tapped text is normalized with ActionKeyUtil before it is matched to the two
            // labels. Text matching neither label only dismisses the dialog.
            BottomListDialogFragment.showBottomListDialog(getSupportFragmentManager(), null, Arrays.asList("联系客服", "关注医生"), 0, (dialog, v1, text) -> {
                dialog.dismiss();
                switch (ActionKeyUtil.normalize(text)) {
                    case "联系客服":
                        doContactKefu(getContext());
                        break;
                    case "关注医生":
                        doFollowDoctor(getContext(), doctorID);
                        break;
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 is handled. Only the first item's compressed path
        // is sent, which matches maxSelectNum(1).
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
            if (!images.isEmpty()) {
                sendImage(ImageSelectHelper1.getMediaPaths(images).get(0));
            }
        }
    }

    /**
     * Fills both the title bar and the doctor header from one InfoBean. Tapping the header opens a
     * web page at DOCTOR_DETAIL_URL with doctor_id appended and records a tracking event.
     */
    public final void setupDoctorTitleView(AskDoctorHistroyMsg.InfoBean info) {
        tvTitle.setText(info.getDoctor_name());

        // 设置Doctor头像信息
        tvName.setText(info.getDoctor_name());
        ImageLoader.getInstance().displayWithPlaceholder(this, info.getDoctor_pic(), ivHead, R.drawable.head_default_woman);
        tvDoc.setText(info.getDoctor_title());

        // 设置合作方信息
        ImageLoader.getInstance().display(this, info.getPartner_pic(), ivPartnerPic);
        tvSuport2.setText(info.getPartner_name() + " 提供");

        rlDoctorInfo.setOnClickListener(view -> {
            CommonActivity.launchWebView(rlDoctorInfo.getContext(), ApiUrls.DOCTOR_DETAIL_URL + info.getDoctor_id());
            AnalyticsEvents.reportEvent("诊所", "医生对话", "查看医生详情");
        });
    }

    /**
     * Scrolls to the last position of the list's own adapter rather than ChatAdapter's count,
     * animated when smooth is true.
     */
    public final void scrollToBottom(boolean smooth) {
        RecyclerView.LayoutManager llm = rlvList.getLayoutManager();
        int lastCompleteItemPosition = ((LinearLayoutManager) llm).findLastCompletelyVisibleItemPosition();
        int n = adapter.getItemCount();

        if (lastCompleteItemPosition < n) {
            if (smooth) {
                rlvList.smoothScrollToPosition(rlvList.getAdapter().getItemCount() - 1);
            } else {
                rlvList.scrollToPosition(rlvList.getAdapter().getItemCount() - 1);
            }
        }
    }

    // 拉取信息&消息
    private void loadInfoAndMsgs() {
        // LoadInfoObserver receives this activity so it can apply the loaded info and messages to
        // it.
        AccountApi.getAskDoctorHistory(this, doctorID)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadInfoObserver(this));
    }

    /**
     * Builds the IM id from the logged-in uid, not the doctor's: for example uid 123 becomes "123"
     * before toIMUserId. DoctorPushListener gets that id and this activity.
     */
    private void addPushListener() {
        String userID = "" + SPUtil.getInstance().getUid();
        String doctorBzId = ConversationHelper.toIMUserId(userID);
        doctorPushListener = new DoctorPushListener(this, doctorBzId);
        IMManager.getInstance().getImKit().getConversationService().addP2PPushListener(doctorPushListener);
    }

    /**
     * Adds the row with the local file path before uploading. The lambda then replaces the content
     * with the uploaded URL and sends a question message that carries only that URL, with the text
     * null.
     */
    private void sendImage(String filePath) {
        llBtnConter.setVisibility(View.GONE);
        AskDoctorHistroyMsg.QuestionBean tmpQuestion = AskMessageBuilder.fromImage(myAvatar, filePath);
        // A null bean means no row is added and nothing is uploaded; the user only sees the toast.
        if (tmpQuestion == null) {
            ToastUtils.showShort("不能发送空消息!");
            return;
        }
        int position = adapter.addMessage(tmpQuestion);
        scrollToBottom(true);

        //上传图片
        AccountApi.uploadImage(this, new File(filePath), new ImageUploadParams(UPLOAD_CLASS_SYS))
          .flatMap(file ->
          {
              tmpQuestion.setContent(file.getUrl());// 将URL设置到QuestionBean上
              return AccountApi.sendQuestionMessage(getContext(), questionID, partnerKey, null, file.getUrl());
          })
          .subscribe(getSendObserver(tmpQuestion, position));
    }

    private void sendTxtMessage() {
        String keyword = etInput.getText().toString().trim();
        // The input is cleared before AskMessageBuilder runs, so it is emptied even when the message
        // is then rejected.
        etInput.setText("");
        // 构建问题对象
        AskDoctorHistroyMsg.QuestionBean tmpQuestion = AskMessageBuilder.fromText(myAvatar, keyword);
        if (tmpQuestion == null) {
            ToastUtils.showShort("不能发送空消息!");
            return;
        }
        int position = adapter.addMessage(tmpQuestion);
        scrollToBottom(true);
        // 发起发送
        AccountApi.sendQuestionMessage(this, questionID, partnerKey, keyword, null)
          .subscribe(getSendObserver(tmpQuestion, position));
    }

    /**
     * Sets the row to state 1 and redraws it, then repeats the original send path by content_type.
     * Images are uploaded again from the path held in content, and text is re-sent as it is. Any
     * other type only gets the state change.
     */
    private void reSendMsg(AskDoctorHistroyMsg.QuestionBean questionBean, int position) {
        questionBean.setState(1);
        adapter.notifyItemChanged(position);
        if (questionBean.getContent_type().equals("image")) {
            AccountApi.uploadImage(this, new File(questionBean.getContent()), new ImageUploadParams(UPLOAD_CLASS_SYS))
              .flatMap(file -> {
                  questionBean.setContent(file.getUrl());// 将URL设置到QuestionBean上
                  return AccountApi.sendQuestionMessage(getContext(), questionID, partnerKey, null, file.getUrl());
              })
              .subscribe(getSendObserver(questionBean, position));
        } else if (questionBean.getContent_type().equals("text")) {
            AccountApi.sendQuestionMessage(this, questionID, partnerKey, questionBean.getContent(), null)
              .subscribe(getSendObserver(questionBean, position));
        }
    }

    /**
     * Makes a fresh observer for each send, so each observer is tied to its own bean and row
     * position.
     */
    private HttpObserver<JsonElement> getSendObserver(AskDoctorHistroyMsg.QuestionBean questionBean, int position) {
        return new SendMessageObserver(this, questionBean, position);
    }

    // 联系客服
    private void doContactKefu(Context ctx) {
        String ywKefu = ConversationHelper.toIMUserId(UID_KEFU);
        ConversationHelper.startChat(ctx, ConversationHelper.buildContact(ywKefu));
    }

    // 关注医生
    private void doFollowDoctor(Activity activity, int did) {
        // If not yet followed, a follow request with true is made for did, a LoadingObserver is
        // passed along the chain, and FollowDoctorObserver receives this activity for the result.
        if (hasDoctorFollowed) {
            ToastUtils.showShort("已关注");
        } else {
            AccountApi.followDoctor(activity, did, true)
              .compose(new LoadingTransformer<>(activity, null))
              .subscribe(new FollowDoctorObserver(this));
        }
    }

    /**
     * 发送系统消息
     */
    public final void sendSystemMsg() {
        // SystemMsgObserver receives this activity to handle the reply to the system message sent
        // for doctorID.
        AccountApi.sendSystemMessage(this, doctorID).subscribe(new SystemMsgObserver(this));
    }


}

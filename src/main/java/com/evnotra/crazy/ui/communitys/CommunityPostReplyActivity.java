/*
 * Lets the user write a reply to a thread (mTid) or to one reply in it (mPid), with up to nine
 * images, and sends it either to the forum or, when a non-zero questionId is supplied, as a
 * message to a doctor. The static launch helpers pack their arguments into extras extra_data to
 * extra_data_7, and onCreate reads them back before building the UI, checking the image rule and
 * restoring a saved draft. Submitting goes through a validation dialog, then an optional image
 * upload, then the post request. Every success path deletes the thread's draft and ends in
 * finishActivity, which returns a JSON RecordEntity. Drafts are written in onPause and keyed by
 * tid.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DraftReply;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.PostListEntity;
import com.evnotra.crazy.entity.PostReplyDetail;
import com.evnotra.crazy.entity.RecordEntity;
import com.evnotra.crazy.entity.request.PostListParams;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.evnotra.crazy.utils.CommonImageUploadHelper;
import com.evnotra.crazy.utils.ParagraphSpaceFilter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.LengthLimitWatcher;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.SupportNineImageSelectView;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.AppInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.ObservableSource;

import java.util.Arrays;
import java.util.List;

/**
 * 回复主贴
 * 
 */
public class CommunityPostReplyActivity extends BaseFragmentActivity {

  /**
   * Null until initUI runs; the draft restore, the submit checks, the request bodies and the
   * result all read their text from this editor.
   */
  private EditText mContentEdt = null;
  private int mTid;
  /**
   * 0 means the reply targets the thread itself: the title becomes 回复 and the quote header is
   * hidden. A positive value is sent as the pid of the reply being answered.
   */
  private int mPid;
  /**
   * Quoted text shown above the editor and echoed back in the result; an empty or null value is
   * shown as "".
   */
  private String mQuote = null;
  /**
   * One progress dialog shared by image uploads and by the ProgressSingleObserver of each request.
   */
  private DefineProgressDialog mDialog = null;
  private SupportNineImageSelectView imgSelect;
  private boolean isFromVoteAndReply = false;   //是否是从投票跳过来直接回复的
  private boolean isFromReplyDetail = false;    //是否是从回复详情过来的
  /**
   * Defaults to 0; any non-zero value sends the reply to the doctor endpoint instead of the forum.
   */
  private int questionId;
  private String partnerKey;

  /**
   * If BindPhoneHelper.checkBindPhone returns true, the reply screen is not opened at all.
   */
  public static void launch(FragmentActivity activity, int tid, int pid, @Nullable String quote, boolean fromVoteAndReply) {
    if (PhoneBindHelper.checkAndShowBindDialog(activity.getSupportFragmentManager())) {
      return;
    }
    launchInteral(activity, tid, pid, quote, fromVoteAndReply);
  }

  /**
   * Starts the screen without a result; extras 5 to 7 are not set, so onCreate falls back to
   * false, 0 and null for them.
   */
  private static void launchInteral(Context context, int tid, int pid, @Nullable String quote, boolean fromVoteAndReply) {
    Intent intent = new Intent(context, CommunityPostReplyActivity.class);
    intent.setClass(context, CommunityPostReplyActivity.class);
    intent.putExtra("extra_data", quote);
    intent.putExtra("extra_data_2", tid);
    intent.putExtra("extra_data_3", pid);
    intent.putExtra("extra_data_4", fromVoteAndReply);
    //addFlag,防止在非Activity环境下startActivity
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Same as the next overload with fromReplyDetail set to false.
   */
  public static void launchForResult(FragmentActivity activity, int tid, int pid, @Nullable String quote, boolean fromVoteAndReply, int requestCode) {
    launchForResult(activity, tid, pid, quote, fromVoteAndReply, requestCode, false);
  }

  public static void launchForResult(FragmentActivity activity, int tid, int pid, @Nullable String quote, boolean fromVoteAndReply, int requestCode, boolean fromReplyDetail) {
    if (PhoneBindHelper.checkAndShowBindDialog(activity.getSupportFragmentManager())) {
      return;
    }
    launchForResultInteral(activity, tid, pid, quote, fromVoteAndReply, requestCode, fromReplyDetail);
  }

  /**
   * Takes an Activity, because startActivityForResult needs one, so the new-task flag used by
   * launchInteral is never needed here.
   */
  private static void launchForResultInteral(Activity activity, int tid, int pid, @Nullable String quote, boolean fromVoteAndReply, int requestCode, boolean fromReplyDetail) {
    Intent intent = new Intent(activity, CommunityPostReplyActivity.class);
    intent.setClass(activity, CommunityPostReplyActivity.class);
    intent.putExtra("extra_data", quote);
    intent.putExtra("extra_data_2", tid);
    intent.putExtra("extra_data_3", pid);
    intent.putExtra("extra_data_4", fromVoteAndReply);
    intent.putExtra("extra_data_5", fromReplyDetail);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Unlike the other launchers, this overload performs no bind-phone check; a non-zero questionId
   * selects the doctor path when the user submits.
   */
  public static void launchForResult(FragmentActivity activity, int tid, int pid, String quote, boolean fromVoteAndReply, int requestCode, boolean fromReplyDetail, int questionId, String partnerKey) {
    Intent intent = new Intent(activity, CommunityPostReplyActivity.class);
    intent.setClass(activity, CommunityPostReplyActivity.class);
    intent.putExtra("extra_data", quote);
    intent.putExtra("extra_data_2", tid);
    intent.putExtra("extra_data_3", pid);
    intent.putExtra("extra_data_4", fromVoteAndReply);
    intent.putExtra("extra_data_5", fromReplyDetail);
    intent.putExtra("extra_data_6", questionId);
    intent.putExtra("extra_data_7", partnerKey);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_post_reply);

    setTopBar(false);

    // Missing extras default to 0, false or null, so a bare intent opens a plain thread reply with
    // no quote.
    mTid = getIntent().getIntExtra("extra_data_2", 0);
    mPid = getIntent().getIntExtra("extra_data_3", 0);
    mQuote = getIntent().getStringExtra("extra_data");
    isFromVoteAndReply = getIntent().getBooleanExtra("extra_data_4", false);
    isFromReplyDetail = getIntent().getBooleanExtra("extra_data_5", false);
    questionId = getIntent().getIntExtra("extra_data_6", 0);
    partnerKey = getIntent().getStringExtra("extra_data_7");
    // initUI must run first, because needBanSendImg and getDraftReply both use imgSelect and
    // mContentEdt, which it assigns.
    initUI();
    needBanSendImg();
    getDraftReply();
  }

  //非管理员在指定版块中不允许发送图片
  private void needBanSendImg() {
    // Admins skip the request entirely. For everyone else the thread detail is fetched
    // asynchronously, so the image button stays visible until the response arrives and is hidden
    // only when its fid is 2207.
    if (!SPUtil.getInstance().isAdmin()) {
      HttpApi.fetchThreadDetail(this, mTid)
          .subscribe(new ProgressSingleObserver<PostReplyDetail>() {
            @Override
            public void onNext(PostReplyDetail postReplyDetail) {
              super.onNext(postReplyDetail);
              if (postReplyDetail.getFid() == 2207)
                imgSelect.hiddenImgBtn();
            }
          });
    }
  }

  @Override
  public void initUI() {
    // The title bar's right button becomes the submit button, and its clicks are routed to
    // onClick.
    Button btn = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
    btn.setVisibility(View.VISIBLE);
    btn.setBackgroundDrawable(null);
    btn.setText("提交");

    imgSelect = ViewUtils.findView(this, R.id.img_select);
    View headView = View.inflate(this, R.layout.postreply_image_select_head, null);
    imgSelect.setCustomView(headView);
    imgSelect.setMaxNum(9);
    mDialog = DialogUtils.createProgressDialog(this, null);

    View btnBack = ViewUtils.findViewOnClick(this, R.id.btn_back, this);
    if (isFromVoteAndReply) {
      btnBack.setBackgroundResource(R.drawable.community_btn_unreply);
    }
    TextView quoteTv = ViewUtils.findView(this, R.id.post_reply_quote_tv);
    LinearLayout quoteLl = ViewUtils.findView(this, R.id.post_reply_child_ll_head);
    mContentEdt = ViewUtils.findView(this, R.id.post_reply_content_edt);
    // The watcher is given a limit of 5000 and the message it shows when that limit is exceeded.
    mContentEdt.addTextChangedListener(new LengthLimitWatcher(5000, "超字数啦，盖楼继续分享吧！"));
    Tools.addInputFilters(mContentEdt, new InputFilter[]{new ParagraphSpaceFilter()});
    quoteTv.setText(TextUtils.isEmpty(mQuote) ? "" : mQuote);
    // Tapping the editor closes the image panel. Returning false lets the touch still reach the
    // EditText so it gains focus and places the cursor.
    mContentEdt.setOnTouchListener((view, motionEvent) -> {
      imgSelect.hidePanel();
      return false;
    });
    if (mPid == 0) {
      setTopBarTitle("回复");
      quoteLl.setVisibility(View.GONE);
    } else {
      setTopBarTitle("回复评论");
      quoteLl.setVisibility(View.VISIBLE);
    }

  }

  @SuppressLint("CheckResult")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
        finishActivity(false);
        break;
      case R.id.btn_title_right: {
        // Both checks use the trimmed text, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(mContentEdt.getText().toString().trim())) {
          showToast(R.string.post_null_content);
          return;
        }

        // A text whose word count is below 10, for example 9, is rejected before the validation
        // dialog appears.
        if (NumberUtil.getWordCount(mContentEdt.getText().toString().trim()) < 10) {
          showToast(R.string.post_reply_too_short);
          return;
        }

        sendPostReplyRequest();
      }
      break;
    }
  }

  //显示草稿
  private void getDraftReply() {
    // Looks up the draft by thread id. Images were saved as one comma-joined string, so "a,b" is
    // split back into [a, b] for the selector.
    DraftReply draftReply = DbNormalUtils.getInstance(CrazyApplication.mApplication).getDraftReplyById(mTid);
    if (draftReply != null) {
      mContentEdt.setText(draftReply.getContent());
      if (!TextUtils.isEmpty(draftReply.getImages())) {
        String[] imageArr = TextUtils.split(NumberUtil.nullToEmpty(draftReply.getImages()), ",");
        imgSelect.setThumbIds(Arrays.asList(imageArr));
      }
    }
  }

  private void sendPostReplyRequest() {
    // Shows the validation dialog for the forum_post_reply scene. Its callback supplies a token
    // and the geetest values; the forum path forwards them and the doctor path ignores them.
    ValidateFragmentDialog.showValidateDialog(this, "forum_post_reply",
        (token, geetestChallenge, geetestValidate, geetestSeccode) ->
            postReplyWithImg(token, geetestChallenge, geetestValidate, geetestSeccode));
  }

  /**
   * The list last handed to postReply; finishActivity copies it into the result's picUrl.
   */
  List<String> urlList;

  private void postReplyWithImg(String token, String geetestChallenge, String geetestValidate, String geetestSeccode) {
    // Image ids chosen in the selector. An empty or null list skips the upload step on both the
    // doctor path and the forum path.
    List<String> imgIds = imgSelect.getThumbIds();
    // 医生回复功能
    if (this.questionId != 0) {
      if (imgIds != null && imgIds.size() > 0) {
        DialogUtils.showDialog(mDialog);
        // Upload uses the ask-info upload parameters here, while the forum path below uses the BBS
        // ones.
        CommonImageUploadHelper.uploadImagesWithListener(imgIds, ImageUploadParams.getAskInfoImageUploadParams(),
            new CommonImageUploadHelper.OnUploadListener() {
              @Override
              public void onUploadSuccess(@NonNull List<String> urls) {
                // Joins the uploaded URLs with commas, so [u1, u2] becomes "u1,u2".
                final String urlString = TextUtils.join(",", urls);
                DialogUtils.dismissDialog((Dialog) mDialog);
                // The text is sent with no image. sendReplyWithUrls then builds a second doctor
                // request that carries only the joined URLs and no text.
                HttpApi.sendMsgToDoctor2(CommunityPostReplyActivity.this, questionId, partnerKey, mContentEdt.getText().toString().trim(), null)
                    .flatMap(jsonElement -> sendReplyWithUrls(urlString, jsonElement))
                    .subscribe(new ProgressSingleObserver<JsonElement>(mDialog) {
                      @Override
                      public void onNext(JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        // On success the selector is cleared, the keyboard is hidden, the tid's
                        // draft is deleted and the editor is emptied before closing with success.
                        showToast("已回复至最后一楼");
                        imgSelect.clearThumbIds();
                        AppInfoUtil.hideSoftInputIfActive(mContentEdt, CommunityPostReplyActivity.this);
                        DraftReply draftReply = DbNormalUtils.getInstance(CrazyApplication.mApplication).getDraftReplyById(mTid);
                        if (draftReply != null) {
                          DbNormalUtils.getInstance(CrazyApplication.mApplication).deleteDraftReply(draftReply);
                        }
                        mContentEdt.setText("");
                        finishActivity(true);
                      }

                      @Override
                      public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the screen stays open with its text, and the selector's limit
                        // data is refreshed.
                        imgSelect.updateLimitData();
                      }
                    });
              }

              private ObservableSource sendReplyWithUrls(String urlString, JsonElement jsonElement) throws Exception {
                return HttpApi.sendMsgToDoctor2(CommunityPostReplyActivity.this, questionId, partnerKey, null, urlString);
              }

              @Override
              public void onUploadFailure() {
                // If the upload fails, no message is sent; the dialog is closed and a network
                // toast is shown.
                DialogUtils.dismissDialog((Dialog) mDialog);
                ToastUtils.showShort("发送图片失败,请检查网络");
              }
            });

      } else {
        // Without images the doctor gets a single message with only the trimmed text.
        postDoctorReply(questionId, partnerKey, mContentEdt.getText().toString().trim(), null);
      }
    } else {

      if (imgIds == null || imgIds.size() == 0) {
        postReply(null, token, geetestChallenge, geetestValidate, geetestSeccode, null);
      } else {
        DialogUtils.showDialog(mDialog);
        CommonImageUploadHelper.uploadImagesWithListener(imgIds, ImageUploadParams.getBBSImageUploadParams(),
            new CommonImageUploadHelper.OnUploadListener() {
              @Override
              public void onUploadSuccess(@NonNull List<String> urls) {
                DialogUtils.dismissDialog((Dialog) mDialog);
                // The uploaded URLs are turned into image tags, which postReply appends to the end
                // of the text.
                postReply(CommonImageUploadHelper.buildImageBbcode(urls), token, geetestChallenge, geetestValidate, geetestSeccode, urls);
              }

              @Override
              public void onUploadFailure() {
                // Upload failure leaves the reply unsent and refreshes the selector's limit data,
                // with no toast.
                imgSelect.updateLimitData();
                DialogUtils.dismissDialog((Dialog) mDialog);
              }
            });
      }
    }

  }

  /**
   * Sends one doctor message and, on success, performs the same cleanup as the forum path. It
   * finishes with pid 0, because the response is not read.
   */
  private void postDoctorReply(int questionId, String partnerKey, String message, String imgUrl) {
    HttpApi.sendMsgToDoctor2(CommunityPostReplyActivity.this, questionId, partnerKey, message, imgUrl)
        .subscribe(new ProgressSingleObserver<JsonElement>(mDialog) {
          @Override
          public void onNext(JsonElement jsonElement) {
            super.onNext(jsonElement);
            showToast("已回复至最后一楼");
            imgSelect.clearThumbIds();
            AppInfoUtil.hideSoftInputIfActive(mContentEdt, CommunityPostReplyActivity.this);
            DraftReply draftReply = DbNormalUtils.getInstance(CrazyApplication.mApplication).getDraftReplyById(mTid);
            if (draftReply != null) {
              DbNormalUtils.getInstance(CrazyApplication.mApplication).deleteDraftReply(draftReply);
            }
            mContentEdt.setText("");
            finishActivity(true);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            imgSelect.updateLimitData();
          }
        });
  }

  private void postReply(String images, String token, String geetestChallenge, String geetestValidate, String geetestSeccode, List<String> urlList) {
    // Stored so that finishActivity can report it as picUrl.
    this.urlList = urlList;
    PostListParams params = new PostListParams();
    params.setTid(String.valueOf(mTid));
    // The body is the trimmed text followed by the image tags; nullToEmpty makes a null images
    // value add nothing.
    params.setContent(mContentEdt.getText().toString().trim() + NumberUtil.nullToEmpty(images));
    // pid is sent only for positive values, so a reply to the thread itself carries none.
    if (mPid > 0) {
      params.setPid(String.valueOf(mPid));
    }
    // Each validation value is set only when it is non-empty, so blank values are left out of the
    // request.
    if (!TextUtils.isEmpty(token)) {
      params.setToken(token);
    }
    if (!TextUtils.isEmpty(geetestChallenge)) {
      params.setGeetest_challenge(geetestChallenge);
    }
    if (!TextUtils.isEmpty(geetestValidate)) {
      params.setGeetest_validate(geetestValidate);
    }
    if (!TextUtils.isEmpty(geetestSeccode)) {
      params.setGeetest_seccode(geetestSeccode);
    }

    HttpApi.fetchPostList(this, params)
        .subscribe(new ProgressSingleObserver<PostListEntity>(mDialog) {
          @Override
          public void onNext(PostListEntity entity) {
            if (mDialog != null) mDialog.dismiss();
            showToast("已回复至最后一楼");
            imgSelect.clearThumbIds();
            AppInfoUtil.hideSoftInputIfActive(mContentEdt, CommunityPostReplyActivity.this);
            DraftReply draftReply = DbNormalUtils.getInstance(CrazyApplication.mApplication).getDraftReplyById(mTid);
            // The server's pid for the new reply is passed back to the caller in the result.
            int pid = entity.getPid();
            if (draftReply != null) {
              DbNormalUtils.getInstance(CrazyApplication.mApplication).deleteDraftReply(draftReply);
            }
            mContentEdt.setText("");
            finishActivity(true, pid);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            imgSelect.updateLimitData();
          }
        });
  }

  /**
   * Closes with pid 0. It is used for cancel, back press and the doctor paths.
   */
  private void finishActivity(boolean isReturn) {
    finishActivity(isReturn, 0);
  }


  /**
   * Builds a RecordEntity describing the reply, serializes it with Gson under recordEntity, and
   * closes the screen.
   */
  private void finishActivity(boolean isReturn, int pid) {
    AppInfoUtil.hideSoftInputIfActive(mContentEdt, CommunityPostReplyActivity.this);
    Intent intent = new Intent();
    RecordEntity recordEntity = new RecordEntity();
    // error_code is 0 with an empty message on success, and 2 with 用户取消 on cancel.
    recordEntity.setError_code(isReturn ? 0 : 2);
    recordEntity.setError_message(isReturn ? "" : "用户取消");
    recordEntity.setType("reply");
    RecordEntity.DataEntity data = new RecordEntity.DataEntity();
    // Read at finish time. On the success paths the editor has already been cleared, so this is
    // ""; on cancel it is the unsent, untrimmed text.
    data.setContent(mContentEdt.getText().toString());
    data.setQuote(mQuote);
    data.setQuote_pid(mPid + "");
    data.setPicUrl(urlList);
    data.setPid(pid + "");
    recordEntity.setData(data);

    intent.putExtra("recordEntity", new Gson().toJson(recordEntity));

    intent.putExtra("extra_boolean", isReturn);
    // The result code is RESULT_OK even on cancel, so callers tell the two cases apart by
    // extra_boolean or error_code.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onPause() {
    List<String> imgIds = imgSelect.getThumbIds();
    // A draft is saved when there is text or at least one image, and whenever the screen was not
    // opened from vote-and-reply, even if both are empty. From vote-and-reply with empty text and
    // no images nothing is saved.
    if (!TextUtils.isEmpty(mContentEdt.getText().toString().trim()) || ((imgIds != null && imgIds.size() != 0)) || !isFromVoteAndReply) {
      //保存草稿数据
      DraftReply draftReply = new DraftReply();
      // The draft id is the thread id, so each save replaces the previous draft for that thread.
      draftReply.setId((long) mTid);
      draftReply.setContent(mContentEdt.getText().toString().trim());
      draftReply.setCreateDate(System.currentTimeMillis());
      // Image ids are stored comma-joined, in the form getDraftReply splits; no images are stored
      // as "".
      if (Tools.isNotEmpty(imgIds) && imgIds.size() >= 1) {
        draftReply.setImages(TextUtils.join(",", imgIds));
      } else {
        draftReply.setImages("");
      }
      DbNormalUtils.getInstance(CrazyApplication.mApplication).saveDraftReply(draftReply);
    }
    super.onPause();
  }

  @Override
  public void onBackPressed() {
    // Back goes through finishActivity(false) so the caller always receives the cancel result.
    finishActivity(false);
  }
}

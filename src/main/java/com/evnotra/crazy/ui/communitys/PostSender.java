/*
 * Builds and submits a new forum thread, and also sends replies through static helpers. An
 * instance collects the form fields into one SendPostParams in its constructor. showValidateDialog
 * then opens a captcha, and onValidated stores its result, uploads any images and rewrites their
 * URLs inside the message. submitPost adds pregnancy, ovulation and baby birthday data before
 * sending. The static path, uploadImagesThenSend then sendPost then sendPostRequest, does the same
 * upload-and-replace step and sends through TServerImpl.replyPost. Both request paths refetch the
 * stored image-upload limits when the server answers with error code 2061, and report results
 * through PostCallback.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.entity.request.SendPostParams;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.CommonImageUploadHelper;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.validatedialog2.ValidateBean;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.google.gson.JsonElement;

import util.DateUtils;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表帖子帮助类
 */

public class PostSender {

  /**
   * Used as the context for the captcha dialog, the loading dialogs, the draft database and the
   * request.
   */
  public final FragmentActivity activity;
  /**
   * Image URLs as they appear in the message before upload. After a successful upload, each one is
   * replaced in list order by the matching uploaded URL; when the list is empty the post is
   * submitted without uploading.
   */
  public final List<String> imageUrls; // 帖子中图片url
  /**
   * Id of the draft this post came from. The draft with this id is deleted once the server returns
   * a non-zero tid.
   */
  public final long ownerId;
  public final PostCallback callback;
  /**
   * Request body shared by every step. It is filled in the constructor, then given the captcha
   * result in onValidated and the rewritten message after upload. submitPost adds the due date,
   * ovulation day and birthdays.
   */
  public final SendPostParams params = new SendPostParams();

  public PostSender(@NonNull FragmentActivity activity, int fid, int typeId, int sortId, String title, String content,
      @Nullable List<String> imageUrls, long draftId, @Nullable String activity_id, int tag_id,
      @NonNull List<String> options, boolean anonymous, @Nullable PostCallback callback) {
    this.params.setFid(fid);
    this.params.setTypeid(typeId);
    this.params.setSortid(sortId);
    this.params.setSubject(title);
    this.params.setMessage(content);
    this.params.setActivity(activity_id);
    this.params.setTag_id(tag_id);
    this.activity = activity;
    this.imageUrls = imageUrls;
    this.ownerId = draftId;
    setPollOptions(this.params, options);
    // The anonymous flag is sent as img_hide: 1 for anonymous, 0 otherwise.
    this.params.setImg_hide(anonymous ? 1 : 0);
    this.callback = callback;
  }

  /**
   * 显示验证码对话框
   */
  public void showValidateDialog() {
    // onValidated is the result callback, so nothing is uploaded or sent until the captcha dialog
    // reports a result.
    ValidateFragmentDialog.show(activity, "forum_post_newthread", this::onValidated);
  }

  /**
   * 验证码验证完毕后，开始上传图片或发表帖子
   */
  public final void onValidated(@NonNull ValidateBean validateBean) {
    // Stored first so that submitPost sends the captcha result whichever branch calls it.
    params.setValidateBean(validateBean);
    if (Tools.isNotEmpty(imageUrls)) {
      final LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(activity, null);
      DialogUtils.showSafely(loadingDialog);
      CommonImageUploadHelper.uploadImagesWithListener(imageUrls, ImageUploadParams.getBBSImageUploadParams(),
          new CommonImageUploadHelper.OnUploadListener() {
            @Override
            public void onUploadSuccess(@NonNull List<String> newImageUrls) {
              // The message is rewritten before submitPost runs, so it carries the uploaded URLs.
              // On upload failure the post is not sent and no PostCallback method is called.
              final String content = replaceWithPairs(params.getMessage(), imageUrls,
                  newImageUrls); // 替换图片url
              params.setMessage(content);
              submitPost();
              // The upload dialog is closed only after submitPost has started the request, which
              // shows its own loading dialog through LoadingTransformer.
              DialogUtils.dismissSafely(loadingDialog);
            }

            @Override
            public void onUploadFailure() {
              ToastUtils.postShowLong("发送图片失败,请检查网络");
              DialogUtils.dismissSafely(loadingDialog);
            }
          });
    } else {
      submitPost();
    }
  }

  // 将调查信息编码至params中
  public final void setPollOptions(@NonNull SendPostParams params, @NonNull List<String> options) {
    // With options ["A", "B"], this stores {"0":"A","1":"B"} as poll_option and sets special to
    // "1". An empty list leaves both fields untouched.
    if (!options.isEmpty()) {
      JSONObject object = new JSONObject();
      for (int i = 0; i < options.size(); ++i) {
        try {
          object.put(String.valueOf(i), options.get(i));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      params.setPoll_option(object.toString());
      params.setSpecial(String.valueOf(1));
    }
  }

  // 提交帖子
  public final void submitPost() {
    // The due date is sent as epoch seconds only while the state is pregnant and a pregnancy start
    // date exists; otherwise it is 0.
    DateTime pStartDate = PeriodStateManager.getPregnancyStartDate();
    final long dueDate =
        (pStartDate != null && PeriodStateManager.getInstance().getState().isPregnant()) ?
            DateUtils.toEpochSecondsOf(PoMensesUtil.getDueDate(pStartDate)) : 0;
    params.setDuedate(dueDate);
    final PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
    // The ovulation day is the reverse case. It is sent only when not pregnant and when period
    // info with an ovulation date exists; otherwise it is 0.
    final long ovulateDay =
        (periodInfo != null && !PeriodStateManager.getInstance().getState().isPregnant()) ?
            (periodInfo.ovalute != null ? DateUtils.toEpochSecondsOf(periodInfo.ovalute) : 0) : 0;
    params.setOvulateDay(ovulateDay);
    final List<Baby> babies = DbNormalUtils.getInstance(activity).getActiveBabies();
    // Birthdays of active babies are joined with a trailing comma, so two babies give "b1,b2,".
    // With no babies the field is an empty string.
    StringBuilder bbirthday = new StringBuilder();
    for (Baby baby : babies) {
      bbirthday.append(baby.getBirthday()).append(",");
    }
    params.setBbirthday(bbirthday.toString());
    TServerImpl.sendPost(activity, params)
        .compose(new LoadingTransformer<>(activity, null))
        .subscribe(new DialogErrorObserver<JsonElement>() {
          @Override
          public void onNext(@NonNull JsonElement jsonElement) {
            // Success requires a non-zero tid in the response; only then is the draft deleted and
            // onSuccess called. super.onNext runs in every case.
            if (jsonElement.getAsJsonObject().has("tid")) {
              final int tid = jsonElement.getAsJsonObject()
                  .getAsJsonPrimitive("tid")
                  .getAsInt();
              if (tid != 0) {
                // 删除草稿
                DbNormalUtils.getInstance(CrazyApplication.mApplication).deleteDraftPostById(ownerId);
                if (callback != null) callback.onSuccess(tid);
              }
            }
            super.onNext(jsonElement);
          }

          @Override
          public void onError(int code, String message) {
            // Error 2061 starts a fresh fetch of the image-upload limits before the caller's
            // onError runs.
            if (code == CODE_REFRESH_IMAGE_LIMIT) refreshImageLimit(activity);
            if (callback != null) callback.onError(message);
            super.onError(code, message);
          }
        });
  }

  /**
   * 上传图片后，发布帖子
   */
  public static void uploadImagesThenSend(@NonNull FragmentActivity activity, int fid, int typeid,
      @Nullable String subject,
      @NonNull String rawMsg, List<String> imageUrls, @Nullable PostCallback callback) {
    // The loading dialog is shown before the branch. It is dismissed on upload failure and in the
    // request's onNext and onError.
    final LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(activity, null);
    DialogUtils.showSafely(loadingDialog);
    if (Tools.isNotEmpty(imageUrls)) {
      CommonImageUploadHelper.uploadImagesWithListener(imageUrls, ImageUploadParams.getBBSImageUploadParams(),
          new CommonImageUploadHelper.OnUploadListener() {
            @Override
            public void onUploadSuccess(@NonNull List<String> newImageUrls) {
              // Replacement works on the raw message given by the caller. sendPost then takes over
              // and dismisses loadingDialog when the request finishes.
              final String message = replaceWithPairs(rawMsg, imageUrls, newImageUrls);
              sendPost(activity, fid, typeid, subject, message, loadingDialog, callback);
            }

            @Override
            public void onUploadFailure() {
              ToastUtils.postShowLong("发送图片失败,请检查网络");
              DialogUtils.dismissSafely(loadingDialog);
            }
          });
    } else {
      sendPostRequest(activity, fid, typeid, subject, rawMsg, loadingDialog, callback);
    }
  }

  /**
   * 发表帖子
   */
  public static void sendPost(FragmentActivity activity, int tid, int fid,
      String subject, String message, LoadingDialog loadingDialog, PostCallback callback) {
    // Forwards unchanged: its second and third arguments become the tid and fid of
    // sendPostRequest.
    sendPostRequest(activity, tid, fid, subject, message, loadingDialog, callback);
  }

  /**
   * 返回此错误码时刷新上传图片限制信息
   */
  private static final int CODE_REFRESH_IMAGE_LIMIT = 2061;

  /**
   * 刷新上传图片限制信息
   */
  public static void refreshImageLimit(Context context) {
    // Delegates to fetchImageLimit.
    fetchImageLimit(context);
  }

  /**
   * 替换一系列字符串
   */
  @NonNull
  public static String replaceWithPairs(@NonNull String raw, @NonNull List<String> oldValues,
      @NonNull List<String> newValues) {
    // Replacements run in list order on the running result, so a new value that contains a later
    // old value is replaced again. newValues needs at least as many entries as oldValues, or get
    // throws IndexOutOfBoundsException. Example: "a b" with old ["a","b"] and new ["x","y"] gives
    // "x y".
    final int size = oldValues.size();
    for (int i = 0; i < size; ++i) {
      raw = raw.replace(oldValues.get(i), newValues.get(i));
    }
    return raw;
  }

  /**
   * 发送请求
   */
  public static void sendPostRequest(@NonNull FragmentActivity activity, int tid, int fid,
      String subject, String message, @NonNull LoadingDialog loadingDialog,
      @Nullable PostCallback callback) {
    // tid and fid are always sent, with fid under the key "pid". subject is left out when null or
    // empty, while message is always included.
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("tid", String.valueOf(tid));
    map.put("pid", String.valueOf(fid));
    if (!TextUtils.isEmpty(subject)) {
      map.put("subject", subject);
    }
    map.put("message", message);
    TServerImpl.replyPost(activity, map).subscribe(new DialogErrorObserver<JsonElement>() {
      @Override
      public void onNext(@NonNull JsonElement jsonElement) {
        // Both outcomes dismiss the dialog first. Success reports the tid passed in, not a value
        // read from the response.
        DialogUtils.dismissSafely(loadingDialog);
        if (callback != null) callback.onSuccess(tid);
        super.onNext(jsonElement);
      }

      @Override
      public void onError(int code, String message) {
        DialogUtils.dismissSafely(loadingDialog);
        if (code == CODE_REFRESH_IMAGE_LIMIT) refreshImageLimit(activity);
        if (callback != null) callback.onError(message);
        super.onError(code, message);
      }
    });
  }

  /**
   * 获取上传图片限制信息
   */
  public static void fetchImageLimit(Context context) {
    TServerImpl.getImgLimit(context).subscribe(new ErrorHandlerObserver<PostImgLimition>() {
      @Override
      public void onNext(@NonNull PostImgLimition postImgLimition) {
        // 保存上传图片限制信息
        SPUtil.getInstance().savePostImageLimit(postImgLimition);
        // The postimg flag is stored on its own as well as inside the full limits object.
        SPUtil.getInstance().setPostImageLimit(postImgLimition.isPostimg());
        super.onNext(postImgLimition);
      }
    });
  }

  /**
   * Reports the outcome of a post or reply: a thread id on success, the server message on error.
   */
  public interface PostCallback {
    void onSuccess(int tid);

    void onError(String message);

    /**
     * No-op implementation for callers that need a non-null callback but ignore the result.
     */
    class EmptyPostCallback implements PostCallback {
      @Override
      public void onSuccess(int tid) {
      }

      @Override
      public void onError(String message) {
      }
    }
  }
}

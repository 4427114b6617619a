/*
 * Publishes a forum thread or reply, with optional image upload, and reports the outcome through
 * SendPostCallBack. A thread goes through fixed steps. A constructor fills a SendPostParams, and
 * send() opens the human-check dialog. onValidated then stores the check result, uploads any
 * images and rewrites the message so local paths become uploaded addresses. Last, sendThread adds
 * the due date, ovulation day and baby birthdays and posts. A thread that comes back with a
 * nonzero id deletes the draft stored under timeStamp. Replies use the static uploadImagesAndSend
 * and sendReply and share no state with an instance.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.entity.request.SendPostParams;
import com.evnotra.crazy.utils.CommonImageUploadHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.validatedialog2.ValidateBean;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.google.gson.JsonElement;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.DialogUtils;
import util.DateUtils;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     描述：发帖逻辑封装。
 *     详情：如需发帖功能，新建此对象，然后调用 showValidateDialog()，然后监听到 onValidated() 回调后，检测到没有图片则 sendThread() 即可发布。
 * </pre>
 */
public class SendPostTask {
  public final FragmentActivity activity;
  /**
   * Local image paths; may be null. When non-empty they are uploaded, and each path found in the
   * message is swapped for its uploaded address.
   */
  public final List<String> imgList;
  /**
   * Draft key: after a thread is posted, the draft saved under this value is deleted. The Bundle
   * constructor reads it from draftid.
   */
  public final long timeStamp;
  /**
   * Filled in stages: constructors set the content, onValidated the check result and final
   * message, and sendThread the due date, ovulation and birthday fields.
   */
  public final SendPostParams params = new SendPostParams();
  public final SendPostCallBack callBack;

  public interface SendPostCallBack {
    /**
     * 发帖成功
     *
     * @param tid 帖子id
     */
    void sendSucceed(int tid);

    /**
     * 发帖失败
     *
     * @param errorMsg 错误信息
     */
    void sendFailed(String errorMsg);

    /**
     * No-op callback for callers that want to ignore the result.
     */
    class EmptyCallBack implements SendPostCallBack {

      @Override
      public void sendSucceed(int tid) {
      }

      @Override
      public void sendFailed(String errorMsg) {
      }
    }
  }

  /**
   * 普通发帖|投票帖
   */
  public SendPostTask(FragmentActivity activity,
                      int fid, int typeid, int sortid, String subject, String message,
                      @Nullable List<String> imgList, long timeStamp,
                      @Nullable String activity_name, int tagId, @NonNull List<String> pollOptions,
                      boolean img_hide,
                      @Nullable SendPostCallBack callBack) {
    this.params.setFid(fid);
    this.params.setTypeid(typeid);
    this.params.setSortid(sortid);
    this.params.setSubject(subject);
    this.params.setMessage(message);
    this.params.setActivity(activity_name);
    this.params.setTag_id(tagId);
    this.activity = activity;
    this.imgList = imgList;
    this.timeStamp = timeStamp;
    fillPollOptions(params, pollOptions);
    // The server receives 1 or 0, not a boolean.
    this.params.setImg_hide(img_hide ? 1 : 0);
    this.callBack = callBack;
  }

  /**
   * 从发帖页传来的 Bundle 发帖（选择群组/分类页）。special 3 为悬赏帖，带 price。
   */
  public SendPostTask(FragmentActivity activity, @NonNull Bundle bundle,
                      @Nullable SendPostCallBack callBack) {
    // typeid comes from the TypeID key, while sortid and tagId are fixed at 0. The empty option
    // list leaves the poll fields unset, so special is set only below.
    this(activity, bundle.getInt("fid"), bundle.getInt("TypeID"), 0, bundle.getString("subject"),
        bundle.getString("message"), bundle.getStringArrayList("imgs"), bundle.getLong("draftid"),
        bundle.getString("activity"), 0, new ArrayList<>(), false, callBack);
    // special 3 marks a reward thread; the price int is sent as text, e.g. 50 becomes "50".
    if (bundle.getInt("special") == 3) {
      this.params.setSpecial("3");
      this.params.setPrice(bundle.getInt("price") + "");
    }
  }

  /**
   * 验证后发帖（见 showValidateDialog）。
   */
  public void send() {
    showValidateDialog();
  }

  /**
   * 上传图片后回复帖子
   */
  public static void uploadImagesAndSend(@NonNull FragmentActivity activity, int tid, int pid,
                                         @Nullable String subject, @NonNull String message,
                                         List<String> imgList,
                                         @Nullable SendPostCallBack callBack) {
    // 上传文字内容和图片
    DefineProgressDialog defineProgressDialog = DialogUtils.getProgressDialog(activity, null);
    DialogUtils.showDialog(defineProgressDialog);
    // With no images the reply goes out at once with the message as given; the dialog already
    // shown is handed on so sendReply can close it.
    if (Tools.isNotEmpty(imgList)) {
      CommonImageUploadHelper.uploadImagesWithListener(imgList,
        ImageUploadParams.getBBSImageUploadParams(),
        new CommonImageUploadHelper.OnUploadListener() {
          @Override
          public void onUploadSuccess(@NonNull List<String> uploadImgList) {
            // 发送图片成功，替换指定内容，即发送文字
            String sendText = replaceEach(message, imgList, uploadImgList);
            sendReply(activity, tid, pid, subject, sendText, defineProgressDialog, callBack);
          }

          @Override
          public void onUploadFailure() {
            // On upload failure only a toast appears; callBack is not called, so the caller gets
            // neither success nor failure.
            ToastUtils.showShort("发送图片失败,请检查网络");
            DialogUtils.dismissDialog(defineProgressDialog);
          }
        });
    } else {
      sendReply(activity, tid, pid, subject, message, defineProgressDialog, callBack);
    }
  }

  public static void sendReply(@NonNull FragmentActivity activity, int tid, int pid,
                               String subject, String message,
                               @NonNull DefineProgressDialog defineProgressDialog,
                               @Nullable SendPostCallBack callBack) {
    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("tid", String.valueOf(tid));
    params.put("pid", String.valueOf(pid));
    // subject is sent only when non-empty; null or "" leaves the key out.
    if (!TextUtils.isEmpty(subject)) params.put("subject", subject);
    params.put("message", message);
    TServerImpl.replyPost(activity, params).subscribe(new BlessAppEntityObserver<JsonElement>() {
      @Override
      public void onNext(@NonNull JsonElement element) {
        // 回复成功
        DialogUtils.dismissDialog(defineProgressDialog);
        if (callBack != null) {
          // Reports the tid that was replied to, not an id taken from the response.
          callBack.sendSucceed(tid);
        }
        super.onNext(element);
      }

      @Override
      public void onError(int errorcode, String errorMessage) {
        DialogUtils.dismissDialog(defineProgressDialog);
        // 如果是2061 则表示需要重新获取图片上限
        if (errorcode == 2061) {
          fetchImgLimit(activity); // 获取上限
        }
        if (callBack != null) {
          callBack.sendFailed(errorMessage);
        }
        super.onError(errorcode, errorMessage);
      }
    });
  }

  public static void fetchImgLimit(Context context) {
    TServerImpl.getImgLimit(context).subscribe(new ErrorHandlerObserver<PostImgLimition>() {
      @Override
      public void onNext(@NonNull PostImgLimition limition) {
        // Saves the whole limit and, separately, its isPostimg flag; on a failed request
        // ErrorHandlerObserver handles the error and nothing is saved.
        SPUtil.getInstance().savePostImageLimit(limition);
        SPUtil.getInstance().setPostImageLimit(limition.isPostimg());
        super.onNext(limition);
      }
    });
  }

  @NonNull
  public static String replaceEach(@NonNull String text, @NonNull List<String> old,
                                   @NonNull List<String> news) {
    // Each pair is replaced everywhere it occurs, in list order. E.g. text "a p1 b p2" with old
    // [p1, p2] and news [u1, u2] gives "a u1 b u2". news needs at least as many entries as old, or
    // get(i) throws.
    String s = text;
    int size = old.size();
    for (int i = 0; i < size; i++) {
      s = s.replace(old.get(i), news.get(i));
    }
    return s;
  }

  /**
   * 弹出验证弹窗。弹窗成功后，将会回调{@link #onValidated(ValidateBean)}
   */
  public void showValidateDialog() {
    // forum_post_newthread names the check for new threads; the four values from the dialog are
    // packed into one ValidateBean.
    ValidateFragmentDialog.showValidateDialog(activity, "forum_post_newthread",
        (token, challenge, validate, seccode) -> onValidated(ValidateBean.of(token, challenge, validate, seccode)));
  }

  /**
   * showValidateDialog()后，如果弹窗成功，则会回调进来。
   */
  public final void onValidated(@NonNull ValidateBean validateBean) {
    // Stored first, so the check result goes with the request on both the image and the no-image
    // path.
    this.params.setValidateBean(validateBean);
    // 有图片则先上传图片，否则直接发送文字
    if (Tools.isNotEmpty(imgList)) {
      DefineProgressDialog defineProgressDialog = DialogUtils.getProgressDialog(activity, null);
      DialogUtils.showDialog(defineProgressDialog);
      CommonImageUploadHelper.uploadImagesWithListener(imgList,
        ImageUploadParams.getBBSImageUploadParams(),
        new CommonImageUploadHelper.OnUploadListener() {
          @Override
          public void onUploadSuccess(@NonNull List<String> list) {
            // 发送图片成功，替换指定内容，即发送文字
            String sendText = replaceEach(params.getMessage(), imgList, list);
            // the editors send the text without the pictures: their tags follow it, as the reply screen appends them
            params.setMessage(sendText + CommonImageUploadHelper.buildImageBbcode(list));
            sendThread();
            DialogUtils.dismissDialog(defineProgressDialog);
          }

          @Override
          public void onUploadFailure() {
            ToastUtils.showShort("发送图片失败,请检查网络");
            DialogUtils.dismissDialog(defineProgressDialog);
          }
        });
    } else {
      // 没有选择图片，直接发帖
      sendThread();
    }
  }

  public final void fillPollOptions(@NonNull SendPostParams params,
                                    @NonNull List<String> pollOptions) {
    // No options means a plain thread: poll_option and special stay as they were.
    if (pollOptions.isEmpty()) {
      return;
    }
    JSONObject jsonObject = new JSONObject();
    // Options become a JSON object keyed by index, e.g. ["Yes","No"] gives {"0":"Yes","1":"No"};
    // special 1 then marks the thread as a poll.
    for (int i = 0; i < pollOptions.size(); i++) {
      try {
        jsonObject.put(String.valueOf(i), pollOptions.get(i));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    params.setPoll_option(jsonObject.toString());
    params.setSpecial(String.valueOf(1));
  }

  /**
   * 发帖或投票帖。
   */
  public final void sendThread() {
    DateTime dateTime = PoMensesUtil.getDueDate(PeriodStateManager.getPregnancyStartDate());
    long duedate;
    // A due date is sent only while the state is pregnant and one could be computed; otherwise 0.
    if (dateTime != null && PeriodStateManager.getInstance().getState().isPregnant()) {
      duedate = DateUtils.toTimestamp(dateTime);
    } else {
      duedate = 0;
    }
    this.params.setDuedate(duedate);

    PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
    // Ovulation day is 0 when pregnant, when there is no period info or when it has no ovulation
    // date; the null checks run before the field is read.
    long ovulateDay;
    // 排卵期日
    if (periodInfo == null || PeriodStateManager.getInstance().getState().isPregnant() || periodInfo.ovalute == null) {
      ovulateDay = 0;
    } else {
      ovulateDay = DateUtils.toTimestamp(periodInfo.ovalute);
    }
    this.params.setOvulateDay(ovulateDay);
    // Birthdays of active babies are joined with a trailing comma, e.g. two babies give "A,B,";
    // with none the field is an empty string.
    List<Baby> list = DbNormalUtils.getInstance(activity).getActiveBabies();
    StringBuilder sb = new StringBuilder();
    for (Baby baby : list) {
      sb.append(baby.getBirthday());
      sb.append(",");
    }
    this.params.setBbirthday(sb.toString());

    TServerImpl.sendPost(activity, params).compose(new LoadingTransformer<>(activity, null))
        .subscribe(new BlessAppEntityObserver<JsonElement>() {
          @Override
          public void onError(int errorcode, String errorMessage) {
            // 如果是2061 则表示需要重新获取图片上限
            if (errorcode == 2061) {
              fetchImgLimit(activity); // 获取上限
            }
            if (callBack != null) {
              callBack.sendFailed(errorMessage);
            }
            super.onError(errorcode, errorMessage);
          }

          @Override
          public void onNext(@NonNull JsonElement element) {
            // 返回非0的tid表示发帖成功
            if (element.getAsJsonObject().has("tid")) {
              int tid = element.getAsJsonObject().getAsJsonPrimitive("tid").getAsInt();
              // A missing or zero tid ends with no callback at all, and the draft is kept.
              if (tid != 0) {
                DbNormalUtils.getInstance(CrazyApplication.mApplication)
                    .deleteDraft(timeStamp); // 删除当前草稿
                if (callBack != null) {
                  callBack.sendSucceed(tid);
                }
              }
            }
            super.onNext(element);
          }
        });
  }
}

/*
 * Sends a new forum thread to the server in the background, after a captcha check.
 * showValidateDialog opens the validation dialog, and its success listener stores the token and
 * geetest values and calls submitPost. submitPost first uploads any images, puts the final message
 * into params and then runs the task. onPreExecute adds every other field to that same params map
 * on the UI thread, postData sends the map with a PUT to ApiUrls.NEW_THREAD, and handleResult
 * reports back through SendPostCallBack. An AsyncTask instance can run only once, so each instance
 * submits one post.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PostSort;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.BBSImageUploadHelper;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.DefineProgressDialog;

import hirondelle.date4j.DateTime;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SendPostTask extends AsyncTask {
   /**
    * Request parameters shared by two steps: submitPost adds "message" and onPreExecute adds the
    * rest. postData sends exactly this map.
    */
   private ArrayMap<String, String> params = new ArrayMap<>(2);
   private int fid;
   private int typeId;
   private int sortId;
   private String token;
   private String subject;
   private String message;
   private String special;
   private String price;
   /**
    * The three geetest fields hold the captcha results from showValidateDialog until onPreExecute
    * copies them into params.
    */
   private String geetestChallenge;
   private String geetestValidate;
   private String geetestSeccode;
   /**
    * Never null after construction, because a null callback passed to either constructor is
    * replaced by a NoOpCallBack. handleResult can therefore call it without checks.
    */
   private SendPostCallBack callBack = null;
   private FragmentActivity activity;
   private DefineProgressDialog progressDialog;
   /**
    * Zero unless a draft id is passed in. handleResult deletes this draft from the local database
    * only after the server returns a non-zero tid.
    */
   private long draftId = 0;
   private String activityName;
   private CommonAdapter<PostSort> sortAdapter;

   void showValidateDialog() {
      // The request starts only from this success callback, so the token and geetest fields are
      // set before onPreExecute reads them.
      ValidateFragmentDialog.showValidateDailog(activity, "forum_post_newthread", new ValidateFragmentDialog.OnValidaSuccessListener() {
         @Override
         public void onValidateSuccess(String token, String geetestChallenge, String geetestValidate, String geetestSeccode) {
            setToken(token);
            SendPostTask.this.geetestChallenge = geetestChallenge;
            SendPostTask.this.geetestValidate = geetestValidate;
            SendPostTask.this.geetestSeccode = geetestSeccode;
            submitPost();

         }
      });
   }

   /**
    * With images, execute runs only after every upload succeeds, and the message gets the returned
    * image paths appended. On upload failure a toast is shown, the progress dialog is dismissed
    * and the task never runs.
    */
   private void submitPost() {
      progressDialog.show();
      if (Tools.isNotEmpty(imgs)) {
         BBSImageUploadHelper bbsImageUploadHelper = new BBSImageUploadHelper();
         bbsImageUploadHelper.upload(imgs, new BBSImageUploadHelper.OnUploadListener() {
            @Override
            public void uploadSuccess(String imgpaths) {
               // The returned path string is appended directly to the original message text, so
               // the server receives the text followed by whatever the helper returned.
               params.put("message", message + imgpaths);
               DebugLog.logDebugWithTag("SendPostTask", "uploadSuccess-->" + message + imgpaths);
               // execute runs onPreExecute first and then postData off the UI thread. The empty
               // Void array matches the cast in doInBackground.
               execute(new Void[0]);
            }

            @Override
            public void uploadFailure() {
               DebugLog.logDebugWithTag("SendPostTask", "uploadFailure-->");
               if (!activity.isFinishing())
                  DialogUtils.dismissDialog((Dialog) progressDialog);
               DialogUtils.showToast(activity, "发送图片失败,请检查网络");

            }
         });
      } else {
         // Without images the message is sent unchanged.
         params.put("message", message);
         execute(new Void[0]);
      }
   }

   private void setToken(String token) {
      this.token = token;
   }

   private List<String> imgs;

   SendPostTask(FragmentActivity activity, int fid, int typeId,
                int sortId, String subject, String message, List<String> imgs, long draftId, String activityName, CommonAdapter<PostSort> sortAdapter, SendPostCallBack sendCallBack
   ) {
      // The progress dialog is created here but shown only in submitPost. It is dismissed in
      // handleResult or on upload failure.
      progressDialog = DialogUtils.createProgressDialog(activity, null);
      this.fid = fid;
      this.typeId = typeId;
      this.sortId = sortId;
      this.subject = subject;
      this.message = message;
      this.activity = activity;
      this.imgs = imgs;
      this.draftId = draftId;
      this.activityName = activityName;
      this.sortAdapter = sortAdapter;
      callBack = sendCallBack == null ? new SendPostCallBack.NoOpCallBack() : sendCallBack;
   }

   /**
    * Rebuilds a task from a saved bundle. sortId stays 0 here and sortAdapter stays null, so the
    * sort fields are skipped, and a null callBack becomes a no-op.
    */
   SendPostTask(FragmentActivity activity, Bundle bundle, SendPostCallBack sendCallBack) {
      this.activity = activity;
      progressDialog = DialogUtils.createProgressDialog(activity, null);
      fid = bundle.getInt("fid");
      typeId = bundle.getInt("TypeID");
      subject = bundle.getString("subject");
      message = bundle.getString("message");
      draftId = bundle.getLong("draftid");
      // Only special type 3 carries a price. For any other value, special and price both stay null
      // and are left out of the request.
      if (bundle.getInt("special") == 3) {
         special = "3";
         // Stored as text so that onPreExecute can check it like the other optional strings and
         // then parse it back to a number.
         price = bundle.getInt("price") + "";
      }
      imgs = bundle.getStringArrayList("imgs");
      activityName = bundle.getString("activity");
      callBack = sendCallBack == null ? new SendPostCallBack.NoOpCallBack() : sendCallBack;
   }


   @Override
   protected void onPreExecute() {
      // Runs on the UI thread before postData, so the map is complete by the time the background
      // request reads it.
      params.put("fid", String.valueOf(fid));//吧ID
      params.put("typeid", String.valueOf(typeId));//分类ID
      //时间
      DateTime duedateTime = PoMensesUtil.getDueDate();
      int duedate = 0;
      if (duedateTime != null) {
         duedate = DateUtils.toTimestamp(PoMensesUtil.convertDate(duedateTime));
      }
      params.put("duedate", String.valueOf(duedate));

      // sortid is sent only for a non-zero sort. The bundle constructor never sets sortId, so
      // rebuilt tasks leave it out.
      if (sortId != 0) {
         params.put("sortid", String.valueOf(sortId));
      }
      params.put("subject", subject);
      if (!TextUtils.isEmpty(activityName)) {
         params.put("activity", activityName);
      }
      Log.d("SendPostTask", "fid-->" + fid + "   typeid-->" + typeId + "   s_sortid-->" + sortId + "   s_subject-->" + subject + "message-->" + message);
      // sortId is checked first, so sortAdapter is not touched when sortId is 0. Index 0 of the
      // data set is skipped, and each later PostSort adds its identifier as a key with its value,
      // or "" when the value is null or empty. For example, three items add two keys.
      if (sortId != 0 && sortAdapter.getDataSet() != null && sortAdapter.getDataSet().size() > 1) {
         params.put("sortid", String.valueOf(sortId));
         int i = 1;
         while (i < sortAdapter.getDataSet().size()) {
            params.put(sortAdapter.getDataSet().get(i).identifier, TextUtils.isEmpty(sortAdapter.getDataSet().get(i).value) ? "" : sortAdapter.getDataSet().get(i).value);
            Log.d("SendPostTask", "identifier-->" + sortAdapter.getDataSet().get(i).value);
            i++;
         }
      }

      Log.d("SendPostTask", "s_special-->" + special + "       s_price-->" + price);
      if (special != null && special.length() > 0) {
         params.put("special", special);
      }
      // The price sent is the stored price divided by 1.2 and rounded. For example, 120 becomes
      // 100, and 10 becomes 8.33, which is sent as 8.
      if (price != null && price.length() > 0) {
         int d = Integer.parseInt(price);
   			 double p = d/1.2;
   			 params.put("price", Math.round(p) + "");
      }
      if (token != null && token.length() > 0) {
         params.put("token", token);
      }
      if (!TextUtils.isEmpty(geetestChallenge)) {
         params.put("geetest_challenge", geetestChallenge);
      }

      if (!TextUtils.isEmpty(geetestValidate)) {
         params.put("geetest_validate", geetestValidate);
      }

      if (!TextUtils.isEmpty(geetestSeccode)) {
         params.put("geetest_seccode", geetestSeccode);
      }


      // The captcha values are cleared once they are copied into params, so the task does not keep
      // them after the request is built.
      token = "";
      geetestChallenge = "";
      geetestValidate = "";
      geetestSeccode = "";

   }

   @Override
   protected Object doInBackground(Object[] params) {
      // execute is only ever called with a Void array, so this cast holds.
      return postData((Void[]) params);
   }

   protected String postData(Void... params) {
      HttpClientUtils httpClient = HttpClientUtils.getInstance(activity);
      // A blocking call on the worker thread. handleResult treats a null res as a network failure.
      String res = httpClient.doPut(ApiUrls.NEW_THREAD, this.params);
      Log.d("SendPostTask", "doInBackground-->" + res);
      return res;
   }

   @Override
   protected void onPostExecute(Object r) {
      handleResult((String) r);
   }

   protected void handleResult(String result) {
      super.onPostExecute(result);
      // The dialog is dismissed only while the activity is not finishing.
      if (!activity.isFinishing())
         DialogUtils.dismissDialog((Dialog) progressDialog);
      if (result != null) {
         int code = JsonUtil.getErrorCode(result);
         // Code 0 counts as success only when data.tid is non-zero. A zero tid or a JSON error
         // ends without any callback, and the draft is kept.
         if (code == 0) {
            try {
               JSONObject object = new JSONObject(result);
               JSONObject data = object.getJSONObject("data");
               int tid = data.getInt("tid");
               if (tid != 0) {
                  DbNormalUtils.getInstance(CrazyApplication.mApplication).deleteDraft(draftId);
                  callBack.sendSucceed(tid);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         } else {
            // On error code 2061 the image-post setting is refreshed, and then sendFailed reports
            // the server's message. The refresh completes later on its own.
            if (code == 2061) {
               // 同步是否允许发帖带图片的设置
               syncPostImageSetting();
            }
            callBack.sendFailed(JsonUtil.getErrorMessage(result));
         }
      } else {
         // With a null result neither callback is called, and only a toast is shown.
         DialogUtils.showToast(activity, "发送失败,请检查网络");
      }
   }

   /**
    * Fetches the post setting and caches the postimg flag in SPUtil; any parse
    * error is only logged.
    */
   private void syncPostImageSetting() {
      new HttpRequestTask(null).request(activity, new HttpCallback2() {
         @Override
         public String requestHttp() {
            return HttpClientUtils.getInstance(activity).doGet(ApiUrls.POST_SETTING, null);
         }

         @Override
         public void onSuccess(String result) {
            try {
               if (!TextUtils.isEmpty(result)) {
                  String json = JsonUtil.getDataString(result);
                  JSONObject jSetting = JsonUtil.toJSONObject(json);
                  // getBoolean throws if postimg is missing. The catch below only logs this, so
                  // the cached flag stays as it was.
                  boolean postImage = jSetting.getBoolean("postimg");
                  SPUtil sp = new SPUtil(activity);
                  sp.setPostImageEnabled(postImage);

               }
            } catch (Exception e) {
               DebugLog.logDebugWithTag("SendPostTask", e.getMessage());
            }
         }

         @Override
         public boolean onError(int errCode, String errMsg) {//实现超类回调方法
            // Returning true marks every error as handled here, so failures of this sync are
            // dropped without notice.
            return true;//收取异常错误信息并自行处理
         }
      });
   }

   /**
    * sendSucceed receives the new thread id (tid) from the response, and sendFailed receives the
    * server's error message.
    */
   interface SendPostCallBack {
      void sendSucceed(int postId);

      void sendFailed(String error);

      /**
       * Used when the caller passes no callback, so results are ignored.
       */
      class NoOpCallBack implements SendPostCallBack {

         @Override
         public void sendSucceed(int postId) {

         }

         @Override
         public void sendFailed(String error) {

         }
      }
   }

}

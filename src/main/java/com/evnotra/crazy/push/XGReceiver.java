/*
 * Receives Tencent XG push callbacks. Registration, unregistration and tag results are ignored,
 * and shown notifications are only logged. Pass-through text messages and notification clicks are
 * both parsed with Gson into CrazyPushMessage and handed to PushManager.handleMessage after a 500
 * ms delay. For clicks, the custom content is first unwrapped by extractExtraData.
 */
package com.evnotra.crazy.push;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.evnotra.crazy.entity.CrazyPushMessage;
import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.util.JsonUtil;

import org.json.JSONObject;

public class XGReceiver extends XGPushBaseReceiver {


  @Override
  public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

  }

  @Override
  public void onUnregisterResult(Context context, int i) {

  }

  @Override
  public void onSetTagResult(Context context, int i, String s) {

  }

  @Override
  public void onDeleteTagResult(Context context, int i, String s) {

  }

  @Override
  public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
    Log.i("TPush", "onNotifactionShowedResult --> " + xgPushShowedResult.toString());
  }

  @Override
  public void onTextMessage(Context context, final XGPushTextMessage message) {
    //透传消息处理
    Log.i("TPush", "接收到信鸽推送消息: " + message.toString());
    final String content = message.getContent();
    //延时500ms再处理
    new Handler().postDelayed(() -> {
      CrazyPushMessage crazyPushMessage = new Gson().fromJson(content,
          CrazyPushMessage.class);
      // This path passes the application context. The click path passes the receiver's context as
      // given.
      PushManager.handleMessage(context.getApplicationContext(), crazyPushMessage);
    }, 500);
  }

  @Override
  public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
    //点击信鸽推送消息
    Log.i("TPush", "点击信鸽推送消息: " + xgPushClickedResult.toString());
    //延时500ms再处理
    new Handler().postDelayed(() -> {
      //1. 先点击处理
      Log.i("TPush", "customContent: " + xgPushClickedResult.getCustomContent());
      // The raw custom content is logged before unwrapping, so both forms show in the log.
      String customContent = extractExtraData(xgPushClickedResult.getCustomContent());
      CrazyPushMessage msg =
          new Gson().fromJson(customContent, CrazyPushMessage.class);
      //2. 再跳转
      PushManager.handleMessage(context, msg);
    }, 500);
  }

  /**
   * 内容包含 "extra.data" 时取出该字段的值,否则原样返回
   */
  @NonNull
  public static String extractExtraData(@Nullable String customContent) {
    // Null and "" both become "".
    if (TextUtils.isEmpty(customContent)) return "";
    // This is a plain substring test, so the text matches wherever "extra.data" appears, not only
    // as a key. Content that contains it but fails to parse, or lacks the key, yields "".
    if (customContent.contains("extra.data")) {
      JSONObject customContentJson = JsonUtil.parseJsonObject(customContent);
      // For example, {"extra.data":"{\"type\":1}"} yields the inner string {"type":1}.
      return (customContentJson != null ?
              customContentJson.optString("extra.data", "") : "")
          ;
    }
    // Content without the marker is assumed to already be the message JSON, and is returned
    // unchanged.
    return customContent;
  }
}

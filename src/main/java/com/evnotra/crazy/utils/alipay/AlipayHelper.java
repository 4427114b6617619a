/*
 * Builds an Alipay order string from an AlipayOrder and reports the returned status to a listener
 * or with a toast. pay sorts the order's fields with buildParamMap, joins them as key="value"
 * pairs with joinParams, appends the URL-encoded sign and the sign_type, and passes the string to
 * PayTask.payV2. The map that payV2 returns is emitted into the chain below, and the chain's first
 * callback reads its status through PayResult and hands it to handlePayResult.
 */
package com.evnotra.crazy.utils.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.evnotra.crazy.entity.AlipayOrder;

import com.evnotra.crazy.alipay.PayResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class AlipayHelper {
  public static String buildSignContent(@NonNull AlipayOrder order) {
    TreeMap<String, String> params = buildParamMap(order);
    return joinParams(params);
  }

  /**
   * Example: {a=1, b=2} gives a="1"&b="2". Values are wrapped in double quotes but not escaped,
   * and a null value is appended as the text null.
   */
  public static String joinParams(@NonNull TreeMap<String, String> params) {
    StringBuffer content = new StringBuffer();

    // 按照key做第一排序
    for (Map.Entry<String, String> entry : params.entrySet()) {
      content.append(entry.getKey()).append("=");
      content.append("\"").append(entry.getValue()).append("\"").append("&");
    }
    // Removes the trailing & left by the last pair. With an empty map the buffer is empty, so
    // deleteCharAt(-1) throws StringIndexOutOfBoundsException.
    content.deleteCharAt(content.length() - 1);
    return content.toString();
  }

  /**
   * TreeMap orders its keys by String order, so _input_charset comes first ('_' sorts below
   * lowercase letters), followed by body, it_b_pay, notify_url and so on up to total_fee.
   */
  public static TreeMap<String, String> buildParamMap(@NonNull AlipayOrder order) {
    // 参数按字典排序
    TreeMap<String, String> params = new TreeMap<>();
    params.put("service", order.service);
    params.put("partner", order.partner);
    params.put("_input_charset", order._input_charset);
    params.put("payment_type", order.payment_type);
    params.put("notify_url", order.notify_url);
    params.put("out_trade_no", order.out_trade_no);
    params.put("subject", order.subject);
    params.put("total_fee", order.total_fee);
    params.put("seller_id", order.seller_id);
    params.put("body", order.body);
    params.put("it_b_pay", order.it_b_pay);
    return params;
  }

  public static void handlePayResult(@NonNull Context context, @Nullable String resultStatus,
      @Nullable OnAlipayResultListener onAlipayResultListener) {
    // Only "9000" counts as success and only "8000" as still confirming. Any other code, including
    // null, takes the failure branch. A non-null listener replaces the toast rather than adding to
    // it.
    if (TextUtils.equals(resultStatus, "9000")) {
      // 支付成功
      if (onAlipayResultListener != null) {
        onAlipayResultListener.paySuccess();
      } else {
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
      }
    } else if (TextUtils.equals(resultStatus, "8000")) {
      // 支付结果确认中
      if (onAlipayResultListener != null) {
        onAlipayResultListener.payConfirming();
      } else {
        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
      }
    } else {
      // 支付失败
      if (onAlipayResultListener != null) {
        onAlipayResultListener.payFailed();
      } else {
        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @SuppressLint("CheckResult")
  public static void pay(@NonNull Activity activity, @Nullable AlipayOrder alipayOrder,
      @Nullable OnAlipayResultListener onAlipayResultListener) {
    // A null order returns at once, without calling the listener and without showing a toast.
    if (alipayOrder == null) return;
    Observable.<Map<String, String>>create(e -> {
      String content = buildSignContent(alipayOrder);
      String sign = alipayOrder.sign;
      try {
        // If encoding throws, the raw sign from the order is used unchanged.
        sign = URLEncoder.encode(sign, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        ex.printStackTrace();
      }
      // sign and sign_type are appended after the sorted fields, so they are never part of
      // buildSignContent's output.
      content += "&sign=\"" + sign + "\"&sign_type=\"" + alipayOrder.sign_type + "\"";
      PayTask alipay = new PayTask(activity);  // 构造PayTask 对象
      Map<String, String> result = alipay.payV2(content,
          false);  // 调用支付接口，获取支付结果
      e.onNext(result);
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          PayResult payResult = new PayResult(result);
          String resultStatus = payResult.getResultStatus();
          handlePayResult(activity, resultStatus, onAlipayResultListener);
        }, e -> {
          String errMessage = e.getMessage();
          handlePayResult(activity, null, onAlipayResultListener);
        });
  }

  public interface OnAlipayResultListener {
    void paySuccess();

    void payConfirming();

    void payFailed();
  }
}

/*
 * Runs an Alipay payment for an AlipayOrder and reports the outcome. startPay builds the order
 * string off the main thread, calls the SDK's PayTask.payV2, and then maps the returned status on
 * the main thread to a listener callback, or to a toast when there is no listener. The order
 * string holds the order's fields sorted by key, each value quoted and joined with '&'. The
 * URL-encoded sign and the sign type are then appended to it.
 */
package app.pay;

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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AliPayHelper {

  public interface PayStatusListener {

    void onSuccess();

    void onPending();

    void onCancel();

    void onFailure();
  }

  @SuppressLint("CheckResult")
  public static void startPay(@NonNull Activity activity, @Nullable AlipayOrder order, @Nullable
      AliPayHelper.PayStatusListener listener) {
    // A null order returns silently, without any listener call or toast.
    if (order == null) {
      return;
    }

    Observable.<Map<String, String>>create(emitter -> {
      String info = buildOrderInfo(order);
      String sign = order.sign;
      try {
        // The sign is URL-encoded as UTF-8 before being quoted into the string.
        sign = URLEncoder.encode(sign, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      info += "&sign=" + "\"" + sign + "\"" + "&sign_type=" + "\"" + order.sign_type + "\"";
      PayTask payTask = new PayTask(activity);
      // payV2 blocks until the payment flow returns, which is why this runs on the io scheduler
      // and the result is observed on the main thread.
      Map<String, String> result = payTask.payV2(info, false);
      emitter.onNext(result);
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          PayResult resultInfo = new PayResult(result);
          String resultStatus = resultInfo.getResultStatus();
          new StringBuilder().append("支付宝支付结果: ").append(resultStatus).append(", ").append(resultInfo.getResult());
          handlePayResult(activity, resultStatus, listener);
        }, throwable -> {
          // On an error only the message is read, so neither the listener nor a toast is
          // triggered.
          String message = throwable.getMessage();
        });
  }

  public static String buildOrderInfo(@NonNull AlipayOrder order) {
    return joinParams(buildParamMap(order));
  }

  public static String joinParams(@NonNull TreeMap<String, String> map) {
    // Each pair is written as key="value"&, and a null value is appended as the text "null".
    StringBuffer sb = new StringBuffer();

    for (Map.Entry<String, String> entry : map.entrySet()) {
      sb.append(entry.getKey());
      sb.append("=");
      sb.append("\"");
      sb.append(entry.getValue());
      sb.append("\"");
      sb.append("&");
    }
    // Drops the trailing '&'. An empty map would make this throw, but buildParamMap always
    // supplies eleven entries.
    return sb.deleteCharAt(sb.length() - 1).toString();
  }

  public static TreeMap<String, String> buildParamMap(@NonNull AlipayOrder order) {
    // TreeMap keeps keys in String order, so "_input_charset" ('_' is 0x5F) comes before every
    // lowercase key in the joined string.
    TreeMap<String, String> map = new TreeMap<>();

    map.put("service", order.service);
    map.put("partner", order.partner);
    map.put("_input_charset", order._input_charset);
    map.put("payment_type", order.payment_type);
    map.put("notify_url", order.notify_url);
    map.put("out_trade_no", order.out_trade_no);
    map.put("subject", order.subject);
    map.put("total_fee", order.total_fee);
    map.put("seller_id", order.seller_id);
    map.put("body", order.body);
    map.put("it_b_pay", order.it_b_pay);

    return map;
  }

  public static void handlePayResult(@NonNull Context context, @Nullable String resultStatus,
      @Nullable AliPayHelper.PayStatusListener listener) {
    // "9000" means success, "8000" pending and "6001" cancelled; any other value, including null,
    // is treated as failure.
    if (TextUtils.equals(resultStatus, "9000")) {
      if (listener != null) {
        listener.onSuccess();
      } else {
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
      }
    } else {
      if (TextUtils.equals(resultStatus, "8000")) {
        if (listener != null) {
          listener.onPending();
        } else {
          Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
        }
      } else if (TextUtils.equals(resultStatus, "6001")) {
        if (listener != null) {
          listener.onCancel();
        } else {
          Toast.makeText(context, "用户取消支付", Toast.LENGTH_SHORT).show();
        }
      } else {
        if (listener != null) {
          listener.onFailure();
        } else {
          Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}

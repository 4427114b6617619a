/*
 * Starts an Alipay payment from a signed order and reports its outcome on the thread that built
 * the helper. pay2 builds a key-sorted, quoted parameter string from the order, appends the
 * URL-encoded signature and the sign type, and runs the SDK's PayTask on a new thread. The raw
 * result is posted to resultHandler as message 1 and parsed into a status. handlePayResult then
 * maps that status to the listener or, when no listener is set, to a toast. The listener must be
 * set before the result arrives to receive the callback.
 */
package com.evnotra.crazy.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.utils.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class AlipayHelper {

    private Activity activity;
    private int pendingCode = 0;
    /**
     * 接收支付结果并分发处理
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    handlePayResult(resultStatus);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Exact string matches choose the branch: "9000" means success, "8000" means pending
     * confirmation, and anything else, including null, is treated as failure.
     */
    private void handlePayResult(String resultStatus) {
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            if (resultListener != null) {
                resultListener.paySuccess();
            } else {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            // "8000"代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                if (resultListener != null) {
                    resultListener.payConfirming();
                } else {
                    Toast.makeText(activity, "支付结果确认中",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // 其他值就判断为支付失败
                if (resultListener != null) {
                    resultListener.payFailed();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        }
    }

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Optional; while it is null, each outcome is shown as a short toast on the activity instead.
     */
    private OnAlipayResultListener resultListener;

    public void setResultListener(OnAlipayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface OnAlipayResultListener {
        public void paySuccess();

        public void payFailed();

        public void payConfirming();
    }

    /**
     * A null order does nothing. For non-null orders the final string has the shape
     * key="value"&...&sign="<encoded sign>"&sign_type="<type>".
     */
    public void pay2(AlipayOrder order) {
        if (order != null) {
            DebugLog.logDebug("AlipayOrder:" + order.toString());
            String info = buildOrderString(order);
            String sign = order.sign;
            try {
                // If UTF-8 encoding throws, the unencoded signature is kept and still appended.
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final String payParams = info + "&sign=" + "\"" + sign + "\""
                    + "&sign_type=" + "\"" + order.sign_type + "\"";

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payParams, false);
                    // what = 1 is the only code that handleMessage acts on.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    resultHandler.sendMessage(msg);
                }
            };

            // 在子线程中调用支付接口
            Thread payThread = new Thread(payRunnable);
            // PayTask.pay blocks until the payment finishes, so it runs on this separate thread,
            // and its result comes back through the handler.
            payThread.start();
        }
    }

    /**
     * Emits key="value" pairs joined by & in the TreeMap's key order, so {partner:p, service:s}
     * gives partner="p"&service="s". A null value is appended as the text null. deleteCharAt
     * removes the trailing &; this needs at least one entry, and buildParamMap always supplies
     * eleven.
     */
    private String joinParams(TreeMap<String, String> paramMap) {
        StringBuffer sb = new StringBuffer();

        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            sb.append(entry.getKey()).append("=").append("\"")
                    .append(entry.getValue()).append("\"").append("&");
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    private TreeMap<String, String> buildParamMap(AlipayOrder order) {
        // A TreeMap sorts keys by natural String order, so "_input_charset" comes first because
        // '_' sorts before lowercase letters.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();

        paramMap.put("service", order.service);
        paramMap.put("partner", order.partner);
        paramMap.put("_input_charset", order._input_charset);
        paramMap.put("payment_type", order.payment_type);
        paramMap.put("notify_url", order.notify_url);
        paramMap.put("out_trade_no", order.out_trade_no);
        paramMap.put("subject", order.subject);
        paramMap.put("total_fee", order.total_fee);
        paramMap.put("seller_id", order.seller_id);
        paramMap.put("body", order.body);
        paramMap.put("it_b_pay", order.it_b_pay);

        return paramMap;
    }

    /**
     * create the order info. 创建订单信息
     */
    private String buildOrderString(AlipayOrder order) {
        return joinParams(buildParamMap(order));
    }
}

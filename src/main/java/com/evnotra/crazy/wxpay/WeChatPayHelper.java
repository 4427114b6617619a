/*
 * Starts WeChat app payments. requestOrder asks the server to create an order and reads a prepay
 * id from the reply's "order" object, while pay receives an already created WXPreOrder. Both paths
 * end in sendPayRequest, which fills a PayReq, signs it and sends it to WeChat. Before sending,
 * the order type is saved in SPUtil keyed by prepay id, along with the log id when the call comes
 * from pay. WXPayEntryActivity uses these saved values to match the result.
 */
package com.evnotra.crazy.wxpay;

import android.app.Activity;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:微信支付
 */
public class WeChatPayHelper {

    private final SPUtil spfUtil;
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api = null;
    private Activity activity;

    /**
     * The activity serves as the context for the IWXAPI and also hosts the progress dialog and
     * HTTP call in requestOrder.
     */
    public WeChatPayHelper(Activity activity) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        this.api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        spfUtil = SPUtil.getInstance();
        this.activity = activity;
    }

    public void requestOrder(String activityId, String commodityName, int totalFee) {
        //创建订单
        final DefineProgressDialog pd = DialogUtils.createProgressDialog(activity, null);
        // ProgressSingleObserver receives the progress dialog; a reply with no "order" object or
        // an empty prepay_id ends without any payment request.
        HttpApi.fetchSongZiWxPayOrder(activity, buildOrderParams(activityId, commodityName, totalFee))
                .subscribe(new ProgressSingleObserver<JsonElement>(pd) {
                    @Override
                    public void onNext(JsonElement json) {
                        String result = json.toString();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject orderJson;
                            try {
                                orderJson = new JSONObject(result);
                                if (orderJson.has("order")) {
                                    JSONObject prePayIdJson = orderJson.optJSONObject("order");
                                    String prePayId = prePayIdJson.optString("prepay_id");
                                    if (!TextUtils.isEmpty(prePayId)) {
                                        // 3: 送子灵庙订单
                                        sendPayRequest(prePayId, 3);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the server order parameters; totalFee is passed on unchanged as decimal text.
     */
    private ArrayMap<String,String> buildOrderParams(String activityId, String commodityName, int totalFee) {
        ArrayMap<String,String> pairs = new ArrayMap<>(9);
        pairs.put("appid", "YOUR_WECHAT_APP_ID");
        pairs.put("body", commodityName);
        pairs.put("mch_id", "YOUR_MCH_ID");
        pairs.put("spbill_create_ip", "127.0.0.1");
        pairs.put("total_fee", String.valueOf(totalFee));
        pairs.put("trade_type", "APP");
        pairs.put("from", "2");
        pairs.put("activityid", activityId);
        DebugLog.debug("test",spfUtil.getUid()+"");
        // Appending "" turns the uid into its string form.
        pairs.put("uid", spfUtil.getUid()+"");
        return pairs;
    }

    private void sendPayRequest(String prePayId, int payOrderType) {
        DebugLog.debug("test", "prePayId:" + prePayId + ",go Send Pay");
        final PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_MCH_ID";
        req.prepayId = prePayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = randomNonceStr();
        // Whole seconds since the epoch, for example 1700000000123 ms becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        // signParams joins entries in map order, so the TreeMap's sorted keys fix the order:
        // appid, noncestr, package, partnerid, prepayid, timestamp.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appid", req.appId);
        treeMap.put("noncestr", req.nonceStr);
        treeMap.put("package", req.packageValue);
        treeMap.put("partnerid", req.partnerId);
        treeMap.put("prepayid", req.prepayId);
        treeMap.put("timestamp", req.timeStamp);
        req.sign = signParams(treeMap);
        Log.e("orion", treeMap.toString());
        // Saved before sendReq so the record already exists when WXPayEntryActivity looks it up.
        SPUtil.getInstance().setLastWeChatPayOrderTypeAndTradeNo(payOrderType, prePayId);
        api.sendReq(req);
    }

    /**
     * 微信发起支付
     */
    public void pay(WXPreOrder order,  int payOrderType) {
        String prePayId = order.prepay_id;
        // The log id is stored here; sendPayRequest then stores the order type under the same
        // prepay id.
        spfUtil.setLastWeChatPayLogidAndTradeNo(order.logid, prePayId);
        sendPayRequest(prePayId,payOrderType);
    }

    /**
     * Produces "k1=v1&k2=v2&...&key=" followed by the merchant key; the loop's trailing '&'
     * separates the last entry from "key". With entries a=1 and b=2 the text is "a=1&b=2&key=...".
     * That text is MD5-hashed and returned as uppercase hex.
     */
    private String signParams(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> item : params.entrySet()) {
            sb.append(item.getKey());
            sb.append('=');
            sb.append(item.getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_MCH_KEY");
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        String signStr = md5Hex(sb.toString().getBytes()).toUpperCase();
        Log.d("appSign", signStr);
        return signStr;
    }


    /**
     * Turns the 16-byte MD5 digest into 32 lowercase hex characters, high nibble first, so byte
     * 0xA5 becomes "a5". Any exception from MessageDigest makes the method return an empty string.
     */
    private static String md5Hex(byte[] data) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] retVal;
        byte[] ret;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            ret = md5.digest();
            retVal = new char[ret.length * 2];
            for (int i = 0, j = 0; i < ret.length; i++) {
                // The byte is sign-extended to an int before the shift, so the mask is needed. For
                // (byte)0xA5: 0xFFFFFFA5 >>> 4 is 0x0FFFFFFA, and & 0x0f gives 0xA.
                int b2 = (ret[i] >>> 4) & 0x0f;
                retVal[j++] = hexDigits[b2];
                b2 = ret[i] & 0x0f;
                retVal[j++] = hexDigits[b2];
            }
            return new String(retVal);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Takes a random integer from 0 to 9999 as decimal text and MD5-hashes it into a 32-character
     * lowercase hex nonce.
     */
    private static String randomNonceStr() {
        Random random = new Random();
        String r = String.valueOf(random.nextInt(10000));
        return md5Hex(r.getBytes());
    }
}

/*
 * Receives WeChat SDK callbacks for payments. The starting intent, and any later one arriving
 * through onNewIntent, goes to IWXAPI.handleIntent, which calls back onReq or onResp. A pay
 * response is matched by prepay id to the order type and log id that WeChatPayHelper saved in
 * SPUtil before sending the request. The result is then re-sent as a local broadcast with
 * WXPAY_RECIVE_ACTION.
 */
package com.evnotra.crazy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.SPUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Action of the local broadcast; receivers read the extras payErrCode, payErrStr, payFrom and
     * logid.
     */
    public static final String WXPAY_RECIVE_ACTION = "com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE";
    private static final String TAG = "WeChatPay";
    private IWXAPI api;
    private SPUtil spfUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() returns this newest intent instead of
        // the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(this, req.transaction, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // 5: 微信支付结果
        if (resp.getType() == 5) {
            // Every pay response arrives here, failures and cancellations included; errCode is
            // passed on in the broadcast for receivers to interpret.
            handlerSuccessResult((PayResp) resp);
        }
    }

    private void handlerSuccessResult(PayResp resp) {
        // finish() only schedules closing, so the rest of the method still runs and the broadcast
        // is sent as the screen goes away.
        finish();
        String prePayId = resp.prepayId;
        spfUtil = SPUtil.getInstance();
        // These lookups rely on values saved under the same prepay id: sendPayRequest saves the
        // order type, and pay() saves the log id.
        int payFrom = spfUtil.getLastWeChatPayOrderType(prePayId);
        String logid = spfUtil.getLastWeChatPayLogid(prePayId);
        Intent intent = new Intent(WXPAY_RECIVE_ACTION);
        intent.putExtra("payErrCode", resp.errCode);
        intent.putExtra("payErrStr", resp.errStr);
        intent.putExtra("payFrom", payFrom);
        intent.putExtra("logid", logid);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}

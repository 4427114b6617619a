/*
 * Runs the payment step of asking a doctor: the question's fields arrive as a HashMap extra, the
 * screen shows the price, the chosen coupon and the amount left to pay, and tapping pay uploads
 * any images before either paying through WeChat or Alipay or sending the question for free.
 * initUI reads the map and draws the amounts, then loadCoupons fetches how many coupons apply, and
 * the coupon picker's result redraws them. The displayed final amount is the shared state:
 * submitQuestion parses it back out of the text to choose between paying and the free request. A
 * successful payment or free submission ends in onQuestionSubmitted, which closes this screen and
 * moves on.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.util.ToastUtils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.PayMoneyActivityBinding;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.entity.AskQuestionResponse;
import com.evnotra.crazy.entity.CouponList;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.CommonImageUploadHelper;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper2;
import com.evnotra.crazy.wxpay.WxPayListener;

import events.QuestionSubmittedEvent;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.AliPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMoneyActivity extends BaseViewBindingActivity<PayMoneyActivityBinding> implements View.OnClickListener {
    public static final String DOCTOR_NAME_KEY = "doctor_name";
    public static final String PAY_MONEY_KEY = "pay_money";
    public static final String COUPON_PAY_MONEY_KEY = "coupon_pay_money";
    public static final String COUPON_KEY_KEY = "qCouponKey";
    public static final String COUPON_ID_KEY = "coupon_id";
    public static final String DOCTOR_ID_KEY = "doctor_id";
    public static final String PARTNER_KEY_KEY = "paterner_key";
    public static final String MOBILE_KEY = "mobile";

    /**
     * Key of the serializable map that carries the question fields (question, images, sex, age,
     * from, path, tid, isPrivate, isFromInviteDoctor) together with the keys above.
     */
    public static final String EXTRA_DATA_KEY = "extra_data";
    public static final String EXTRA_IS_AUTO_KEY = "extra_is_auto";

    /**
     * 有优惠的抵用券数量
     */
    public int couponCount = 0;
    /**
     * 提问价格
     */
    public float payMoney = 0f;

    /**
     * 折后的减免的价格
     */
    public float couponPayMoney = 0f;
    /**
     * 优惠券的id
     */
    public int couponId = 0;
    /**
     * 医生id
     */
    public String doctorId = "";

    /**
     * Null when the intent has no map; initUI then returns early, and the coupon callback skips
     * its redraw.
     */
    public HashMap<String, Object> extras;

    /**
     * Created in initUI and shared by the WeChat and Alipay order observers.
     */
    public LoadingDialog loadingDialog;

    public static void start(Context context, HashMap<String, Object> extras) {
        startWithAutoFlag(context, extras, false);
    }

    public static void startWithAutoFlag(Context context, HashMap<String, Object> extras, boolean isAuto) {
        Intent intent = new Intent(context, PayMoneyActivity.class);
        intent.putExtra(EXTRA_DATA_KEY, extras);
        intent.putExtra(EXTRA_IS_AUTO_KEY, isAuto);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initUI runs first so that doctorId and payMoney already hold the extras' values when
        // loadCoupons builds its request.
        super.onCreate(savedInstanceState);
        initUI();
        loadCoupons();
    }

    public final void loadCoupons() {
        Map<String, Object> params = new ArrayMap<>();
        // An empty doctorId sends from_doctor 1; otherwise doctor_id is sent along with
        // from_doctor 2.
        if (TextUtils.isEmpty(doctorId)) {
            params.put("from_doctor", "1");
        } else {
            params.put("doctor_id", doctorId);
            params.put("from_doctor", "2");
        }
        // The price is sent in hundredths as a float, e.g. 19.9 becomes about 1990.
        params.put("question_price", payMoney * 100);
        params.put("question_type", 1);
        params.put("dataType", 1);
        params.put("buy_vip", 0);
        params.put("getCount", 1);
        TServerImpl
                .getCouponList(this, params)
                .subscribe(new DialogErrorObserver<CouponList>() {
                    @Override
                    public void onNext(@NonNull CouponList couponList) {
                        super.onNext(couponList);
                        couponCount = couponList.getCount();
                        if (extras != null) {
                            // Uses the current visibility of the VIP row as the VIP flag, so a
                            // coupon count that arrives late keeps a VIP state already on screen.
                            updateCouponViews(binding.tvVipCoupon.getVisibility() == View.VISIBLE, couponPayMoney);
                        }
                    }
                });
    }

    /**
     * Picks one of three states. VIP shows only the VIP row and leaves the final amount at 0. With
     * no coupon value, couponId is cleared, the full price is charged, and either the no-coupon
     * row or the usable-coupon count is shown. With a coupon, its value is subtracted from the
     * price.
     */
    @SuppressLint("SetTextI18n")
    public final void updateCouponViews(boolean isVip, float couponPayMoney) {
        binding.tvMoneyAccount.setText("¥" + payMoney);
        float actualFinalMoney = 0;
        if (isVip) {
            //vip
            binding.tvVipCoupon.setVisibility(View.VISIBLE);
            binding.tvCoupon.setVisibility(View.GONE);
            binding.tvCouponCount.setVisibility(View.GONE);
        } else {
            if (couponPayMoney == 0) {
                //没有选择优惠券
                couponId = 0;
                actualFinalMoney = payMoney;
                binding.tvVipCoupon.setVisibility(View.GONE);
                if (couponCount == 0) {
                    binding.tvCoupon.setVisibility(View.VISIBLE);
                    binding.tvCouponCount.setVisibility(View.GONE);
                } else {
                    binding.tvCoupon.setVisibility(View.GONE);
                    binding.tvCouponCount.setVisibility(View.VISIBLE);
                    binding.tvCouponCount.setText(couponCount + "张可用");
                }
            } else {
                binding.tvVipCoupon.setVisibility(View.GONE);
                binding.tvCoupon.setVisibility(View.VISIBLE);
                binding.tvCouponCount.setVisibility(View.GONE);

                // The float difference is turned into a BigDecimal and rounded half-up (mode 4) to
                // two places, so 29.9 minus 10 shows as 19.9 without a float tail, and 30 minus 10
                // shows as 20.0.
                actualFinalMoney = new BigDecimal(payMoney - couponPayMoney).setScale(2, 4).floatValue();
            }
        }

        // This row depends only on the coupon value: zero reads as nothing to deduct, otherwise it
        // shows the voucher's amount in yuan.
        binding.tvCoupon.setText(0 == couponPayMoney ? "暂无可抵扣" : "问诊券" + couponPayMoney + "元");
        // Both fields get the same text; submitQuestion later reads tvActualFinalMoney back to
        // decide whether payment is needed.
        binding.tvActualMoney.setText("¥" + actualFinalMoney);
        binding.tvActualFinalMoney.setText("¥" + actualFinalMoney);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initUI() {
        binding.icTitle.tvTitle.setText("付款");
        binding.icTitle.btnBack.setOnClickListener(this);

        // The map comes from a Serializable extra; without it only the title and the back button
        // are wired up.
        extras = (HashMap) getIntent().getSerializableExtra(EXTRA_DATA_KEY);
        if (extras == null) {
            return;
        }
        binding.tvDoctorName.setText("图文咨询-" + extras.get(DOCTOR_NAME_KEY));
        binding.rlCoupon.setOnClickListener(this);
        binding.povView.setPayType(1);
        binding.tvPay.setOnClickListener(this);
        loadingDialog = DialogUtils.createLoadingDialog(this, null);

        // These are unboxing casts: the caller must put a Float under PAY_MONEY_KEY and
        // COUPON_PAY_MONEY_KEY and an Integer under COUPON_ID_KEY, or these lines throw.
        payMoney = (float) extras.get(PAY_MONEY_KEY);
        couponPayMoney = (float) extras.get(COUPON_PAY_MONEY_KEY);
        String couponKey = (String) extras.get(COUPON_KEY_KEY);
        couponId = (int) extras.get(COUPON_ID_KEY);
        if (extras.get(DOCTOR_ID_KEY) != null) {
            doctorId = (String) extras.get(DOCTOR_ID_KEY);
        }

        // The coupon key "user_vip" marks a VIP coupon and selects the VIP state.
        updateCouponViews("user_vip".equals(couponKey), couponPayMoney);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used when opening the coupon selection screen
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //用户选择了优惠券
            couponId = data.getIntExtra("user_couponID", 0);
            // The picker returns the coupon id, its key and its denomination.
            String qCouponKey = data.getStringExtra("coupon_key");
            // The denomination arrives in hundredths, so 500 becomes 5.0.
            couponPayMoney = data.getIntExtra("denomination", 0) / 100f;
            boolean isVip = "user_vip".equals(qCouponKey);
            // A VIP coupon carries no deduction, so its value is zeroed before the redraw.
            if (isVip) {
                couponPayMoney = 0;
            }
            updateCouponViews(isVip, couponPayMoney);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.rl_coupon) {
            // Opens the picker with request code 1, the code that onActivityResult matches.
            CouponSelectActivity.startForResult(this, couponId, doctorId, payMoney, false, 1);
        } else if (id == R.id.tv_pay) {
            //pay
            submitQuestion();

        }
    }

    /**
     * Chooses the route by parsing the displayed final amount: above zero pays, otherwise the
     * question is sent free, which is also what happens in the VIP state because its amount stays
     * 0. When an image list is present, the choice runs only after a successful upload of a
     * non-empty list, and the uploaded URLs are joined with commas.
     */
    public final void submitQuestion() {
        Object imgsObj = extras.get("images");
        if (imgsObj != null) {
            List<String> imageList = (List<String>) imgsObj;
            if (Tools.isNotEmpty(imageList)) {

                CommonImageUploadHelper.uploadImagesWithListener(imageList, ImageUploadParams.getAskInfoImageUploadParams(), new CommonImageUploadHelper.OnUploadListener() {

                    @Override
                    public void onUploadFailure() {
                        ToastUtils.postShowShort("发送图片失败,请检查网络");
                    }

                    @Override
                    public void onUploadSuccess(@NonNull List<String> imgs) {
                        String actualPrice = binding.tvActualFinalMoney.getText().toString();
                        // substring(1) drops the "¥" prefix written by updateCouponViews, e.g.
                        // "¥20.0" becomes "20.0".
                        actualPrice = actualPrice.substring(1);
                        if (!TextUtils.isEmpty(actualPrice)) {
                            String join = TextUtils.join(",", imgs);
                            //判断是否需要支付
                            if (Float.parseFloat(actualPrice) > 0) {
                                pay(join);
                            } else {
                                submitFreeQuestion(join);
                            }
                        }
                    }
                });
            }
        } else {
            String actualPrice = binding.tvActualFinalMoney.getText().toString();
            actualPrice = actualPrice.substring(1);
            if (!TextUtils.isEmpty(actualPrice)) {
                //判断是否需要支付
                if (Float.parseFloat(actualPrice) > 0) {
                    // Without images the paid order gets null, and buildPayParams turns that into
                    // an empty img field.
                    pay(null);
                } else {
                    submitFreeQuestion("");
                }
            }
        }
    }


    /**
     * Sends the free question with its own LoadingDialog. Only a positive question id counts as
     * submitted, and onQuestionSubmitted runs before the base observer's onNext.
     */
    public void askQuestion(Context context, @NonNull Map<String, String> param) {
        TServerImpl.askQuestion(context, param)
                .subscribe(new DialogErrorObserver<AskQuestionResponse>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(@NonNull AskQuestionResponse askQuestionResponse) {
                        if (askQuestionResponse.getQuestion_id() > 0) {
                            onQuestionSubmitted();
                        }
                        super.onNext(askQuestionResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed submission is reported with the same analytics event as a
                        // failed payment.
                        AnalyticsEvents.reportEvent("诊所", "提问", "提问失败");
                    }
                });
    }

    /**
     * Invite-doctor flows post QuestionSubmittedEvent and close this screen. All other flows close
     * this screen, close AskInfoActivity and ChooseDoctorActivity by name through ActivityStack,
     * and open the inquiry list page. When the flag is present it must be a Boolean.
     */
    public void onQuestionSubmitted() {
        if (extras.get("isFromInviteDoctor") != null &&
                (boolean) extras.get("isFromInviteDoctor")) {
            EventBus.getDefault().post(new QuestionSubmittedEvent());
            finish();
        } else {
            finish();
            ActivityStack.getInstance().finishActivity("AskInfoActivity");
            ActivityStack.getInstance().finishActivity("ChooseDoctorActivity");

            CommonActivity.openUrl(this, ApiUrls.INQUIRY_MY_URL);
        }
    }

    /**
     * 导向支付
     */
    public final void pay(String join) {
        // Type 1 is WeChat, the default set in initUI, and type 2 is Alipay; any other value does
        // nothing.
        int payType = binding.povView.getPayType();
        if (payType == 1) {
            payByWechat(join);
        } else if (payType == 2) {
            payByAlipay(join);
        }
    }

    /**
     * 微信支付
     */
    public final void payByWechat(@Nullable String intoImages) {

        TServerImpl
                .submitWxPreOrder(this, buildPayParams(intoImages))
                .subscribe(new DialogErrorObserver<WXPreOrder>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull WXPreOrder wxPreOrder) {
                        // Success and failure both go through handlePayResult, while a cancel only
                        // shows a toast and leaves the user on this screen.
                        new WeChatPayHelper2(PayMoneyActivity.this)
                                .pay(wxPreOrder, 4, new WxPayListener() {
                                    @Override
                                    public void onSuccess() {
                                        //成功
                                        handlePayResult(1, "");
                                    }

                                    @Override
                                    public void onFailure(@Nullable String message) {
                                        //失败
                                        handlePayResult(0, message);
                                    }

                                    @Override
                                    public void onCancel() {
                                        //取消
                                        ToastUtils.postShowShort("用户取消!");
                                    }
                                });
                        super.onNext(wxPreOrder);
                    }
                });
    }

    @NonNull
    public final ArrayMap<String, String> buildPayParams(@Nullable String intoImages) {
        JSONObject jsonObject = new JSONObject();
        String data = null;
        try {
            jsonObject.put("type", "6");
            jsonObject.put("content", extras.get("question") + "");
            if (!TextUtils.isEmpty(intoImages)) {
                jsonObject.put("img", TextUtils.isEmpty(intoImages) ? "" : intoImages);
            } else {
                jsonObject.put("img", "");
            }
            jsonObject.put("private", extras.get("isPrivate") + "");
            jsonObject.put("gender", extras.get("sex") + "");
            jsonObject.put("age", extras.get("age") + "");
            jsonObject.put("from_id", extras.get("from") + "");
            Object paternerKey = extras.get(PARTNER_KEY_KEY);
            if (paternerKey != null && !TextUtils.isEmpty((String) paternerKey)) {
                //合作平台key
                jsonObject.put("partner_key", extras.get(PARTNER_KEY_KEY) + "");
            } else {
                jsonObject.put("partner_key", "Chunyu");
            }
            if (!TextUtils.isEmpty(doctorId)) {
                jsonObject.put("doctor_id", doctorId);
            }
            // The coupon id goes as uCoupon_id here, while the free request uses coupon_id.
            jsonObject.put("uCoupon_id", couponId);
            jsonObject.put("view_pages", extras.get("path") + "");
            jsonObject.put("tid", extras.get("tid") + "");
            jsonObject.put("isIM", "1");
            jsonObject.put("buy_vip", "0");
            jsonObject.put("pregnancy_code", PeriodStateManager.getInstance().getCurrentStateType());
            jsonObject.put("vip_level", 1);
            jsonObject.put("mobile", extras.get(MOBILE_KEY) + "");
            data = jsonObject.toString();
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        ArrayMap<String, String> payParams = new ArrayMap<>();
        payParams.put("data", data);
        return payParams;
    }

    /**
     * 支付宝支付
     */
    public final void payByAlipay(@Nullable String imgsUrl) {
        TServerImpl.submitAlipayOrder(this, buildPayParams(imgsUrl)).subscribe(new DialogErrorObserver<AlipayOrder>(loadingDialog) {
            @Override
            public void onNext(@NonNull AlipayOrder alipayOrder) {
                // A pending result only shows a toast, so the question counts as submitted only
                // through onSuccess.
                AliPayHelper.startPay(PayMoneyActivity.this, alipayOrder, new AliPayHelper.PayStatusListener() {
                    @Override
                    public void onSuccess() {
                        //成功
                        handlePayResult(1, "");
                    }

                    @Override
                    public void onPending() {
                        ToastUtils.postShowShort("支付结果确认中...");
                    }

                    @Override
                    public void onCancel() {
                        //取消
                        showToast("取消支付");
                    }

                    @Override
                    public void onFailure() {
                        //失败
                        handlePayResult(0, "支付失败");
                    }
                });
                super.onNext(alipayOrder);
            }
        });

    }

    /**
     * Builds flat form fields instead of the JSON payload used for paid orders, and sends them
     * through askQuestion.
     */
    public final void submitFreeQuestion(@Nullable String intoImages) {

        Map<String, String> param = new ArrayMap<>();
        // The partner key must be a String or absent for this cast to succeed.
        if (!TextUtils.isEmpty((String) extras.get(PARTNER_KEY_KEY))) {
            param.put("partner_key", extras.get(PARTNER_KEY_KEY) + "");
        } else {
            param.put("partner_key", "Chunyu");
        }

        if (!TextUtils.isEmpty(doctorId)) {
            param.put("doctor_id", doctorId);
        }
        param.put("content", extras.get("question") + "");
        param.put("private", extras.get("isPrivate") + "");
        // Holds either the comma-joined uploaded URLs or an empty string when there were no
        // images.
        param.put("img", intoImages);

        param.put("gender", extras.get("sex") + "");
        param.put("age", extras.get("age") + "");
        param.put("from_id", extras.get("from") + "");

        param.put("coupon_id", couponId + "");
        param.put("view_pages", extras.get("path") + "");
        Object tid = extras.get("tid");
        // tid falls back to "0" when it is null or empty.
        param.put("tid", TextUtils.isEmpty((String) tid) ? "0" : (String) tid);
        param.put("mobile", extras.get(MOBILE_KEY) + "");

        askQuestion(this, param);
    }

    /**
     * i is 1 on success and 0 on failure; s is the toast text, and the WeChat failure callback
     * passes its message through, which may be null.
     */
    public final void handlePayResult(int i, String s) {
        // 成功 1 失败 0
        if (i == 1) {
            //成功后
            onQuestionSubmitted();
        } else {
            //失败
            AnalyticsEvents.reportEvent("诊所", "提问", "提问失败");
            ToastUtils.postShowShort(s);
        }
    }
}

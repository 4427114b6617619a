/*
 * Drives a screen for booking a phone consultation with a personal advisor for one service. The
 * launching intent supplies the reserve type and service id, the current order is fetched, and
 * refreshViews switches between a phone-entry form and a booked or cancelled panel depending on
 * whether the order has an id. Submitting creates an order, and cancelling updates the shared
 * orderInfo locally. While an order is active, a consultant list overlay is loaded; picking a
 * consultant books with them and then cancels the current order. Contact buttons dial a configured
 * number or copy a WeChat id and then open WeChat.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ATestTubeOrderBinding;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ConsultantBean;
import com.evnotra.crazy.entity.TestTubeOrderInfo;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import java.util.List;

import app.util.StatusBarUtil;
import app.util.StringUtils;
import app.util.ToastUtils;

public class TestTubeOrderActivity extends BaseViewBindingActivity<ATestTubeOrderBinding> {
    public static final String SERVICE_ID_KEY = "serviceId";
    public static final String RESERVE_TYPE_KEY = "reserveType";

    private int reserveType; //预约类型
    private int serviceId; //服务Id
    /**
     * Stays null until the first server response arrives; refreshViews, showPhoneInput,
     * onSubmitClicked and onCancelClicked dereference it without a check.
     */
    private TestTubeOrderInfo orderInfo; //预约信息

    /**
     * Only created when a consultant list comes back non-empty; while it is visible, back hides it
     * instead of closing the screen.
     */
    private ConsultantListView consultantListView;

    /**
     * Without FLAG_ACTIVITY_NEW_TASK, Android refuses to start an activity from a non-Activity
     * context such as the application context.
     */
    public static void launch(Context context, int reserveType, int serviceId) {
        Intent intent = new Intent(context, TestTubeOrderActivity.class);
        intent.putExtra(RESERVE_TYPE_KEY, reserveType);
        intent.putExtra(SERVICE_ID_KEY, serviceId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Fetches the order with a loading dialog; the result replaces orderInfo and the views are
     * rebuilt before the base observer's own onNext runs.
     */
    private void loadOrderInfo() {
        TServerImpl.getTestTubeOrders(this, reserveType, serviceId)
                .compose(new LoadingTransformer<>(this, "数据加载中"))
                .subscribe(new DialogErrorObserver<TestTubeOrderInfo>() {
                    @Override
                    public void onNext(@NonNull TestTubeOrderInfo testTubeOrderInfo) {
                        orderInfo = testTubeOrderInfo;
                        refreshViews();
                        super.onNext(testTubeOrderInfo);
                    }
                });
    }

    /**
     * Sends setDoctorReserve with false for the given order id. On success, a known order is
     * marked with status 1 and the overlay is hidden locally without a refetch; if nothing is
     * loaded yet, it reloads from the server instead.
     */
    private void cancelOrder(int id) {
        TServerImpl.setDoctorReserve(this, id, false)
                .compose(new LoadingTransformer<>(this, "数据加载中"))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        ToastUtils.postShowShort("取消成功!");
                        if (orderInfo != null) {
                            orderInfo.setStatus(1); // 更新取消状态
                            if (consultantListView != null) consultantListView.setVisibility(View.GONE);
                            refreshViews();
                        } else {
                            loadOrderInfo();
                        }
                        super.onNext(jsonElement);
                    }
                });
    }

    /**
     * Prefills the previous phone number so rebooking after a cancel needs no retyping, then shows
     * the form and hides the booked panel.
     */
    private void showPhoneInput() {
        if (!TextUtils.isEmpty(orderInfo.getPhone())) binding.etPhone.setText(orderInfo.getPhone());
        binding.llNophone.setVisibility(View.VISIBLE);
        binding.llHasphone.setVisibility(View.GONE);
    }

    /**
     * An id greater than zero means an order exists, while a server answer with id 0 leads to the
     * phone form. tvCancel gets a new label and listener on every call, so the same view toggles
     * between cancel and rebook.
     */
    @SuppressLint("SetTextI18n")
    private void refreshViews() {
        binding.tvHeadTitle.setText(orderInfo.getContent() + "咨询");
        if (orderInfo.getId() > 0) {
            binding.llNophone.setVisibility(View.GONE);
            binding.llHasphone.setVisibility(View.VISIBLE);
            if (orderInfo.hasCanceled()) {
                binding.tvTitle.setText("已为您取消预约");
                binding.tvDisplayInfo.setText("已为您取消私人顾问的电话预约\n 点击下方按钮可重新预约");
                binding.tvCancel.setText("重新预约");
                binding.tvCancel.setOnClickListener(this::onRebookClicked);
            } else {
                binding.tvTitle.setText("已为您预约私人顾问");
                binding.tvDisplayInfo.setText("顾问将在2个工作日内拨打您的手机\n" + StringUtils.maskPhoneNumber(orderInfo.getPhone()) + "\n免费解答您的疑惑，请留意来电");
                binding.tvCancel.setText("取消预约");
                // Each time this active branch runs, a fresh consultant request is sent.
                binding.tvCancel.setOnClickListener(this::onCancelClicked);
                //显示顾问列表
                loadConsultants(serviceId, orderInfo.getPhone(), orderInfo.getContent());
            }
        } else {
            showPhoneInput();
        }
    }

    private void onRebookClicked(View view) {
        showPhoneInput();
    }

    private void onCancelClicked(View view) {
        cancelOrder(orderInfo.getId());
    }

    /**
     * No loading transformer is applied here, so the consultant request runs without a blocking
     * dialog; its values are captured by the observer for a later reservation.
     */
    private void loadConsultants(int serviceId, String phone, String reserveReason) {
        TServerImpl.getConsultants(this, serviceId)
                .subscribe(new ConsultantLoadObserver(this, serviceId, reserveReason, phone));
    }

    /**
     * The number is trimmed, so an input of only spaces counts as empty and is rejected with a
     * toast. The reason text comes from the loaded order, so orderInfo must already be set.
     */
    public void onSubmitClicked(View view) {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.postShowShort("必须填写手机号码!");
            return;
        }
        submitReserve(phone, orderInfo.getContent());
    }

    /**
     * A successful response replaces orderInfo; when it carries an id above zero, refreshViews
     * shows the booked panel and starts the consultant request.
     */
    private void submitReserve(String phone, String content) {
        TServerImpl.createTestTubeOrder(this, serviceId, reserveType, content, phone)
                .compose(new LoadingTransformer<>(this, "数据加载中"))
                .subscribe(new DialogErrorObserver<TestTubeOrderInfo>() {
                    @Override
                    public void onNext(@NonNull TestTubeOrderInfo testTubeOrderInfo) {
                        orderInfo = testTubeOrderInfo;
                        refreshViews();
                        super.onNext(testTubeOrderInfo);
                    }
                });
    }

    @Override
    public void initUI() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        binding.btnWechat.setOnClickListener(this::onBtnWechatClicked);
        binding.btnPhone.setOnClickListener(this::onBtnPhoneClicked);
        binding.tvReturnBack.setOnClickListener(this::onBtnReturnBackClicked);

        // Missing extras default to 0; both fields must be read before loadOrderInfo, which sends
        // them in the request.
        reserveType = getIntent().getIntExtra(RESERVE_TYPE_KEY, 0);
        serviceId = getIntent().getIntExtra(SERVICE_ID_KEY, 0);

        StatusBarUtil.setStatusBarColors(this, Color.parseColor("#808080"), Color.BLACK, false);
        // Underlines the cancel or rebook text so it reads as a link.
        binding.tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Drawable drawableTop = AppCompatResources.getDrawable(this, R.drawable.ic_psn_icon_accountwechat);
        binding.btnWechat.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);

        // Runs last, after listeners and fields are set, because its callback calls refreshViews,
        // which uses both.
        loadOrderInfo();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initUI();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Back first dismisses a visible consultant overlay; only a second press reaches the normal
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (consultantListView != null && consultantListView.getVisibility() == View.VISIBLE) {
            consultantListView.hide();
        } else {
            super.onBackPressed();
        }
    }

    private void showNoDialerToast() {
        ToastUtils.postShowShort("没有找到打电话app");
    }

    private void showNoWechatToast() {
        ToastUtils.postShowShort("没有安装微信");
    }

    public void onBtnPhoneClicked(View view) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        // With no config, the URI is just "tel:" with no number; if no app can handle it, the
        // callback shows the no-dialer toast.
        Tools.openUri(this, "tel:" + (configEntry != null ? configEntry.getContactPhone() : ""),
                this::showNoDialerToast);
    }

    public void onBtnReturnBackClicked(View view) {
        finish();
    }

    public void onBtnWechatClicked(View view) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        // Falls back to an empty id when the app config is absent, so the dialog and clipboard
        // then hold an empty string.
        String contactWechat = configEntry != null ? configEntry.getContactWechat() : "";

        CommonDialogStyle2Fragment dialogFragment = new CommonDialogStyle2Fragment();
        dialogFragment.setTitle("播种网官方微信号").setMessage(contactWechat)
                .setSingleButton("复制微信号并跳转微信", (dialog, isQuestion1) -> {
                    copyWechatAndJump(contactWechat, view, dialog, isQuestion1);
                });
        Tools.showDialogFragment(this, dialogFragment, "CommonDialogFragment");
    }

    /**
     * Returns silently if the clipboard service is unavailable, so WeChat is not opened either.
     */
    private void copyWechatAndJump(String wechat, View view, CommonDialogStyle2Fragment dialog, boolean isQuestion1) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) return;

        // Uses the id as both the clip label and the clip text.
        ClipData data = ClipData.newPlainText(wechat, wechat);
        clipboardManager.setPrimaryClip(data);
        ToastUtils.postShowShort("已复制官方微信号，即将进入微信");
        // The two-second delay keeps the toast on screen before switching apps; it is posted on
        // the clicked button's view.
        view.postDelayed(this::openWechat, 2000L);
    }

    private void openWechat() {
        Tools.openUri(getContext(), "weixin://", this::showNoWechatToast);
    }

    /**
     * Keeps an explicit reference to the activity plus the service id, reason and phone from the
     * moment the list was requested, and uses them again when a consultant is chosen.
     */
    private static class ConsultantLoadObserver extends ErrorHandlerObserver<List<ConsultantBean>> {
        private final TestTubeOrderActivity activity;
        private final int serviceId;
        private final String content;
        private final String phone;

        public ConsultantLoadObserver(TestTubeOrderActivity activity, int serviceId, String content, String phone) {
            this.activity = activity;
            this.serviceId = serviceId;
            this.content = content;
            this.phone = phone;
        }

        @Override
        public void onNext(@NonNull List<ConsultantBean> consultantBeans) {
            // An empty list adds no overlay and leaves consultantListView as it was.
            if (!consultantBeans.isEmpty()) {
                activity.consultantListView = new ConsultantListView(activity.getContext());
                activity.consultantListView.setData(serviceId, content, phone, consultantBeans);
                activity.consultantListView.setCancdlClickListener((view) -> {
                    reserveConsultant(serviceId, content, phone, view);
                });
                // -1 is MATCH_PARENT in both directions, so the overlay covers the whole content
                // area on top of the existing layout.
                activity.addContentView(activity.consultantListView, new ViewGroup.LayoutParams(-1, -1));
            }
            super.onNext(consultantBeans);
        }

        /**
         * Books the consultant with an empty third argument; on success, ReserveSuccessObserver
         * takes over.
         */
        private void reserveConsultant(int serviceId, String content, String mobileNo, View view) {
            HttpApi.putOrderTestTubeConsultant2(activity.getContext(), serviceId, content, "", mobileNo)
                    .subscribe(new ReserveSuccessObserver(this));
        }
    }

    /**
     * After a consultant booking succeeds, cancels the activity's current phone order. On success,
     * that cancel marks the order and hides the overlay.
     */
    private static class ReserveSuccessObserver extends DialogErrorObserver<JsonElement> {
        public ReserveSuccessObserver(ConsultantLoadObserver observer) {
            this.consultantLoadObserver = observer;
        }

        private final ConsultantLoadObserver consultantLoadObserver;

        @Override
        public void onNext(@NonNull JsonElement jsonElement) {
            // Reads orderInfo at success time, so the id is that of the order shown now, which
            // must be non-null.
            consultantLoadObserver.activity.cancelOrder(consultantLoadObserver.activity.orderInfo.getId());
            super.onNext(jsonElement);
        }
    }
}

/*
 * Shows a paged list of reward messages and gates withdrawal behind server-side checks. Pull-down
 * refresh and bottom auto-load both go through loadRewards, which shares the page and loadEnd
 * state with appendRewardMsgs. Tapping withdraw calls loadWithdrawInfo, and the server's error
 * codes pick a dialog for binding WeChat, binding a mobile number or following the public account.
 * A successful bind re-runs that check. On success the info is cached in withdrawInfo, and a first
 * withdrawal detours through the agreement screen, whose OK result resumes the flow through
 * onActivityResult and startWithdrawActivity.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardMsg;
import com.evnotra.crazy.entity.WithdrawInfo;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.adapter.RewardAssistantAdapter;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.views.OvulationPullDownView;

import app.util.ViewUtils;

import java.util.List;

/**
 * 打赏小助手。
 * 包含打赏消息列表，以及提现前绑定微信、绑定手机和关注公众号的检测。
 */

public class RewardAssistantActivity extends BaseThirdBindActivity {

    /**
     * Number of items requested per page; a reply with any other count is treated as the last
     * page.
     */
    public static final int PAGE_SIZE =  15;
    public OvulationPullDownView pullDownView;

    public RewardAssistantAdapter adapter;

    /**
     * Server error codes from getWithdrawInfo that loadWithdrawInfo turns into a prompt dialog
     * instead of the default error handling.
     */
    public static final int CODE_BIND_WECHAT = 10001;
    public static final int CODE_FOLLOW_PUBLIC = 10002;
    public static final int CODE_BIND_MOBILE = 10003;
    /**
     * Request code for the agreement screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_WITHDRAW = 1024;

    /**
     * Next page to request, starting at 1; a refresh resets it and each successful load advances
     * it.
     */
    public int page = 1;
    public boolean loadEnd = false;

    /**
     * Cached result of the last successful getWithdrawInfo; startWithdrawActivity does nothing
     * while it is null, so it must be set before the agreement screen returns.
     */
    public WithdrawInfo withdrawInfo = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, RewardAssistantActivity.class);
        if (!(context instanceof Activity)) {
            //activity非存在的情况下，缺少Flag会出错
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initAdapter() {
        adapter = new RewardAssistantAdapter(this);
    }

    /**
     * Loads one page of messages. A refresh restarts at page 1 and clears loadEnd. A load-more
     * after the last page only stops the footer spinner and sends no request. On both success and
     * error, the indicator that started the request is finished.
     */
    public final void loadRewards(final boolean refresh){
        if (refresh) {
            page = 1;
            loadEnd = false;
        }
        if (loadEnd) {
            pullDownView.finishLoadMore();
            return;
        }
        TServerImpl.getRewardMessage(this,page,PAGE_SIZE).subscribe(new DialogErrorObserver<RewardMsg>() {
            @Override
            public void onNext(@NonNull RewardMsg rewardMsg) {
                List<RewardMsg.RewardMsgItem> list = rewardMsg.optList();
                appendRewardMsgs(list,refresh);
                finishPullDown(refresh);
                super.onNext(rewardMsg);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                finishPullDown(refresh);
            }
        });

    }

    /**
     * Ends whichever indicator the request came from: the header for a refresh, the footer for a
     * load-more.
     */
    private void finishPullDown(boolean refresh) {
        if (refresh) {
            pullDownView.finishRefresh();
        } else {
            pullDownView.finishLoadMore();
        }
    }

    /**
     * A refresh replaces the adapter content and a load-more appends to it. With PAGE_SIZE 15, a
     * reply of 15 items keeps loading open for the next page, while 7 or 0 items set loadEnd, so
     * later load-more calls stop.
     */
    private void appendRewardMsgs(@NonNull List<RewardMsg.RewardMsgItem> list, boolean refresh) {
        adapter.addAll(list, refresh);
        page++;
        if (list.size() != PAGE_SIZE) {
            loadEnd = true;
        }
    }

    /**
     * Only the right button is shown; choosing it starts the WeChat authorization, whose outcome
     * arrives in onBindSuccess or onBindFailed.
     */
    public final void showBindWechatDialog() {
        CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
        fragment.setOnButtonClickListener(this::onWechatBindDialogResult);
        fragment.setTitle("提醒")
                .setMessage("提现前需要绑定个人微信号，绑定后现金将会直接发送至你的微信钱包。")
                .setLeftButtonVisible(false).setRightButtonVisible(true)
                .setLeftButtonText("")
                .setRightButtonText("绑定微信").show(getSupportFragmentManager(), "BindWechatAlert");
    }

    public final void onWechatBindDialogResult(CommonDialogStyle2Fragment fragment, boolean cancel) {
        if (!cancel) {
            authorizePlatform(Wechat.NAME);
        }
    }

    public final void showFollowPublicDialog() {
        CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
        fragment.setOnButtonClickListener(this::onCopyFollowDialogResult);
        fragment.setTitle("提醒").setMessage("提现前需要关注公众号，请点击下方的复制按钮后打开微信，在查找公众号处粘贴搜索并关注。" +
                "关注成功后，回到疯狂造人继续提现操作。").setLeftButtonVisible(false).setRightButtonVisible(true).setLeftButtonText("").setRightButtonText("复制")
                .show(getSupportFragmentManager(), "followPublic");
    }

    /**
     * On confirm, copies the account name to the clipboard for the user to paste into a search; if
     * the clipboard service is unavailable, nothing is copied and no toast appears.
     */
    public final void onCopyFollowDialogResult(CommonDialogStyle2Fragment fragment, boolean cancel) {
        if (!cancel) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if(cm != null) {
                ClipData mClipData = ClipData.newPlainText("wechat_account", "sample_official");
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        }
    }

    public final void showBindMobileDialog(){
        CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
        fragment.setOnButtonClickListener(this::onMobileBindDialogResult);
        fragment.setTitle("提醒").setMessage("为了保障您的资金安全，提现之前需要绑定手机号码。").setLeftButtonVisible(false).setRightButtonVisible(true).setLeftButtonText("")
                .setRightButtonText("绑定手机号码").show(getSupportFragmentManager(), "BindMobiletAlert");
    }

    /**
     * Confirm opens the mobile binding screen; cancel does nothing.
     */
    public final void onMobileBindDialogResult(CommonDialogStyle2Fragment fragment, boolean cancel) {
        if (!cancel) {
            BindMobileActivity.start(this);
        }
    }

    /**
     * After a successful third-party bind, the withdraw check runs again, so the flow continues
     * without another tap.
     */
    @Override
    public void onBindSuccess(String type, String usernameOrId) {
        showToast("绑定成功");
        loadWithdrawInfo();
    }

    @Override
    public void onBindFailed(String errorMsg) {
        // An empty error message produces no toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("打赏小助手");

        ViewUtils.findViewOnClick(this, R.id.tv_balance_details, this);
        ViewUtils.findViewOnClick(this, R.id.tv_with_draw, this);

        pullDownView = (OvulationPullDownView) findViewById(R.id.lvContent);
        ListView actualListView = pullDownView.getListView();
        // A transparent divider and selector remove row separators and the press highlight.
        actualListView.setDivider(new ColorDrawable(0x00000000));
        actualListView.setSelector(new ColorDrawable(0x00000000));
        actualListView.setAdapter(adapter);
        // Reaching the bottom of the list triggers onMore, which loads the next page.
        pullDownView.setAutoLoadAtButtom(true);
        pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                loadRewards(false);
            }

            @Override
            public void onRefresh() {
                loadRewards(true);
            }
        });
    }

    /**
     * The first-withdraw flag is cleared only after the agreement returns RESULT_OK; the withdraw
     * screen then opens with the info that loadWithdrawInfo cached earlier. Super is called for
     * every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WITHDRAW && resultCode == RESULT_OK) {
            // 从WithdrawAgreementActivity确认协议回来重新进入
            spfUtil.setFirstWithdraw(false);
            startWithdrawActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_balance_details) {
            BalanceDetailActivity.start(v.getContext());
        } else if (id == R.id.tv_with_draw) {
            loadWithdrawInfo();
        }
    }

    /**
     * 获取提现信息，根据返回的错误码提示绑定微信、绑定手机或关注公众号。
     */
    public void loadWithdrawInfo() {
        // On success the info is stored first, because the agreement path comes back later through
        // onActivityResult and needs it.
        TServerImpl.getWithdrawInfo(RewardAssistantActivity.this).subscribe(new DialogErrorObserver<WithdrawInfo>() {
            @Override
            public void onNext(@NonNull WithdrawInfo info) {
                if (info != null) {
                    withdrawInfo = info;
                    // The flag is cleared only once the agreement is confirmed, so the agreement
                    // is shown again if the user leaves it without confirming.
                    if (spfUtil.isFirstWithdraw()) {
                        // Launching for result with REQUEST_CODE_WITHDRAW ties the return to
                        // onActivityResult; this branch returns before super.onNext is reached.
                        WithdrawAgreementActivity.launchForResult(RewardAssistantActivity.this, REQUEST_CODE_WITHDRAW);
                        return;
                    } else {
                        DebugLog.logDebug("withdrawinfo:" + info.toString());
                        startWithdrawActivity();
                    }
                }
                super.onNext(info);
            }

            @Override
            public void onError(int errCode, String err) {
                // Only these three codes get a prompt here. Other codes are passed to
                // super.onError.
                if (errCode == CODE_BIND_WECHAT) {
                    showBindWechatDialog();
                } else if (errCode == CODE_BIND_MOBILE) {
                    showBindMobileDialog();
                } else if (errCode == CODE_FOLLOW_PUBLIC) {
                    showFollowPublicDialog();
                } else {
                    super.onError(errCode, err);
                }
            }
        });
    }

    /**
     * The adapter must exist before initUI attaches it to the list, and initUI must run before
     * autoRefresh because pullDownView is assigned there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_reward_assistant);
        initAdapter();
        initUI();
        pullDownView.autoRefresh();
    }

    /**
     * Does nothing until a successful loadWithdrawInfo has set withdrawInfo.
     */
    public final void startWithdrawActivity() {
        if (withdrawInfo != null) {
            WithdrawActivity.launch(this, withdrawInfo);
        }
    }
}

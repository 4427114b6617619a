/*
 * Customizes the IM kit's chat page. For one-to-one chats it builds a title bar whose right button
 * opens a menu to clear history, block or unblock the contact, or report them. For group chats the
 * same button opens the group info screen, and the other overrides return fixed bubble, color and
 * input-bar resources. For one-to-one chats, onActivityCreated stores the fragment, database
 * helper, login helper and contact service in fields that the menu handlers, dialogs and relation
 * lookup read later, and registers this object so LoginHelper can request restriction dialogs by
 * type code. For group chats it registers a close-activity receiver instead, and onDestroy undoes
 * whichever registration was made.
 */
package com.evnotra.crazy.openim;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.YWContactManager;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.utility.ToastHelper;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.OpenIMRelation;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.openim.tribe.TribeInfoActivity;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.NewMenuDialog;
import com.evnotra.crazy.views.DefineProgressDialog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance holds per-chat state in its fields, and each one-to-one onActivityCreated
 * overwrites them; the title-bar click handlers read these fields at click time, so they depend on
 * onActivityCreated having filled them for the current chat.
 */
public class ChattingUICustom extends IMChattingPageUI implements LoginHelper.ShowDialogListener {

    /**
     * Assigned only for group chats; a non-null value means a receiver is registered on the
     * activity and onDestroy must unregister it.
     */
    private CloseActivityBrodcast closeActivityBrodcast;
    /**
     * Fragment of the current one-to-one chat; toasts, dialogs and menu actions reach the activity
     * through it, and onDestroy compares it with the destroyed fragment before clearing the dialog
     * listener.
     */
    private Fragment mFragment = null;
    private LoginHelper mLoginHelper = null;
    private IYWContactService mContactService = null;
    private IYWContact mContact = null;

    /**
     * Created with the instance; loadRelationWithUser writes the server's block flag into it.
     */
    private SPUtil spfUtil = new SPUtil(CrazyApplication.getInstance());
    private DbNormalUtils mDbUtils = null;

    /**
     * The labels also serve as the tags NewMenuDialog hands back, so onMenuItemClick matches
     * against these same constants; changing a label changes both the text shown and the match.
     */
    private static final String MENU_ITEM_CLEAL_MSG = "清空聊天记录";
    private static final String MENU_ITEM_MASK = "屏蔽此人消息";
    private static final String MENU_ITEM_MASK_CANCEL = "取消屏蔽";
    private static final String MENU_ITEM_REPORT = "举报";
    private static final String MENU_ITEM_CANCEL = "取消";
    /**
     * Type codes that onShowDialog maps to dialogs; a code outside these four shows nothing.
     */
    public static final int TYPE_NO_THIRD_BIND = 0x1;
    public static final int TYPE_BLOCK = 0x2;
    public static final int TYPE_NOT_FOLLOWED = 0x3;
    public static final int TYPE_COUNT_LIMIT = 0x4;

    public ChattingUICustom(Pointcut pointcut) {
        super(pointcut);
    }

    //自定义聊天窗口标题栏
    @Override
    public View getCustomTitleView(final Fragment fragment, Context context, LayoutInflater inflater,
            final YWConversation conversation) {

        View customTitleView = null;
        try {
            // Inflating against a throwaway LinearLayout with attachToRoot false applies the
            // layout's XML params without adding the view to any parent.
            customTitleView = inflater.inflate(R.layout.openim_chat_title, new LinearLayout(context), false);
            TextView titleTextView = (TextView) customTitleView.findViewById(R.id.title);
            // A single space stays as the title whenever no display name or group name is found.
            String title = " ";
            final Button btnRight = (Button) ViewUtils.findView(customTitleView, R.id.btn_title_right);
            // 单聊
            if (conversation.getConversationType() == YWConversationType.P2P ||
                    conversation.getConversationType() == YWConversationType.SHOP) {
                //单聊
                final IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody())
                        .getContact();
                // The title comes from the contact service's profile cache; a null profile or
                // empty name leaves the fallback title.
                IYWContact personInfo = LoginHelper.getInstance().getIMKit().getContactService()
                        .getContactProfileInfo(contact.getUserId(), "YOUR_OPENIM_APP_KEY");
                if (personInfo != null && personInfo.getShowName() != null && !TextUtils
                        .isEmpty(personInfo.getShowName())) {
                    title = personInfo.getShowName();
                }
                btnRight.setBackgroundResource(R.drawable.common_btn_more);

                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewMenuDialog.OnMenuDialogItemClickListening listener = new NewMenuDialog.OnMenuDialogItemClickListening() {
                            @Override
                            public void onMenuItemClick(String tag) {
                                if (MENU_ITEM_CLEAL_MSG.equals(tag)) {//清空聊天记录
                                    // Deletes every message in this conversation through its
                                    // loader; the menu asks for no confirmation.
                                    conversation.getMessageLoader().deleteAllMessage();
                                } else if (MENU_ITEM_MASK.equals(tag)) {//屏蔽此人接受信息
                                    doMask(contact, MENU_ITEM_MASK);
                                } else if (MENU_ITEM_MASK_CANCEL.equals(tag)) {//取消屏蔽
                                    doMask(contact, MENU_ITEM_MASK_CANCEL);
                                } else if (MENU_ITEM_REPORT.equals(tag)) {//举报
                                    performReport(contact.getUserId());
                                }
                            }
                        };
                        String[] menuStr;
                        // The menu is built at click time, so a blacklisted contact is offered the
                        // unblock item and any other contact the block item. The cancel item has
                        // no branch in the listener, so picking it triggers no action here.
                        if (mContactService.isBlackContact(contact.getUserId(), contact.getAppKey())) {
                            menuStr = new String[] {MENU_ITEM_CLEAL_MSG, MENU_ITEM_MASK_CANCEL, MENU_ITEM_REPORT,
                                    MENU_ITEM_CANCEL};
                        } else {
                            menuStr = new String[] {MENU_ITEM_CLEAL_MSG, MENU_ITEM_MASK, MENU_ITEM_REPORT,
                                    MENU_ITEM_CANCEL};
                        }
                        // Shown on mFragment's activity, which is set only by the one-to-one
                        // branch of onActivityCreated.
                        NewMenuDialog.showCorpusSelectionDialog(mFragment.getActivity(), listener, menuStr);
                    }
                });

            } else if (conversation.getConversationType() == YWConversationType.Tribe) {
                //群聊
                final YWTribe tribe = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe();
                // Group chats take their title from the group name, again falling back to the
                // single space when it is empty.
                if (tribe.getTribeName() != null && !TextUtils.isEmpty(tribe.getTribeName())) {
                    title = tribe.getTribeName();
                }
                btnRight.setBackgroundResource(R.drawable.common_btn_more);
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group id travels under the "tribe_id" extra for TribeInfoActivity to
                        // read.
                        Intent tribeInfoIntent = new Intent(fragment.getActivity(), TribeInfoActivity.class);
                        tribeInfoIntent.putExtra("tribe_id", tribe.getTribeId());
                        fragment.getActivity().startActivity(tribeInfoIntent);
                    }
                });

            }
            titleTextView.setText(title);
            //返回按钮的监听
            ImageButton ib = (ImageButton) customTitleView.findViewById(R.id.btn_back);
            ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button finishes the whole host activity rather than popping the
                    // fragment.
                    fragment.getActivity().finish();
                }
            });

        } catch (Exception e) {
            // Any exception while building the custom bar, such as a failed body cast or a missing
            // view, falls back to the kit's default title view.
            customTitleView = super.getCustomTitleView(fragment, context, inflater, conversation);
        }
        return customTitleView;
    }

    /**
     * Converts the IM user id to the server uid and posts it to the report endpoint as a one-field
     * form. No progress dialog is passed, unlike loadRelationWithUser.
     */
    private void performReport(String userId) {
        final String uid = ConversationHelper.toServerId(userId);
        new HttpRequestTask(null).execute(CrazyApplication.getInstance(), new HttpCallback2() {

            @Override
            public String requestHttp() {
                ArrayMap<String, String> map = new ArrayMap<>(1);
                map.put("uid", uid);
                return HttpClientUtils.getInstance(CrazyApplication.getInstance()).doPost(ApiUrls.REPORT_USER_URL, map);
            }

            @Override
            public void onSuccess(String result) {
                // The thank-you toast does not inspect the response body.
                ToastHelper.showToastMsg(mFragment.getActivity(), "谢谢您的举报，管理员会尽快处理喔^_^");
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                // Returns true without showing anything itself; what that return value means is
                // decided by HttpRequestTask.
                return true;
            }
        });
    }

    /**
     * Turns on the kit's blacklist feature if it is off, then adds or removes the contact
     * depending on which menu label is passed; any other flag does nothing. Each outcome arrives
     * through IWxCallback as a toast built from the label plus a success or failure suffix.
     */
    private void doMask(final IYWContact contact, final String flag) {
        // Enabling comes before the add or remove so the blacklist call is made with the feature
        // active.
        if (!YWContactManager.isBlackListEnable()) {
            YWContactManager.enableBlackList();
        }

        if (flag.equals(MENU_ITEM_MASK)) {
            mContactService.addBlackContact(contact.getUserId(), "YOUR_OPENIM_APP_KEY", new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {
                    // The callback's first result is cast to a contact; the toast does not use it.
                    IYWContact contact = (IYWContact) result[0];
                    ToastHelper.showToastMsg(mFragment.getActivity(), MENU_ITEM_MASK + "成功");
                }

                @Override
                public void onError(int code, String info) {
                    ToastHelper.showToastMsg(mFragment.getActivity(), MENU_ITEM_MASK + "失败");
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        } else if (flag.equals(MENU_ITEM_MASK_CANCEL)) {
            // Unblocking mirrors the block branch, with the same app-key argument and the same
            // toast pattern.
            mContactService.removeBlackContact(contact.getUserId(), "YOUR_OPENIM_APP_KEY", new IWxCallback() {
                @Override
                public void onSuccess(Object... result) {
                    IYWContact contact = (IYWContact) result[0];
                    ToastHelper.showToastMsg(mFragment.getActivity(), MENU_ITEM_MASK_CANCEL + "成功");
                }

                @Override
                public void onError(int code, String info) {
                    ToastHelper.showToastMsg(mFragment.getActivity(), MENU_ITEM_MASK_CANCEL + "失败");
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    /**
     * 自定义聊天背景
     */
    @Override
    public int getChattingBackgroundResId() {
        // Fixed chat background drawable for every conversation.
        return R.drawable.openim_chat_bg;
    }

    @Override
    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    @Override
    public boolean onImagePreviewTitleButtonClick(Fragment fragment, final YWMessage currMessage) {
        // The image-preview title button only shows a fixed toast and returns false.
        Toast.makeText(fragment.getActivity(), "你点击了该按钮~", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public String getImageSavePath(Fragment fragment, YWMessage currMessage) {
        return null;
    }

    @Override
    public int getDefaultHeadImageResId() {
        return R.drawable.common_img_bohi_default;
    }

    @Override
    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isSelfMessage) {
        // Starts at -1, which survives only for subtypes 1, 17 and 66, so those messages get no
        // bubble. Subtypes 0, 2 and 8 get the custom bubble for their side, and all others defer
        // to the kit; for example, subtype 2 sent by self yields openim_talk_pop_r_bg.
        int bg = -1;
        switch (message.getSubType()) {
            // 这些类型使用自定义聊天气泡
            case 0:
            case 2:
            case 8:
                if (isSelfMessage) {
                    bg = R.drawable.openim_talk_pop_r_bg;
                } else {
                    bg = R.drawable.openim_talk_pop_l_bg;// 设置左侧聊天气泡背景
                }
                break;
            // 这些类型不使用气泡背景
            case 1:
            case 17:
            case 66:
                break;
            default:
                bg = super.getMsgBackgroundResId(conversation, message, isSelfMessage);
                break;
        }
        return bg;
    }

    @Override
    public boolean isNeedRoundRectHead() {
        return false;
    }

    @Override
    public int getRoundRectRadius() {
        return 0;
    }

    @Override
    public boolean needRoundChattingImage() {
        return false;
    }

    @Override
    public float getRoundRadiusDps() {
        return 12.6f;
    }

    @Override
    public boolean needHideVoiceView() {
        // Hides the voice-input view, while the reply bar and face view stay visible.
        return true;
    }

    @Override
    public boolean needHideChattingReplyBar() {
        return false;
    }

    @Override
    public boolean needHideFaceView() {
        return false;
    }

    @Override
    public int getCustomChattingReplyBarHeight() {
        // Zero heights here and for the edit text, and zero background ids below, are the values
        // this class hands back for those hooks.
        return 0;
    }

    @Override
    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    @Override
    public int getCustomRightTextColorId() {
        return R.color.white;
    }

    @Override
    public int getCustomLeftTextColorId() {
        return R.color.custom_left_text;
    }

    @Override
    public int getCustomRightLinkTextColorId() {
        return R.color.custom_right_link_text;
    }

    @Override
    public int getCustomLeftLinkTextColorId() {
        return R.color.custom_left_link_text;
    }

    @Override
    public void modifyRightItemParentViewAfterSetValue(YWMessage message, RelativeLayout l,
            Fragment fragment, YWConversation conversation) {

    }

    @Override
    public void modifyLeftItemParentViewAfterSetValue(YWMessage message, RelativeLayout l, Fragment fragment,
            YWConversation conversation) {

    }

    @Override
    public int getFaceViewBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewCheckedBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewUnCheckedBgResId() {
        return 0;
    }

    @Override
    public int getSendButtonBgId() {
        // The send button uses the pink small-button drawable.
        return R.drawable.small_btn_pink;
    }

    @Override
    public int getVoiceViewBgResId() {
        return 0;
    }

    @Override
    public int getKeyboardViewBgResId() {
        return 0;
    }

    @Override
    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent) {
        // Custom-view advice is given only when the intent has both extras, the group id is
        // positive and the type equals the Tribe value. For example, a missing type reads as -1
        // and a group id of 0 fails the check, so both return false.
        if (intent != null && intent.hasExtra("extraTribeId")
                && intent.hasExtra("conversationType")) {
            long extraTribeId = intent.getLongExtra("extraTribeId", 0);
            int conversationType = intent.getIntExtra("conversationType", -1);
            if (extraTribeId > 0 && conversationType == YWConversationType.Tribe.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从IMKit中重构插入的点
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment, YWConversation conversation) {


        // The kit's own setup runs before the group or one-to-one setup below.
        super.onActivityCreated(savedInstanceState, fragment, conversation);

        try {
            YWConversationBody body = conversation.getConversationBody();
            // A group body registers the close receiver. Every other body is cast to a one-to-one
            // body, so a different body type throws at the cast, and the catch below only prints
            // it.
            if (body instanceof YWTribeConversationBody) {
                closeActivityBrodcast = new CloseActivityBrodcast(fragment.getActivity());
                fragment.getActivity().registerReceiver(closeActivityBrodcast,
                        new IntentFilter("com.evnotra.crazy.CloseActivity"));
            } else {
                YWP2PConversationBody p2pBody = (YWP2PConversationBody) body;

                // These fields feed the menu handlers, dialogs and relation lookup; setting them
                // here is what makes those paths usable for this chat.
                mFragment = fragment;
                mDbUtils = DbNormalUtils.getInstance(CrazyApplication.getInstance());
                mLoginHelper = LoginHelper.getInstance();
                // Registers this object so LoginHelper can call onShowDialog; onDestroy clears it
                // again when the same fragment goes away.
                mLoginHelper.setShowDialogListener(this);
                mLoginHelper.initMessageLifeCycleListener();
                mContactService = mLoginHelper.getIMKit().getContactService();
                mContact = p2pBody.getContact();
                // The relation lookup and its progress dialog happen only when a network is
                // available; offline, the cached relation is left untouched.
                if (AppInfoUtil.isNetworkAvailable(mFragment.getActivity())) {
                    loadRelationWithUser(conversation);
                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Unblocks the group's messages and, on success, hides the given view. The hide is posted to
     * the main looper because the callback thread is not guaranteed to be the UI thread, and
     * errors are ignored.
     */
    private void receiveTribeMsg(YWTribe tribe, final View view) {
        LoginHelper.getInstance().getIMKit().getIMCore().getTribeService()
                .unblockTribe(tribe, new IWxCallback() {

                    @Override
                    public void onSuccess(Object... result) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String info) {
                    }
                });
    }

    @Override
    public void onShowDialog(int type) {
        // Maps LoginHelper's type codes to a bind prompt or to one of three fixed messages.
        switch (type) {
            case TYPE_NO_THIRD_BIND:
                showNoThirdBindDialog();
                break;
            case TYPE_COUNT_LIMIT:
                showCommonDialog("为防止对方被骚扰，今天不可再发非粉丝消息");
                break;
            case TYPE_NOT_FOLLOWED:
                showCommonDialog("对方还没关注你，今天只能对ta发一条消息");
                break;
            case TYPE_BLOCK:
                showCommonDialog("您已被管理员禁言，上访请联系阿福哥^_^");
                break;
        }
    }

    /**
     * Single-button dialog whose confirmation finishes the chat activity, so each of these
     * restriction messages ends the chat once acknowledged.
     */
    private void showCommonDialog(String msg) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setDialogMessage(msg);
        dialogFragment.setButtonText("确定");
        dialogFragment.setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
            @Override
            public void onComfirmed(Fragment fragment) {
                mFragment.getActivity().finish();
            }
        });
        Tools.showFragment(mFragment.getFragmentManager(), dialogFragment,
                "CommonDialog");
    }

    /**
     * Two-button prompt: the left cancel button only dismisses, while the right button opens
     * ThirdBindActivity with a null second argument so the user can bind a social account.
     */
    private void showNoThirdBindDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setLeftButtonText("取消");
        dialogFragment.setRightButtonText("确定");
        dialogFragment.setMessage("为防止对方被恶意骚扰，交流前需绑定社交帐号");
        dialogFragment.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialogFragment dialogFragment, boolean isLeftBtn) {
                if (!isLeftBtn) {
                    ThirdBindActivity.launch(mFragment.getActivity(), null);
                }

            }
        });
        dialogFragment.show(mFragment.getFragmentManager(), "NoThirdBindDialog");
    }

    private void loadRelationWithUser(YWConversation conversation) {

        // The progress dialog appears before the request starts and is handed to HttpRequestTask
        // along with it.
        DefineProgressDialog dialog = DialogUtils.showProgressDialog(mFragment.getActivity(), "");
        final IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody())
                .getContact();
        final String uid = ConversationHelper.toServerId(contact.getUserId());

        // Seconds captured when the lookup starts; they are used as the creation time only when a
        // new relation row is built.
        final int timestamp = DateUtils.toSeconds(DateUtils.now());

        new HttpRequestTask(dialog).execute(mFragment.getActivity(), new HttpCallback2() {

            @Override
            public String requestHttp() {

                // The server uid is appended straight onto the relation URL as the uid query
                // parameter.
                return HttpClientUtils.getInstance(CrazyApplication.getInstance())
                        .doGet(ApiUrls.USER_RELATION_URL + "uid=" + uid, null);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Only a non-empty body with code 0 is processed; anything else is ignored
                    // without feedback.
                    if (!TextUtils.isEmpty(result) && JsonUtil.getCode(result) == 0) {
                        JSONObject jsonObject = JsonUtil.parseObject(result);
                        int relationValue = jsonObject.getInt("relation");
                        int blockState = jsonObject.getInt("block");
                        // A block value of 1 stores true; any other value stores false.
                        spfUtil.setBlockEnabled(blockState == 1);
                        OpenIMRelation relation = mDbUtils.getOpenIMRelation(contact.getUserId());
                        // Without a cached row, a new one is built with message count 0 and the
                        // server relation. Integer.valueOf throws on a non-numeric uid, and the
                        // catch below then skips the save. An existing row keeps its count and
                        // only its relation is updated.
                        if (relation == null) {
                            relation = new OpenIMRelation(null, contact.getUserId(),
                                    Integer.valueOf(uid),
                                    contact.getShowName(), Long.valueOf(timestamp), 0, relationValue);
                        } else {
                            relation.setRelationship(relationValue);
                        }

                        // Uids in LoginHelper's whitelist never get the non-fan tip.
                        List<String> list = Arrays.asList(LoginHelper.whitelistUserIds);
                        // 白名单用户可以不关注我进行单聊
                        if ((relationValue == 0 || relationValue == 2) && !list.contains(uid)) {
                            String toastTip = relation.getMsgcount() == 0 ?
                                    mFragment.getResources().getString(R.string.conversation_not_fans_tip_one)
                                    : mFragment.getResources().getString(R.string.conversation_not_fans_tip_zero);
                            ToastHelper.showToastMsg(mFragment.getActivity(), toastTip);
                        }
                        // The row is saved whether or not the tip was shown, so the cache reflects
                        // the latest server relation.
                        mDbUtils.saveOpenIMRelation(relation, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                return true;
            }
        });
    }

    @Override
    public void onDestroy(Fragment fragment, YWConversation conversation) {
        // Unregisters only for group chats that registered a receiver, so a one-to-one destroy
        // never touches the receiver.
        if (conversation.getConversationType() == YWConversationType.Tribe
                && closeActivityBrodcast != null) {
            fragment.getActivity().unregisterReceiver(closeActivityBrodcast);
        }
        // Clears the listener only if this fragment is the one stored at creation, so destroying a
        // different chat's fragment does not detach the current one.
        if (mLoginHelper != null && mFragment == fragment) {
            mLoginHelper.setShowDialogListener(null);
        }
        // The kit's own teardown runs after these registrations are undone.
        super.onDestroy(fragment, conversation);
    }


}

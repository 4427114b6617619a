/*
 * Customizes the OpenIM chatting page through the IMChattingPageUI pointcut: it picks a title bar
 * for each conversation kind (tribe, doctor contact, other P2P or shop), chooses bubble
 * backgrounds and text colors, and can show a horizontal strip of quick-message tags above the
 * reply bar. onActivityCreated sends any preset order or text message from the launching intent,
 * registers receivers and listeners, and starts server requests whose subscribers are handed this
 * instance. The public methods addTagViewToLayout, removeTagViewToLayout, setUpDoctorView,
 * getTagListFromServer and setCanNotConectToServer, and public fields like hasDoctorFollowed, are
 * what those callers can reach. mContext is captured while the title view is built and is read
 * later when doctor data arrives. onDestroy undoes the registrations and deletes local warning
 * messages before calling super.
 */
package com.evnotra.crazy.ui.openim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.lib.model.conversation.ConversationModel;
import com.alibaba.mobileim.lib.presenter.conversation.Conversation;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.IMDoctorInfo;
import com.evnotra.crazy.entity.IMTag;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.openim.custommsg.SystemMessage;
import com.evnotra.crazy.openim.tribe.TribeInfoActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.openim.PreDefineMsgSubscriber;
import com.evnotra.crazy.ui.openim.RelationLoadSubscriber;
import com.evnotra.crazy.ui.openim.FollowDoctorSubscriber;
import com.evnotra.crazy.ui.openim.DoctorInfoSubscriber;
import com.evnotra.crazy.utils.ReportSubscriber;
import com.evnotra.crazy.ui.openim.AddBlackCallback;
import com.evnotra.crazy.ui.openim.RemoveBlackCallback;
import com.evnotra.crazy.ui.openim.DoctorNotifySubscriber;
import com.evnotra.crazy.ui.openim.UserProfileCallback;
import com.evnotra.crazy.ui.openim.P2pPushListener;
import com.evnotra.crazy.ui.openim.TagListSubscriber;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.NetworkUtil;
import com.evnotra.crazy.utils.ActionKeyUtil;
import app.util.ViewUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 *     desc    聊天窗口的定制
 * </pre>
 */

public class ChattingUICustom extends IMChattingPageUI {

  // variables area ==================================

  public static final String MENU_ITEM_CLEAL_MSG = "清空聊天记录";
  /**
   * The menu labels are both shown in the bottom dialog and matched with equals against the tapped
   * item text, so the shown and compared strings must stay identical.
   */
  public static final String MENU_ITEM_MASK = "屏蔽此人消息";
  public static final String MENU_ITEM_MASK_CANCEL = "取消屏蔽";
  public static final String MENU_ITEM_REPORT = "举报";
  public static final String CAN_NOT_CONECT_TO_SERVER = "网络不给力,请重新进入该页面再发送消息";

  /**
   * User id from which doContactKefu builds a contact to open a chat with.
   */
  public static final String UID_KEFU = "35031957";

  /**
   * Created and registered only for tribe conversations in onActivityCreated; onDestroy
   * unregisters it only for tribe conversations and only when it is non-null.
   */
  public CloseActivityBrodcast closeActivityBrodcast;
  /**
   * Stored by init on every page setup.
   */
  public Fragment mFragment = null;
  /**
   * Captured in getCustomTitleView and used by setUpDoctorView for image loading, so the title
   * must be built before doctor data is applied.
   */
  public Context mContext;
  /**
   * The quick-message strip currently attached to the page, or null; removeTagViewToLayout checks
   * and clears it so that the margin is only given back once.
   */
  public RecyclerView tagLayout;
  public SPUtil spfUtil = SPUtil.getInstance();
  /**
   * doFollowDoctor reads this to show a toast instead of sending another follow request; it is
   * public so that outside code can set it.
   */
  public boolean hasDoctorFollowed = false;
  public boolean isCanNotConectToServer = false;
  /**
   * One instance is created per page so that onDestroy removes the same listener that
   * setupRecommandTagView added for shop conversations.
   */
  public IYWP2PPushListener serviceP2pPushListener = new P2pPushListener(this);
  public String currentServerID = "";
  /**
   * Set by DialogBrocastReceiver.register in onActivityCreated and unregistered from
   * LocalBroadcastManager in onDestroy; it stays null for tribe conversations because of the early
   * return.
   */
  public BroadcastReceiver receiver;

  // methods area ==================================

  public ChattingUICustom(Pointcut pointcut) {
    super(pointcut);
  }

  @Override
  public int getChattingBackgroundResId() {
    return R.drawable.openim_chat_bg;
  }

  @Override
  public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent) {
    // Returns true only when both extras are present, extraTribeId is positive and
    // conversationType equals the Tribe value; for example, extraTribeId 0 or a conversationType
    // of -1 gives false.
    if (intent != null
        && intent.hasExtra("extraTribeId")
        && intent.hasExtra("conversationType")) {
      long groupId = intent.getLongExtra("extraTribeId", 0);
      int extraMsgType = intent.getIntExtra("conversationType", -1);
      if (groupId > 0 && extraMsgType == YWConversationType.Tribe.getValue()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState, Fragment fragment,
      YWConversation conversation) {
    super.onActivityCreated(savedInstanceState, fragment, conversation);
    try {
      // Tribe pages only register the close-activity receiver; the return leaves the whole method,
      // so the intent messages, dialog receiver, relation load, tag view and doctor notification
      // after the try block are all skipped for them.
      if (conversation.getConversationBody() instanceof YWTribeConversationBody
          && fragment.getActivity() != null) {
        closeActivityBrodcast = new CloseActivityBrodcast(fragment.getActivity());
        fragment.getActivity().registerReceiver(closeActivityBrodcast,
            new IntentFilter("com.evnotra.crazy.CloseActivity"));
        return;
      }
      // A detached fragment has no activity, so no intent is read and no preset message is sent.
      Intent intent =
          (fragment.getActivity() != null) ? fragment.getActivity().getIntent() : null;
      String tradeFeedback = null;
      if (intent != null) {
        tradeFeedback = intent.getStringExtra("tradeItem_id");
        String extraMsg = intent.getStringExtra("extra_msg");
        if (!TextUtils.isEmpty(tradeFeedback)) {
          // A non-empty tradeItem_id becomes an order-focus message, and a non-empty extra_msg
          // becomes a text message; both are sent with the same arguments, and either can be sent
          // without the other.
          YWMessage msg = YWMessageChannel.createOrderFocusMessage(tradeFeedback);
          // 订单咨询消息
          conversation.getMessageSender().sendMessage(msg, 2L, null);
        }
        if (!TextUtils.isEmpty(extraMsg)) {
          YWMessage msg = YWMessageChannel.createTextMessage(extraMsg);
          // 预置文本消息
          conversation.getMessageSender().sendMessage(msg, 2L, null);
        }
      }
      // 注册对话框广播
      receiver = DialogBrocastReceiver.register(fragment);
      // Registers this page with IMManager as the message listener for the fragment.
      IMManager.getInstance().setMessageListener(fragment, this);

      // The relation request goes out only while the network is connected; its body is cast to a
      // P2P body, so any exception here, including a failed cast, is printed by the catch and the
      // setup after the block still runs.
      if (NetworkUtil.isConnected(fragment.getActivity())) {
        // 获取与对方的关系
        loadRelationWithUser(fragment.getActivity(), conversation);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    //获取快捷消息
    setupRecommandTagView(fragment, conversation);
    //与医生对话时通知服务端
    notifyServerIfisDoctor(fragment, conversation);
  }

  private void notifyServerIfisDoctor(Fragment fragment, YWConversation conversation) {
    // Only P2P conversations whose contact ConversationHelper classifies as a doctor report the
    // analytics event and the server doctor event; DoctorNotifySubscriber receives this page and
    // the fragment.
    if (conversation.getConversationType() == YWConversationType.P2P) {
      YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();
      IYWContact contact = conversationBody.getContact();
      //进入与医生的聊天
      if (ConversationHelper.isDoctor(contact)) {
        AnalyticsEvents.reportEvent("诊所", "医生对话", "进入对话页");
        AccountApi.sendDoctorEvent(fragment.getContext(), ConversationHelper.getDoctorId(contact))
            .subscribe(new DoctorNotifySubscriber(this, fragment));
      }
    }
  }

  private void setupRecommandTagView(Fragment fragment, YWConversation conversation) {
    // Feedback chats are excluded from the P2P branch below, so they get neither the profile fetch
    // nor its callback.
    boolean isMinefeedback = new FeedbackAPI().isFeedbackChat(conversation.getConversationId());
    // Shop chats load tags and add the push listener that onDestroy later removes; non-feedback
    // P2P chats fetch the contact profile with UserProfileCallback; any other type does nothing
    // here.
    if (conversation.getConversationType() == YWConversationType.SHOP) {
      getTagList(fragment);
      IMManager.getInstance().getImKit()
          .getConversationService().addP2PPushListener(serviceP2pPushListener);
    } else if (conversation.getConversationType() == YWConversationType.P2P && !isMinefeedback) {
      YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();
      IYWContact contact = conversationBody.getContact();
      getUserProfile(contact, new UserProfileCallback(this, fragment, contact));
    }
  }

  @Override
  public String getImageSavePath(Fragment fragment, YWMessage message) {
    return null;
  }

  @Override
  public void init(Fragment fragment, YWConversation conversation) {
    super.init(fragment, conversation);
    // Keeps the fragment for later use; init runs before the page callbacks that follow.
    mFragment = fragment;
  }

  @Override
  public float getRoundRadiusDps() {
    return 12.6f;
  }

  @Override
  public int getSendButtonBgId() {
    return R.drawable.small_btn_pink;
  }

  @Override
  public int getDefaultHeadImageResId() {
    return R.drawable.common_img_bohi_default;
  }

  @Override
  public int getCustomTextColor(YWConversation conversation, boolean isMySend, int msgType) {
    // Type 2 picks the link colors and type 1 the plain text colors, each split by sender side;
    // any other type falls back to the framework color.
    switch (msgType) {
      case 2:
        return isMySend ? R.color.custom_right_link_text : R.color.custom_left_link_text;
      case 1:
        return isMySend ? R.color.white : R.color.custom_left_text;
    }
    return super.getCustomTextColor(conversation, isMySend, msgType);
  }

  @Override
  public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater,
      YWConversation conversation) {
    mContext = context;
    //  群模式
    if (conversation.getConversationType() == YWConversationType.Tribe) {
      return getCustomTribeTitleView(fragment, context, inflater, conversation);
    } else if (conversation.getConversationType() == YWConversationType.P2P
        || conversation.getConversationType() == YWConversationType.SHOP) {
      YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
      boolean isMiniFeedback = new FeedbackAPI().isFeedbackChat(conversation.getConversationId());
      IYWContact contact = body.getContact();
      if (ConversationHelper.isDoctor(contact)) {
        return getDoctorTitleView(fragment, context, inflater, conversation, contact);
      } else if (!isMiniFeedback) {
        return getCommonTitleView(fragment, context, inflater, conversation, contact);
      }
    }
    return super.getCustomTitleView(fragment, context, inflater, conversation);
  }

  private View getCommonTitleView(Fragment fragment, Context context, LayoutInflater inflater,
      YWConversation conversation, IYWContact contact) {
    @SuppressLint("InflateParams") View view =
        inflater.inflate(R.layout.openim_chat_title, new LinearLayout(context), false);
    TextView titleView = (TextView) view.findViewById(R.id.title);
    final Button titleRightBtn = (Button) ViewUtils.findView(view, R.id.btn_title_right);
    IYWContactService contactService = IMManager.getInstance().getImKit().getContactService();
    // The profile is read from the contact service's local data; the title becomes a single space
    // when the profile or its show name is missing or empty.
    IYWContact profileInfo = contactService
        .getContactProfileInfo(contact.getUserId(), "YOUR_OPENIM_APP_KEY");
    String nameStr =
        profileInfo != null && profileInfo.getShowName() != null && !TextUtils
            .isEmpty(profileInfo.getShowName()) ? profileInfo.getShowName() : " ";
    // 单聊时显示更多菜单
    if (conversation.getConversationType() == YWConversationType.P2P) {
      // Only P2P chats get the more button and menu; shop chats keep the inflated button as it is,
      // with no listener.
      titleRightBtn.setBackgroundResource(R.drawable.common_btn_more);
      Tools.show(titleRightBtn);
      titleRightBtn.setOnClickListener(v -> {
        // 是否在黑名单
        boolean isBlackContact = contactService
            .isBlackContact(contact.getUserId(), contact.getAppKey());
        // Blacklist state is read at click time, so the menu offers unmask when the contact is
        // already blocked and mask otherwise; clear history and report are always offered.
        String[] menuitems =
            isBlackContact ? new String[]{MENU_ITEM_CLEAL_MSG, MENU_ITEM_MASK_CANCEL,
                MENU_ITEM_REPORT} : new String[]{MENU_ITEM_CLEAL_MSG, MENU_ITEM_MASK,
                MENU_ITEM_REPORT};
        BottomListDialogFragment
            .showBottomListDialog(fragment.getChildFragmentManager(), null,
                Arrays.asList(menuitems), 0, (dialog, itemView, itemText) -> {
                  dialog.dismiss();
                  // Clearing deletes every message through the message loader; mask and unmask go
                  // through doMask, and report goes through performReport with the contact's user
                  // id.
                  if (MENU_ITEM_CLEAL_MSG.equals(itemText)) {
                    conversation.getMessageLoader().deleteAllMessage(); // 清空聊天记录
                  } else if (MENU_ITEM_MASK.equals(itemText)) {
                    doMask(contact, MENU_ITEM_MASK);
                  } else if (MENU_ITEM_MASK_CANCEL.equals(itemText)) {
                    doMask(contact, MENU_ITEM_MASK_CANCEL);
                  } else if (MENU_ITEM_REPORT.equals(itemText)) {
                    performReport(context, contact.getUserId());
                  }
                });
      });
    }
    titleView.setText(nameStr);
    ImageButton backBtn = (ImageButton) view.findViewById(R.id.btn_back);
    // The back button finishes the view's context, which must be an Activity for the cast to
    // succeed.
    backBtn.setOnClickListener(v -> ((Activity) v.getContext()).finish());
    return view;
  }

  private void doMask(IYWContact contact, String way) {
    // The blacklist feature is switched on first if it is disabled, so that the add or remove call
    // has effect; a way that matches neither label does nothing.
    if (!IYWContactService.isBlackListEnable()) {
      IYWContactService.enableBlackList();
    }
    IYWContactService contactService = IMManager.getInstance().getImKit().getContactService();
    // The add and remove results go to AddBlackCallback and RemoveBlackCallback, each given this
    // page.
    if (way.equals(MENU_ITEM_MASK)) {   //屏蔽此人消息
      contactService
          .addBlackContact(contact.getUserId(), "YOUR_OPENIM_APP_KEY",
              new AddBlackCallback(this));
    } else if (way.equals(MENU_ITEM_MASK_CANCEL)) { //取消屏蔽
      contactService.removeBlackContact(contact.getUserId(), "YOUR_OPENIM_APP_KEY",
          new RemoveBlackCallback(this));
    }
  }

  @NonNull
  private View getCustomTribeTitleView(Fragment fragment, Context context, LayoutInflater inflater,
      YWConversation conversation) {
    @SuppressLint("InflateParams") View view =
        inflater.inflate(R.layout.openim_chat_title, new LinearLayout(context), false);
    TextView titleView = (TextView) view.findViewById(R.id.title);
    final Button titleRightBtn = (Button) ViewUtils.findView(view, R.id.btn_title_right);
    YWTribeConversationBody tribeConversationBody =
        (YWTribeConversationBody) conversation.getConversationBody();
    YWTribe tribe = tribeConversationBody.getTribe();
    String tribeName = tribe.getTribeName();
    // A missing or empty tribe name is shown as a single space.
    if (tribeName == null || TextUtils.isEmpty(tribeName)) {
      tribeName = " ";
    }

    titleRightBtn.setBackgroundResource(R.drawable.common_btn_more);
    titleRightBtn.setOnClickListener(v -> {
      // The more button opens the tribe info screen for this tribe's id.
      TribeInfoActivity.launch(fragment.getContext(), tribe.getTribeId());
    });

    titleView.setText(tribeName);
    ImageButton backBtn = (ImageButton) view.findViewById(R.id.btn_back);
    backBtn.setOnClickListener(v -> {
      final Context backContext = v.getContext();
      ((Activity) backContext).finish();
    });
    return view;
  }

  /**
   * 好医生的标题
   */

  private View getDoctorTitleView(Fragment fragment, Context context, LayoutInflater inflater,
      YWConversation conversation, IYWContact contact) {
    @SuppressLint("InflateParams") View view =
        inflater.inflate(R.layout.l_im_doctor_title, new LinearLayout(context), false);

    ViewUtils.findViewOnClick(view, R.id.btn_back, v -> ((Activity) view.getContext()).finish());
    TextView tv_name = (TextView) ViewUtils.findView(view, R.id.tv_title);
    IYWContact profileInfo = IMManager.getInstance().getImKit().getContactService()
        .getContactProfileInfo(contact.getUserId(), contact.getAppKey());
    // Shows the show name from the local profile, or a single space when no profile is cached.
    tv_name.setText(profileInfo != null ? profileInfo.getShowName() : " ");

    Button titleRightBtn = (Button) ViewUtils.findView(view, R.id.btn_title_right);
    titleRightBtn.setBackgroundResource(R.drawable.common_btn_more);
    titleRightBtn.setText("");
    titleRightBtn.setVisibility(View.VISIBLE);
    Tools.show(titleRightBtn);
    titleRightBtn.setOnClickListener(v -> {
      //底部列表
      String[] menuitems = new String[]{"联系客服", "关注医生"};
      BottomListDialogFragment
          .showBottomListDialog(fragment.getChildFragmentManager(), null,
              Arrays.asList(menuitems), 0, (dialog, itemView, itemText) -> {
                dialog.dismiss();
                // The tapped text is normalized by ActionKeyUtil before it is matched against the
                // two labels; text that matches neither does nothing.
                switch (ActionKeyUtil.normalize(itemText)) {
                  case "联系客服":
                    doContactKefu(fragment.getActivity());
                    break;
                  case "关注医生":
                    doFollowDoctor(fragment.getActivity(), ConversationHelper.getDoctorId(contact));
                    break;
                }
              });
    });
    //更新医生信息
    final View doctorView = ViewUtils.findView(view, R.id.rl_doctor_info);
    // The doctor card is filled only for a nonzero doctor id; otherwise the inflated card is left
    // as it is.
    int doctorID = ConversationHelper.getDoctorId(contact);
    if (doctorID != 0) {
      getDoctorInfoAndSetUpView(doctorView, doctorID);
    }
    return view;
  }

  private void getTagList(Fragment fragment) {
    View chatList = fragment.getView().findViewById(R.id.chat_list);
    if (chatList != null) {
      // The logged-in user id is turned into a string so that it can be compared with message
      // author ids.
      String cid = String.valueOf(SPUtil.getInstance().getUserId());
      final ListView listView = (ListView) chatList.findViewById(R.id.PullToRefreshListViewID);
      // 延时后查找最近一条对方发送的消息
      listView.postDelayed(() -> {
            int maxCount = listView.getAdapter().getCount();
            for (int i = maxCount - 1; i > 0; i--) {
              Object historyMessage = listView.getAdapter().getItem(i);
              if (historyMessage instanceof YWMessage) {
                String authorUserID = ((YWMessage) historyMessage).getAuthorUserId();
                if (!cid.equals(authorUserID)) {
                  DebugLog.logDebugWithTag("test6", "authorUserID: " + authorUserID);
                  getTagListFromServer(fragment, authorUserID);
                  break;
                }
              }
            }
          }
          , 500);
    }
  }

  public final void getTagListFromServer(@NonNull Fragment fragment, String uID) {
    // TagListSubscriber receives this page, the user id and the fragment for the tag response.
    AccountApi
        .getUserTags(fragment.getContext(), uID)
        .subscribe(new TagListSubscriber(this, uID, fragment));
  }

  /**
   * 添加快捷消息的控件
   */
  @NonNull
  private RecyclerView getTagsView(Context context, @Nullable List<IMTag> tag,
      @NonNull RelativeLayout whole_back) {

    RecyclerView rv = (RecyclerView) LayoutInflater.from(context)
        .inflate(R.layout.l_im_tags, whole_back, false);
    // A horizontal layout manager lays the tags out in one scrolling row.
    rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    BaseQuickAdapter adapter = new IMTagAdapter(tag);
    // A tag with an empty url fetches and sends its predefined message by id; a tag with a url
    // opens that url in the web view; a null item is ignored.
    adapter.setOnItemClickListener((adp, view, position) -> {
      IMTag imTag = (IMTag) adp.getItem(position);
      if (imTag != null) {
        if (TextUtils.isEmpty(imTag.url)) {
          sendPreDefineMsg(context, imTag.id);
        } else {
          //如果不为空,则走跳转逻辑.
          CommonActivity.launchWebView(context, imTag.url);
        }
      }
    });
    rv.setAdapter(adapter);
    return rv;
  }

  /**
   * The margin is added to the message list's current bottom margin, so a negative value shrinks
   * it; for example, adding h and later adding -h restores the original margin.
   */
  private void addBottomMaginToList(@NonNull View chattingPageRoot, int margin) {
    View chatList = chattingPageRoot.findViewById(R.id.chat_list);
    if (chatList != null) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatList.getLayoutParams();
      // 调整消息列表的底部边距
      params.bottomMargin += margin;
      chatList.setLayoutParams(params);

      ListView listView = (ListView) chatList.findViewById(R.id.PullToRefreshListViewID);
      if (listView != null) {
        // The jump to the last row is posted so that it runs after the new margin has been laid
        // out.
        listView.post(() -> listView.setSelection(listView.getAdapter().getCount()));
      }
    }
  }

  /**
   * 从服务端获取登录人与当前好友的关系
   */

  private void loadRelationWithUser(Activity activity, YWConversation conversation) {
    //获取会话体
    YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
    IYWContact contact = body.getContact();
    //获取会话ID
    String clientID = contact.getUserId();
    // The IM user id is converted to the server id before the relation request, which is composed
    // through LoadingTransformer for the activity; RelationLoadSubscriber gets the contact and
    // that server id.
    final String serviceID = ConversationHelper.toServerId(clientID);
    AccountApi.getRelation(activity, serviceID)
        .compose(new LoadingTransformer<>(activity, null))
        .subscribe(new RelationLoadSubscriber(this, activity, contact, serviceID));
  }

  /**
   * 根据用户id获取用户资料
   */
  private void getUserProfile(@NonNull IYWContact iywContact,
      @Nullable IWxCallback iWxCallback) {
    // Delegates with the contact's own user id and app key.
    getUserProfile(iywContact.getUserId(), iywContact.getAppKey(), iWxCallback);
  }

  private void getUserProfile(String userID, String appKey,
      @Nullable IWxCallback iWxCallback) {
    // Requests a profile fetch for a single user; the callback may be null.
    IMManager.getInstance().getImKit().getContactService()
        .fetchUserProfile(Collections.singletonList(userID),
            appKey, iWxCallback);
  }

  /**
   * 获取医生信息并设置到控件
   */
  private void getDoctorInfoAndSetUpView(@NonNull View doctorView, int id) {
    Context context = doctorView.getContext();
    // DoctorInfoSubscriber receives this page and the card view, which it can pass back to
    // setUpDoctorView.
    AccountApi
        .getDoctorInfo(context, id)
        .subscribe(new DoctorInfoSubscriber(this, doctorView));
  }

  @SuppressLint("SetTextI18n")
  public final void setUpDoctorView(@NonNull View doctorView, @NonNull IMDoctorInfo doctorInfo) {
    TextView tv_name = (TextView) ViewUtils.findView(doctorView, R.id.tv_name);
    tv_name.setText(doctorInfo.getDname());

    ImageView iv_head = (ImageView) ViewUtils.findView(doctorView, R.id.iv_head);
    ImageLoader
        .getInstance()
        .display(mContext, doctorInfo.getPic(), iv_head, R.drawable.head_default_woman);

    TextView tv_doc = (TextView) ViewUtils.findView(doctorView, R.id.tv_doc);
    tv_doc.setText(doctorInfo.getTitle());

    ImageView iv_partner_pic = (ImageView) ViewUtils.findView(doctorView, R.id.iv_partner_pic);
    ImageLoader
        .getInstance()
        .display(mContext, doctorInfo.getPartner_pic(), iv_partner_pic);

    TextView tv_partner_name = (TextView) ViewUtils.findView(doctorView, R.id.tv_suport2);
    // The partner name is followed by a fixed suffix in the same text view.
    tv_partner_name.setText(doctorInfo.getPartner_name() + " 提供");

    doctorView.setOnClickListener(v -> {
      CommonActivity.launchWebView(doctorView.getContext(),
          ApiUrls.DOCTOR_URL + doctorInfo.getId());
      AnalyticsEvents.reportEvent("诊所", "医生对话", "查看医生详情");
    });
  }

  @Override
  public int getMsgBackgroundResId(YWConversation conversation, YWMessage message,
      boolean isMySend) {
    // Subtypes 0, 2 and 8 get the left or right bubble by sender; subtypes 1, 66 and 17 return -1;
    // all other subtypes use the framework background. For example, subtype 8 sent by the user
    // gives the right bubble.
    boolean shouldCoolDownBg = message.getSubType() == 0
        || message.getSubType() == 2
        || message.getSubType() == 8;
    boolean keepTextBg = message.getSubType() == 1
        || message.getSubType() == 66
        || message.getSubType() == 17;
    if (shouldCoolDownBg) {
      return isMySend ? R.drawable.openim_talk_pop_r_bg : R.drawable.openim_talk_pop_l_bg;
    } else if (keepTextBg) {
      return -1;
    } else {
      return super.getMsgBackgroundResId(conversation, message, isMySend);
    }
  }

  @Override
  public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage message) {
    Toast.makeText(fragment.getActivity(), "你点击了该按钮~", Toast.LENGTH_SHORT).show();
    return false;
  }

  /**
   * 是否无法连接服务器
   */
  public boolean isCanNotConectToServer() {
    return isCanNotConectToServer;
  }

  public void setCanNotConectToServer(boolean canNotConectToServer) {
    isCanNotConectToServer = canNotConectToServer;
  }

  @Override
  public boolean needHideVoiceView() {
    return true;
  }

  @Override
  public int getCustomChattingReplyBarHeight() {
    return 0;
  }

  @Override
  public int getCustomChattingInputEditTextHeight() {
    return 0;
  }

  private void performReport(Context activity, String userID) {
    // The IM user id is converted to the server id before the report, and ReportSubscriber
    // receives this page.
    String serverID = ConversationHelper.toServerId(userID);
    AccountApi.reportUser(activity, serverID)
        .subscribe(new ReportSubscriber(this));
  }

  /**
   * 关注一个医生
   */
  private void doFollowDoctor(Activity activity, int doctorId) {
    // When hasDoctorFollowed is already set, only a toast is shown; otherwise the follow request
    // is sent with true and handled by FollowDoctorSubscriber.
    if (hasDoctorFollowed) {
      IMNotificationUtils.getInstance().showToast("已关注", activity);
    } else {
      AccountApi
          .followDoctor(activity, doctorId, true)
          .compose(new LoadingTransformer<>(activity, null))
          .subscribe(new FollowDoctorSubscriber(this, activity));
    }
  }

  /**
   * 联系客服
   */
  private void doContactKefu(Context activity) {
    // Opens a new chat with the contact built from UID_KEFU.
    ConversationHelper.startChat(activity, ConversationHelper.buildContact(UID_KEFU));
  }

  /**
   * 删除本地添加的警告文字
   */
  private void delLocalWaringMessage(YWConversation conversation) {
    // Loads up to 20 messages from the loader; when the list is empty, nothing is deleted or
    // updated.
    List<YWMessage> ywMessages = conversation.getMessageLoader().loadMessage(20, null);
    if (Tools.isNotEmpty(ywMessages)) {
      //删除提示文字
      for (Iterator<YWMessage> iterator = ywMessages.iterator(); iterator.hasNext(); ) {
        YWMessage ywMessage = iterator.next();
        if (SystemMessage.isLocalWaringMessage(ywMessage)) {
          // iterator.remove drops the warning from the local list during iteration, so the list
          // that remains holds no warnings when the last element is picked below.
          iterator.remove();
          conversation.getMessageLoader().deleteMessage(ywMessage);
        }
      }
      //更新会话消息
      if (ywMessages.size() > 0 && conversation instanceof Conversation) {
        final YWMessage ywMessage = ywMessages.get(ywMessages.size() - 1);
        ConversationModel conversationModel = ((Conversation) conversation).getConversationModel();
        conversationModel.setMessageTime(ywMessage.getTime());
        conversationModel.setLastestMessage(ywMessage);
        conversationModel.setContent(ywMessage.getContent());
      }
    }
  }

  @Override
  public void onDestroy(Fragment fragment, YWConversation conversation) {
    // Only tribe pages registered the close-activity receiver, so only they unregister it.
    if (conversation.getConversationType() == YWConversationType.Tribe) {
      if (closeActivityBrodcast != null && fragment.getActivity() != null) {
        fragment.getActivity().unregisterReceiver(closeActivityBrodcast);
      }
    }
    // Release order is media player, push listener, local warnings, dialog receiver, and then
    // super, so framework teardown comes after this page's own cleanup.
    releaseMediaPlayer();

    //注销监听器
    YWIMKit imKit = IMManager.getInstance().getImKit();
    if (imKit != null) {
      // Removal is attempted for every conversation type whenever the kit exists, though only shop
      // chats added the listener.
      imKit.getConversationService().removeP2PPushListener(serviceP2pPushListener);
    }

    //删除本地添加的警告文字
    delLocalWaringMessage(conversation);

    //注销广播
    if (fragment.getContext() != null) {
      LocalBroadcastManager.getInstance(fragment.getContext()).unregisterReceiver(receiver);
    }

    super.onDestroy(fragment, conversation);
  }

  private void sendPreDefineMsg(Context context, int id) {
    AccountApi
        .getPreDefineMsg(context, id)
        .subscribe(new PreDefineMsgSubscriber(this));
  }

  /**
   * 添加快捷消息的View
   */
  public final void addTagViewToLayout(Context context, @NonNull View chattingPageRoot, @Nullable List<IMTag> tags) {
    // Does nothing without the whole_back container; otherwise it raises the message list by the
    // tag height and adds the strip in a MATCH_PARENT by height box placed above the reply bar.
    RelativeLayout whole_back = (RelativeLayout) chattingPageRoot.findViewById(R.id.whole_back);
    if (whole_back != null) {
      int height = context.getResources().getDimensionPixelSize(R.dimen.open_im_tag_layout_height);
      addBottomMaginToList(chattingPageRoot, height);
      tagLayout = getTagsView(context, tags, whole_back);
      RelativeLayout.LayoutParams tagsParams =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
      tagsParams.addRule(RelativeLayout.ABOVE, R.id.reply_bar_layout);
      whole_back.addView(tagLayout, tagsParams);
    }
  }

  /**
   * 移除快捷消息的View
   */
  public final void removeTagViewToLayout(Context context, @NonNull View chattingPageRoot) {
    // Reverses addTagViewToLayout by subtracting the same height and removing the strip; clearing
    // tagLayout makes a second call a no-op.
    if (tagLayout != null) {
      RelativeLayout whole_back = (RelativeLayout) chattingPageRoot.findViewById(R.id.whole_back);
      if (whole_back != null) {
        int height = context.getResources().getDimensionPixelSize(R.dimen.open_im_tag_layout_height);
        addBottomMaginToList(chattingPageRoot, -height);
        whole_back.removeView(tagLayout);
        tagLayout = null;
      }
    }
  }

  /**
   * 关闭声音
   */
  private void releaseMediaPlayer() {
    // The operation object is cast to ChattingOperationCustom so that its media player can be
    // released.
    ChattingOperationCustom chattingOperationCustom =
        (ChattingOperationCustom) getIMChattingOperation();
    chattingOperationCustom.releaseMediaPlayer();
  }
}

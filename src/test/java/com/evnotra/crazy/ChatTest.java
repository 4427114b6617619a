package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.openim.tribe.TribeInfoActivity;
import com.evnotra.crazy.ui.main.MessageNavigationFragment;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.ui.other.activity.MessageDetailActivity;
import com.evnotra.crazy.ui.main.PrivateMessageFragment;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.entity.ShareCallback;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.DailyPushActivity;
import com.evnotra.crazy.ui.other.activity.ShareHandlerActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.wxapi.WXEntryActivity;
import com.evnotra.crazy.wxapi.WXPayEntryActivity;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper2;
import com.evnotra.crazy.wxpay.WxPayListener;
import com.evnotra.lib.utilandview.ContextProvider;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.YWLoginParam;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/** The private message tab, private chat and tribe info; share (failed, cancelled) and the WeChat pay callback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChatTest {

    @BeforeClass
    public static void server() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start()); // the list screen asks the API for the IM settings
    }

    /** An intent as WeChat sends it back to the app's entry activity, signed with the served SDK's checksum. */
    private static Intent fromWeChat(Context context, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(context, WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** Idles the main looper until the condition holds (answers of the stand-in server come on io threads). */
    private static boolean settled(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    private static String lastText(ListView list) {
        Object last = list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        return ((YWMessage) last).getContent();
    }

    /** Signs the IM in as the home tab does, with the signed-in account's IM account from the server; answers its IM user id. */
    private static String signInToIm() {
        IMManager.getInstance().autoLogin();
        assertTrue("signed in to the IM", settled(() -> !SPUtil.getInstance().getOpenImUserId().isEmpty()
                && YWIMCore.getInstance(SPUtil.getInstance().getOpenImUserId()).getLoginState() == YWLoginState.success));
        return SPUtil.getInstance().getOpenImUserId();
    }

    /** Signs in a new account that follows the signed-in one (both made on the server) and its IM; answers the followed account's IM user id. */
    private static String signInFollowingTheSignedIn() {
        Context app = RuntimeEnvironment.getApplication();
        String friend = AccountTest.await(HttpApi.fetchIMUser(app)).userid;
        String friendUid = ConversationHelper.toServerId(friend);
        AccountTest.signInVisitor();
        AccountTest.await(TServerImpl.postFollowUser(app, friendUid)); // the tab lists the chats with followed users
        signInToIm();
        assertTrue(settled(() -> SPUtil.getInstance().getUserFollowingIds().equals(friendUid)));
        return friend;
    }

    /** With the IM account the server gave the account, a followed user's chat is listed with her name (her new one once she renames), opens, sends and gets replies. */
    @Test
    public void privateChatOpensFromTheMessageTabSendsAndShowsReplies() {
        Robolectric.setupContentProvider(ContextProvider.class); // the chat page's relation tip is a toast
        AuthInfo her = AccountTest.signInVisitor();
        String name = her.username;
        String friend = signInFollowingTheSignedIn();
        String mine = SPUtil.getInstance().getOpenImUserId();
        YWIMCore me = YWIMCore.getInstance(mine);
        me.receiveMessage(friend, YWMessageChannel.createTextMessage("hi"));
        // The private message tab, as the message screen's pager hosts it; tap the conversation.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivateMessageFragment tab = PrivateMessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.mAdapter.getCount());
        View shown = tab.mListView.getChildAt(tab.mListView.getHeaderViewsCount() - tab.mListView.getFirstVisiblePosition());
        assertTrue("the conversation's row is laid out", shown != null && shown.getHeight() > 0);
        assertEquals(name, ((TextView) shown.findViewById(R.id.tvTitle)).getText().toString());
        // She renames herself (我的资料's request), and her IM account is not fetched again: the chat shows the new name.
        String mineToken = SPUtil.getInstance().getAccessToken();
        SPUtil.getInstance().setAccessToken(her.access_token);
        String renamed = name + "改";
        AccountTest.await(TServerImpl.postReusername(RuntimeEnvironment.getApplication(), renamed));
        SPUtil.getInstance().setAccessToken(mineToken);
        shown.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<WxChattingActvity> controller = Robolectric.buildActivity(WxChattingActvity.class, open).setup();
        WxChattingActvity chat = controller.get();
        ListView messages = chat.findViewById(R.id.PullToRefreshListViewID);
        assertEquals("hi", ((YWMessage) messages.getAdapter().getItem(0)).getContent());
        assertEquals(renamed, ((TextView) chat.findViewById(R.id.title)).getText().toString());
        ScreenCheck.assertNoTextOverlaps(chat.getWindow().getDecorView());

        ((EditText) chat.findViewById(R.id.chat_inputtext)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();
        assertTrue("the sent message shows on the chat page", settled(() -> "hello".equals(lastText(messages))));
        me.receiveMessage(friend, YWMessageChannel.createTextMessage("are you there?"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("are you there?", lastText(messages));
        View row = tab.mAdapter.getView(0, null, tab.mListView);
        assertEquals("are you there?", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(renamed, ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("read on the open page", View.GONE, row.findViewById(R.id.tv_msg_count).getVisibility());

        controller.pause().stop().destroy();
        me.receiveMessage(friend, YWMessageChannel.createTextMessage("still there?"));
        shadowOf(Looper.getMainLooper()).idle();
        row = tab.mAdapter.getView(0, null, tab.mListView);
        assertEquals("still there?", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_msg_count)).getText().toString());
        // The other side got the sent message.
        YWConversation theirs = YWIMCore.getInstance(friend).getConversationService().getConversationCreater().createConversationIfNotExist(mine);
        assertTrue(theirs.getMessageLoader().loadMessage(10, null).stream().anyMatch(m -> "hello".equals(m.getContent())));
    }

    /** A chat with a user who follows the account goes on past the first message. */
    @Test
    public void chatWithAFollowerGoesOnPastTheFirstMessage() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        AuthInfo friend = AccountTest.signInVisitor();
        String friendIm = AccountTest.await(HttpApi.fetchIMUser(app)).userid;
        AuthInfo me = AccountTest.signInVisitor();
        SPUtil.getInstance().setAccessToken(friend.access_token);
        AccountTest.await(TServerImpl.postFollowUser(app, String.valueOf(me.uid))); // she follows the account
        SPUtil.getInstance().setAccessToken(me.access_token);
        AccountTest.await(TServerImpl.postFollowUser(app, String.valueOf(friend.uid))); // the tab lists followed users' chats
        YWIMCore mine = YWIMCore.getInstance(signInToIm());
        assertTrue(settled(() -> SPUtil.getInstance().getUserFollowingIds().equals(String.valueOf(friend.uid))));
        mine.receiveMessage(friendIm, YWMessageChannel.createTextMessage("在吗"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivateMessageFragment tab = PrivateMessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        tab.mListView.getChildAt(tab.mListView.getHeaderViewsCount() - tab.mListView.getFirstVisiblePosition()).performClick();
        WxChattingActvity chat = Robolectric.buildActivity(WxChattingActvity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView messages = chat.findViewById(R.id.PullToRefreshListViewID);

        for (String text : new String[]{"在的", "你移植第几天了？"}) {
            ((EditText) chat.findViewById(R.id.chat_inputtext)).setText(text);
            chat.findViewById(R.id.chat_send).performClick();
            assertTrue("sent: " + text, settled(() -> text.equals(lastText(messages))));
        }
    }

    /** A tribe's message (no followed user's) is under the private list's 未关注人的私信 row, which opens the list with the tribe's chat. */
    @Test
    public void tribeChatOpensFromThePrivateListsUnfollowedRow() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        String me = signInToIm();
        YWTribe tribe = YWIMCore.createTribe("备孕交流群", "im2002", Arrays.asList(me));
        YWIMCore.getInstance(me).receiveTribeMessage(tribe.getTribeId(), "im2002", YWMessageChannel.createTextMessage("欢迎新人"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivateMessageFragment tab = PrivateMessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View row = tab.unFollowedHeaderView;
        assertTrue("the row is laid out with its title", row.isShown() && row.getHeight() > 0 && ScreenCheck.shows(row, "未关注人的私信"));
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());
        AccountTest.tap(host.getWindow().getDecorView(), row);
        Activity all = Robolectric.buildActivity(com.evnotra.crazy.ui.openim.ConversationListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tribeRow = AccountTest.word(all.getWindow().getDecorView(), "备孕交流群");
        AccountTest.tap(all.getWindow().getDecorView(), tribeRow);
        WxChattingActvity chat = Robolectric.buildActivity(WxChattingActvity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        assertEquals("欢迎新人", ((YWMessage) ((ListView) chat.findViewById(R.id.PullToRefreshListViewID)).getAdapter().getItem(0)).getContent());
    }

    /** A notice the server holds for the account shows in the message tab's 提醒 list and opens to its detail. */
    @Test
    public void noticeOfTheServerShowsInTheNoticeListAndItsDetail() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        AuthInfo me = AccountTest.signInVisitor();
        // the server's own side puts the notice in
        ThermometerTest.serverPost(StubServer.start() + "restful/pm/noti.json", "application/json",
                "{\"type\":\"system\",\"title\":\"您的帖子已被设为精华\",\"touid\":" + me.uid + "}");

        MessageNavigationFragment.launch(app);
        CommonActivity tab = Robolectric.buildActivity(CommonActivity.class, shadowOf((Application) app).getNextStartedActivity()).setup().get();
        ListView notices = tab.findViewById(R.id.lvMsg);
        assertTrue("the notice is listed", settled(() -> notices.getAdapter().getCount() == 3)); // with the list's header and footer
        View row = notices.getAdapter().getView(1, null, notices);
        assertEquals("您的帖子已被设为精华", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        notices.performItemClick(row, 1, 0);

        MessageDetailActivity detail = AccountTest.opened(tab, MessageDetailActivity.class);
        ListView lines = detail.findViewById(R.id.lvContent);
        assertTrue("the detail lists it", settled(() -> lines.getAdapter().getCount() == 2)); // with the footer
        View line = lines.getAdapter().getView(0, null, lines);
        assertTrue(ServicesTest.shows(line, "您的帖子已被设为精华"));
    }

    @Test
    public void tribeInfoShowsTheTribeAndItsMembers() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo owner = AccountTest.signInVisitor();
        String ownerIm = AccountTest.await(HttpApi.fetchIMUser(RuntimeEnvironment.getApplication())).userid;
        AccountTest.signInVisitor();
        String me = signInToIm();
        YWTribe tribe = YWIMCore.createTribe("备孕交流群", ownerIm, Arrays.asList(me, "im3003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TribeInfoActivity.class)
                .putExtra(TribeInfoActivity.EXTRA_TRIBE_ID, tribe.getTribeId());
        TribeInfoActivity info = Robolectric.buildActivity(TribeInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("备孕交流群", ((TextView) info.findViewById(R.id.tv_tribe_name)).getText().toString());
        ListView members = info.findViewById(R.id.lv_tribe_members);
        assertEquals(3, members.getAdapter().getCount());
        View ownerRow = members.getAdapter().getView(0, null, members);
        assertEquals("群主", ((TextView) ownerRow.findViewById(R.id.role)).getText().toString());
        assertEquals(owner.username, ((TextView) ownerRow.findViewById(R.id.nick)).getText().toString());
        View member = members.getAdapter().getView(1, null, members);
        assertEquals(View.GONE, member.findViewById(R.id.role).getVisibility());
        assertTrue("the member rows are laid out", members.getChildCount() == 3 && members.getChildAt(2).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(info.getWindow().getDecorView());
    }

    /** A tribe message that arrives while the app is in the background is notified (the app's name, the message); the notification opens the app with its tribe. */
    @Test
    public void tribeMessageInTheBackgroundIsNotifiedWithItsTribe() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.getInstance().setOpenImUserId("im1001"); // the app's IM account, as its sign-in stores it
        SPUtil.getInstance().setOpenImUserPsw("im-password");
        IMManager.getInstance().autoLogin(); // as the home tab signs in to IM
        YWTribe tribe = YWIMCore.createTribe("试管交流群", "im2002", Arrays.asList("im1001"));
        YWIMCore.getInstance("im1001").receiveTribeMessage(tribe.getTribeId(), "im2002", YWMessageChannel.createTextMessage("大家好"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.app_name), String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("大家好", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(String.valueOf(tribe.getTribeId()), opens.getStringExtra("extra_data_2"));
    }

    /** A tribe message that comes after the app starts (its IM kit already listening) and before the IM sign-in is kept for the message tab. */
    @Test
    public void tribeMessageBeforeTheImSignInIsKeptForTheMessageTab() {
        ReflectionHelpers.setStaticField(IMManager.class, "instance", ReflectionHelpers.callConstructor(IMManager.class)); // a new process
        SPUtil.getInstance().setOpenImUserId("im1001"); // the IM account an earlier run stored
        // the kit listens from the app's start and the IM SDK signs in again by itself; the home tab's autoLogin comes later
        IMManager.getInstance().getImKit().getLoginService().login(YWLoginParam.createLoginParam("im1001", "im-password"), null);
        YWTribe tribe = YWIMCore.createTribe("试管交流群", "im2002", Arrays.asList("im1001"));
        YWIMCore.getInstance("im1001").receiveTribeMessage(tribe.getTribeId(), "im2002", YWMessageChannel.createTextMessage("大家好"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("试管交流群:大家好", DbNormalUtils.getInstance(RuntimeEnvironment.getApplication()).getCommonMessageByType("openim").getMessage());
    }

    @Test
    public void shareEndsNotSharedWeChatEntryOpensPageAndPayAnswerIsUnpaid() {
        Robolectric.setupContentProvider(ContextProvider.class); // Android starts it with the app; the toasts use it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.shareQuick(activity, QQ.NAME, "title", "https://127.0.0.1/post/1", "", "text");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // WeChat shows the app message of a shared page: the entry opens that page.
        Intent show = new Intent(activity, WXEntryActivity.class).putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "https://127.0.0.1/post/1");
        WXEntryActivity wxEntry = Robolectric.buildActivity(WXEntryActivity.class, show).setup().get();
        Intent page = shadowOf(wxEntry).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), page.getComponent().getClassName());
        CommonActivity pageScreen = Robolectric.buildActivity(CommonActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View back = pageScreen.findViewById(R.id.iv_back); // the page's way back to the app
        assertTrue(back.isShown() && back.getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(pageScreen.getWindow().getDecorView());

        List<String> ends = new ArrayList<>();
        WXPreOrder order = new WXPreOrder();
        order.prepay_id = "wx-prepay-1";
        order.logid = "log-1";
        new WeChatPayHelper2(activity).pay(order, 3, new WxPayListener() {
            public void onSuccess() { ends.add("paid"); }
            public void onFailure(String message) { ends.add("failed"); }
            public void onCancel() { ends.add("cancelled"); }
        });
        // WeChat answers the pay request: the user cancelled it.
        PayResp resp = new PayResp();
        resp.prepayId = order.prepay_id;
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(activity, resp)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        assertEquals("[cancelled]", ends.toString());
    }

    /** A web page outside the app asks it to share through an fkzr:// link: the share screen opens its dialog, which the user closes. */
    @Test
    public void shareLinkFromAWebPageOpensTheShareDialog() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        String ask = "{\"type\":\"webShare\",\"content\":\"备孕日记\",\"url\":\"https://127.0.0.1/post/1\",\"shareList\":[\"ShareTypeQQSpace\"]}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fkzr://" + URLEncoder.encode(ask, "UTF-8")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(ShareHandlerActivity.class.getName(), opens.activityInfo.name);
        link.setClassName(app, opens.activityInfo.name);

        ShareHandlerActivity share = Robolectric.buildActivity(ShareHandlerActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消分享", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(share.isFinishing());
    }

    /** A share handed to WeChat ends with WeChat's answer (shared, then cancelled), told to the web page; no screen opens. */
    @Test
    public void weChatsAnswerEndsTheShareHandedToIt() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        List<Integer> told = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { told.add(((ShareCallback) i.getSerializableExtra("share")).getStatus()); }
        }, new IntentFilter("com.evnotra.crazy.activity.AboutActivity.ShareCallBackReceiver"));
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            ShareHelper.shareQuick(activity, Wechat.NAME, "备孕日记", "https://127.0.0.1/post/1", "", "备孕日记");
            shadowOf(Looper.getMainLooper()).idle();
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = errCode;
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                    fromWeChat(activity, resp).setClass(activity, WXEntryActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, shadowOf(entry).getNextStartedActivity());
        }
        assertEquals("status 0 shared, 2 cancelled", "[0, 2]", told.toString());
    }

    /** A WeChat sign-in that WeChat answers denied ends in the sign-in's error, not in the launcher. */
    @Test
    @Config(shadows = StartTest.NoNativeGuide.class)
    public void weChatSignInDeniedByWeChatEndsInItsError() {
        Robolectric.setupContentProvider(ContextProvider.class);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(guide.getPackageManager()).installPackage(weChat);
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        ((LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog")).getDialog()
                .findViewById(R.id.login_button_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sign-in waits for WeChat", ShadowToast.getTextOfLatestToast() == null
                || !ShadowToast.getTextOfLatestToast().startsWith("第三方登录错误"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(guide, resp).setClass(guide, WXEntryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        assertTrue("the sign-in's error is told: " + ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith("第三方登录错误!错误原因:"));
    }

    @Test
    public void shareDialogClosedEndsCancelledAndTellsTheWebPage() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> told = new ArrayList<>(); // what the web page's share receiver hears
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { told.add(((ShareCallback) i.getSerializableExtra("share")).getStatus()); }
        }, new IntentFilter("com.evnotra.crazy.activity.AboutActivity.ShareCallBackReceiver"));
        List<String> ends = new ArrayList<>();
        PlatformActionListener caller = new PlatformActionListener() {
            public void onComplete(Platform p, int a, HashMap<String, Object> r) { ends.add("shared"); }
            public void onError(Platform p, int a, Throwable t) { ends.add("failed"); }
            public void onCancel(Platform p, int a) { ends.add("cancelled " + p.getName()); }
        };
        // The dialog offers QQ and QZone; the user closes it without picking one.
        ShareHelper.shareWithCustomizerAndListener(activity, "备孕日记", new ArrayList<>(Arrays.asList(QQ.NAME, QZone.NAME)), caller, null, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancelled " + QQ.NAME + "]", ends.toString());
        assertEquals("取消分享", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("status 2: cancelled", "[2]", told.toString());

        int toasts = ShadowToast.shownToastCount(); // WeChat tells the user itself: no toast of the app's
        ShareHelper.shareWithCustomizerAndListener(activity, "备孕日记", null, caller, null, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2, 2]", told.toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Daily push: the tab chosen on the daily push screen is still shown after leaving the screen and coming back. */
    @Test
    public void dailyPushKeepsTheChosenTabOnReturn() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        DailyPushActivity.start(RuntimeEnvironment.getApplication());
        ActivityController<DailyPushActivity> push = Robolectric.buildActivity(DailyPushActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        push.get().findViewById(R.id.rb_right).performClick();
        AccountTest.idle();

        push.pause().stop().restart().start().resume();
        AccountTest.idle();
        assertTrue("the chosen tab shows", push.get().findViewById(R.id.lv_pregnant_pepriod).isShown());
    }
}

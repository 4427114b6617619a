package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.openim.tribe.TribeInfoActivity;
import com.evnotra.crazy.ui.main.PrivateMessageFragment;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.entity.ShareCallback;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.wxapi.WXEntryActivity;
import com.evnotra.crazy.wxapi.WXPayEntryActivity;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper2;
import com.evnotra.crazy.wxpay.WxPayListener;
import com.evnotra.lib.utilandview.ContextProvider;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/** J16: the private message tab, private chat and tribe info; J26: share (failed, cancelled) and the WeChat pay callback. */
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

    @Test
    public void privateChatOpensFromTheMessageTabSendsAndShowsReplies() {
        Robolectric.setupContentProvider(ContextProvider.class); // the chat page's relation tip is a toast
        SPUtil.getInstance().setOpenImUserId("im1001"); // the app's IM account, as its sign-in stores it
        SPUtil.getInstance().setUserFollowingIds("2002"); // the tab lists the chats with followed users
        YWIMCore me = YWIMCore.getInstance("im1001");
        me.receiveMessage("im2002", YWMessageChannel.createTextMessage("hi"));
        // The private message tab, as the message screen's pager hosts it; tap the conversation.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivateMessageFragment tab = PrivateMessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.mAdapter.getCount());
        tab.mAdapter.getView(0, null, tab.mListView).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<WxChattingActvity> controller = Robolectric.buildActivity(WxChattingActvity.class, open).setup();
        WxChattingActvity chat = controller.get();
        ListView messages = chat.findViewById(R.id.PullToRefreshListViewID);
        assertEquals("hi", ((YWMessage) messages.getAdapter().getItem(0)).getContent());
        ScreenCheck.assertNoTextOverlaps(chat.getWindow().getDecorView());

        ((EditText) chat.findViewById(R.id.chat_inputtext)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();
        assertTrue("the sent message shows on the chat page", settled(() -> "hello".equals(lastText(messages))));
        me.receiveMessage("im2002", YWMessageChannel.createTextMessage("are you there?"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("are you there?", lastText(messages));
        View row = tab.mAdapter.getView(0, null, tab.mListView);
        assertEquals("are you there?", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("read on the open page", View.GONE, row.findViewById(R.id.tv_msg_count).getVisibility());

        controller.pause().stop().destroy();
        me.receiveMessage("im2002", YWMessageChannel.createTextMessage("still there?"));
        shadowOf(Looper.getMainLooper()).idle();
        row = tab.mAdapter.getView(0, null, tab.mListView);
        assertEquals("still there?", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_msg_count)).getText().toString());
        // The other side got the sent message.
        YWConversation theirs = YWIMCore.getInstance("im2002").getConversationService().getConversationCreater().createConversationIfNotExist("im1001");
        assertTrue(theirs.getMessageLoader().loadMessage(10, null).stream().anyMatch(m -> "hello".equals(m.getContent())));
    }

    @Test
    public void tribeInfoShowsTheTribeAndItsMembers() {
        SPUtil.getInstance().setOpenImUserId("im1001"); // the app's IM account, as its sign-in stores it
        YWTribe tribe = YWIMCore.createTribe("备孕交流群", "im2002", Arrays.asList("im1001", "im3003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TribeInfoActivity.class)
                .putExtra(TribeInfoActivity.EXTRA_TRIBE_ID, tribe.getTribeId());
        TribeInfoActivity info = Robolectric.buildActivity(TribeInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("备孕交流群", ((TextView) info.findViewById(R.id.tv_tribe_name)).getText().toString());
        ListView members = info.findViewById(R.id.lv_tribe_members);
        assertEquals(3, members.getAdapter().getCount());
        View owner = members.getAdapter().getView(0, null, members);
        assertEquals("群主", ((TextView) owner.findViewById(R.id.role)).getText().toString());
        View member = members.getAdapter().getView(1, null, members);
        assertEquals(View.GONE, member.findViewById(R.id.role).getVisibility());
        assertTrue("the member rows are laid out", members.getChildCount() == 3 && members.getChildAt(2).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(info.getWindow().getDecorView());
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
}

package com.evnotra.crazy;

import com.evnotra.crazy.ui.communitys.post.event.PostEventFragment;
import com.evnotra.crazy.ui.communitys.post.event.PostEventJoinAdapter;
import com.evnotra.crazy.entity.ActivityField;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.AdvertiseType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.appsearchlib.RedirectActivity;
import com.evnotra.crazy.activity.AboutActivity;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.entity.GroupAreaEntity;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.communitys.CommunityFeedFragment;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunityPostAdapter;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReportActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.communitys.CommunityThreadListParcelable;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.communitys.FollowListActivity;
import com.evnotra.crazy.ui.communitys.NewCommunityHomeFragment;
import com.evnotra.crazy.ui.communitys.VideoDetailCommunityActivity;
import com.evnotra.crazy.ui.communitys.circles.DiscoverCirclesActivity;
import com.evnotra.crazy.ui.communitys.circles.FollowCirclesGuideActivity;
import com.evnotra.crazy.ui.communitys.circles.SelectCirclesActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.communitys.sister.SisterFragment;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.main.MyBlacklistActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity;
import com.evnotra.crazy.ui.other.activity.HidePostListActivity;
import com.evnotra.crazy.ui.other.activity.MyPostOrReplyActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.fragments.PostFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.listcells.NormalItemView;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.ContextProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.evnotra.crazy.ui.communitys.SendPostTask;
import com.evnotra.crazy.ui.communitys.ThreadAreaPostListActivity;
import com.evnotra.crazy.ui.dialog.ThreadAreaSelectFragment;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailFragment;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.communitys.CommunityEditPostActivity;
import com.evnotra.crazy.ui.other.activity.MeritWallActivity;
import com.evnotra.crazy.ui.other.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.wxpay.SongZiLingMiaoActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** A post sent from the editor shows in the circle feed and on its detail screen, and so does a reply; too short a text is refused; the community tab, a circle's screen and the follow list's sort menu open. A web page screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommunityTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    /** The web check the screen shows is passed: its page opens the address that carries "validate". */
    private static void passCheck(FragmentActivity screen) {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Validation") != null);
        DialogFragment check = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Validation");
        assertNotNull("the web check opened", check);
        WebView page = check.getDialog().findViewById(R.id.webview);
        assertTrue("the check page has room in the dialog", page.getMeasuredWidth() >= page.getResources().getDisplayMetrics().widthPixels / 2);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                ApiUrls.VALIDATION_PAGE + "?validate=ok&challenge=c&seccode=s");
    }


    /** A finger drawn upwards over the view, as a user scrolls a list on. */
    static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() - 10, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, view.getHeight() - 10 - i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, view.getHeight() - 310, 0));
    }

    /** Opens the post detail screen (CommonActivity hosting PostDetailFragment) and scrolls its list until it shows the text. */
    private static boolean detailShows(Intent opened, String text) {
        ListView list = Robolectric.buildActivity(CommonActivity.class, opened).setup().get().findViewById(R.id.lv);
        waitFor(() -> {
            list.setSelection(Math.max(0, list.getCount() - 1));
            return ScreenCheck.shows(list, text);
        });
        return ScreenCheck.shows(list, text);
    }

    /** Sends a post from the editor screen and returns the intent of the post detail it opens. */
    private static Intent sendPost(String subject, String content) {
        return sendPost(new Intent(RuntimeEnvironment.getApplication(), CommunitySendPostNewActivity.class), subject, content);
    }

    private static Intent sendPost(Intent editorIntent, String subject, String content) {
        CommunitySendPostNewActivity editor = Robolectric.buildActivity(CommunitySendPostNewActivity.class, editorIntent).setup().get();
        ((EditText) editor.findViewById(R.id.send_post_et_post_title)).setText(subject);
        ((EditText) editor.findViewById(R.id.send_post_et_post_content)).setText(content);
        editor.findViewById(R.id.btn_title_right).performClick();
        passCheck(editor);
        Intent opened = StartTest.nextStarted(editor);
        assertNotNull("the post detail opened after sending", opened);
        return opened;
    }

    @Test
    public void sentPostIsFoundThroughTheSearchScreen() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(RuntimeEnvironment.getApplication()).registerUserByIMEI(0);
        int tid = sendPost("试管移植后第五天的症状", "移植后小腹有点胀，正常吗？").getIntExtra("tid", 0);
        sendPost("孕早期饮食清单", "大家早孕都吃些什么？");

        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        CommunitySearchActivity search = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("移植");
        search.findViewById(R.id.btn_search).performClick();
        View results = search.findViewById(R.id.mPullDownView);
        waitFor(() -> ScreenCheck.shows(results, "试管移植后第五天的症状"));
        assertTrue("the results list the matching post", ScreenCheck.shows(results, "试管移植后第五天的症状"));
        assertFalse("a post without the word is not listed", ScreenCheck.shows(results, "孕早期饮食清单"));

        ScreenCheck.assertNoTextOverlaps(search.getWindow().getDecorView());
        ListView list = search.mPullDownView.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                assertTrue("the result row is laid out", list.getChildAt(i).getHeight() > 0);
                list.performItemClick(list.getChildAt(i), i, i);
                break;
            }
        }
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals("tapping the result opens its post", tid, opened.getIntExtra("tid", 0));
    }

    @Test
    public void sentPostShowsInFeedAndDetailAndTakesAReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class); // Android creates the manifest's providers at start
        new ApiClient(app).registerUserByIMEI(0);
        String subject = "备孕第三个月的体温";
        Intent opened = sendPost(subject, "高温期第十天，体温还很稳定，大家怎么看？");
        int tid = opened.getIntExtra("tid", 0);
        assertTrue(tid > 0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                CommunityFeedFragment.newInstance(BBSCircleListBean.BBSCircleBean.getSameOvulationDate(), 1)).commitNow();
        View feed = host.findViewById(android.R.id.content);
        waitFor(() -> ScreenCheck.shows(feed, subject));
        assertTrue("the feed lists the post", ScreenCheck.shows(feed, subject));
        assertTrue("the detail screen shows the post", detailShows(opened, subject));

        String answer = "同样高温期，第十二天测出来了，加油";
        assertTrue("the reply screen closed on success", sendReply(tid, answer));
        assertTrue("the detail screen shows the reply", detailShows(opened, answer));
    }

    /** Sends a reply from the reply screen; true when the screen closed on success. */
    private static boolean sendReply(int tid, String text) {
        Intent replyIntent = new Intent(RuntimeEnvironment.getApplication(), CommunityPostReplyActivity.class).putExtra("extra_data_2", tid);
        CommunityPostReplyActivity reply = Robolectric.buildActivity(CommunityPostReplyActivity.class, replyIntent).setup().get();
        ((EditText) reply.findViewById(R.id.post_reply_content_edt)).setText(text);
        reply.findViewById(R.id.btn_title_right).performClick();
        passCheck(reply);
        return waitFor(reply::isFinishing);
    }

    @Test
    public void eachReplyRowShowsItsAuthor() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(RuntimeEnvironment.getApplication()).registerUserByIMEI(0); // the post's and the first reply's author
        Intent opened = sendPost("试纸什么时候测最准", "大家一般几点测排卵试纸？");
        int tid = opened.getIntExtra("tid", 0);
        sendReply(tid, "下午两点到晚上八点之间");
        AuthInfo other = AccountTest.await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "another-phone"));
        SPUtil.getInstance().setAccessToken(other.access_token); // another user answers
        String second = "尽量每天在同一个时间段来测";
        sendReply(tid, second);
        ListView list = Robolectric.buildActivity(CommonActivity.class, opened).setup().get().findViewById(R.id.lv);
        assertTrue(waitFor(() -> {
            list.setSelection(Math.max(0, list.getCount() - 1));
            return ScreenCheck.shows(list, second);
        }));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenCheck.shows(list.getChildAt(i), second)) {
                row = list.getChildAt(i);
            }
        }
        TextView author = row.findViewById(R.id.tv_name);
        assertTrue(author.isShown());
        assertEquals("the second reply's row shows its author", other.username, author.getText().toString());
    }

    @Test
    public void plainPostDetailOffersNoActivityJoinButton() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(RuntimeEnvironment.getApplication()).registerUserByIMEI(0);
        String subject = "排卵试纸一直弱阳";
        Intent opened = sendPost(subject, "连着测了五天都是弱阳，正常吗？");
        CommonActivity detail = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        ListView list = detail.findViewById(R.id.lv);
        waitFor(() -> ScreenCheck.shows(list, subject));
        ScreenCheck.assertNoTextOverlaps(detail.getWindow().getDecorView());
        View join = list.findViewById(R.id.btn_activity);
        assertNotNull("the detail header is shown", join);
        assertFalse("only an activity post offers to join (its handler reads the activity data)", join.isShown());
    }

    /** Vote: a vote post's detail lists every option of its vote; one picked and voted for is counted, and the detail then shows the results. */
    @Test
    public void voteIsCountedAndItsResultsShow() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(RuntimeEnvironment.getApplication()).registerUserByIMEI(0);
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger tid = new AtomicInteger();
        new SendPostTask(editor, 0, 0, 0, "促排用哪种方案", "大家选的什么？", null, 0, null, 0,
                Arrays.asList("长方案", "拮抗剂方案"), false, new SendPostTask.SendPostCallBack() {
                    @Override
                    public void sendSucceed(int id) {
                        tid.set(id);
                    }

                    @Override
                    public void sendFailed(String errorMsg) {
                    }
                }).send();
        passCheck(editor);
        assertTrue("the vote post was sent", waitFor(() -> tid.get() > 0));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("tid", tid.get())
                .putExtra(CommonActivity.EXTRA_FRAGMENT_CLASS, PostDetailFragment.class);
        ListView list = Robolectric.buildActivity(CommonActivity.class, detail).setup().get().findViewById(R.id.lv);
        assertTrue("both options show", waitFor(() -> ScreenCheck.shows(list, "长方案") && ScreenCheck.shows(list, "拮抗剂方案")));
        list.findViewById(R.id.cb_option).performClick(); // the first option, 长方案
        list.findViewById(R.id.vote_sure_btn).performClick();
        assertTrue("the results show the vote counted", waitFor(() -> list.findViewById(R.id.vote_result_percent_txt) != null));
        assertTrue(ScreenCheck.shows(list, "100.0%") && ScreenCheck.shows(list, "1票"));
        android.widget.ProgressBar bar = list.findViewById(R.id.vote_result_progressbar);
        assertEquals("the first option's bar is full", 100, bar.getProgress());
    }

    /** The Me tab's 我的帖子 lists the post the account sent; its row opens the post. */
    @Test
    @Config(shadows = StartTest.NoNativeGuide.class)
    public void myPostsListsTheSentPost() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get(); // the guide's visitor login
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        ((LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog")).getDialog()
                .findViewById(R.id.login_button_visitor).performClick();
        assertNotNull("the account is saved", StartTest.nextStarted(guide));
        String subject = "促排第八天的卵泡";
        sendPost(subject, "今天B超看到三个卵泡，大家怎么看？");
        MeTest.Host me = Robolectric.buildActivity(MeTest.Host.class).setup().get();
        me.findViewById(R.id.mPmvPost).performClick();
        Intent opened = shadowOf(me).getNextStartedActivity();
        MyPostOrReplyActivity list = Robolectric.buildActivity(MyPostOrReplyActivity.class, opened).setup().get();
        View posts = list.getWindow().getDecorView();
        assertTrue("the list shows the post", waitFor(() -> ScreenCheck.shows(posts, subject)));

        ListView rows = ((OvulationPullDownView) list.findViewById(R.id.lvPost)).getListView();
        View first = rows.getChildAt(rows.getHeaderViewsCount());
        rows.performItemClick(first, rows.getPositionForView(first), 0); // the first row, tapped
        assertTrue("the post opened", detailShows(shadowOf(list).getNextStartedActivity(), subject));
    }

    /** A baicrazy:// link to a post, opened outside the app, shows that post's detail. */
    @Test
    public void postLinkOpensThePostDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        String subject = "试管移植后第七天";
        int tid = sendPost(subject, "移植后第七天有点腹胀，正常吗？").getIntExtra("tid", 0);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("baicrazy://threaddetail?thread_id=" + tid))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("Android finds the screen that opens the link", opens);
        link.setClassName(app, opens.activityInfo.name);

        RedirectActivity redirect = Robolectric.buildActivity(RedirectActivity.class, link).setup().get();
        assertTrue("the post opened", detailShows(shadowOf(redirect).getNextStartedActivity(), subject));
    }

    @Test
    public void webPageScreenShowsItsTitleAndLoadsItsAddress() {
        String url = "https://common.app.example/cms/content.html?type=page&id=558291aaa3c3b1772d8b4569&special_options=HardAcceleration";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "新手视频");
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("新手视频", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Circle groups are content of the server's own side: put in as the server's side does. */
    private static void putInCircleGroup(String group) throws Exception {
        ThermometerTest.serverPost(StubServer.start() + "bbs2/tag_list.json", "application/json", group);
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void blankOrShortPostAndReplyAreRefusedBeforeSending() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        CommunitySendPostNewActivity editor = Robolectric.buildActivity(CommunitySendPostNewActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(editor.getWindow().getDecorView());
        ((EditText) editor.findViewById(R.id.send_post_et_post_content)).setText("  一二三四  "); // 4 characters once trimmed
        editor.findViewById(R.id.btn_title_right).performClick();
        assertEquals("内容不能少于5个字", lastToast());
        assertNull("no check page, nothing sent", editor.getSupportFragmentManager().findFragmentByTag("Validation"));

        Intent replyIntent = new Intent(app, CommunityPostReplyActivity.class).putExtra("extra_data_2", 1);
        CommunityPostReplyActivity reply = Robolectric.buildActivity(CommunityPostReplyActivity.class, replyIntent).setup().get();
        ScreenCheck.assertNoTextOverlaps(reply.getWindow().getDecorView());
        EditText content = reply.findViewById(R.id.post_reply_content_edt);
        content.setText("   ");
        reply.findViewById(R.id.btn_title_right).performClick();
        assertEquals(app.getString(R.string.post_null_content), lastToast());
        content.setText("好 的 谢 谢 大 家 加 油 呀"); // 9 words: spaces don't count
        reply.findViewById(R.id.btn_title_right).performClick();
        assertEquals(app.getString(R.string.post_reply_too_short), lastToast());
        assertNull(reply.getSupportFragmentManager().findFragmentByTag("Validation"));
        assertFalse(reply.isFinishing());
    }

    @Test
    public void communityTabOpensAndACircleListsThePostSentIntoIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewCommunityHomeFragment.newInstance()).commitNow();
        assertTrue("the community tab shows its search bar", host.findViewById(R.id.tv_community_search).isShown());
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());

        putInCircleGroup("{\"tag_name\":\"新手圈\",\"child\":[{\"tag_id\":77,\"tag_name\":\"新人报到\"},{\"tag_id\":78,\"tag_name\":\"排卵监测\"}]}");
        SPUtil.getInstance().setUid(AccountTest.signInVisitor().uid); // as the sign-in keeps the account's uid: the page is its author's
        String subject = "圈子里的第一帖";
        int tid = sendPost(new Intent(app, CommunitySendPostNewActivity.class).putExtra("tag_id", 77), subject, "新来的姐妹，请多关照，一起好孕！").getIntExtra("tid", 0);
        CircleContentListActivity circle = Robolectric.buildActivity(CircleContentListActivity.class,
                new Intent(app, CircleContentListActivity.class).putExtra(CircleContentListActivity.EXTRA_CID, 77)).setup().get();
        View pages = circle.findViewById(R.id.vp_circle_content);
        assertTrue("the circle lists its post", waitFor(() -> ScreenCheck.shows(pages, subject)));
        ScreenCheck.assertNoTextOverlaps(circle.getWindow().getDecorView());

        // The post's row has its height on the screen, and a tap on it opens the post.
        RecyclerView list = (RecyclerView) pages.findViewById(R.id.rv_circle_content_feed);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenCheck.shows(list.getChildAt(i), subject)) {
                row = list.getChildAt(i);
            }
        }
        assertTrue("the row is laid out", row != null && row.getHeight() > 0);
        row.performClick();
        Intent post = shadowOf(circle).getNextStartedActivity();
        assertEquals(tid, post.getIntExtra("tid", 0));
        // The post's page names its circle on top, and the name opens the circle's screen.
        FragmentActivity page = Robolectric.buildActivity(CommonActivity.class, post).setup().get();
        TextView name = page.findViewById(R.id.tv_title);
        assertTrue("the post's page names its circle", waitFor(() -> name.isShown() && "新人报到".contentEquals(name.getText())));
        // Its author sees that circle under 所属圈子 on the page.
        View decor = page.getWindow().getDecorView();
        assertTrue("the page has its circles row", waitFor(() -> ScreenCheck.shows(decor, "所属圈子")));
        View circles = (View) AccountTest.word(decor, "所属圈子").getParent();
        assertTrue("the row names the circle it was sent in", waitFor(() -> ScreenCheck.shows(circles, "(1/3)") && ScreenCheck.shows(circles, "新人报到")));
        // There (更多) the author puts the post into another circle in place of it; the page, opened again, names that one.
        AccountTest.tap(decor, AccountTest.word(circles, "更多"));
        SelectCirclesActivity picker = AccountTest.opened(page, SelectCirclesActivity.class);
        View offered = picker.findViewById(R.id.rl_circle_list);
        assertTrue("the picker offers the circles", waitFor(() -> ScreenCheck.shows(offered, "排卵监测")));
        AccountTest.tap(picker.getWindow().getDecorView(), AccountTest.word(offered, "排卵监测"));
        AccountTest.tap(picker.getWindow().getDecorView(), AccountTest.word(offered, "新人报到"));
        AccountTest.tap(picker.getWindow().getDecorView(), picker.findViewById(R.id.tv_confirm));
        assertTrue("the choice is sent", waitFor(picker::isFinishing));
        FragmentActivity pageAgain = Robolectric.buildActivity(CommonActivity.class, post).setup().get();
        View again = pageAgain.getWindow().getDecorView();
        assertTrue("the page has its circles row", waitFor(() -> ScreenCheck.shows(again, "所属圈子")));
        View chosen = (View) AccountTest.word(again, "所属圈子").getParent();
        assertTrue("the row names the circle chosen", waitFor(() -> ScreenCheck.shows(chosen, "(1/3)") && ScreenCheck.shows(chosen, "排卵监测")));
        assertFalse("and not the one before", ScreenCheck.shows(chosen, "新人报到"));
        // Its title names that circle now, and opens that circle's screen, which lists the post.
        TextView named = pageAgain.findViewById(R.id.tv_title);
        assertTrue("the page names the circle chosen", waitFor(() -> named.isShown() && "排卵监测".contentEquals(named.getText())));
        AccountTest.tap(again, named);
        CircleContentListActivity moved = AccountTest.opened(pageAgain, CircleContentListActivity.class);
        assertEquals(78, moved.getIntent().getIntExtra(CircleContentListActivity.EXTRA_CID, 0));
        View movedPages = moved.findViewById(R.id.vp_circle_content);
        assertTrue("the chosen circle lists the post", waitFor(() -> ScreenCheck.shows(movedPages, subject)));
        // The page opened before the choice still names the circle it was sent in, whose list is empty now.
        AccountTest.tap(page.getWindow().getDecorView(), name);
        assertFalse("the page stays open", page.isFinishing());
        CircleContentListActivity left = AccountTest.opened(page, CircleContentListActivity.class);
        assertEquals(77, left.getIntent().getIntExtra(CircleContentListActivity.EXTRA_CID, 0));
        assertTrue("the circle it left lists it no more", waitFor(() -> left.findViewById(R.id.rv_circle_content_feed).getVisibility() == View.GONE));
        // Scrolling on past the last post asks for the next page; the list's footer tells that there is no more.
        swipeUp(list);
        assertTrue("the footer shows the end of the list", waitFor(() -> ScreenCheck.shows(list, "已经到底了")));
    }

    /** A circle's next page that failed to load (no connection) is asked for again on the next scroll, and its posts show. */
    @Test
    public void circlePageThatFailedIsAskedForAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        String server = StubServer.start();
        String token = AccountTest.signInVisitor().access_token;
        for (int i = 0; i <= 20; i++) { // in a circle without a group on the server; a page holds 20: the first post sent is on the second page
            String subject = i == 0 ? "翻页圈最早的帖子" : "翻页圈的帖子" + i;
            ThermometerTest.serverPost(server + "api/bbs2/thread_add.json?access_token=" + token,
                    "application/x-www-form-urlencoded", "tag_id=93&message=hello&subject=" + URLEncoder.encode(subject, "UTF-8"));
        }
        CircleContentListActivity circle = Robolectric.buildActivity(CircleContentListActivity.class,
                new Intent(app, CircleContentListActivity.class).putExtra(CircleContentListActivity.EXTRA_CID, 93)).setup().get();
        RecyclerView list = circle.findViewById(R.id.vp_circle_content).findViewById(R.id.rv_circle_content_feed);
        assertTrue("the first page is listed", waitFor(() -> ScreenCheck.shows(list, "翻页圈的帖子1")));

        int toasts = shadowOf(app).getShownToasts().size();
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty(UrlConfig.SERVER_SETTING, "http://127.0.0.1:" + closed.getLocalPort() + "/"); // the connection drops
        try {
            assertTrue("the next page fails with a message", waitFor(() -> {
                if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    swipeUp(list); // on to the list's end
                }
                return shadowOf(app).getShownToasts().size() > toasts;
            }));
        } finally {
            System.setProperty(UrlConfig.SERVER_SETTING, server);
        }
        assertTrue("scrolling on again lists the failed page's post", waitFor(() -> {
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                swipeUp(list);
            }
            return ScreenCheck.shows(list, "翻页圈最早的帖子");
        }));
    }

    /** The server's side recommends a sister for the signed-in account's 姐妹 page: in its first page and in the strip's 换一批. */
    private static void recommendASister(String name) throws Exception {
        String token = AccountTest.signInVisitor().access_token;
        String sister = "{\"uid\":7,\"username\":\"" + name + "\"}";
        ThermometerTest.serverPost(StubServer.start() + "api/master/list.json?access_token=" + token, "application/json",
                "{\"master_list\":{\"follow_count\":0,\"user_list\":[" + sister + "]}}");
        ThermometerTest.serverPost(StubServer.start() + "api/master/user.json?access_token=" + token, "application/json",
                "{\"user_list\":[" + sister + "]}");
    }

    /** The community tab's 姐妹 entry (as the server's config offers it) opens the 姐妹 page, which shows the sister recommended. */
    @Test
    public void sistersEntryOpensThePageWithTheRecommendedSister() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        StubServer.config().add("bbs_tab2", new Gson().fromJson( // the community tab's entries as the server's config offers them
                "[{\"column_name\":\"姐妹\",\"column_id\":4,\"type\":1}]", com.google.gson.JsonArray.class));
        try {
            StartTest.splash(); // the splash keeps the config
        } finally {
            StubServer.config().remove("bbs_tab2");
        }
        recommendASister("推荐的姐妹");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewCommunityHomeFragment.newInstance()).commitNow();
        RecyclerView entries = host.findViewById(R.id.rv_top_entry);
        assertTrue(waitFor(() -> ScreenCheck.shows(entries, "姐妹")));
        entries.getChildAt(0).performClick();
        FragmentActivity sisters = Robolectric.buildActivity(ContainerWithBackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue("the page shows the recommended sister", waitFor(() -> ScreenCheck.shows(sisters.getWindow().getDecorView(), "推荐的姐妹")));
    }

    /** 姐妹: new recommended sisters asked for (the strip pulled, 换一批) and answered after the page has gone end nothing. */
    @Test
    public void recommendedSistersAnsweredAfterThePageHasGoneEndNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        recommendASister("换一批的姐妹");
        List<Runnable> requests = new CopyOnWriteArrayList<>(); // the page's requests, answered when the test says
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // an error no subscriber takes: the app's crash handler would end the run
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SisterFragment sisters = SisterFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sisters).commitNow();
            requests.forEach(Runnable::run); // the page's first load
            requests.clear();
            shadowOf(Looper.getMainLooper()).idle();
            sisters.headerBinding.ptrHsv.showRefreshView(); // the strip pulled
            host.getSupportFragmentManager().beginTransaction().remove(sisters).commitNow(); // the page gone (its tab swiped away)
            requests.forEach(Runnable::run); // the answer comes
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no crash: " + crashes, crashes.isEmpty());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void postOrderPickedInTheTabDialogIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        putInCircleGroup("{\"tag_id\":79,\"tag_name\":\"排序圈\",\"child\":[{\"tag_id\":80,\"tag_name\":\"排序交流\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewCommunityHomeFragment tab = NewCommunityHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue("the circle tabs loaded", waitFor(() -> ScreenCheck.shows(host.findViewById(R.id.tl_community), "排序圈")));

        host.findViewById(R.id.ib_order).performClick();
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("BottomCustomTabDialogFragment") != null);
        DialogFragment order = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("BottomCustomTabDialogFragment");
        order.getDialog().findViewById(R.id.rb_order_post).performClick();
        order.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue("the dialog closed", waitFor(() -> !order.isAdded()));
        assertEquals("posts ordered by their sending time", 2, SPUtil.getCommunityPostOrder());
    }

    /**
     * A circle group that the server's side put in is a tab of the community tab; once the user joins its circle
     * (the tab's follow button), the tab's feed lists the post sent into that circle; leaving it asks first, its 退出圈子
     * readable on its button.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button's picture holds its colour
    public void circleGroupPutInOnTheServerIsATabWhoseFeedListsTheJoinedCirclesPost() throws Exception {
        StubServer.reset(); // the group's circles are the only ones offered
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        putInCircleGroup("{\"tag_id\":87,\"tag_name\":\"试管圈\",\"child\":[{\"tag_id\":88,\"tag_name\":\"移植交流\"}]}");
        for (String group : new String[]{"怀孕圈", "育儿圈", "同城交流圈", "二胎妈妈圈", "产后恢复圈", "宝宝辅食圈", "早教启蒙圈"}) {
            putInCircleGroup("{\"tag_name\":\"" + group + "\",\"child\":[{\"tag_name\":\"" + group + "交流\"}]}");
        }
        String subject = "移植交流的第一帖";
        sendPost(new Intent(app, CommunitySendPostNewActivity.class).putExtra("tag_id", 88), subject, "移植第三天，一起等好消息吧！");

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewCommunityHomeFragment.newInstance()).commitNow();
        TabLayout tabs = host.get().findViewById(R.id.tl_community);
        assertTrue("the circle group is a tab", waitFor(() -> tabNamed(tabs, "试管圈") != null));
        for (int i = 0; i < tabs.getTabCount(); i++) { // eight groups: the tabs scroll, each name on one line
            TextView name = (TextView) AccountTest.word(tabs.getTabAt(i).view, tabs.getTabAt(i).getText().toString());
            assertEquals(name.getText() + " on one line", 1, name.getLineCount());
        }
        tabNamed(tabs, "试管圈").select();
        View pages = host.get().findViewById(R.id.vp_community);
        assertTrue("no circle of it joined yet", waitFor(() -> ScreenCheck.shows(pages, "还没有关注")));

        pages.findViewById(R.id.btn_go_follow).performClick();
        DiscoverCirclesActivity discover = Robolectric.buildActivity(DiscoverCirclesActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        RecyclerView circles = discover.findViewById(R.id.rl_sub_circle);
        assertTrue("the group's circles are offered", waitFor(() -> ScreenCheck.shows(circles, "移植交流")));
        circles.getChildAt(0).findViewById(R.id.tb_join).performClick();
        assertTrue("joined", waitFor(() -> shadowOf(app).getShownToasts().stream().anyMatch(t -> t.getView() instanceof TextView
                && "您已成功加入圈子!".contentEquals(((TextView) t.getView()).getText()))));

        host.pause().resume(); // back on the community tab
        tabNamed(tabs, "试管圈").select();
        assertTrue("the tab's feed lists the circle's post", waitFor(() -> ScreenCheck.shows(pages, subject)));

        circles.getChildAt(0).findViewById(R.id.tb_join).performClick(); // leaving asks first, 退出圈子 in the app's green
        discover.getSupportFragmentManager().executePendingTransactions();
        TextView leave = ((DialogFragment) discover.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment")).getView().findViewById(R.id.tv_right);
        assertTrue("退出圈子 can be read on its button", ScreenCheck.readsOnItsBackground(leave));
        leave.performClick();
        assertTrue("left", waitFor(() -> shadowOf(app).getShownToasts().stream().anyMatch(t -> t.getView() instanceof TextView
                && "您已成功退出圈子!".contentEquals(((TextView) t.getView()).getText()))));
    }

    private static TabLayout.Tab tabNamed(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** 我的帖子: under its title bar, a new account's empty list tells so and its 去社区逛逛 opens the community tab. */
    @Test
    public void myPostsOfANewAccountLeadToTheCommunity() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        com.evnotra.crazy.ui.other.activity.MyPostOrReplyActivity.launch(app, true); // the Me tab's 我的帖子
        FragmentActivity posts = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.MyPostOrReplyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View shown = posts.getWindow().getDecorView();
        assertTrue("the empty list tells so", waitFor(() -> ScreenCheck.shows(shown, "您暂时还没发帖哟")));
        assertTrue("the title is above the list", ScreenCheck.above(posts.findViewById(R.id.tv_title), posts.findViewById(R.id.lvPost)));
        ScreenCheck.assertNoTextOverlaps(shown);
        AccountTest.tap(shown, AccountTest.word(shown, "去社区逛逛"));
        assertEquals(2, shadowOf(posts).getNextStartedActivity().getIntExtra("Tab", 0));
    }

    /** Another user's page opens (its one-time guide over it) and 拉黑此人 puts that user on the account's blacklist. */
    @Test
    public void anotherUsersPageBlocksTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo other = AccountTest.await(HttpApi.getVisitorAuth(app, "test-device-blocked"));
        AccountTest.signInVisitor();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(app, UserInfoActivity.class).putExtra("uid", (long) other.uid)).setup().get();
        TextView block = page.findViewById(R.id.tv_bottom_m);
        assertTrue("the page offers to block", waitFor(() -> block.isShown() && "拉黑此人".contentEquals(block.getText())));
        block.performClick();
        page.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("blacklistDialog")).getView().findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> "解除拉黑".contentEquals(block.getText())));

        MyBlacklistActivity blacklist = Robolectric.buildActivity(MyBlacklistActivity.class).setup().get();
        assertTrue("the blacklist lists the user", waitFor(() -> ScreenCheck.shows(blacklist.findViewById(R.id.rv_blacklist), other.username)));
    }

    /** Home feed: 拉黑该用户 on another user's post asks with that user's name, and 拉黑 puts that user on the blacklist. */
    @Test
    public void homeFeedPostBlocksItsAuthor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo other = AccountTest.await(HttpApi.getVisitorAuth(app, "test-device-feed-author"));
        ThermometerTest.serverSend("POST", StubServer.start() + "api/bbs2/thread_add.json", "application/x-www-form-urlencoded",
                "access_token=" + URLEncoder.encode(other.access_token, "UTF-8") + "&subject=" + URLEncoder.encode("备孕第三个月的体温", "UTF-8")).getResponseCode();
        AccountTest.signInVisitor();
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the home tab and its feed
        View home = main.getWindow().getDecorView();
        assertTrue("the feed lists the post", waitFor(() -> ScreenCheck.shows(home, "备孕第三个月的体温")));
        ArrayList<View> subject = new ArrayList<>();
        home.findViewsWithText(subject, "备孕第三个月的体温", View.FIND_VIEWS_WITH_TEXT);
        View row = subject.get(0);
        while (!(row instanceof NormalItemView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_item_post_delete).performClick(); // the row's more button
        AccountTest.idle();
        View menu = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BottomListDialogFragment")).getDialog().getWindow().getDecorView();
        ListView items = menu.findViewById(R.id.lv_item_box);
        View item = AccountTest.word(menu, "拉黑该用户");
        while (item.getParent() != items) {
            item = (View) item.getParent();
        }
        items.performItemClick(item, items.getPositionForView(item), 0);
        AccountTest.idle();
        Fragment feed = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PostFragment).findFirst().get();
        View ask = ((DialogFragment) feed.getChildFragmentManager().findFragmentByTag("blacklistDialogFragment")).getView();
        assertTrue("the dialog names the author", ScreenCheck.shows(ask, "拉黑" + other.username));
        ask.findViewById(R.id.tv_right).performClick(); // 拉黑

        MyBlacklistActivity blacklist = Robolectric.buildActivity(MyBlacklistActivity.class).setup().get();
        assertTrue("the blacklist lists the author", waitFor(() -> ScreenCheck.shows(blacklist.findViewById(R.id.rv_blacklist), other.username)));
    }

    /** Feed: a like goes to the post tapped, though its row, scrolled on, shows another post when the server answers. */
    @Test
    public void likeGoesToTheTappedPostThoughItsRowShowsAnotherWhenTheAnswerComes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo other = AccountTest.await(HttpApi.getVisitorAuth(app, "test-device-feed-likes"));
        for (int week = 1; week <= 10; week++) {
            ThermometerTest.serverSend("POST", StubServer.start() + "api/bbs2/thread_add.json", "application/x-www-form-urlencoded",
                    "access_token=" + URLEncoder.encode(other.access_token, "UTF-8") + "&subject=" + URLEncoder.encode("第" + week + "周的体温", "UTF-8")).getResponseCode();
        }
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveBbsUserInfoSync(new Gson().fromJson("{}", BBSUserInfo.class)); // kept at start: no phone bind asked
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                CommunityFeedFragment.newInstance(BBSCircleListBean.BBSCircleBean.getSameOvulationDate(), 1)).commitNow();
        RecyclerView feed = host.findViewById(R.id.rv_community_feed);
        String newest = "第10周的体温";
        assertTrue(waitFor(() -> ScreenCheck.shows(feed, newest)));
        ArrayList<View> subject = new ArrayList<>();
        feed.findViewsWithText(subject, newest, View.FIND_VIEWS_WITH_TEXT);
        View row = subject.get(0);
        while (!(row instanceof NormalItemView)) {
            row = (View) row.getParent();
        }
        com.evnotra.crazy.entity.FeedFlowEntity1.Content post = ((NormalItemView) row).content;
        row.findViewById(R.id.ll_post_item_normal_like_num).performClick();
        for (int i = 0; i < 10 && !(row.isShown() && !ScreenCheck.shows(row, newest)); i++) {
            swipeUp(feed); // on down the feed before the answer comes: the row is taken for a later post
        }
        assertTrue("the row shows another post", row.isShown() && !ScreenCheck.shows(row, newest));
        TextView likes = row.findViewById(R.id.tv_post_item_normal_like_num);
        assertTrue("the answer came", waitFor(() -> post.useful == 1 || likes.length() > 0));
        assertEquals("the row, now another post's, shows no like", "", likes.getText().toString());

        feed.scrollToPosition(0); // back to the top
        AccountTest.idle();
        subject.clear();
        feed.findViewsWithText(subject, newest, View.FIND_VIEWS_WITH_TEXT);
        View top = subject.get(0);
        while (!(top instanceof NormalItemView)) {
            top = (View) top.getParent();
        }
        assertEquals("the tapped post shows its like", "1", ((TextView) top.findViewById(R.id.tv_post_item_normal_like_num)).getText().toString());
    }

    @Test
    public void followListSortMenuOpensWithTheProvidersAndroidStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the providers that the manifest declares when the app starts.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        new ApiClient(app).registerUserByIMEI(0);
        Intent open = new Intent(app, FollowListActivity.class).putExtra("uid", 1).putExtra("isFollow", true);
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class, open).setup().get();
        assertTrue("the title bar is above the list", ScreenCheck.above(follows.findViewById(R.id.tv_title), follows.findViewById(R.id.lv_follow_list)));
        assertTrue(ScreenCheck.shows(follows.findViewById(R.id.rl_title), "排序"));
        follows.findViewById(R.id.btn_title_right).performClick();
        android.app.Dialog menu = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.evnotra.crazy.views.webview.NewMenuDialog).findFirst().orElse(null);
        assertNotNull("the sort menu shows", menu);
        assertTrue(menu.isShowing());
    }

    /** A post's page (the post without a circle) shows its forum's icon, which opens the forum's post list, titled with the forum's name above its themes and posts, and lists the posts sent in it, each row with its title over its author, the day it was sent and counts. */
    @Test
    public void forumPostListHasItsTitleAboveItsThemesAndPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        ThermometerTest.serverPost(StubServer.start() + "restful/forum/thread/list.json", "application/json",
                "{\"fid\":1,\"fname\":\"备孕交流\"}"); // the forum, as the server's side has it
        Intent opened = sendPost(new Intent(app, CommunitySendPostNewActivity.class).putExtra("CommunityPoTheme", new CommunityPoTheme(1, "备孕交流")),
                "备孕三个月了", "排卵期同房了，还要注意什么？"); // a post sent in the forum
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        CommonActivity post = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        View forum = post.findViewById(R.id.iv_title);
        assertTrue("the post's page shows its forum's icon", waitFor(forum::isShown) && forum.getWidth() > 0);
        forum.performClick();
        CommunityPostListActivity list = Robolectric.buildActivity(CommunityPostListActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        assertTrue("the forum lists its post", waitFor(() -> ScreenCheck.shows(list.findViewById(R.id.community_list), "备孕三个月了")));
        TextView title = list.findViewById(R.id.tv_title);
        assertEquals("备孕交流", title.getText().toString());
        assertTrue("the title is above the themes", ScreenCheck.above(title, list.findViewById(R.id.rg_theme)));
        assertTrue("the themes are above the posts", ScreenCheck.above(list.findViewById(R.id.rg_theme), list.findViewById(R.id.community_list)));
        assertTrue("the posts fill the screen", list.findViewById(R.id.community_list).getHeight() > list.getWindow().getDecorView().getHeight() / 2);
        // its row: the title, under it the author, then the time and the counts on the author's line
        View author = list.findViewById(R.id.community_listeview_item_who);
        assertTrue(ScreenCheck.above(list.findViewById(R.id.community_listview_item_title), author));
        TextView time = list.findViewById(R.id.community_listeview_item_time);
        assertTrue("the row shows the day it was sent: " + time.getText(), time.getText().toString().startsWith(today));
        for (int id : new int[]{R.id.community_listeview_item_time, R.id.community_listview_item_looktimes, R.id.community_listview_item_feedback}) {
            assertEquals(author.getTop(), list.findViewById(id).getTop());
        }
        ScreenCheck.assertNoTextOverlaps(list.getWindow().getDecorView());
    }

    /** The author edits the post from its page (编辑, confirmed, then 下一步 on the edit screen: title bar, subject, text); the page shows the new text. */
    @Test
    public void authorEditsThePostFromItsPage() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        Intent opened = sendPost("移植后第三天", "今天有点腰酸，正常吗？");
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        ListView list = page.findViewById(R.id.lv);
        assertTrue(waitFor(() -> ScreenCheck.shows(list, "今天有点腰酸")));
        list.findViewById(R.id.tv_edit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent edit = StartTest.nextStarted(page);
        assertEquals(CommunityEditPostActivity.class.getName(), edit.getComponent().getClassName());
        CommunityEditPostActivity editor = Robolectric.buildActivity(CommunityEditPostActivity.class, edit).setup().get();
        EditText content = editor.findViewById(R.id.et_post_content);
        assertEquals("the edit screen holds the post's text", "今天有点腰酸，正常吗？", content.getText().toString());
        EditText subject = editor.findViewById(R.id.et_post_title);
        assertEquals("移植后第三天", subject.getText().toString());
        assertTrue("the title bar is above the subject", ScreenCheck.above(editor.findViewById(R.id.tv_title), subject));
        assertTrue("the subject is above the text", ScreenCheck.above(subject, content));
        assertFalse("no quote editor on the main post", editor.findViewById(R.id.et_post_double_deck_content).isShown());
        ScreenCheck.assertNoTextOverlaps(editor.getWindow().getDecorView());
        content.setText("今天好多了，谢谢大家关心");
        editor.findViewById(R.id.btn_title_right).performClick();
        assertTrue("saved and closed", waitFor(editor::isFinishing));
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue("the page shows the new text", waitFor(() -> ScreenCheck.shows(list, "今天好多了，谢谢大家关心")));
    }

    /**
     * In the post editor (its own header over the picture selector) the picture button opens the panel for a new account (its first level group may post pictures), and a picture picked from the gallery shows in it beside its add tile;
     * the post sent with it shows the picture on its page, and a tap on the picture opens the picture viewer (its counter in the title bar over the picture), whose back closes it.
     */
    @Test
    public void picturePickedInThePostEditorIsSentAndOpensInTheViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        int uid = AccountTest.signInVisitor().uid;
        SPUtil.getInstance().setUid(uid);
        SPUtil.getInstance().setPostImageLimitSaveTime(0); // no answer kept yet (the app keeps one three hours)
        SPUtil.getInstance().setPostImageLimit(false); // nor an earlier test's: the wait below is for this account's
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CommunitySendPostNewActivity editor = Robolectric.buildActivity(CommunitySendPostNewActivity.class).setup().get();
        View shown = editor.getWindow().getDecorView();
        RecyclerView panel = editor.findViewById(R.id.rv_pics);
        assertTrue("a new account's first group may post pictures", waitFor(() -> SPUtil.getInstance().isPostImageLimit()));
        assertNull("no upgrade dialog on opening", editor.getSupportFragmentManager().findFragmentByTag("upgrade_dialogFragment"));
        AccountTest.tap(shown, editor.findViewById(R.id.btn_select_img));
        assertNull("no upgrade dialog", editor.getSupportFragmentManager().findFragmentByTag("upgrade_dialogFragment"));
        assertTrue("the picture panel shows", panel.isShown());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // a user's pause: the picture library drops a tap within 600 ms of its last (its clock starts at 0)
        AccountTest.tap(shown, panel.getChildAt(0)); // its add tile
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the gallery opened", gallery);

        File picture = new File(app.getCacheDir(), "b-chao.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(picture.getPath());
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
        assertTrue("the panel's first tile is the picture (the add tile has no delete)",
                waitFor(() -> panel.getChildAt(0).findViewById(R.id.iv_delete).isShown()));
        assertTrue("the picture button counts it", ScreenCheck.shows((View) editor.findViewById(R.id.btn_select_img).getParent(), "1"));
        View add = panel.getChildAt(1);
        Rect onScreen = new Rect();
        assertTrue("the add tile shows beside it, whole on the screen", !add.findViewById(R.id.iv_delete).isShown()
                && add.getGlobalVisibleRect(onScreen) && onScreen.width() == add.getWidth());

        shadowOf(editor).getNextStartedActivity(); // the gallery, gone through
        ((EditText) editor.findViewById(R.id.send_post_et_post_title)).setText("B超单子请教");
        ((EditText) editor.findViewById(R.id.send_post_et_post_content)).setText("今天的B超单子，大家帮忙看看");
        editor.findViewById(R.id.btn_title_right).performClick();
        passCheck(editor);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, StartTest.nextStarted(editor)).setup().get();
        ListView list = page.findViewById(R.id.lv);
        assertTrue("the post's page shows its picture", waitFor(() -> list.findViewById(R.id.iv_content) != null));
        list.findViewById(R.id.iv_content).performClick();
        BBSImageBrowerActivity viewer = AccountTest.opened(page, BBSImageBrowerActivity.class);
        TextView counter = viewer.findViewById(R.id.tv_counter);
        assertEquals("1/1", counter.getText().toString());
        assertTrue("the counter is in the title bar, over the picture", counter.isShown() && counter.getHeight() > 0
                && ScreenCheck.above(counter, viewer.findViewById(R.id.ib_download)));
        assertTrue(viewer.findViewById(R.id.gi_img).getHeight() > viewer.getWindow().getDecorView().getHeight() / 2);
        AccountTest.tap(viewer.getWindow().getDecorView(), viewer.findViewById(R.id.ib_back));
        assertTrue("back closes the viewer", viewer.isFinishing());
    }

    /** 送子灵庙: its entry on the community tab opens the temple; its merit box (over the temple's picture) opens the 功德墙, titled on top, the top donor under its picture, whose 我要捐 opens the donation to the server config's blessing activity, which stays open. */
    @Test
    public void templeOpensFromTheCommunityTabAndItsMeritWallOffersToDonate() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo me = AccountTest.signInVisitor();
        // the server's side puts its blessing activity in the config, which the start screen keeps, and shows the merit box
        ThermometerTest.serverPost(StubServer.start() + "api/config.json", "application/json", "{\"bless_activity\":{\"activityid\":\"31\"}}");
        try {
            StartTest.splash();
        } finally {
            StubServer.config().remove("bless_activity");
        }
        ThermometerTest.serverPost(StubServer.start() + "restful/blessapp/setting.json?access_token=" + me.access_token,
                "application/json", "{\"virtue_show_flag\":1}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewCommunityHomeFragment.newInstance()).commitNow();
        AccountTest.tap(host.getWindow().getDecorView(), host.findViewById(R.id.iv_community_szlm));
        SongZiLingMiaoIndexActivity temple = AccountTest.opened(host, SongZiLingMiaoIndexActivity.class);
        assertEquals("送子灵庙", ((TextView) temple.findViewById(R.id.tv_title)).getText().toString());
        View box = temple.findViewById(R.id.iv_merit_box);
        assertTrue("the merit box shows", waitFor(box::isShown));
        View picture = temple.findViewById(R.id.v_guanyin);
        for (int id : new int[]{R.id.rl_merit_contain, R.id.rl_daily_incense}) { // placed over the temple's picture, in the screen's scroll
            assertTrue(temple.findViewById(id).getBottom() <= picture.getBottom());
        }
        box.performClick();

        MeritWallActivity wall = AccountTest.opened(temple, MeritWallActivity.class);
        View shown = wall.getWindow().getDecorView();
        assertTrue("the title is above the list", ScreenCheck.above(wall.findViewById(R.id.tv_title), wall.findViewById(R.id.lvVirtue)));
        View wallTop = wall.findViewById(R.id.iv_bg_top), highest = wall.findViewById(R.id.tv_today_highest);
        int[] at = new int[2], top = new int[2];
        wallTop.getLocationOnScreen(top);
        highest.getLocationOnScreen(at);
        assertTrue("the top donor shows on the picture", highest.isShown() && at[1] > top[1] && at[1] < top[1] + wallTop.getHeight());
        AccountTest.tap(shown, AccountTest.word(shown, "我要捐"));
        SongZiLingMiaoActivity donate = AccountTest.opened(wall, SongZiLingMiaoActivity.class);
        assertFalse("the donation screen stays open for the server's activity", donate.isFinishing());
    }

    /** First visit to 社区: every circle ticked in the guide that opens is joined; 我的圈子 lists them followed. */
    @Test
    public void circlesTickedOnTheFirstVisitAreAllFollowed() throws Exception {
        StubServer.reset(); // the group's circles are the only ones offered
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        putInCircleGroup("{\"tag_id\":301,\"tag_name\":\"备孕圈\",\"child\":[{\"tag_id\":302,\"tag_name\":\"排卵监测\"},"
                + "{\"tag_id\":312,\"tag_name\":\"备孕饮食\"}]}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_bbs).performClick(); // the community tab, first visit
        AccountTest.idle();
        View tour = main.get().findViewById(R.id.ivGuide);
        while (tour.isShown()) {
            tour.performClick(); // its picture guide, tapped through
        }
        Intent next = StartTest.nextStarted(main.get());
        while (next != null && !FollowCirclesGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull("the circle guide opened", next);
        FollowCirclesGuideActivity guide = Robolectric.buildActivity(FollowCirclesGuideActivity.class, next).setup().get();
        View shown = guide.getWindow().getDecorView();
        assertTrue(waitFor(() -> ScreenCheck.shows(shown, "备孕饮食")));
        AccountTest.tap(shown, AccountTest.word(shown, "排卵监测"));
        AccountTest.tap(shown, AccountTest.word(shown, "备孕饮食"));
        guide.findViewById(R.id.tv_confirm).performClick();
        assertTrue("the guide closed on success", waitFor(guide::isFinishing));

        main.pause().resume(); // back on the community tab
        main.get().findViewById(R.id.ib_community_my_cycle).performClick(); // 我的圈子
        DiscoverCirclesActivity mine = Robolectric.buildActivity(DiscoverCirclesActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        RecyclerView circles = mine.findViewById(R.id.rl_sub_circle);
        assertTrue("both circles are followed", waitFor(() -> ScreenCheck.shows(circles, "排卵监测") && ScreenCheck.shows(circles, "备孕饮食")));
    }

    /** A post hidden from its detail (隐藏) shows hidden there and is listed under 隐藏帖子 of 我的帖子. */
    @Test
    public void hiddenPostShowsHiddenAndIsListedUnderHiddenPosts() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().setUid(AccountTest.signInVisitor().uid); // as the sign-in keeps the account's uid
        String subject = "取卵后第二天的感受";
        Intent opened = sendPost(subject, "取卵后肚子有点胀，大家也这样吗？");
        ListView detail = Robolectric.buildActivity(CommonActivity.class, opened).setup().get().findViewById(R.id.lv);
        assertTrue(waitFor(() -> ScreenCheck.shows(detail, subject)));
        detail.findViewById(R.id.tv_hide).performClick();
        assertTrue(waitFor(() -> "已隐藏".equals(AccountTest.lastToast())));
        assertTrue("the open page shows the post hidden", waitFor(() -> "取消隐藏".contentEquals(((TextView) detail.findViewById(R.id.tv_hide)).getText())));

        MyPostOrReplyActivity.launch(app, true); // the Me tab's 我的帖子
        MyPostOrReplyActivity posts = Robolectric.buildActivity(MyPostOrReplyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        posts.findViewById(R.id.btn_title_right).performClick(); // 隐藏帖子
        HidePostListActivity hidden = Robolectric.buildActivity(HidePostListActivity.class, shadowOf(posts).getNextStartedActivity()).setup().get();
        assertTrue("the hidden posts list it", waitFor(() -> ScreenCheck.shows(hidden.findViewById(R.id.lvPost), subject)));
        View shown = hidden.getWindow().getDecorView();
        assertTrue("the title is above the list", ScreenCheck.above(hidden.findViewById(R.id.tv_title), hidden.findViewById(R.id.lvPost)));
        ScreenCheck.assertNoTextOverlaps(shown);
        ListView rows = ((OvulationPullDownView) hidden.findViewById(R.id.lvPost)).getListView();
        View row = (View) AccountTest.word(shown, subject).getParent();
        rows.performItemClick(row, rows.getPositionForView(row), 0); // its row, tapped
        assertEquals("its row opens the post", opened.getIntExtra("tid", 0), shadowOf(hidden).getNextStartedActivity().getIntExtra("tid", 0));
    }

    /** Another user on a post's page follows its author, and reports the post (举报 of its menu) with the reason ticked in the report list. */
    @Test
    public void anotherUserFollowsThePostsAuthorAndReportsThePost() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        Intent opened = sendPost("促排第八天的卵泡", "今天B超看到三个卵泡，大家怎么看？");
        SPUtil.getInstance().setAccessToken(AccountTest.await(HttpApi.getVisitorAuth(app, "another-phone")).access_token);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        ListView list = page.findViewById(R.id.lv);
        assertTrue(waitFor(() -> ScreenCheck.shows(list, "促排第八天的卵泡")));
        TextView follow = list.findViewById(R.id.tv_follow);
        AccountTest.tap(page.getWindow().getDecorView(), follow);
        assertTrue("the author is followed", waitFor(() -> "已关注".contentEquals(follow.getText())));

        page.findViewById(R.id.ib_share).performClick(); // the page's menu
        page.getSupportFragmentManager().executePendingTransactions();
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BBSBottomActionDialogFragment");
        AccountTest.word(menu.getDialog().getWindow().getDecorView(), "举报").performClick();
        CommunityPostReportActivity report = AccountTest.opened(page, CommunityPostReportActivity.class);
        View shown = report.getWindow().getDecorView();
        ScreenCheck.assertNoTextOverlaps(shown);
        android.widget.CheckedTextView reason = (android.widget.CheckedTextView) AccountTest.word(shown, "色情低俗");
        ListView reasons = report.findViewById(R.id.listview);
        reasons.performItemClick(reason, reasons.getPositionForView(reason), 0); // the reason tapped
        assertTrue("the reason shows ticked", reason.isChecked() && reason.getCheckMarkDrawable() != null);
        assertFalse(((android.widget.CheckedTextView) AccountTest.word(shown, "广告推销")).isChecked());
        report.findViewById(R.id.btn_title_right).performClick(); // 提交
        assertTrue("sent and closed", waitFor(report::isFinishing));
        assertEquals("举报成功", AccountTest.lastToast());
    }

    /**
     * Video posts: a video the server's side put in for a post is listed under the community tab's 造造TV entry (as
     * the server's config offers it), and its row opens the video post: the player above the author, title and publish
     * date, the reply/like/collect bar at the bottom; a reply sent from the bar is listed, and the bar's like is counted.
     */
    @Test
    public void videoPostOpenedFromTheVideoListTakesAReplyAndALike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        new ApiClient(app).registerUserByIMEI(0);
        SPUtil.getInstance().saveBbsUserInfoSync(new Gson().fromJson("{}", BBSUserInfo.class)); // kept at start: no phone bind asked
        StubServer.config().add("bbs_tab2", new Gson().fromJson( // the community tab's entries as the server's config offers them
                "[{\"column_name\":\"造造TV\",\"column_id\":3,\"type\":1}]", com.google.gson.JsonArray.class));
        try {
            StartTest.splash(); // the splash keeps the config
        } finally {
            StubServer.config().remove("bbs_tab2");
        }
        String subject = "备孕三个月的经验分享";
        int tid = sendPost(subject, "视频里讲了我备孕三个月的作息和饮食，希望对姐妹们有帮助。").getIntExtra("tid", 0);
        User me = ApiClient.getInstance(app).getUser();
        ThermometerTest.serverPost(StubServer.start() + "zaoren/api/video/info.json", "application/json", "{\"tid\":" + tid
                + ",\"uid\":" + me.uid + ",\"username\":\"好孕妈妈\",\"title\":\"" + subject + "\",\"desc\":\"作息和饮食\","
                + "\"url\":\"http://127.0.0.1/v.mp4\",\"width\":1280,\"height\":720,\"length\":\"125\",\"dateline\":1700000000}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewCommunityHomeFragment.newInstance()).commitNow();
        RecyclerView entries = host.findViewById(R.id.rv_top_entry);
        assertTrue(waitFor(() -> ScreenCheck.shows(entries, "造造TV")));
        entries.getChildAt(0).performClick();
        FragmentActivity videos = Robolectric.buildActivity(ContainerWithBackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View rows = videos.findViewById(R.id.lrv_video_list_community);
        assertTrue("the video is listed", waitFor(() -> ScreenCheck.shows(rows, subject)));
        rows.findViewById(R.id.rl_video_list_desc).performClick();
        Intent opened = shadowOf(videos).getNextStartedActivity();
        VideoDetailCommunityActivity video = Robolectric.buildActivity(VideoDetailCommunityActivity.class, opened).setup().get();
        View screen = video.getWindow().getDecorView();
        String published = new java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.ROOT).format(new java.util.Date(1700000000 * 1000L));
        assertTrue("the video post shows its publish date", waitFor(() -> ScreenCheck.shows(screen, published + "发布")));
        View bar = screen.findViewById(R.id.ll_bottom);
        assertTrue("the player is above the title", ScreenCheck.above(screen.findViewById(R.id.nvp_video_detail_player),
                screen.findViewById(R.id.tv_video_detail_title)));
        assertTrue("the bar is below the title", ScreenCheck.above(screen.findViewById(R.id.tv_video_detail_title), bar));
        assertTrue(ScreenCheck.shows(screen.findViewById(R.id.tv_video_detail_title), subject));
        ScreenCheck.assertNoTextOverlaps(screen);

        bar.findViewById(R.id.ll_reply).performClick();
        Intent replyIntent = shadowOf(video).getNextStartedActivity();
        CommunityPostReplyActivity reply = Robolectric.buildActivity(CommunityPostReplyActivity.class, replyIntent).setup().get();
        String answer = "谢谢分享，很有用的经验";
        ((EditText) reply.findViewById(R.id.post_reply_content_edt)).setText(answer);
        reply.findViewById(R.id.btn_title_right).performClick();
        passCheck(reply);
        assertTrue(waitFor(reply::isFinishing));
        shadowOf(video).receiveResult(replyIntent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertTrue("the reply is listed", waitFor(() -> ScreenCheck.shows(screen, answer)));

        bar.findViewById(R.id.iv_like).performClick();
        assertTrue("liked", waitFor(() -> ScreenCheck.shows(bar.findViewById(R.id.tv_like_num), "1")));
        View again = Robolectric.buildActivity(VideoDetailCommunityActivity.class, opened).setup().get()
                .getWindow().getDecorView().findViewById(R.id.ll_bottom);
        assertTrue("the like is counted", waitFor(() -> ScreenCheck.shows(again.findViewById(R.id.tv_like_num), "1")));
        assertFalse("and can't be given twice", again.findViewById(R.id.iv_like).isEnabled());
    }

    /** Video post: a description that starts with blank lines is folded to five lines at most, ending in its 查看原文 label. */
    @Test
    public void videoDescriptionStartingWithBlankLinesIsFolded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        int uid = AccountTest.signInVisitor().uid;
        int tid = sendPost("备孕三个月的作息", "视频里讲了我备孕三个月的作息。").getIntExtra("tid", 0);
        ThermometerTest.serverPost(StubServer.start() + "zaoren/api/video/info.json", "application/json", "{\"id\":905911,\"tid\":" + tid
                + ",\"uid\":" + uid + ",\"title\":\"备孕三个月的作息\",\"desc\":\"\\n\\n\\n\\n\\n\\n作息和饮食\","
                + "\"url\":\"http://127.0.0.1/v.mp4\",\"width\":1280,\"height\":720,\"length\":\"125\"}");
        VideoDetailCommunityActivity video = Robolectric.buildActivity(VideoDetailCommunityActivity.class,
                new Intent(app, VideoDetailCommunityActivity.class).putExtra(VideoDetailCommunityActivity.EXTRA_VIDEO_ID, 905911)).setup().get();
        TextView desc = video.findViewById(R.id.tv_video_detail_desc);
        assertTrue("folded to five lines", waitFor(() -> desc.getLineCount() > 0 && desc.getLineCount() <= 5));
        assertTrue(desc.getText().toString().endsWith("查看原文 >"));
    }

    /** Video post whose thread is gone from the server: 举报 from the player's menu leaves the screen open. */
    @Test
    public void videoReportBeforeItsPostLoadsKeepsTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        ThermometerTest.serverPost(StubServer.start() + "zaoren/api/video/info.json", "application/json", "{\"id\":905912,\"tid\":424242,"
                + "\"uid\":7,\"title\":\"备孕三个月的作息\",\"url\":\"http://127.0.0.1/v.mp4\",\"width\":1280,\"height\":720,\"length\":\"125\"}");
        VideoDetailCommunityActivity video = Robolectric.buildActivity(VideoDetailCommunityActivity.class,
                new Intent(app, VideoDetailCommunityActivity.class).putExtra(VideoDetailCommunityActivity.EXTRA_VIDEO_ID, 905912)).setup().get();
        assertTrue(waitFor(() -> ScreenCheck.shows(video.findViewById(R.id.tv_video_detail_title), "备孕三个月的作息")));
        video.findViewById(R.id.iv_normal_video_player_more).performClick();
        video.getSupportFragmentManager().executePendingTransactions();
        DialogFragment menu = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag("BBSBottomActionDialogFragment");
        AccountTest.word(menu.getDialog().getWindow().getDecorView(), "举报").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isFinishing());
    }

    /** Event post: 刷新 from its menu shows the replies as the server has them now, each once. */
    @Test
    public void eventRefreshShowsEachReplyOnce() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo me = AccountTest.signInVisitor();
        String event = StubServer.start() + "bbs2/thread_activity.json?access_token=" + me.access_token; // as the server's side holds the event
        String post = "\"subject\":\"备孕沙龙\",\"apply_user\":[],\"post\":[{\"pid\":1,\"first\":1,\"authorid\":7,\"message\":[{\"type\":\"text\",\"content\":\"周六下午见\"}]},"
                + "{\"pid\":2,\"authorid\":8,\"message\":[{\"type\":\"text\",\"content\":\"我报名了\"}]}";
        ThermometerTest.serverPost(event, "application/json", "{" + post + "]}");
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("tid", 1)
                .putExtra(CommonActivity.EXTRA_FRAGMENT_CLASS, PostEventFragment.class);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        ViewGroup list = page.findViewById(R.id.lv);
        assertTrue(waitFor(() -> ScreenCheck.shows(list, "我报名了")));
        ThermometerTest.serverPost(event, "application/json", "{" + post
                + ",{\"pid\":3,\"authorid\":9,\"message\":[{\"type\":\"text\",\"content\":\"我也去\"}]}]}"); // a new reply

        page.findViewById(R.id.ib_share).performClick(); // the page's menu
        page.getSupportFragmentManager().executePendingTransactions();
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BBSBottomActionDialogFragment");
        AccountTest.word(menu.getDialog().getWindow().getDecorView(), "刷新").performClick();
        assertTrue("the new reply shows", waitFor(() -> ScreenCheck.shows(list, "我也去")));
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ScreenCheck.shows(list.getChildAt(i), "我报名了") ? 1 : 0;
        }
        assertEquals("the reply shown before shows once", 1, rows);
    }

    /** Event sign-up: a row of the form, reused for the next field, keeps each answer with its own field. */
    @Test
    public void signUpAnswersStayWithTheirFieldsWhenARowIsReused() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView list = new ListView(screen);
        screen.setContentView(list);
        ActivityField name = new ActivityField("姓名", "");
        name.fieldid = "name";
        name.formtype = ActivityField.FORMTYPE_TEXT;
        ActivityField phone = new ActivityField("手机", "");
        phone.fieldid = "mobile";
        phone.formtype = ActivityField.FORMTYPE_TEXT;
        PostEventJoinAdapter adapter = new PostEventJoinAdapter(screen, Arrays.asList(name, phone));
        list.setAdapter(adapter);
        View row = adapter.getView(0, null, list);
        ((EditText) row.findViewById(R.id.et_v)).setText("王小丽");
        row = adapter.getView(1, row, list); // the list reuses the row for the next field
        ((EditText) row.findViewById(R.id.et_v)).setText("13800000000");
        assertEquals("the name typed first is kept", "王小丽", name.myvalue);
        assertEquals("13800000000", phone.myvalue);
    }

    /** Forum post list: an essence count of two or more whose answer holds one essence post lists the posts without the two-post essence row. */
    @Test
    public void essenceRowShowsOnlyWithTwoEssencePostsInHand() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView list = new ListView(screen);
        screen.setContentView(list);
        CommunityThreadListParcelable thread = new CommunityThreadListParcelable();
        thread.fid = 1;
        thread.subject = "备孕第二个月的心得";
        EssencePost essence = new EssencePost();
        essence.subject = "备孕精华：排卵期计算";
        CommunityPostAdapter adapter = new CommunityPostAdapter(
                screen, new ArrayList<>(Arrays.asList(thread)), "备孕交流", 1);
        adapter.setEssencePost(new ArrayList<>(Arrays.asList(essence)), 3); // three in all, one in the answer
        list.setAdapter(adapter);
        assertTrue("the post is listed", waitFor(() -> ScreenCheck.shows(list, "备孕第二个月的心得")));
    }

    /** City circle: the area picker opened from the circle's title is shown again, on the same city, after the screen turns. */
    @Test
    public void areaPickerKeepsItsCityWhenTheScreenTurns() {
        Robolectric.setupContentProvider(ContextProvider.class);
        GroupAreaEntity areas = new Gson().fromJson("{\"list\":[{\"area_id\":1,\"circle_name\":\"北京\"},{\"area_id\":2,\"circle_name\":\"上海\"}]}", GroupAreaEntity.class);
        ThreadAreaPostListActivity.launch(RuntimeEnvironment.getApplication(), false, areas, "上海", "上海");
        ActivityController<ThreadAreaPostListActivity> circle = Robolectric.buildActivity(ThreadAreaPostListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AccountTest.word(circle.get().getWindow().getDecorView(), "上海").performClick(); // the title: the city shown
        circle.get().getSupportFragmentManager().executePendingTransactions();

        circle.recreate();
        DialogFragment picker = (DialogFragment) circle.get().getSupportFragmentManager().findFragmentByTag(ThreadAreaSelectFragment.TAG_DIALOG_FRAGMENT);
        NumberPicker cities = picker.getView().findViewById(R.id.np_area);
        assertEquals("上海", cities.getDisplayedValues()[cities.getValue()]);
    }

    /**
     * The community's three-picture ad strips (both of them) that leave the screen within the half second before
     * their first scroll start no scroll timer: no thread keeps scrolling a strip that is gone.
     */
    @Test
    public void adStripLeftBeforeItsFirstScrollStartsNoTimer() throws Exception {
        Advertise ads = new Advertise();
        ads.place = Advertise.AD_TYPE_HOME;
        ads.urls = Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg");
        ads.links = Arrays.asList("", "", "", "");
        ads.tid = Arrays.asList(0, 0, 0, 0);
        AdvertiseType all = new AdvertiseType();
        all.pregnancyType = AdvertiseType.TYPE_All;
        all.advertiseArray = Arrays.asList(ads);
        SPUtil.getInstance().saveAdvertiseDataSync(Arrays.asList(all));
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        com.evnotra.crazy.views.ThreeImageAdvertiseDisplayer groupStrip = new com.evnotra.crazy.views.ThreeImageAdvertiseDisplayer(screen, null);
        groupStrip.showAdvertise(Advertise.AD_TYPE_HOME);
        com.evnotra.crazy.widget.ThreeImageAdvertiseDisplayer homeStrip = new com.evnotra.crazy.widget.ThreeImageAdvertiseDisplayer(screen, null);
        homeStrip.showAdvertise(Advertise.AD_TYPE_HOME);
        for (View strip : Arrays.asList(groupStrip, homeStrip)) {
            java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
            content.addView(strip);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            content.removeView(strip); // scrolled off or closed at once
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
            java.util.Set<Thread> after = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
            after.removeAll(before);
            after.removeIf(t -> !t.getName().startsWith("Timer-"));
            assertTrue(strip.getClass().getName() + " left no timer running: " + after, after.isEmpty());
        }
    }
}

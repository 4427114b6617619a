package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.entity.FeedFlowEntity;
import com.evnotra.crazy.entity.FeedFlowType;
import com.evnotra.crazy.fragments.FeedFlowAdapter;
import com.evnotra.crazy.fragments.NewWifeFragment;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.communitys.NewCommunityHomeFragment;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;
import com.welneza.view.LightingAnimationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

/** Launcher intent -> splash (config from the server) -> guide -> visitor login -> first sync -> the main screen's intent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.NoNativeGuide.class, qualifiers = "w360dp-h640dp")
public class StartTest {

    /**
     * The guide's easing curves live in a native library ("Guide") that can't be had on the JVM: its loading is
     * skipped, and Robolectric answers the native calls with 0 (only the page-scroll animation uses them).
     */
    @Implements(GuideActivity.class)
    public static class NoNativeGuide extends ShadowActivity {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    /** Runs the main looper until the activity starts another one (network answers arrive on other threads). */
    static Intent nextStarted(Activity activity) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** The app's start from the launcher intent, as Android sends it: the splash keeps the server's config; answers the screen it opens next. */
    static Intent splash() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return nextStarted(Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get());
    }

    @Before
    public void installProviders() {
        // Android creates the manifest's content providers before the application; Robolectric leaves that out
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.mInstance = null; // a new install: no preferences kept from an earlier test's sign-in
    }

    @Test
    public void firstStartGoesFromSplashThroughGuideAndVisitorLoginToMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Intent next = nextStarted(splash);

        assertNotNull("the splash moved on", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        // the guide's enter button -> the login dialog's visitor login -> the first sync of the new account
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ScreenCheck.assertNoTextOverlaps(guide.getWindow().getDecorView());
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        LoginMainDialogFragment login = (LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog");
        ScreenCheck.assertNoTextOverlaps(login.getDialog().getWindow().getDecorView());
        login.getDialog().findViewById(R.id.login_button_visitor).performClick();
        Intent sync = nextStarted(guide);
        assertEquals(SyncInitDateActivity.class.getName(), sync.getComponent().getClassName());

        SyncInitDateActivity syncScreen = Robolectric.buildActivity(SyncInitDateActivity.class, sync).setup().get();
        Intent service = shadowOf(app).getNextStartedService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        NewSyncService syncing = Robolectric.buildService(NewSyncService.class, service).create().startCommand(0, 1).get();
        // the sync runs in the foreground, its notification on a channel the app made (Android 8 and later refuse one without)
        Notification foreground = shadowOf(syncing).getLastForegroundNotification();
        assertNotNull("the sync's notification has a channel", app.getSystemService(NotificationManager.class).getNotificationChannel(String.valueOf(foreground.getChannelId())));
        View finish = syncScreen.findViewById(R.id.btn_sync_finish);
        for (int i = 0; i < 200 && finish.getVisibility() != View.VISIBLE; i++) {
            AccountTest.idle();
        }
        assertEquals("the finished sync offers its way on", View.VISIBLE, finish.getVisibility());
        ScreenCheck.assertNoTextOverlaps(syncScreen.getWindow().getDecorView());
        finish.performClick();

        Intent main = nextStarted(syncScreen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("Tab", -1));

        // the main screen shows its bottom tabs with the home tab's fragment
        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup tabs = mainScreen.findViewById(R.id.rg_tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        Fragment home = mainScreen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(home instanceof NewWifeFragment);
        assertTrue(home.isVisible());
        ScreenCheck.assertNoTextOverlaps(mainScreen.getWindow().getDecorView());
        for (int i = 0; i < 20; i++) {
            AccountTest.idle(); // the home's first calls to the server answer on other threads
        }
        // no toast from the launcher to here (e.g. the SDKs' init, the home reading the new account's empty first-run record)
        assertEquals("a toast showed: " + AccountTest.lastToast(), 0, ShadowToast.shownToastCount());
        assertNotNull(DbNormalUtils.getInstance(app).getInitPersonal());

        mainScreen.findViewById(R.id.rb_bbs).performClick(); // the community tab
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mainScreen.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof NewCommunityHomeFragment);
        assertTrue(home.isHidden());
    }

    /** A link into the app opens the splash, which hands it on to the main screen: the link's community tab shows. */
    @Test
    public void appLinkOpensTheMainScreenOnItsTab() {
        Application app = RuntimeEnvironment.getApplication();
        splash(); // the splash keeps the config
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("crazy://com.evnotra.crazy/main?tab=community"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("Android finds the screen that opens the link", opens);
        link.setClassName(app, opens.activityInfo.name);

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.rb_bbs, ((RadioGroup) mainScreen.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
    }

    /** The home's tool tiles are one set however often the home shows again (the app left and opened again); 更多 opens all the functions in a dialog that its close mark closes. */
    @Test
    public void homeToolTilesStayOneSetWhenTheHomeShowsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        splash(); // the splash keeps the config
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView tiles = main.get().findViewById(R.id.rv_toolbar);
        assertTrue(MainLooper.waitFor(() -> tiles.getAdapter().getItemCount() > 0));
        int shown = tiles.getAdapter().getItemCount();

        for (int again = 0; again < 2; again++) {
            main.pause().stop().restart().start().resume(); // the user leaves the app and comes back to it
            for (int i = 0; i < 20; i++) {
                AccountTest.idle(); // the home asks the server for its tiles again
            }
        }
        assertEquals(shown, tiles.getAdapter().getItemCount());

        View decor = main.get().getWindow().getDecorView(), guide = main.get().findViewById(R.id.ivGuide);
        for (int tap = 0; tap < 10 && guide.isShown(); tap++) {
            guide.performClick(); // the first-run guide goes on a tap a page
        }
        AccountTest.tap(decor, AccountTest.word(tiles, "更多")); // all the functions, in a dialog with its close mark
        assertTrue("更多 opens its dialog", MainLooper.waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("HomeMoreDialogFragment") != null));
        androidx.fragment.app.DialogFragment more = (androidx.fragment.app.DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("HomeMoreDialogFragment");
        View close = more.getDialog().findViewById(R.id.iv_close);
        assertTrue("its close mark shows", close.isShown() && close.getWidth() > 0);
        AccountTest.tap(more.getDialog().getWindow().getDecorView(), close);
        assertTrue("and closes it", MainLooper.waitFor(() -> !more.isAdded()));
    }

    /** A push opened through the splash hands its message on to the app. */
    @Test
    public void pushOpenedThroughTheSplashKeepsItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        CrazyApplication.getInstance().pushMsg = null;
        WelcomeActivity.launchForPush(app, new CrazyPushMessage());
        Robolectric.buildActivity(WelcomeActivity.class, shadowOf(app).getNextStartedActivity()).create();

        assertNotNull(CrazyApplication.getInstance().pushMsg);
    }

    /** The guide's pages are swiped through to the fifth, whose dot is the fifth and whose final caption shows. */
    @Test
    public void guideIsSwipedThroughToItsFifthPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.pager);
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false); // swiped on to the next page
        }
        pager.beginFakeDrag(); // the last swipe, dragged by the finger most of the way
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(5, ((LinearLayout) guide.findViewById(R.id.viewGroup)).getChildCount());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.crazy_scroll_final_zi).getVisibility());
    }

    /** A sweep light made in code, without colour attributes, sweeps in its default colours. */
    @Test
    public void lightingSweepWithoutColourAttributesDrawsItsDefaultColours() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LightingAnimationView light = new LightingAnimationView(screen);
        screen.setContentView(light, new ViewGroup.LayoutParams(600, 120));
        shadowOf(Looper.getMainLooper()).idle(); // laid out, and the sweep's frames drawn
        assertNotNull("the sweep's gradient", light.paint.getShader());
    }

    /** Another layout pass of the same size goes on with the sweep that runs, not a new one from its start. */
    @Test
    public void lightingSweepGoesOnThroughALayoutPassOfTheSameSize() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LightingAnimationView light = new LightingAnimationView(screen);
        screen.setContentView(light, new ViewGroup.LayoutParams(600, 120));
        shadowOf(Looper.getMainLooper()).idle();
        Object sweep = light.animator;
        light.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sweep, light.animator);
    }

    /** A today-recommend row of the feed shows its text ad, and a tap on the ad opens its link. */
    @Test
    public void todayRecommendRowShowsItsTextAds() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedFlowType.TodayRecommond today = new FeedFlowType.TodayRecommond();
        today.dateTime = DateTime.today(TimeZone.getDefault());
        FeedFlowEntity.FlipText ad = new FeedFlowEntity.FlipText();
        ad.ad_text = "备孕课堂开课了";
        ad.ad_color = "#FF8833";
        ad.ad_link = "https://127.0.0.1/ad/1";
        today.textad = Collections.singletonList(ad);
        ListView feed = new ListView(screen);
        feed.setAdapter(new FeedFlowAdapter(screen, new ArrayList<>(Collections.singletonList(today))));
        screen.setContentView(feed);
        shadowOf(Looper.getMainLooper()).idle();

        View flip = feed.getChildAt(0).findViewById(R.id.ftv_ad);
        TextView shown = ((TextSwitcher) flip).getCurrentView().findViewById(R.id.tv_flip);
        assertEquals("备孕课堂开课了", shown.getText().toString());
        flip.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the ad's page opens", opened);
        assertEquals("https://127.0.0.1/ad/1", opened.getStringExtra("url"));
    }

    /** An ad tapped on the community home while the phone is online is kept as a click for the next sync to report. */
    @Test
    public void adTappedOnlineIsKeptForTheNextSync() throws Exception {
        String server = StubServer.start();
        ThermometerTest.serverPost(server + "api/ad/data.json", "application/json", "{\"pregnancyType\":2,\"advertiseArray\":[{\"id\":41,"
                + "\"place\":\"fourm_home_tiny\",\"urls\":[\"" + server + "qrcode.php?content=ad\"],\"links\":[\"https://127.0.0.1/ad/41\"]}]}");
        splash(); // the splash keeps the ads
        assertTrue(MainLooper.waitFor(() -> SPUtil.getInstance().getAdvertiseData().contains("fourm_home_tiny")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_bbs).performClick(); // the community tab, with its ad
        shadowOf(Looper.getMainLooper()).idle();
        View community = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        ViewGroup pages = community.findViewById(R.id.vpAd);
        View guide = main.findViewById(R.id.ivGuide);
        for (int tap = 0; tap < 10 && guide.isShown(); tap++) {
            guide.performClick(); // the community's first-run guide goes on a tap a page
        }
        assertTrue("the ad shows", MainLooper.waitFor(() -> pages.isShown() && pages.getChildCount() > 0 && pages.getHeight() > 0));
        assertTrue(MainLooper.waitFor(() -> !SPUtil.getInstance().isFirstFollowCycleGuide()));
        shadowOf(main).getNextStartedActivity(); // the guide to following circles opened over it, which the user leaves

        AccountTest.tap(main.getWindow().getDecorView(), pages.getChildAt(0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("the ad's page opens", "https://127.0.0.1/ad/41", opened.getStringExtra("url"));
        String clicks = SPUtil.getInstance().getAdStatisticsJson();
        assertTrue("clicks kept: " + clicks, clicks != null && clicks.contains("\"type\":2") && clicks.contains("\"id\":41"));
        ThermometerTest.serverSend("DELETE", server + "api/ad/data.json", "application/json", "{\"pregnancyType\":2}"); // taken off for the tests after
    }
}

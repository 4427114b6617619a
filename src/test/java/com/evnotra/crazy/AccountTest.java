package com.evnotra.crazy;

import org.robolectric.android.controller.ActivityController;
import androidx.fragment.app.DialogFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;


import com.evnotra.crazy.activity.ForgetActivity;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.activity.InitialMethodActivity;
import com.evnotra.crazy.activity.InitialSettingActivity;
import com.evnotra.crazy.activity.LoginActivity;
import com.evnotra.crazy.activity.LoginEntranceActivity;
import com.evnotra.crazy.activity.LoginEvnoTraActivity;
import com.evnotra.crazy.activity.PlqCalculateActivity;
import com.evnotra.crazy.activity.RegisterActivity;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.LoginEvnotraDialogFragment;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.initdata.InitAgeActivity;
import com.evnotra.crazy.ui.initdata.InitHuangTiActivity;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.ui.initdata.InitSelectYueJinDate;
import com.evnotra.crazy.ui.initdata.InitialFinishActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.communitys.circles.FollowCirclesGuideActivity;
import com.evnotra.crazy.ui.login.LoginCheckPhoneActivity;
import com.evnotra.crazy.ui.login.LoginPhoneByCodeFragment;
import com.evnotra.crazy.ui.other.activity.BindMobileActivity;
import com.evnotra.crazy.ui.other.activity.ChangePhoneActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.FindMyPassWordActivity;
import com.evnotra.crazy.ui.other.activity.MyDataActivity;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import com.evnotra.crazy.ui.other.activity.LockActivity;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.evnotra.crazy.ui.other.fragment.BindPhoneFragment;
import com.evnotra.crazy.views.SimplePasswordEditText;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import hirondelle.date4j.DateTime;
import io.reactivex.Observable;
import util.DateUtils;


/** First-run setup, register and sign in, the Me screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.NoNativeGuide.class, qualifiers = "w360dp-h640dp")
public class AccountTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.mInstance = null; // a new install: no sign-in kept from an earlier test (a kept token goes with visitor requests)
        com.evnotra.crazy.https.ApiClient.instance = null; // nor the older client that holds the preferences it was made with
    }

    /** Types the text one key at a time, as the screens' input filters expect. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** Runs the main looper a little while network answers come in on other threads. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits on the main looper for the first answer of one of the app's calls (answers come on io threads). */
    static <T> T await(Observable<T> call) {
        List<T> got = new ArrayList<>();
        List<Throwable> failed = new ArrayList<>();
        call.subscribe(got::add, failed::add);
        for (int i = 0; i < 200 && got.isEmpty() && failed.isEmpty(); i++) {
            idle();
        }
        if (!failed.isEmpty()) {
            throw new AssertionError(failed.get(0));
        }
        return got.isEmpty() ? null : got.get(0);
    }

    /** The screen that the given one started, opened from its intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = StartTest.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The guide's "enter" opens the login choice, whose account button opens the account login dialog. */
    private static Dialog accountLoginOf(GuideActivity guide) {
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        Dialog choose = ((LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog")).getDialog();
        choose.findViewById(R.id.login_button_3).performClick();
        guide.getFragmentManager().executePendingTransactions();
        Dialog login = ((LoginEvnotraDialogFragment) guide.getFragmentManager().findFragmentByTag(" LoginEvnotraDialog")).getDialog();
        ScreenCheck.assertNoTextOverlaps(login.getWindow().getDecorView());
        return login;
    }

    /** Signs in a new visitor account as the guide does (the token is kept for the app's later calls). */
    static AuthInfo signInVisitor() {
        AuthInfo visitor = await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device"));
        SPUtil.getInstance().setAccessToken(visitor.access_token);
        return visitor;
    }

    /** The text of the app's latest toast (most of its toasts show a TextView of their own), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || !(toast.getView() instanceof TextView)) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView()).getText().toString();
    }

    /** Cycle, last period, age and luteal phase go through the four setup screens into the DB and the server. */
    @Test
    public void firstRunSetupIsStoredAndKeptByServer() {
        signInVisitor();
        InitPeriodActivity period = Robolectric.buildActivity(InitPeriodActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(period.getWindow().getDecorView());
        period.findViewById(R.id.ibAdd).performClick();
        period.findViewById(R.id.btn_next).performClick();
        InitSelectYueJinDate lastPeriod = opened(period, InitSelectYueJinDate.class);
        lastPeriod.findViewById(R.id.btn_next).performClick();
        InitAgeActivity age = opened(lastPeriod, InitAgeActivity.class);
        age.findViewById(R.id.btn_next).performClick();
        InitHuangTiActivity luteal = opened(age, InitHuangTiActivity.class);
        ScreenCheck.assertNoTextOverlaps(luteal.getWindow().getDecorView());
        luteal.findViewById(R.id.ibHuanTiAdd).performClick();
        luteal.findViewById(R.id.btn_next).performClick();

        Intent finish = StartTest.nextStarted(luteal);
        assertEquals(InitialFinishActivity.class.getName(), finish.getComponent().getClassName());
        InitPersonal stored = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication()).getPersonalData();
        assertEquals(29, stored.getCycle());
        assertEquals(15, stored.getLuteal_phase());
        // what a new device's first sync reads back from the server
        InitPersonal kept = await(TServerImpl.getInitPersonal(RuntimeEnvironment.getApplication()));
        assertEquals(29, kept.getCycle());
        assertEquals(15, kept.getLuteal_phase());
        assertEquals(stored.getBirthday(), kept.getBirthday());

        InitialFinishActivity done = Robolectric.buildActivity(InitialFinishActivity.class, finish).setup().get();
        ScreenCheck.assertNoTextOverlaps(done.getWindow().getDecorView());
        done.findViewById(R.id.ll_initial_finish_confirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The setup's finish screen builds its pregnancy-rate chart, four weeks of bars, when the cycle's period covers today. */
    @Test
    public void setupFinishScreenChartsACycleWhosePeriodCoversToday() {
        // the cycle comes from the period engine's script (not in the tree): handed in as it answers a last period begun 3 days ago
        DateTime first = DateUtils.today().minusDays(3);
        PoMenses menses = new PoMenses();
        menses.period = 30;
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(29), 5, 30, true));
        CrazyApplication.getInstance().setCachedData(menses);
        InitialFinishActivity.launch(RuntimeEnvironment.getApplication()); // as the setup's save opens it
        InitialFinishActivity done = Robolectric.buildActivity(InitialFinishActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("four weeks of bars", 4, ((ViewPager) done.findViewById(R.id.vpChart1)).getAdapter().getCount());
        ScreenCheck.assertNoTextOverlaps(done.getWindow().getDecorView());
    }

    /**
     * An account that another of the vendor's apps registered signs in by its password from the code login
     * screen; this app doesn't know it yet, so its setup opens: the woman's entry, a plan, its page, whose 开始 opens the
     * ovulation calculator (是 asks the cycle's length, 否 its shortest and longest), and 记不清上次月经 the screen for
     * a last period not remembered. What they send is that account's, and its next sign-in opens the main screen.
     */
    @Test
    public void planChosenAfterRegisteringOpensItsSetup() throws Exception {
        HttpURLConnection made = ThermometerTest.serverSend("PUT", StubServer.start() + "ucenter/register.json", // the other app
                "application/x-www-form-urlencoded", "username=rose2026&password=secret77&email=rose@example.com&gender=0");
        String token = JsonParser.parseReader(new InputStreamReader(made.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        LoginEntranceActivity entrance = opened(passwordSignIn(codeLoginFromTheStart(), "rose2026", "secret77"), LoginEntranceActivity.class);
        ScreenCheck.assertNoTextOverlaps(entrance.getWindow().getDecorView());
        tap(entrance.getWindow().getDecorView(), entrance.findViewById(R.id.btn_wife));
        InitialSettingActivity plans = opened(entrance, InitialSettingActivity.class);
        ScreenCheck.assertNoTextOverlaps(plans.getWindow().getDecorView());
        plans.findViewById(R.id.lljctw).performClick();

        Intent setup = shadowOf(plans).getNextStartedActivity();
        assertEquals(InitialMethodActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(2, setup.getIntExtra("Method", -1));
        InitialMethodActivity method = Robolectric.buildActivity(InitialMethodActivity.class, setup).setup().get();
        method.findViewById(R.id.btnStart).performClick(); // 开始
        PlqCalculateActivity calculator = opened(method, PlqCalculateActivity.class);
        View page = calculator.getWindow().getDecorView();
        ScreenCheck.assertNoTextOverlaps(page);

        tap(page, word(page, "是"));
        assertTrue(ScreenCheck.shows(page, "周期天数") && !ScreenCheck.shows(page, "最短周期"));
        tap(page, word(page, "否")); // irregular: the shortest and longest cycle ask instead of one length
        assertTrue(ScreenCheck.shows(page, "最短周期") && ScreenCheck.shows(page, "最长周期") && !ScreenCheck.shows(page, "周期天数"));
        type(calculator.findViewById(R.id.etJqdays), "5");
        type(calculator.findViewById(R.id.etMinLooperDays), "26");
        type(calculator.findViewById(R.id.etMaxLooperDays), "32");
        LocalDate lastPeriod = LocalDate.now().minusDays(10);
        pickDate(calculator, lastPeriod);
        ScreenCheck.assertNoTextOverlaps(page);
        tap(page, word(page, "计算排卵日"));
        Intent finish = StartTest.nextStarted(calculator);
        assertEquals(lastToast(), InitialFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("the app goes on as the account", token, SPUtil.getInstance().getAccessToken());
        JsonObject sent = mensOf(token);
        assertEquals(List.of("26", "32", "5", lastPeriod.toString()), List.of(sent.get("shortest").getAsString(),
                sent.get("longest").getAsString(), sent.get("days").getAsString(), sent.get("first_day").getAsString()));

        tap(page, word(page, "记不清上次月经"));
        ForgetActivity forget = opened(calculator, ForgetActivity.class);
        ScreenCheck.assertNoTextOverlaps(forget.getWindow().getDecorView());
        LocalDate aboutThen = LocalDate.now().minusDays(20);
        pickDate(forget, aboutThen);
        assertEquals(aboutThen.toString(), ((TextView) forget.findViewById(R.id.etLastDate)).getText().toString());
        type(forget.findViewById(R.id.etLoopDays), "30");
        type(forget.findViewById(R.id.etJQdays), "6");
        tap(forget.getWindow().getDecorView(), word(forget.getWindow().getDecorView(), "计算排卵日"));
        assertEquals(lastToast(), InitialFinishActivity.class.getName(), StartTest.nextStarted(forget).getComponent().getClassName());
        sent = mensOf(token);
        assertEquals(List.of("30", "6", aboutThen.toString()), List.of(sent.get("period").getAsString(),
                sent.get("days").getAsString(), sent.get("first_day").getAsString()));

        InitialFinishActivity done = Robolectric.buildActivity(InitialFinishActivity.class, finish).setup().get();
        done.findViewById(R.id.ll_initial_finish_confirm).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.nextStarted(done)).setup().get();
        LoginEvnoTraActivity again = passwordSignIn(codeLoginFrom(main), "rose2026", "secret77");
        assertEquals("the main screen opens", MainActivity.class.getName(), StartTest.nextStarted(again).getComponent().getClassName());
    }

    /**
     * A new install's start from the launcher intent (the guide's visitor login, its first sync, the main screen) on
     * to the code login screen: 我's 登录/注册 binds the visitor's phone, after which its 切换账号 opens that screen.
     */
    private static CommonActivity codeLoginFromTheStart() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, StartTest.splash()).setup().get();
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        ((LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog")).getDialog()
                .findViewById(R.id.login_button_visitor).performClick();
        SyncInitDateActivity sync = Robolectric.buildActivity(SyncInitDateActivity.class, StartTest.nextStarted(guide)).setup().get();
        Robolectric.buildService(com.evnotra.crazy.sync.NewSyncService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        View finish = sync.findViewById(R.id.btn_sync_finish);
        assertTrue("the first sync ends", MainLooper.waitFor(finish::isShown));
        finish.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.nextStarted(sync)).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        View me = main.getWindow().getDecorView();
        for (int page = 0; page < 10 && main.findViewById(R.id.ivGuide).isShown(); page++) {
            tap(me, main.findViewById(R.id.ivGuide)); // the tab's first-run guide goes on a tap a page
        }
        tap(me, word(me, "登录/注册"));
        BindPhoneFragment bind = (BindPhoneFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                .getChildFragmentManager().findFragmentByTag("BindPhoneFragment");
        type(bind.getView().findViewById(R.id.et_phone), "13522220004");
        bind.getView().findViewById(R.id.btn_send_code).performClick();
        type(bind.getView().findViewById(R.id.et_code), codeSentTo(main, "13522220004"));
        bind.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue("the phone is bound", MainLooper.waitFor(() -> !SPUtil.getInstance().isVisitor()));
        return codeLoginFrom(main);
    }

    /** 我's 切换账号 on the main screen: the code login screen. */
    private static CommonActivity codeLoginFrom(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        View me = main.getWindow().getDecorView();
        View exit = word(me, "切换账号");
        exit.requestRectangleOnScreen(new android.graphics.Rect(0, 0, exit.getWidth(), exit.getHeight()), true); // scrolled to
        tap(me, exit);
        return Robolectric.buildActivity(CommonActivity.class, StartTest.nextStarted(main)).setup().get();
    }

    /** 账号密码登录 on the code login screen, the name and password typed and 登录 tapped: the password login screen. */
    private static LoginEvnoTraActivity passwordSignIn(CommonActivity codeLogin, String name, String password) {
        View page = codeLogin.getWindow().getDecorView();
        tap(page, word(page, "账号密码登录"));
        LoginEvnoTraActivity login = opened(codeLogin, LoginEvnoTraActivity.class);
        type(login.findViewById(R.id.et_username), name);
        type(login.findViewById(R.id.et_pwd), password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Picks the day in the date field's picker (it opens on a touch of the field) and confirms it. */
    private static void pickDate(FragmentActivity screen, LocalDate day) {
        tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.etLastDate));
        screen.getSupportFragmentManager().executePendingTransactions();
        View picker = screen.getSupportFragmentManager().findFragmentByTag("dateDialog").getView();
        ((DatePicker) picker.findViewById(R.id.my_datepicker)).setCalendar(
                new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        picker.findViewById(R.id.tv_config).performClick();
    }

    /** The first-run figures that api/period/mens.json keeps for the account, as the app reads them. */
    private static JsonObject mensOf(String token) {
        SPUtil.getInstance().setAccessToken(token);
        return JsonParser.parseString(com.evnotra.crazy.https.ApiClient.getInstance(RuntimeEnvironment.getApplication())
                .getOvulationResult()).getAsJsonObject().getAsJsonObject("data");
    }

    /** A forgotten password is looked up by name: an unknown name is refused, a known one gets the reset mail. */
    @Test
    public void forgottenPasswordIsLookedUpByName() {
        AuthInfo account = await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device-forgot"));
        FindMyPassWordActivity screen = Robolectric.buildActivity(FindMyPassWordActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        ((EditText) screen.findViewById(R.id.etUser)).setText("nobody-here");
        screen.onValidateSuccess("uuid", "type", "code", "key"); // the web human check's answer
        assertTrue(MainLooper.waitFor(() -> "用户不存在!请检查用户名是否正确!".equals(lastToast())));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("cdf"));

        ((EditText) screen.findViewById(R.id.etUser)).setText(account.username);
        screen.onValidateSuccess("uuid", "type", "code", "key");
        assertTrue(MainLooper.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("cdf") != null));
    }

    /** A new account's first sync keeps its record, with which the community's circle guide opens. */
    @Test
    public void newAccountsFirstSyncLetsTheCircleGuideOpen() {
        signInVisitor();
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        db.clearInitPersonalCache(); // the tests share one local DB
        Robolectric.buildActivity(SyncInitDateActivity.class).setup();
        assertTrue("the record was synced", MainLooper.waitFor(() -> db.getInitPersonal() != null));

        FollowCirclesGuideActivity guide = Robolectric.buildActivity(FollowCirclesGuideActivity.class).setup().get();
        idle();
        assertFalse(guide.isFinishing());
        ScreenCheck.assertNoTextOverlaps(guide.getWindow().getDecorView());
    }

    /** The sync screen takes the sync service's answer: a good sync runs its progress to the end and shows no failure. */
    @Test
    public void syncScreenShowsNoFailureAfterAGoodSync() {
        signInVisitor();
        boolean pending = CrazyApplication.getInstance().checkSync() != 0; // the screen then shows the sync's progress
        com.evnotra.crazy.sync.SyncActivity screen = Robolectric.buildActivity(com.evnotra.crazy.sync.SyncActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        Robolectric.buildIntentService(com.evnotra.crazy.sync.NewSyncService.class, new Intent()).create().handleIntent();
        assertTrue("the progress runs to its end", !pending || MainLooper.waitFor(() -> ShadowToast.shownToastCount() > 0));
        idle();
        Dialog last = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no failure after a good sync", last == null || last.findViewById(R.id.tv_remind) == null);
        assertFalse(screen.isFinishing());
    }

    /** An account registered on the register screen signs in from the guide's account login. */
    @Test
    public void registeredAccountSignsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(register.getWindow().getDecorView());
        type(register.findViewById(R.id.et_username), "lily2026");
        type(register.findViewById(R.id.et_pwd), "secret99");
        type(register.findViewById(R.id.et_config_pwd), "secret99");
        type(register.findViewById(R.id.et_email), "lily@example.com");
        register.findViewById(R.id.btn_submit).performClick();
        Intent registered = StartTest.nextStarted(register);
        assertEquals(LoginEntranceActivity.class.getName(), registered.getComponent().getClassName());
        String registeredToken = SPUtil.getInstance().getAccessToken(); // the setup that follows goes as this account

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog login = accountLoginOf(guide);
        ((EditText) login.findViewById(R.id.editText_login_1)).setText("lily2026");
        ((EditText) login.findViewById(R.id.editText_login_2)).setText("secret99");
        login.findViewById(R.id.login_login).performClick();

        Intent next = StartTest.nextStarted(guide);
        assertEquals(SyncInitDateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(registeredToken, SPUtil.getInstance().getAccessToken());
    }

    /** The register screen sends nothing for a password shortened below six after it was typed, nor for one confirmed only up to letter case. */
    @Test
    public void registerRefusesAShortenedOrNotExactlyConfirmedPassword() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.et_username), "iris2027");
        EditText password = register.findViewById(R.id.et_pwd);
        EditText confirm = register.findViewById(R.id.et_config_pwd);
        type(password, "abc1234");
        password.getText().delete(password.length() - 2, password.length()); // two backspaces: "abc12"
        type(confirm, "abc12");
        type(register.findViewById(R.id.et_email), "iris@example.com");
        register.findViewById(R.id.btn_submit).performClick();
        assertNull("no register request (its 注册中.. dialog)", ShadowDialog.getLatestDialog());

        password.setText("");
        confirm.setText("");
        type(password, "secret99");
        type(confirm, "secret99");
        password.setText("");
        type(password, "Secret99"); // changed after it was confirmed
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次输入密码不一致", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The login choice's 播种帐号登录 opens the password login for a result; signing in there hands RESULT_OK back. */
    @Test
    public void passwordLoginOpenedForResultReturnsSuccess() {
        StartTest.splash();
        AuthInfo other = await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device-for-result"));
        signInVisitor();
        LoginActivity choice = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choice.findViewById(R.id.btn_evnotra).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(choice).getNextStartedActivityForResult();
        LoginEvnoTraActivity login = Robolectric.buildActivity(LoginEvnoTraActivity.class, asked.intent).setup().get();
        type(login.findViewById(R.id.et_username), other.username);
        type(login.findViewById(R.id.et_pwd), other.key);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("the signed-in screen closes with its result", MainLooper.waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** The account login dialog is used by touch: the password field and 忘记密码 / 登录 take the finger where they show. */
    @Test
    public void accountLoginDialogTakesTapsWhereItsFieldsAndWordsShow() {
        AuthInfo account = await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device-touch"));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog login = accountLoginOf(guide);
        View screen = login.getWindow().getDecorView();
        ((EditText) login.findViewById(R.id.editText_login_1)).setText(account.username);
        EditText password = login.findViewById(R.id.editText_login_2);
        tap(screen, password);
        assertTrue("the password field takes the finger", password.hasFocus());
        password.setText(account.key);
        tap(screen, word(screen, "忘记密码"));
        assertEquals(FindMyPassWordActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        tap(screen, word(screen, "登录"));
        assertEquals(SyncInitDateActivity.class.getName(), StartTest.nextStarted(guide).getComponent().getClassName());
    }

    /** The shown TextView whose text is the word. */
    static View word(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (word.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        }
        throw new AssertionError("no word " + word);
    }

    /** A finger put down and lifted on the middle of the view, as a user taps it (whatever lies there takes the tap). */
    static void tap(View root, View target) {
        idle(); // laid out
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A visitor about to reply is asked to bind a phone, and the code for binding it goes to the number typed. */
    @Test
    public void visitorBindsThePhoneTypedWithTheCodeSentToIt() {
        signInVisitor();
        FragmentActivity post = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityPostReplyActivity.launch(post, 1, 0, null, false); // a post's reply button
        FragmentManager screens = post.getSupportFragmentManager();
        screens.executePendingTransactions();
        ((CommonDialogFragment) screens.findFragmentByTag("CommonDialogFragment")).getView().findViewById(R.id.tv_right).performClick();
        idle();
        BindPhoneFragment bind = (BindPhoneFragment) screens.findFragmentByTag("BindPhoneFragment");
        type(bind.getView().findViewById(R.id.et_phone), "13912345678");
        bind.getView().findViewById(R.id.btn_send_code).performClick();
        screens.executePendingTransactions();
        ((ValidateFragmentDialog) screens.findFragmentByTag("Validation")).mListener
                .onValidateSuccess("token", "challenge", "validate", "seccode"); // the web human check's answer
        // the bind (restful/register/bind.json) sends the number plain: the code must be the one sent to that number
        assertTrue("the code was sent to the number", MainLooper.waitFor(() -> StubServer.lastCaptcha("13912345678") != null));
        type(bind.getView().findViewById(R.id.et_code), StubServer.lastCaptcha("13912345678"));
        type(bind.getView().findViewById(R.id.et_password), "secret1");
        bind.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue("the bind screen closes once the phone is bound", MainLooper.waitFor(() -> screens.findFragmentByTag("BindPhoneFragment") == null));

        // the account's phone is bound now: the next reply opens without asking again
        assertTrue(MainLooper.waitFor(() -> !PhoneBindHelper.needPhoneBind()));
        CommunityPostReplyActivity.launch(post, 1, 0, null, false);
        assertEquals(CommunityPostReplyActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
    }

    /** The bind-phone screen sends a code to the number typed with its picture's code, and binds the number with the code sent. */
    @Test
    public void bindMobileScreenBindsTheNumberWithTheCodeSentToIt() {
        signInVisitor();
        BindMobileActivity.start(RuntimeEnvironment.getApplication());
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue("the picture's code shows", MainLooper.waitFor(() -> StubServer.lastCaptcha(bind.token) != null));
        type(bind.findViewById(R.id.et_phone_num), "13812345670");
        type(bind.findViewById(R.id.et_img_code), StubServer.lastCaptcha(bind.token)); // read off the picture
        bind.findViewById(R.id.btn_get_verify_code).performClick();
        assertTrue("the code was sent to the number", MainLooper.waitFor(() -> StubServer.lastCaptcha("13812345670") != null));
        type(bind.findViewById(R.id.et_verify_code), StubServer.lastCaptcha("13812345670"));
        bind.findViewById(R.id.btn_bind).performClick();
        assertTrue("the screen closes once bound", MainLooper.waitFor(bind::isFinishing));
        TextView phoneRow = Robolectric.buildActivity(ThirdBindActivity.class).setup().get().findViewById(R.id.tv_phone); // 我的资料's 绑定
        assertTrue("the bound phone shows on its row", MainLooper.waitFor(() -> "13812345670".contentEquals(phoneRow.getText())));
    }

    /**
     * A phone bound with a password on My data's bind page (each way of signing in a row with its name) shows
     * on its row, whose tap changes it: a code to the bound number, then the new number, which shows there; another
     * account binding that number is told whose it is.
     */
    @Test
    public void phoneBoundFromMyDataShowsOnItsRowAndIsChangedThere() {
        AuthInfo holder = signInVisitor();
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        idle();
        data.findViewById(R.id.tvBind).performClick();
        ThirdBindActivity bindPage = opened(data, ThirdBindActivity.class);
        ScreenCheck.assertNoTextOverlaps(bindPage.getWindow().getDecorView());
        bindWithPassword(bindPage, "13922220001");
        TextView phoneRow = bindPage.findViewById(R.id.tv_phone);
        assertTrue("the bound phone shows on its row", MainLooper.waitFor(() -> phoneRow.isShown() && "13922220001".equals(phoneRow.getText().toString())));
        ScreenCheck.assertNoTextOverlaps(bindPage.getWindow().getDecorView());

        bindPage.findViewById(R.id.rl_phone).performClick();
        ChangePhoneActivity change = opened(bindPage, ChangePhoneActivity.class);
        assertTrue("the bound number is loaded", MainLooper.waitFor(() -> "13922220001".equals(change.phoneNum)));
        change.findViewById(R.id.btn_get_verify_code).performClick();
        type(change.findViewById(R.id.et_code), codeSentTo(change, "13922220001"));
        change.findViewById(R.id.btn_submit).performClick();
        assertTrue("the new number is asked for", MainLooper.waitFor(() -> change.getSupportFragmentManager().findFragmentByTag("BindPhoneFragment") != null));
        BindPhoneFragment bindNew = (BindPhoneFragment) change.getSupportFragmentManager().findFragmentByTag("BindPhoneFragment");
        type(bindNew.getView().findViewById(R.id.et_phone), "13722220002");
        bindNew.getView().findViewById(R.id.btn_send_code).performClick();
        type(bindNew.getView().findViewById(R.id.et_code), codeSentTo(change, "13722220002"));
        bindNew.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(MainLooper.waitFor(change::isFinishing));
        shadowOf(bindPage).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue("the new number shows on its row", MainLooper.waitFor(() -> "13722220002".contentEquals(phoneRow.getText())));

        signInVisitor();
        ThirdBindActivity otherPage = Robolectric.buildActivity(ThirdBindActivity.class).setup().get();
        bindWithPassword(otherPage, "13722220002");
        String name = holder.username.substring(holder.username.length() - 2);
        assertTrue("the holder's name and where it registered show", MainLooper.waitFor(() -> ScreenCheck.shows(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "”游客登录”注册，用户名为**" + name)));
    }

    /** On the account binding page: a tap on 手机号 and its bind filled in (the number, the code texted to it, a password) and sent. */
    private static void bindWithPassword(FragmentActivity bindPage, String phone) {
        View shown = bindPage.getWindow().getDecorView();
        tap(shown, word(shown, "手机号"));
        bindPage.getSupportFragmentManager().executePendingTransactions();
        BindPhoneFragment bind = (BindPhoneFragment) bindPage.getSupportFragmentManager().findFragmentByTag("BindPhoneFragment");
        type(bind.getView().findViewById(R.id.et_phone), phone);
        bind.getView().findViewById(R.id.btn_send_code).performClick();
        type(bind.getView().findViewById(R.id.et_code), codeSentTo(bindPage, phone));
        type(bind.getView().findViewById(R.id.et_password), "secret1");
        bind.getView().findViewById(R.id.btn_submit).performClick();
    }

    /** A new phone registers on the code login screen with the code texted to it, and its setup opens; its one rename from 我的资料 shows, a second is refused. */
    @Test
    public void newPhoneRegistersWithTheCodeTextedToIt() {
        SPUtil.getInstance().setVisitorInMachine(false); // no visitor's data on the device to ask about
        LoginPhoneByCodeFragment.launch(RuntimeEnvironment.getApplication(), false, false);
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = screen.getWindow().getDecorView();
        ScreenCheck.assertNoTextOverlaps(page);
        type(page.findViewById(R.id.etPhone), "13622220003");
        page.findViewById(R.id.cbAgreement).performClick();
        page.findViewById(R.id.tvGetCodeBig).performClick();
        type(page.findViewById(R.id.etCode), codeSentTo(screen, "13622220003"));
        page.findViewById(R.id.tvLogin).performClick();

        Intent next = StartTest.nextStarted(screen);
        assertEquals(lastToast(), InitPeriodActivity.class.getName(), next.getComponent().getClassName());

        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        idle();
        data.findViewById(R.id.tvEdit).performClick(); // 编辑
        data.findViewById(R.id.tvUserName).performClick();
        data.getSupportFragmentManager().executePendingTransactions();
        View rename = data.getSupportFragmentManager().findFragmentByTag("reNameDialog").getView();
        type(rename.findViewById(R.id.et_temperature), "rose3");
        rename.findViewById(R.id.tv_config).performClick();
        data.findViewById(R.id.tvEdit).performClick(); // 保存
        assertTrue("renamed", MainLooper.waitFor(() -> "新用户名将在24小时内生效".contentEquals(((TextView) data.findViewById(R.id.tvRenameNotify)).getText())));

        MyDataActivity again = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        TextView name = again.findViewById(R.id.tvUserName);
        assertTrue("the new name shows", MainLooper.waitFor(() -> "rose3".contentEquals(name.getText())));
        again.findViewById(R.id.tvEdit).performClick();
        name.performClick();
        assertEquals("亲爱哒，您已经使用过修改昵称的机会了哦", lastToast());
    }

    /** 账号密码登录 on the code login screen signs in another account by its password, and the app goes on as that account. */
    @Test
    public void passwordSignInFromTheCodeLoginScreenGoesOnAsThatAccount() {
        StartTest.splash(); // the app's start keeps the config
        AuthInfo other = await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device-other"));
        signInVisitor(); // the account signed in before
        LoginPhoneByCodeFragment.launch(RuntimeEnvironment.getApplication(), false, false);
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = screen.getWindow().getDecorView();
        tap(page, word(page, "账号密码登录"));
        LoginEvnoTraActivity login = opened(screen, LoginEvnoTraActivity.class);
        type(login.findViewById(R.id.et_username), other.username);
        type(login.findViewById(R.id.et_pwd), other.key);
        login.findViewById(R.id.btn_login).performClick();
        Intent main = StartTest.nextStarted(login);
        assertEquals("the main screen with its tabs opens", MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.rg_tab).isShown());

        TextView name = Robolectric.buildActivity(MyDataActivity.class).setup().get().findViewById(R.id.tvUserName);
        assertTrue("我的资料 shows the account signed in", MainLooper.waitFor(() -> other.username.contentEquals(name.getText())));
    }

    /** Answers the web human check that a send-code button opened on the screen; returns the code then texted to the phone. */
    private static String codeSentTo(FragmentActivity screen, String phone) {
        screen.getSupportFragmentManager().executePendingTransactions();
        ((ValidateFragmentDialog) screen.getSupportFragmentManager().findFragmentByTag("Validation")).mListener
                .onValidateSuccess("token", "challenge", "validate", "seccode");
        assertTrue("the code was sent to the number", MainLooper.waitFor(() -> StubServer.lastCaptcha(phone) != null));
        return StubServer.lastCaptcha(phone);
    }

    /** A password lock set from the settings (its back mark shown, a slot marked per digit, side by side) is asked for when the app opens the lock, and wrong tries count down. */
    @Test
    public void passwordLockSetInSettingsGuardsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        LockActivity.launch(app, true); // the settings' lock switch
        LockActivity setup = Robolectric.buildActivity(LockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotNull("the back button shows its mark", ((ImageButton) setup.findViewById(R.id.btn_back)).getDrawable());
        EditText keys = ((SimplePasswordEditText) setup.findViewById(R.id.spet_passw)).getEditText();
        type(keys, "25");
        CheckedTextView first = setup.findViewById(R.id.ctv_sdk2_pwd_one), second = setup.findViewById(R.id.ctv_sdk2_pwd_two);
        assertTrue("two slots marked", first.isChecked() && second.isChecked());
        assertTrue("the slots stand side by side", first.getRight() <= second.getLeft() && first.getWidth() > 0);
        type(keys, "80");
        View asked = setup.getWindow().getDecorView();
        assertTrue("the confirm step reads 请再次输入密码 以验证", ScreenCheck.above(word(asked, "请再次输入密码"), word(asked, "以验证")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        type(keys, "2580");
        assertTrue(setup.isFinishing());

        LockActivity.launch(app, false); // the main screen, when a lock is set
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ScreenCheck.assertNoTextOverlaps(lock.getWindow().getDecorView());
        keys = ((SimplePasswordEditText) lock.findViewById(R.id.spet_passw)).getEditText();
        type(keys, "1111");
        assertFalse(lock.isFinishing());
        assertEquals("您输入的密码有误,还有4次机会!", ((TextView) lock.findViewById(R.id.tvRetryTimes)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        type(keys, "2580");
        assertTrue(lock.isFinishing());

        // the older screens' lock (started by activity/BaseActivity) takes the same code on its keypad
        new SPUtil(app).setPassword(com.evnotra.lib.utilandview.utils.FileHashUtil.hash("2580")); // the screen reads this test's prefs; SPUtil.getInstance() may hold an earlier test's
        com.evnotra.crazy.activity.LockActivity keypad = Robolectric.buildActivity(com.evnotra.crazy.activity.LockActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(keypad.getWindow().getDecorView());
        press(keypad, "25");
        ViewGroup pad = (ViewGroup) press(keypad, "9").getParent();
        pad.getChildAt(pad.getChildCount() - 1).performClick(); // the delete key takes back the 9
        press(keypad, "80");
        assertTrue(keypad.isFinishing());
    }

    /** The lock code's last digits given in one edit (a keyboard's commit) complete the entry, as four typed keys do. */
    @Test
    public void passwordDigitsCommittedTogetherCompleteTheEntry() {
        Application app = RuntimeEnvironment.getApplication();
        LockActivity.launch(app, true); // the settings' lock switch
        LockActivity setup = Robolectric.buildActivity(LockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText keys = ((SimplePasswordEditText) setup.findViewById(R.id.spet_passw)).getEditText();
        type(keys, "258");
        keys.append("01"); // two digits at once: the code takes its fourth
        View asked = setup.getWindow().getDecorView();
        assertTrue("the confirm step reads 请再次输入密码 以验证", ScreenCheck.above(word(asked, "请再次输入密码"), word(asked, "以验证")));
    }

    /** Presses the older lock screen's keypad keys, one per digit; returns the last key pressed. */
    private static View press(Activity screen, String digits) {
        View key = null;
        for (char digit : digits.toCharArray()) {
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view instanceof Button) key = view;
            }
            key.performClick();
        }
        return key;
    }

    /** With an irregular cycle, period plus luteal days must fit the SHORTEST cycle; 14 + 6 > 19 is refused, nothing is saved. */
    @Test
    public void irregularCycleRefusesPeriodAndLutealLongerThanTheShortestCycle() {
        InitPersonal irregular = new InitPersonal();
        irregular.setLaw(false);
        irregular.setCycle(28); // would allow 20 days
        irregular.setShortest(19);
        irregular.setLongest(35);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitHuangTiActivity.class).putExtra("extra_data", irregular);
        InitHuangTiActivity luteal = Robolectric.buildActivity(InitHuangTiActivity.class, intent).setup().get();
        luteal.findViewById(R.id.btn_next).performClick(); // the screen's defaults: 14 luteal, 6 period days

        assertEquals("您的月经来潮和黄体期天数之和，超过了平均月经周期。请确认填写是否正确", lastToast());
        assertNull("no save request", luteal.pdialog);
        assertNull(shadowOf(luteal).getNextStartedActivity());
    }

    /** The last period's first day may lie at most 180 days back and not in the future; either is refused with its message. */
    @Test
    public void lastPeriodDateOutsideTheLast180DaysIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitSelectYueJinDate.class).putExtra("extra_data", new InitPersonal());
        InitSelectYueJinDate screen = Robolectric.buildActivity(InitSelectYueJinDate.class, intent).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -181);
        screen.datepicker.setCalendar(day);
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("选择日期距今不能超过180天", lastToast());

        day.add(Calendar.DAY_OF_MONTH, 182); // tomorrow
        screen.datepicker.setCalendar(day);
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("不能填写未来日期!", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A sign-in the server refuses (wrong password) shows the server's message and stays on the guide. */
    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        AuthInfo account = await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device-wrong"));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog login = accountLoginOf(guide);
        ((EditText) login.findViewById(R.id.editText_login_1)).setText(account.username);
        ((EditText) login.findViewById(R.id.editText_login_2)).setText(account.key + "x");
        login.findViewById(R.id.login_login).performClick();

        assertTrue(MainLooper.waitFor(() -> "账号或密码错误".equals(lastToast())));
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    /** The my-data screen's sex picker, open while the screen turns, is shown again with its choices. */
    @Test
    public void sexPickerOpenWhileTheScreenTurnsShowsAgain() {
        signInVisitor();
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.tvEdit).performClick();
        controller.get().findViewById(R.id.tvSex).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.recreate();
        DialogFragment picker = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("pickSex");
        assertNotNull("the picker is shown again", picker);
        assertTrue(ServicesTest.shows(picker.getDialog().getWindow().getDecorView(), "选择性别"));
    }

    /** A new name typed in 我的资料 and then dropped with 取消 is not sent by a later save, so the one rename stays unused. */
    @Test
    public void cancelledRenameIsNotSentByTheNextSave() {
        SPUtil.getInstance().setVisitorInMachine(false); // a phone account, which may rename
        LoginPhoneByCodeFragment.launch(RuntimeEnvironment.getApplication(), false, false);
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = screen.getWindow().getDecorView();
        type(page.findViewById(R.id.etPhone), "13622220005");
        page.findViewById(R.id.cbAgreement).performClick();
        page.findViewById(R.id.tvGetCodeBig).performClick();
        type(page.findViewById(R.id.etCode), codeSentTo(screen, "13622220005"));
        page.findViewById(R.id.tvLogin).performClick();
        StartTest.nextStarted(screen); // signed in

        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        idle();
        data.findViewById(R.id.tvEdit).performClick(); // 编辑
        data.findViewById(R.id.tvUserName).performClick();
        data.getSupportFragmentManager().executePendingTransactions();
        View rename = data.getSupportFragmentManager().findFragmentByTag("reNameDialog").getView();
        type(rename.findViewById(R.id.et_temperature), "rose9");
        rename.findViewById(R.id.tv_config).performClick();
        data.findViewById(R.id.tvCancel).performClick(); // 取消
        data.findViewById(R.id.tvEdit).performClick(); // 编辑
        data.findViewById(R.id.tvEdit).performClick(); // 保存
        TextView edit = data.findViewById(R.id.tvEdit);
        assertTrue("saved", MainLooper.waitFor(() -> "编辑".contentEquals(edit.getText())));

        TextView notify = Robolectric.buildActivity(MyDataActivity.class).setup().get().findViewById(R.id.tvRenameNotify);
        assertTrue("the rename is still offered", MainLooper.waitFor(() -> "可修改新用户名".contentEquals(notify.getText())));
    }

    /** The password shown in plain text (显示密码 on the phone login's password form) keeps a text keyboard. */
    @Test
    public void shownPasswordKeepsATextKeyboard() {
        LoginCheckPhoneActivity.launch(RuntimeEnvironment.getApplication());
        LoginCheckPhoneActivity login = Robolectric.buildActivity(LoginCheckPhoneActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tv_login_type).performClick(); // 密码登录
        idle();
        login.findViewById(R.id.tv_function).performClick(); // 显示密码
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) login.findViewById(R.id.et_input3)).getInputType());
    }

    /** The register screen checks the name and email and registers the account over https, never over plain http. */
    @Test
    public void registerScreenSendsTheAccountOverHttps() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.et_username), "iris2026");
        type(register.findViewById(R.id.et_pwd), "secret88");
        type(register.findViewById(R.id.et_config_pwd), "secret88");
        type(register.findViewById(R.id.et_email), "iris@example.com");
        register.findViewById(R.id.btn_submit).performClick();
        StartTest.nextStarted(register); // registered
        List<String> asked = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("HttpClient")) {
            if (item.msg.contains("ucenter/register.json")) asked.add(item.msg);
        }
        assertFalse(asked.isEmpty());
        for (String url : asked) assertTrue(url, url.contains("URL:https://"));
    }

    /** The QQ login's web page opens https links only, and reads the sign-in from its welcome page over https. */
    @Test
    public void otherLoginPageOpensHttpsLinksOnlyAndReadsTheHttpsWelcomePage() {
        LoginActivity choice = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choice.findViewById(R.id.btn_qq).performClick();
        com.evnotra.crazy.activity.LoginOtherActivity login = Robolectric.buildActivity(com.evnotra.crazy.activity.LoginOtherActivity.class,
                shadowOf(choice).getNextStartedActivityForResult().intent).setup().get();
        android.webkit.WebView page = login.findViewById(R.id.webview);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        String start = shadowOf(page).getLastLoadedUrl();
        client.shouldOverrideUrlLoading(page, "http://account.app.example/auth/welcome");
        assertEquals(start, shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, "https://account.app.example/auth/welcome");
        client.onPageFinished(page, "https://account.app.example/auth/welcome");
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.local_obj.showSource"));
    }

    /** A page load that failed once (a brief network drop) doesn't stop the retried login from reading its welcome page. */
    @Test
    public void otherLoginPageReadsTheWelcomePageAfterAFailedLoad() {
        LoginActivity choice = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choice.findViewById(R.id.btn_qq).performClick();
        com.evnotra.crazy.activity.LoginOtherActivity login = Robolectric.buildActivity(com.evnotra.crazy.activity.LoginOtherActivity.class,
                shadowOf(choice).getNextStartedActivityForResult().intent).setup().get();
        android.webkit.WebView page = login.findViewById(R.id.webview);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        String start = shadowOf(page).getLastLoadedUrl();
        client.onPageStarted(page, start, null);
        client.onReceivedError(page, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", start);
        client.onPageFinished(page, start);
        client.onPageStarted(page, "https://account.app.example/auth/welcome", null); // the user retries
        client.onPageFinished(page, "https://account.app.example/auth/welcome");
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.local_obj.showSource"));
    }
}

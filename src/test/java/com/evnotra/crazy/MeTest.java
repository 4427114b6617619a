package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.activity.AddressBookActivity;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.sync.SyncActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.BottomCustomTabDialogFragment;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.main.PersonFragment;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.main.MyQrCodeCardActivity;
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.ModifyInitSettingActivity;
import com.evnotra.crazy.ui.other.activity.MyDataActivity;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.ui.other.activity.PersonActivity;
import com.evnotra.crazy.ui.other.activity.ModifyNotificationSoundActivity;
import com.evnotra.crazy.ui.other.activity.SettingActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.lib.utilandview.ContextProvider;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/** The Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    /** Hosts the Me tab as the main screen does: a BaseFragmentActivity with the fragment added. */
    public static class Host extends BaseFragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, PersonFragment.newInstance()).commitNow();
        }

        @Override
        public void initUI() {
        }

        @Override
        public void onClick(View view) {
        }
    }

    /** The Me tab shows the signed-in account's name and number from the server, and its settings entry opens the settings. */
    @Test
    public void meTabShowsSignedInUserAndOpensSettings() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo me = AccountTest.signInVisitor();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TextView name = host.findViewById(R.id.tvName);
        for (int i = 0; i < 200 && !me.username.equals(name.getText().toString()); i++) {
            AccountTest.idle();
        }
        assertEquals(me.username, name.getText().toString());
        assertEquals("造人号：" + me.uid, ((TextView) host.findViewById(R.id.tvUid)).getText().toString());
        assertEquals("新手视频", ((TextView) host.findViewById(R.id.tvVideo)).getText().toString()); // each row has its word
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());

        // a new install: no image has been through Glide's disk cache yet, whose size the settings screen shows
        host.findViewById(R.id.tvSetting).performClick();
        SettingActivity settings = AccountTest.opened(host, SettingActivity.class);
        TextView cacheSize = settings.findViewById(R.id.tv_cache_size);
        assertTrue("the cache's size shows", MainLooper.waitFor(() -> cacheSize.getText().toString().matches("[0-9.]+ (B|KB|MB|GB)")));
        ScreenCheck.assertNoTextOverlaps(settings.getWindow().getDecorView());
        settings.findViewById(R.id.ll_clear_cache).performClick();
        assertTrue(MainLooper.waitFor(() -> "0B".contentEquals(cacheSize.getText())));
        assertTrue(AccountTest.lastToast(), AccountTest.lastToast().startsWith("已清除"));

        settings.findViewById(R.id.tvSound).performClick(); // 提醒声音: the account's push switch, asked of the server
        ModifyNotificationSoundActivity sound = AccountTest.opened(settings, ModifyNotificationSoundActivity.class);
        assertTrue(MainLooper.waitFor(() -> ((CompoundButton) sound.findViewById(R.id.cbCommunity)).isChecked()));
    }

    /** The sync screen tells when the last sync was. */
    @Test
    public void syncScreenShowsWhenTheLastSyncWas() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent(); // the first sync
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SyncActivity.launch(RuntimeEnvironment.getApplication()); // as the Me tab's sync entry does
        SyncActivity screen = Robolectric.buildActivity(SyncActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.tv_sync_time)).getText().toString();
        assertTrue(shown, shown.contains(today));
    }

    /** Profile: the profile screen (opened after the due date is changed) hosts the Me page. */
    @Test
    public void profileScreenShowsTheMePage() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        PersonActivity.launch(RuntimeEnvironment.getApplication());
        PersonActivity profile = Robolectric.buildActivity(PersonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AccountTest.idle();

        assertTrue(profile.findViewById(R.id.tvSetting).isShown());
        ScreenCheck.assertNoTextOverlaps(profile.getWindow().getDecorView());
    }

    /** After the guide's visitor login, the Me tab's profile entry opens the page of the account it shows. */
    @Test
    @Config(shadows = StartTest.NoNativeGuide.class)
    public void profileEntryOpensThePageOfTheVisitorSignedInByTheGuide() {
        Robolectric.setupContentProvider(ContextProvider.class);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        LoginMainDialogFragment login = (LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog");
        login.getDialog().findViewById(R.id.login_button_visitor).performClick();
        assertNotNull("the first sync opens once the account is saved", StartTest.nextStarted(guide));

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TextView number = host.findViewById(R.id.tvUid);
        for (int i = 0; i < 200 && !number.getText().toString().matches("造人号：[1-9][0-9]*"); i++) {
            AccountTest.idle();
        }
        host.findViewById(R.id.pifView).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(number.getText().toString(), "造人号：" + page.getLongExtra("uid", 0));

        // the page loads the account from the server and shows its name
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get();
        TextView name = profile.findViewById(R.id.tv_title);
        assertTrue(MainLooper.waitFor(() -> name.getText().length() > 0));
        assertEquals(SPUtil.getInstance().getUserName(), name.getText().toString());
    }

    /** Another user's page (from a post's author) shows the user's name and counts in its header, clear of the title bar, then its posts' order and, with none sent, an empty list's word. */
    @Test
    public void anotherUsersPageShowsTheUserInItsHeader() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo other = AccountTest.await(HttpApi.getVisitorAuth(RuntimeEnvironment.getApplication(), "test-device-author"));
        AccountTest.signInVisitor();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", (long) other.uid)).setup().get();
        TextView name = page.findViewById(R.id.tv_username);
        assertTrue(MainLooper.waitFor(() -> other.username.contentEquals(name.getText())));
        assertTrue("the name is below the title bar", ScreenCheck.above(page.findViewById(R.id.rl_title), name));
        View list = page.findViewById(R.id.pzil_user_info);
        assertTrue(ScreenCheck.shows(list, "粉丝"));
        assertTrue(MainLooper.waitFor(() -> ScreenCheck.shows(list, "还没有发表过帖子")));
        assertEquals("时间", ((TextView) list.findViewById(R.id.tv_order)).getText().toString());
        assertTrue("no place without a name shows", list.findViewById(R.id.tv_location).getVisibility() == View.GONE);
        ScreenCheck.assertNoTextOverlaps(page.getWindow().getDecorView());
    }

    /** My data: a birthday picked and saved shows again when the page is opened anew; the region, never set, shows no "null". */
    @Test
    public void birthdaySavedInMyDataShowsWhenThePageOpensAgain() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AccountTest.idle();
        data.findViewById(R.id.tvEdit).performClick(); // 编辑
        data.findViewById(R.id.tvBirthday).performClick();
        data.getSupportFragmentManager().executePendingTransactions();
        View picker = ((DialogDatePickerFragment) data.getSupportFragmentManager().findFragmentByTag("Birthday")).getView();
        ((DatePicker) picker.findViewById(R.id.my_datepicker)).setCalendar(new GregorianCalendar(1992, Calendar.MAY, 17));
        picker.findViewById(R.id.tv_config).performClick();
        data.findViewById(R.id.tvEdit).performClick(); // 保存
        TextView edit = data.findViewById(R.id.tvEdit);
        assertTrue("saved", MainLooper.waitFor(() -> "编辑".contentEquals(edit.getText())));

        MyDataActivity again = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        TextView birthday = again.findViewById(R.id.tvBirthday);
        assertTrue(MainLooper.waitFor(() -> "1992-05-17".contentEquals(birthday.getText())));
        assertEquals("", ((TextView) again.findViewById(R.id.tvArea)).getText().toString().trim());
        ScreenCheck.assertNoTextOverlaps(again.getWindow().getDecorView());
    }

    /** 初始资料: under its title bar each row says what it holds, and a tap on the period's days offers their choice. */
    @Test
    public void initialDataRowsAreLabelledUnderTheTitle() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        ModifyInitSettingActivity data = Robolectric.buildActivity(ModifyInitSettingActivity.class).setup().get();
        AccountTest.idle();
        View shown = data.getWindow().getDecorView();
        assertTrue("the title is above the rows", ScreenCheck.above(data.findViewById(R.id.tv_title), data.findViewById(R.id.cbRow)));
        ScreenCheck.assertNoTextOverlaps(shown);
        AccountTest.tap(shown, data.findViewById(R.id.tv_jq_days));
        data.getSupportFragmentManager().executePendingTransactions();
        assertTrue("the period's days are offered", ScreenCheck.shows(data.getSupportFragmentManager().findFragmentByTag("dsf").getView(), "选择月经天数"));
    }

    /** QR card: the account's card shows its name and its QR code. */
    @Test
    public void qrCardShowsTheAccountsNameAndCode() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo me = AccountTest.signInVisitor();
        MyQrCodeCardActivity.start(RuntimeEnvironment.getApplication(), me.uid); // the own page's 二维码名片
        MyQrCodeCardActivity card = Robolectric.buildActivity(MyQrCodeCardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView name = card.findViewById(R.id.tv_user_name);
        assertTrue(MainLooper.waitFor(() -> me.username.contentEquals(name.getText())));
        ImageView code = card.findViewById(R.id.iv_scan);
        assertTrue("the QR code shows", MainLooper.waitFor(() -> code.getDrawable() != null));
        ScreenCheck.assertNoTextOverlaps(card.getWindow().getDecorView());
    }

    /** The Me tab's status switch offers the stages; choosing "pregnant" asks for the due date (no period recorded). */
    @Test
    public void statusSwitchToPregnantAsksForTheDueDate() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.findViewById(R.id.rl_pre_status_switch).performClick();
        host.getFragmentManager().executePendingTransactions();
        Dialog choose = ((DialogFragment) host.getFragmentManager().findFragmentByTag("LoginChoosePregnancyDialogFragment")).getDialog();
        choose.findViewById(R.id.cb_login_pregnant).performClick();
        choose.findViewById(R.id.login_pregnant_commit).performClick();

        AccountTest.opened(host, ExpectedBirthDateActivity.class);
    }

    /** Mate binding: the binding screen shows the QR code of this account's invitation page, with no mate bound. */
    @Test
    public void mateBindingShowsTheAccountsInvitationQrCode() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo me = AccountTest.signInVisitor();
        BindMateActivity screen = Robolectric.buildActivity(BindMateActivity.class).setup().get();
        View qr = screen.findViewById(R.id.iv_qcode);
        for (int i = 0; i < 200 && qr.getTag() == null; i++) {
            AccountTest.idle();
        }
        assertTrue(String.valueOf(qr.getTag()).endsWith(URLEncoder.encode("bindhusband.html?uid=" + me.uid)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_bind).getVisibility());
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());

        screen.findViewById(R.id.btn_how_to_use).performClick();
        Intent tips = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the tips screen is registered", screen.getPackageManager().resolveActivity(tips, 0));
    }

    /** Admin: the login info a long press on a user's avatar shows is shown again after the screen is recreated. */
    @Test
    public void loginInfoDialogIsShownAgainAfterTheScreenIsRecreated() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AuthInfo me = AccountTest.signInVisitor();
        SPUtil.getInstance().setIsAdmin(true); // an admin's account
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", (long) me.uid)).setup();
        TextView name = page.get().findViewById(R.id.tv_username);
        assertTrue(MainLooper.waitFor(() -> me.username.contentEquals(name.getText())));
        page.get().findViewById(R.id.ivHead).performLongClick();
        assertTrue("the login info shows", MainLooper.waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("userInfoDialog") != null));

        page.recreate();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("userInfoDialog"));
    }

    /** The community's tab and order sheet closes on its close icon. */
    @Test
    public void customTabSheetClosesOnItsCloseIcon() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomCustomTabDialogFragment sheet = BottomCustomTabDialogFragment.newInstance(new ArrayList<>(), 1);
        sheet.show(host.getSupportFragmentManager(), "BottomCustomTabDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        View close = sheet.getDialog().findViewById(R.id.iv_close);
        assertTrue("the close icon shows", close.isShown());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sheet closed", !sheet.isAdded());
    }

    /** Phone contacts (invite by SMS): the search matches the whole text typed so far, and after a deletion the text left. */
    @Test
    public void addressBookSearchMatchesTheWholeTextInTheField() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        ListView list = book.findViewById(R.id.lv_list);
        EditText search = book.findViewById(R.id.et_search);
        assertEquals(3, list.getAdapter().getCount());
        search.append("A");
        search.append("n");
        assertEquals("An: Anna", 1, list.getAdapter().getCount());
        search.getText().delete(1, 2);
        assertEquals("A: Anna and Nina", 2, list.getAdapter().getCount());
    }

    /** The phone's contacts as Android's contacts provider answers their query: Anna, Nina and Bob. */
    public static class PhoneContacts extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table phone (display_name text, data1 text)");
            db.execSQL("insert into phone values ('Anna', '13800000001'), ('Nina', '13800000002'), ('Bob', '13800000003')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("phone", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The left menu's avatar by camera: the camera app is handed a content address of the app's file provider (Android 7 and later refuse a file address). */
    @Test
    public void avatarByCameraHandsTheCameraAContentAddress() {
        Robolectric.setupContentProvider(ContextProvider.class);
        AccountTest.signInVisitor();
        // the app's folder is fixed when the app first runs (Constant.APP_PATH); the phone's storage is where it was
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(com.evnotra.crazy.utils.Constant.APP_PATH).getParent());
        Main main = Robolectric.buildActivity(Main.class).create().start().resume().get(); // the menu's taps need no drawing
        main.switchLeftView();
        main.findViewById(R.id.iv_head_left).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(0); // 摄像头拍摄
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        assertEquals("com.evnotra.crazy.fileprovider", out.getAuthority());
    }
}

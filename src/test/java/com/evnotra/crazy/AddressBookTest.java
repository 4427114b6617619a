package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.evnotra.crazy.activity.AddressBookActivity;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.ContextProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The address book screen: a tapped contact gets the invitation SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.NoNativeGuide.class)
public class AddressBookTest {

    /** The phone's address book, holding one contact with one number. */
    public static class OneContact extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Lin", "13800000001"});
            return cursor;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    /** The preferences object outlives the test: the visitor signs out, so later tests start signed out. */
    @After
    public void signOut() {
        Tools.logout(RuntimeEnvironment.getApplication());
    }

    /** The SMS to a tapped contact carries the invitation code that the server keeps for the signed-in user. */
    @Test
    public void smsToContactCarriesServersInvitationCode() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        Robolectric.setupContentProvider(OneContact.class, ContactsContract.AUTHORITY);
        AccountTest.signInVisitor();
        AddressBookActivity screen = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("the code is asked for", MainLooper.waitFor(() -> !loading.isShowing()));

        ListView list = screen.findViewById(R.id.lv_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());
        String code = new JSONObject(new ApiClient(RuntimeEnvironment.getApplication()).getInvitationCode())
                .getJSONObject("data").getString("code");
        assertFalse(code.isEmpty());
        assertEquals(screen.getString(R.string.sms_content, code), sms.getStringExtra("sms_body"));
    }
}

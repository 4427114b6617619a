package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.activity.LoginEntranceActivity;
import com.evnotra.crazy.activity.RegisterActivity;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.ui.dialog.LoginEvnotraDialogFragment;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Dialog;

/** J2 first-run setup, J3 register and sign in, J22 the Me screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.NoNativeGuide.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(ContextProvider.class);
    }

    /** Types the text one key at a time, as the screens' input filters expect. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** J3: an account registered on the register screen signs in from the guide's account login. */
    @Test
    public void registeredAccountSignsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.et_username), "lily2026");
        type(register.findViewById(R.id.et_pwd), "secret99");
        type(register.findViewById(R.id.et_config_pwd), "secret99");
        type(register.findViewById(R.id.et_email), "lily@example.com");
        register.findViewById(R.id.btn_submit).performClick();
        Intent registered = StartTest.nextStarted(register);
        assertEquals(LoginEntranceActivity.class.getName(), registered.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        Dialog choose = ((LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog")).getDialog();
        choose.findViewById(R.id.login_button_3).performClick();
        guide.getFragmentManager().executePendingTransactions();
        Dialog login = ((LoginEvnotraDialogFragment) guide.getFragmentManager().findFragmentByTag(" LoginEvnotraDialog")).getDialog();
        ((EditText) login.findViewById(R.id.editText_login_1)).setText("lily2026");
        ((EditText) login.findViewById(R.id.editText_login_2)).setText("secret99");
        login.findViewById(R.id.login_login).performClick();

        Intent next = StartTest.nextStarted(guide);
        assertEquals(SyncInitDateActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SPUtil.getInstance().getAccessToken().isEmpty());
    }
}

package com.evnotra.crazy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.ui.dialog.LoginMainDialogFragment;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host (README, "Start"): the stand-in server, then the launcher intent as Android sends it,
 * splash -> guide -> visitor login -> first sync -> the main screen, whose bottom tabs are tapped in turn (a first-run
 * guide over a tab is drawn, then tapped through as a user does). Each screen reached is printed (class and the texts it shows) and drawn to target/screens/. Not part of `mvn test`'s set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.NoNativeGuide.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private int screens;

    @Test
    public void start() throws IOException {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        Robolectric.setupContentProvider(ContextProvider.class); // Android creates the manifest's providers first
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        show("splash", splash, splash.getWindow().getDecorView());
        Intent next = StartTest.nextStarted(splash);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        show("guide", guide, guide.getWindow().getDecorView());
        guide.findViewById(R.id.crazy_scroll_enter).performClick();
        guide.getFragmentManager().executePendingTransactions();
        LoginMainDialogFragment login = (LoginMainDialogFragment) guide.getFragmentManager().findFragmentByTag("LoginMainDialog");
        show("login", login, login.getDialog().getWindow().getDecorView());
        login.getDialog().findViewById(R.id.login_button_visitor).performClick();

        SyncInitDateActivity sync = Robolectric.buildActivity(SyncInitDateActivity.class, StartTest.nextStarted(guide)).setup().get();
        Robolectric.buildService(NewSyncService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        View finish = sync.findViewById(R.id.btn_sync_finish);
        for (int i = 0; i < 200 && finish.getVisibility() != View.VISIBLE; i++) {
            AccountTest.idle();
        }
        show("sync", sync, sync.getWindow().getDecorView());
        finish.performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.nextStarted(sync)).setup().get();
        int[] tabs = {R.id.rb_home, R.id.rb_bbs, R.id.rb_hospital, R.id.rb_msg, R.id.rb_mine};
        String[] names = {"home", "community", "ask-a-doctor", "messages", "me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            for (int wait = 0; wait < 20; wait++) {
                AccountTest.idle(); // the tab's first calls to the server answer on other threads
            }
            View firstRunGuide = main.findViewById(R.id.ivGuide);
            if (firstRunGuide.isShown()) {
                show("main-" + names[i] + "-guide", main, main.getWindow().getDecorView());
                for (int tap = 0; tap < 10 && firstRunGuide.isShown(); tap++) {
                    firstRunGuide.performClick(); // the first-run guide goes on a tap a page
                }
            }
            show("main-" + names[i], main.getSupportFragmentManager().findFragmentById(R.id.fl_content), main.getWindow().getDecorView());
        }
    }

    /** Prints the screen's class and shown texts and writes its PNG. */
    private void show(String name, Object owner, View root) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + (++screens) + " " + name + ": " + owner.getClass().getName() + "\n  " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", screens, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

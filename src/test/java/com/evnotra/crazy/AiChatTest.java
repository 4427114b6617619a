package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.aichat.AiPhotoPreviewActivity;
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData;
import com.evnotra.crazy.ui.aichat.entity.ChatItem;
import com.evnotra.crazy.ui.aichat.viewmodel.AiChatVModel;
import com.evnotra.crazy.utils.StatusResult;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J18 AI chat: a question goes through the chat's view model to the stand-in server and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        ApiClient.getInstance(app).registerUserByIMEI(2); // a visitor account, as the first start makes
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    private static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    @Test
    public void questionIsAnsweredAndKeptInTheChatHistory() {
        AiChatVModel chat = new AiChatVModel(app);
        List<ChatItem> sent = new ArrayList<>();
        StringBuilder answer = new StringBuilder();
        chat.getSendResultLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) sent.add(r.data);
        });
        chat.getAnalysisStatusLiveData().observeForever(item -> answer.append(item.getTextContent()));
        chat.sendTextMsg("备孕期间能喝咖啡吗");
        assertTrue("the question was sent", waitFor(() -> !sent.isEmpty() && answer.length() > 0));
        assertEquals("备孕期间能喝咖啡吗", sent.get(0).getTextContent());
        assertTrue(answer.toString(), answer.toString().contains("备孕期间能喝咖啡吗"));

        AiChatVModel reopened = new AiChatVModel(app); // the chat opened again reads its history
        List<ChatItem> history = new ArrayList<>();
        reopened.getHistoryLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) history.addAll(r.data);
        });
        boolean[] refreshEnded = {false}; // the refresh's last step, so no IO work outlives the test
        reopened.getSuggestLiveData().observeForever(s -> refreshEnded[0] = true);
        reopened.fetchData();
        assertTrue("the history loads", waitFor(() -> history.size() >= 2 && refreshEnded[0]));
        ChatItem last = history.get(history.size() - 1);
        assertTrue(last.isReceiveMessage());
        assertEquals(answer.toString(), last.getTextContent());
        assertEquals("备孕期间能喝咖啡吗", history.get(history.size() - 2).getTextContent());
    }

    @Test
    public void photoFromThePreviewIsSentWithItsQuestion() throws Exception {
        File photo = new File(app.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AiPhotoPreviewActivity preview = Robolectric.buildActivity(AiPhotoPreviewActivity.class,
                new android.content.Intent(app, AiPhotoPreviewActivity.class)
                        .putExtra(AiPhotoPreviewActivity.EXTRA_FILE_KEY, photo.getPath())).setup().get();
        ((EditText) preview.findViewById(R.id.etMsg)).setText("这份B超报告正常吗");
        preview.findViewById(R.id.tvSend).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        AiChatPostMsgData picked = (AiChatPostMsgData) shadowOf(preview).getResultIntent()
                .getSerializableExtra(AiPhotoPreviewActivity.EXTRA_IMAGE_DATA_KEY);

        AiChatVModel chat = new AiChatVModel(app); // as the chat screen hands the preview's result on
        List<ChatItem> sent = new ArrayList<>();
        chat.getSendResultLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) sent.add(r.data);
        });
        chat.sendImageMsg(picked);
        assertTrue("the photo was sent", waitFor(() -> !sent.isEmpty()));
        ChatItem.SendImageItem item = (ChatItem.SendImageItem) sent.get(0);
        assertEquals("这份B超报告正常吗", item.getText());
        assertTrue(item.getImage().getUrl(), item.getImage().getUrl().startsWith("http://127.0.0.1:"));
    }
}

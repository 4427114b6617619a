package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.aichat.entity.ChatItem;
import com.evnotra.crazy.ui.aichat.viewmodel.AiChatVModel;
import com.evnotra.crazy.utils.StatusResult;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J18 AI chat: a question goes through the chat's view model to the stand-in server and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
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
    public void questionIsAnsweredAndKeptInTheChatHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        ApiClient.getInstance(app).registerUserByIMEI(2); // a visitor account, as the first start makes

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
        reopened.fetchData();
        assertTrue("the history loads", waitFor(() -> history.size() >= 2));
        ChatItem last = history.get(history.size() - 1);
        assertTrue(last.isReceiveMessage());
        assertEquals(answer.toString(), last.getTextContent());
        assertEquals("备孕期间能喝咖啡吗", history.get(history.size() - 2).getTextContent());
    }
}

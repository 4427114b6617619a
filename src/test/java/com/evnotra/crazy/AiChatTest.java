package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.aichat.AIFastRecordActivity;
import com.evnotra.crazy.ui.aichat.AiChatActivity;
import com.evnotra.crazy.ui.aichat.AiPhotoPreviewActivity;
import com.evnotra.crazy.ui.aichat.AudioPlayerInitializer;
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData;
import com.evnotra.crazy.ui.aichat.entity.ChatItem;
import com.evnotra.crazy.ui.aichat.viewmodel.AiChatVModel;
import com.evnotra.crazy.utils.StatusResult;
import com.evnotra.crazy.utils.music.MusicPlayer;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

/** AI chat: a question typed in the chat screen goes to the stand-in server and its answer shows in the list; a refused one ends in the server's error. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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

    /** The texts that the chat list's rows show now: each row bound by the list's own adapter. */
    private static String shownTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            appendTexts(row.itemView, texts);
        }
        return texts.toString();
    }

    private static void appendTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) appendTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    @Test
    public void questionTypedInTheChatScreenIsAnsweredInItsList() {
        AiChatActivity screen = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMsg);
        assertTrue("the chat opens", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        ((EditText) screen.findViewById(R.id.etMsg)).setText("备孕期间能喝咖啡吗");
        screen.findViewById(R.id.tvSend).performClick();
        // the stand-in server's answer repeats the question, so it shows twice: the question and the answer
        assertTrue(shownTexts(list), waitFor(() -> shownTexts(list).split("备孕期间能喝咖啡吗", -1).length > 2));
        assertEquals("", ((EditText) screen.findViewById(R.id.etMsg)).getText().toString());
        // The list stands above the input, its rows with their height, and no text covers another.
        waitFor(() -> list.getChildCount() >= list.getAdapter().getItemCount());
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue("the answer's row is laid out", last.getHeight() > 0);
        int[] rows = new int[2], input = new int[2];
        list.getLocationOnScreen(rows);
        screen.findViewById(R.id.etMsg).getLocationOnScreen(input);
        assertTrue("the list ends above the input " + rows[1] + "+" + list.getHeight() + " " + input[1], rows[1] + list.getHeight() <= input[1]);
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
    }

    /** AI fast record: a question the analysis finds a record in offers its records while the chat stays open, opened from the question's row. */
    @Test
    public void recordFoundInAQuestionShowsInTheFastRecord() throws Exception {
        // the server's side: what its analysis finds in this question
        ThermometerTest.serverPost(StubServer.start() + "api/v2/deepseek/index.json", "application/json",
                "{\"action\":\"chat_analysis_list\",\"content\":\"今天基础体温36.7度\","
                        + "\"data\":[{\"col_name\":\"temperature\",\"col_title\":\"基础体温\",\"value\":\"36.7\"}]}");
        AiChatActivity screen = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMsg);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        ((EditText) screen.findViewById(R.id.etMsg)).setText("今天基础体温36.7度");
        screen.findViewById(R.id.tvSend).performClick();
        assertTrue(waitFor(() -> shownTexts(list).split("今天基础体温36.7度", -1).length > 2));

        assertTrue("the question's row offers its record", waitFor(() -> list.findViewById(R.id.llyAnalysisRecord) != null
                && list.findViewById(R.id.llyAnalysisRecord).isShown()));
        assertTrue(ScreenCheck.shows(list, "去看看"));
        list.findViewById(R.id.tvGo).performClick();
        View records = Robolectric.buildActivity(AIFastRecordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertTrue(waitFor(() -> ScreenCheck.shows(records, day + " 基础体温")));
    }

    /** AI fast record: a record ticked and deleted on the fast record screen is gone when it opens again. */
    @Test
    public void recordDeletedInTheFastRecordIsGone() throws Exception {
        // the server's side: what its analysis finds in this question
        ThermometerTest.serverPost(StubServer.start() + "api/v2/deepseek/index.json", "application/json",
                "{\"action\":\"chat_analysis_list\",\"content\":\"今天体重52.5公斤，腰围80厘米\",\"data\":["
                        + "{\"col_name\":\"weight\",\"col_title\":\"体重\",\"value\":\"52.5\"},"
                        + "{\"col_name\":\"waist\",\"col_title\":\"腰围\",\"value\":\"80\"}]}");
        AiChatVModel chat = new AiChatVModel(app);
        List<ChatItem> sent = new ArrayList<>();
        chat.getSendResultLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) sent.add(r.data);
        });
        chat.sendTextMsg("今天体重52.5公斤，腰围80厘米");
        assertTrue(waitFor(() -> !sent.isEmpty()));

        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        AIFastRecordActivity records = Robolectric.buildActivity(AIFastRecordActivity.class).setup().get();
        View shown = records.getWindow().getDecorView();
        assertTrue(waitFor(() -> ScreenCheck.shows(shown, day + " 体重")));
        ArrayList<View> weight = new ArrayList<>();
        shown.findViewsWithText(weight, day + " 体重", View.FIND_VIEWS_WITH_TEXT);
        ((View) weight.get(0).getParent()).findViewById(R.id.ivDelete).performClick(); // the user ticks the weight
        records.getBinding().ivDelete.performClick();
        assertTrue("the record leaves the list", waitFor(() -> !ScreenCheck.shows(shown, day + " 体重")));

        View again = Robolectric.buildActivity(AIFastRecordActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(() -> ScreenCheck.shows(again, day + " 腰围")));
        assertTrue("opened again, the deleted record stays gone", !ScreenCheck.shows(again, day + " 体重"));
    }

    /** AI fast record: the chat's poll ends once the server lists a question the analysis finds nothing in. */
    @Test
    public void pollEndsAfterAQuestionWithoutRecords() {
        AiChatActivity screen = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMsg);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        AiChatVModel chat = new ViewModelProvider(screen).get(AiChatVModel.class); // the chat screen's own
        List<ChatItem> sent = new ArrayList<>();
        chat.getSendResultLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) sent.add(r.data);
        });
        List<kotlin.Pair<Integer, Integer>> polled = new ArrayList<>();
        chat.getProgressLiveData().observeForever(polled::addAll);
        ((EditText) screen.findViewById(R.id.etMsg)).setText("备孕期间可以吃螃蟹吗");
        screen.findViewById(R.id.tvSend).performClick();
        assertTrue("the poll lists the question, no records", waitFor(() -> !sent.isEmpty() && polled.contains(new kotlin.Pair<>(sent.get(0).getChatId(), 0))));
        Job scope = ViewModelKt.getViewModelScope(chat).getCoroutineContext().get(Job.Key);
        assertTrue("the poll ends", waitFor(() -> SequencesKt.none(scope.getChildren(), Job::isActive)));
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
        ScreenCheck.assertNoTextOverlaps(preview.getWindow().getDecorView());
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

    /** A cache listener registered with the chat's audio player for an address hears that address cached once it is played. */
    @Test
    public void cacheListenerRegisteredWithTheAudioPlayerHearsItsAddressCached() {
        MusicPlayer player = AudioPlayerInitializer.INSTANCE.invoke(); // the player the chat's answers are read aloud with
        String address = StubServer.start() + "qrcode.php?content=voice-1"; // a file the server answers
        List<Integer> cached = new CopyOnWriteArrayList<>();
        player.registerCacheListener((file, url, percentsAvailable) -> cached.add(percentsAvailable), address);
        player.prepare(null, address, null);
        assertTrue("cached: " + cached, waitFor(() -> cached.contains(100)));
        player.release();
    }

    @Test
    public void refusedQuestionEndsInTheServersErrorAndNoRow() {
        AiChatVModel chat = new AiChatVModel(app);
        List<StatusResult<ChatItem>> results = new ArrayList<>();
        chat.getSendResultLiveData().observeForever(results::add);
        chat.sendTextMsg(""); // the server answers an empty question with error_code 1
        assertTrue(waitFor(() -> !results.isEmpty() && results.get(results.size() - 1).status == StatusResult.Status.ERROR));
        StatusResult<ChatItem> refused = results.get(results.size() - 1);
        assertEquals(1, refused.code);
        assertEquals("请输入问题", refused.message);
        assertTrue("no sent row", results.stream().noneMatch(r -> r.status == StatusResult.Status.SUCCESS));
    }

    /** AI fast record: pulled to refresh, the list shows its first page once, not after the rows it held. */
    @Test
    public void refreshedFastRecordShowsEachRecordOnce() throws Exception {
        ThermometerTest.serverPost(StubServer.start() + "api/v2/deepseek/index.json", "application/json",
                "{\"action\":\"chat_analysis_list\",\"content\":\"今天体重53公斤\","
                        + "\"data\":[{\"col_name\":\"weight\",\"col_title\":\"体重\",\"value\":\"53\"}]}");
        AiChatVModel chat = new AiChatVModel(app);
        List<ChatItem> sent = new ArrayList<>();
        chat.getSendResultLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) sent.add(r.data);
        });
        chat.sendTextMsg("今天体重53公斤");
        assertTrue(waitFor(() -> !sent.isEmpty()));

        AIFastRecordActivity records = Robolectric.buildActivity(AIFastRecordActivity.class).setup().get();
        List<StatusResult<?>> pages = new ArrayList<>();
        records.getViewModel().getAnalysisListLiveData().observeForever(r -> {
            if (r.status == StatusResult.Status.SUCCESS) pages.add(r);
        });
        assertTrue(waitFor(() -> records.getDataAdapter().getItemCount() > 0));
        int rows = records.getDataAdapter().getItemCount();
        pages.clear();
        records.getBinding().rvData.refresh(); // the user pulls the list down
        assertTrue(waitFor(() -> !pages.isEmpty()));
        assertEquals(rows, records.getDataAdapter().getItemCount());
    }
}

package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.evnotra.crazy.activity.LessonListActivity;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.MyBook;
import com.evnotra.crazy.entity.ScienceColumnEntity;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.LessonDetailActivity;
import com.evnotra.crazy.ui.other.activity.LessonReadingActivity;
import com.evnotra.crazy.utils.WebUrlHandler;
import com.evnotra.lib.utilandview.ContextProvider;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Lessons: the lesson list shows the server's lessons, and a lesson opens on to its reading screen. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void serverLessonShowsInListAndOpensToReading() throws Exception {
        // the publisher's side, which the app has no screen for: a lesson with its catalog and text
        ThermometerTest.serverPost(StubServer.start() + "crazy/zhishi.json", "application/json",
                "{\"title\":\"备孕第一课\",\"intro\":\"从调理开始\",\"chapters\":2,"
                        + "\"content\":[{\"chapter\":\"第1章 开始备孕啦\"},{\"chapter\":\"第2章 补充叶酸\"}],"
                        + "\"text\":\"第1章 开始备孕啦\\n规律作息。\\n第2章 补充叶酸\\n每天一片。\"}");
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");

        LessonListActivity list = Robolectric.buildActivity(LessonListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.mListView);
        assertTrue("the lesson list loads", waitFor(() -> rows.getAdapter().getCount() == 1));
        assertEquals("备孕第一课", ((Books) rows.getAdapter().getItem(0)).getTitle());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the lesson's row is laid out", rows.getChildAt(0).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(list.getWindow().getDecorView());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());

        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, detail).setup().get();
        ScreenCheck.assertNoTextOverlaps(lesson.getWindow().getDecorView());
        lesson.findViewById(R.id.btn_read).performClick();
        assertTrue("the text downloads", waitFor(() -> shadowOf(lesson).peekNextStartedActivity() != null));
        Intent reading = shadowOf(lesson).getNextStartedActivity();
        assertEquals(LessonReadingActivity.class.getName(), reading.getComponent().getClassName());
        assertNotNull("the reader gets the paged book", reading.getSerializableExtra("MyBook"));

        // the reader's menu: its next-chapter button turns to the second chapter, further on in the book
        LessonReadingActivity reader = Robolectric.buildActivity(LessonReadingActivity.class, reading).setup().get();
        android.widget.ProgressBar read = reader.findViewById(R.id.pb_readbook);
        int before = read.getProgress();
        reader.findViewById(R.id.btn_next).performClick();
        assertTrue(before + " -> " + read.getProgress(), read.getProgress() > before);
    }

    /**
     * Reading screen: a finger swiped from right to left turns one page on, and a tap on the page straight after
     * (within the second in which taps don't open the menu) turns none, so the next swipe turns on to the page after.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void swipeTurnsOnePageAndATapJustAfterItTurnsNone() throws Exception {
        StringBuilder text = new StringBuilder("第1章 开始备孕啦");
        for (int i = 0; i < 60; i++) {
            text.append("\\n规律作息，每天早睡早起，适量运动。");
        }
        Intent reading = readingOf("{\"title\":\"备孕第一课\",\"chapters\":1,\"content\":[{\"chapter\":\"第1章 开始备孕啦\"}],"
                + "\"text\":\"" + text + "\"}");
        int pages = ((MyBook) reading.getSerializableExtra("MyBook")).pages.size();
        assertTrue(pages + " pages", pages > 3);
        LessonReadingActivity reader = Robolectric.buildActivity(LessonReadingActivity.class, reading).setup().get();
        android.widget.ProgressBar read = reader.findViewById(R.id.pb_readbook);
        View page = reader.getWindow().getDecorView();
        float w = page.getWidth();

        finger(page, w * 0.8f, w * 0.6f, w * 0.4f, w * 0.2f, w * 0.2f);
        assertEquals("one page on", 2 * 100 / pages, read.getProgress());
        finger(page, w * 0.8f, w * 0.8f);
        finger(page, w * 0.8f, w * 0.6f, w * 0.4f, w * 0.2f, w * 0.2f);
        assertEquals("two swipes and a tap: two pages on", 3 * 100 / pages, read.getProgress());
    }

    /** Reading screen: a paragraph after a blank line in a lesson's text starts a line of its own, with no line break drawn in it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void paragraphAfterABlankLineStartsALineOfItsOwn() throws Exception {
        Intent reading = readingOf("{\"title\":\"备孕第一课\",\"chapters\":1,\"content\":[{\"chapter\":\"第1章 开始备孕啦\"}],"
                + "\"text\":\"第1章 开始备孕啦\\n规律作息。\\n\\n每天一片叶酸。\"}");
        java.util.List<String> lines = ((MyBook) reading.getSerializableExtra("MyBook")).pages.get(0).pageLines;
        assertTrue(lines.toString(), lines.contains("每天一片叶酸。"));
    }

    /** The reading screen's intent for a lesson the publisher's side put in (the server's only one), opened from the lesson list and its detail screen. */
    private static Intent readingOf(String lesson) throws Exception {
        StubServer.reset();
        ThermometerTest.serverPost(StubServer.start() + "crazy/zhishi.json", "application/json", lesson);
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        LessonListActivity list = Robolectric.buildActivity(LessonListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.mListView);
        assertTrue("the lesson list loads", waitFor(() -> rows.getAdapter().getCount() == 1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        LessonDetailActivity lessonScreen = Robolectric.buildActivity(LessonDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        lessonScreen.findViewById(R.id.btn_read).performClick();
        assertTrue("the text downloads", waitFor(() -> shadowOf(lessonScreen).peekNextStartedActivity() != null));
        StubServer.reset(); // the lesson is no longer listed for the tests after
        return shadowOf(lessonScreen).getNextStartedActivity();
    }

    /** A finger put down at the first x across the middle of the view, moved through the others and lifted at the last. */
    private static void finger(View view, float... xs) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, xs[i], view.getHeight() / 2f, 0));
        }
    }

    /**
     * Science hall: a web page's goToScienceHall opens the in-app science hall, which lists the server's articles
     * (title over summary, counts with their words); the column's name on an article opens the column with its article
     * (title over its counts with their words). A user's 关注 of the column shows when it is opened again, and so does its unfollow.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scienceHallFromAWebPageListsTheServersArticles() throws Exception {
        // the science hall's side puts an article in for those preparing (type 1), in its column 12
        ThermometerTest.serverPost(StubServer.start() + "api/science/list.json", "application/json",
                "{\"type\":1,\"tid\":7,\"title\":\"备孕期间怎么补叶酸\",\"content\":\"孕前三个月开始\","
                        + "\"column_id\":12,\"column_title\":\"协和妇产科专栏\",\"view_count\":120,\"share_count\":5}");
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        AccountTest.signInVisitor();

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"goToScienceHall\"}");
        CommonActivity hallScreen = Robolectric.buildActivity(CommonActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View hall = hallScreen.getWindow().getDecorView();
        assertTrue(waitFor(() -> ScreenCheck.shows(hall, "备孕期间怎么补叶酸")));
        View title = AccountTest.word(hall, "备孕期间怎么补叶酸");
        View row = (View) title.getParent();
        assertTrue("the title is above the summary", ScreenCheck.above(title, AccountTest.word(row, "孕前三个月开始")));
        assertTrue("the counts say what they count", ScreenCheck.shows(row, "阅读") && ScreenCheck.shows(row, "分享"));
        ScreenCheck.assertNoTextOverlaps(hall);

        AccountTest.tap(hall, AccountTest.word(row, "协和妇产科专栏"));
        android.app.Activity column = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.ScienceColumnActivity.class,
                shadowOf(hallScreen).getNextStartedActivity()).setup().get();
        View shown = column.getWindow().getDecorView();
        assertTrue("the column shows its article", waitFor(() -> ScreenCheck.shows(shown, "备孕期间怎么补叶酸")));
        assertTrue("the column's name is above its summary", ScreenCheck.shows(column.findViewById(R.id.tv_column_name), "协和妇产科专栏")
                && ScreenCheck.above(column.findViewById(R.id.tv_column_name), column.findViewById(R.id.tv_column_info)));
        assertTrue("the column's counts say what they count", ScreenCheck.shows(shown, "文章") && ScreenCheck.shows(shown, "阅读"));
        View articleTitle = AccountTest.word(shown, "备孕期间怎么补叶酸");
        View article = (View) articleTitle.getParent();
        assertTrue("the article's title is above its counts, which say what they count", ScreenCheck.above(articleTitle, AccountTest.word(article, "阅读"))
                && ScreenCheck.shows(article, "分享") && ScreenCheck.shows(article, "120"));
        ScreenCheck.assertNoTextOverlaps(shown);

        // the user's 关注 is kept: the column opened again says 已关注, and tapped there it is unfollowed
        android.app.Activity open = column;
        for (String[] tapped : new String[][]{{"关注", "已关注"}, {"已关注", "关注"}}) {
            android.app.Activity before = open;
            android.widget.CheckBox follow = before.findViewById(R.id.cb_follow);
            assertEquals(tapped[0], follow.getText().toString());
            AccountTest.tap(before.getWindow().getDecorView(), follow);
            assertTrue("the server took it", waitFor(() -> shadowOf(before).getResultCode() == android.app.Activity.RESULT_OK));
            before.finish();
            AccountTest.tap(hall, AccountTest.word(row, "协和妇产科专栏"));
            open = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.ScienceColumnActivity.class,
                    shadowOf(hallScreen).getNextStartedActivity()).setup().get();
            View again = open.getWindow().getDecorView();
            assertTrue(waitFor(() -> ScreenCheck.shows(again, "备孕期间怎么补叶酸")));
            assertEquals("opened again", tapped[1], ((android.widget.CheckBox) open.findViewById(R.id.cb_follow)).getText().toString());
        }
    }

    /** 医生有话说: under its title bar the book strip heads the list once; 全部书籍 opens the book list, titled above it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void doctorTalkHeadsItsListWithTheBooksOnce() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity.startContainer(app, com.evnotra.crazy.ui.communitys.DoctorFragment.class, "医生有话说"); // the community tab's entry
        android.app.Activity talk = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = ((com.evnotra.crazy.views.OvulationPullDownView) talk.findViewById(R.id.opv_list)).getListView();
        assertEquals("the book strip heads the list once, under the pull header", 2, list.getHeaderViewsCount());
        assertTrue("the title is above the list", ScreenCheck.above(talk.findViewById(R.id.tv_title), talk.findViewById(R.id.fl_container)));
        ScreenCheck.assertNoTextOverlaps(talk.getWindow().getDecorView());

        View shown = talk.getWindow().getDecorView();
        AccountTest.tap(shown, AccountTest.word(shown, "全部书籍"));
        android.app.Activity all = Robolectric.buildActivity(com.evnotra.crazy.ui.communitys.BookListActivity.class,
                shadowOf(talk).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the book list's title is above its list", ScreenCheck.above(all.findViewById(R.id.tv_title), all.findViewById(R.id.lv_preg_lesson_list)));
        ScreenCheck.assertNoTextOverlaps(all.getWindow().getDecorView());
    }

    /** Science hall: a column opens on its page, whose header holds the column's follow box and service list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scienceColumnOpensWithItsHeader() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        com.evnotra.crazy.ui.other.activity.ScienceColumnActivity.start(app, 7); // a column's entry in the science hall
        android.app.Activity column = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.ScienceColumnActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(column.findViewById(R.id.cb_follow).isShown());
        assertNotNull(column.findViewById(R.id.lv_sevice));
        assertTrue("the title 专栏首页 is above the column", ScreenCheck.shows(column.findViewById(R.id.rl_title), "专栏首页")
                && ScreenCheck.above(column.findViewById(R.id.tv_title), column.findViewById(R.id.lv_science_colunm)));
    }

    /** Science hall: a column refreshed with a service that has no price shows no price left from the service before it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void refreshedColumnServiceWithoutPriceShowsNone() throws Exception {
        ThermometerTest.serverPost(StubServer.start() + "api/science/list.json", "application/json",
                "{\"type\":1,\"tid\":8,\"title\":\"孕早期吃什么\",\"content\":\"少食多餐\",\"column_id\":13,\"column_title\":\"营养专栏\"}");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        com.evnotra.crazy.ui.other.activity.ScienceColumnActivity.start(app, 13);
        com.evnotra.crazy.ui.other.activity.ScienceColumnActivity column = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.ScienceColumnActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> ScreenCheck.shows(column.getWindow().getDecorView(), "孕早期吃什么")));
        ListView services = column.findViewById(R.id.lv_sevice);
        for (String[] prices : new String[][]{{"9.9", "19.9"}, {"", "0"}}) { // the first page's answer, then a refresh's
            ScienceColumnEntity answer = new ScienceColumnEntity();
            ScienceColumnEntity.Service service = new ScienceColumnEntity.Service();
            service.name = "营养咨询";
            service.special_price = prices[0];
            service.cost_price = prices[1];
            answer.service = java.util.Collections.singletonList(service);
            column.bindColumn(answer);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View row = services.getChildAt(0);
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_discount_price)).getText().toString());
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_original_price)).getText().toString());
    }

    /** Help: the temperature help opens on its second tab, whose switch keeps the smart threshold setting. */
    @Test
    public void temperatureHelpSwitchKeepsTheSmartThreshold() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.evnotra.crazy.ui.other.activity.NewHelpActivity.launchTempHelp(app, false);
        android.app.Activity help = Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.NewHelpActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        android.widget.CompoundButton smart = help.findViewById(R.id.cb_temp);
        boolean was = com.evnotra.crazy.utils.SPUtil.getInstance().isSmartHeightTempEnable();
        smart.performClick();
        assertEquals(!was, com.evnotra.crazy.utils.SPUtil.getInstance().isSmartHeightTempEnable());
    }

    /** Help: the temperature help rebuilt after a rotation on its second tab still shows that tab, with its switch. */
    @Test
    public void temperatureHelpRebuiltAfterRotationShowsItsSecondTab() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.evnotra.crazy.ui.other.activity.NewHelpActivity.launchTempHelp(app, false);
        org.robolectric.android.controller.ActivityController<com.evnotra.crazy.ui.other.activity.NewHelpActivity> help =
                Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.NewHelpActivity.class,
                        shadowOf(app).getNextStartedActivity()).setup();
        help.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull("the second tab's switch", help.get().findViewById(R.id.cb_temp));
    }
}

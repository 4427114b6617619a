/*
 * Shows a downloaded book one page at a time in a page-curl widget and remembers where reading
 * stopped. launch puts the book, a chapter number and an id into the intent. onCreate sizes the
 * widget and two full-screen bitmaps, then openBook jumps either to a chapter's first page or, for
 * chapter -1, to the saved last page. Touch events drive BookReader, which paints the current and
 * next pages onto the two canvases that PageWidget animates between. After each jump or turn the
 * current chapter, the list of read chapters and the progress bar are refreshed, and onPause
 * writes the book with its last page to a file named after the book id.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.onekeyshare.ShareCrazy;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyBook;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.BookReader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.crazy.views.PageWidget;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * 阅读页面
 */
public class LessonReadingActivity extends BaseFragmentActivity implements View.OnTouchListener {
    private PageWidget mPageWidget;
    /**
     * The bitmaps back mCurPageCanvas and mNextPageCanvas. BookReader paints into the canvases and
     * PageWidget shows the bitmaps, so both must stay alive until onDestroy recycles them.
     */
    private Bitmap mCurPageBitmap, mNextPageBitmap;
    private Canvas mCurPageCanvas, mNextPageCanvas;
    private BookReader bookReader;
    /**
     * These are only defaults; initUI replaces them with the screen size before BookReader and the
     * bitmaps are created from them.
     */
    private int viewWidth = 400;
    private int viewHeight = 400;
    private View rlMenu;
    private ProgressBar readingPb;

    private MyBook currentBook;// 我下载的 书籍
    private String bookID;// 我下载的 书籍 ID

    /**
     * Index into currentBook.getIndex(), whose entries are each chapter's starting page. The value
     * -1 arrives only from the intent and means resume at lastPage.
     */
    private int currentCapter;// 我下载的 书籍 当前章节
    private int pageWidgetBgColor;

    public static void launch(Context context, MyBook book, int capter, String bookId) {
        Intent intent = new Intent(context, LessonReadingActivity.class);
        // Starting an activity from a non-Activity context needs a new task, so the flag is added
        // only in that case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("MyBook", book);
        intent.putExtra("Capter", capter);
        intent.putExtra("BookID", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_lesson_reading);
        setTopBar();
        // Order matters: initUI creates bookReader and the canvases, and openBook immediately
        // draws with them.
        initUI();
        openBook();
    }

    @Override
    public void initUI() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        rlMenu = findViewById(R.id.rl_menu);
        readingPb = findViewById(R.id.pb_readbook);
        LinearLayout llPager = findViewById(R.id.ll_pager);
        // The widget and both bitmaps use the full screen size rather than the measured size of
        // ll_pager.
        Point screenSize = DensityUtil.getScreenSize();
        viewWidth = screenSize.x;
        viewHeight = screenSize.y;
        mPageWidget = new PageWidget(this);
        AppInfoUtil.configureView(mPageWidget);
        mPageWidget.setViewSize(viewWidth, viewHeight);
        LinearLayout.LayoutParams pageWidgetLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        llPager.addView(mPageWidget, pageWidgetLP);
        // Must run after viewWidth and viewHeight are set, because the reader and the bitmaps take
        // their size from them.
        initPageWidget();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initPageWidget() {
        bookReader = new BookReader(this, viewWidth, viewHeight);
        pageWidgetBgColor = getResources().getColor(R.color.style_v2_bg_gray);
        bookReader.setBackgroundColor(pageWidgetBgColor);
        mCurPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mCurPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        mPageWidget.setBitmaps(mCurPageBitmap, mCurPageBitmap);
        mPageWidget.setBgColor(pageWidgetBgColor);
        mPageWidget.postInvalidate();
        // All page turning is handled by onTouch in this activity.
        mPageWidget.setOnTouchListener(this);
    }

    /**
     * A missing "Capter" extra gives 0, the first chapter. With -1 the saved lastPage is used;
     * otherwise the chapter's start page is looked up in getIndex().
     */
    private void openBook() {
        currentBook = (MyBook) getIntent().getSerializableExtra("MyBook");
        currentCapter = getIntent().getIntExtra("Capter", 0);
        bookID = getIntent().getStringExtra("BookID");
        bookReader.setBook(currentBook);
        if (currentCapter == -1)
            goToPage(currentBook.lastPage);
        else
            goToPage(currentBook.getIndex().get(currentCapter));
    }

    /**
     * Scans chapter start pages from last to first and takes the first one not after the current
     * page. For example, starts [0, 12, 30] with page 15 pick chapter 1. With one chapter or none
     * the result is always chapter 0. If the page lies before every start, currentCapter is left
     * unchanged. The chosen chapter is also marked as read.
     */
    public void updateCurrentCapter() {
        if (currentBook.getIndex().size() <= 1) {
            currentCapter = 0;
            setCapterReaded(currentCapter);
            return;
        }
        int pageIndex = bookReader.getPageIndex();
        for (int i = currentBook.getIndex().size() - 1; i >= 0; i--) {
            if (pageIndex >= currentBook.getIndex().get(i)) {
                currentCapter = i;
                setCapterReaded(currentCapter);
                return;
            }
        }
    }

    public void doNextCapter(View view) {
        // Does nothing without a book or when already on the last chapter.
        if (currentBook != null && currentCapter < currentBook.getIndex().size() - 1) {
            currentCapter++;
            goToPage(currentBook.getIndex().get(currentCapter));
        }
    }

    /**
     * Sets the reader to pageNo - 1 and then calls nextPage. It draws the resulting page on both
     * canvases and clears the widget's touch point so no turn is in progress. It then recomputes
     * the chapter from the page, because a jump such as lastPage may land inside a chapter.
     */
    public void goToPage(int pageNo) {
        bookReader.setPageIndex(pageNo - 1);
        bookReader.nextPage();
        bookReader.drawPage(mCurPageCanvas);
        mPageWidget.setBitmaps(mCurPageBitmap, mNextPageBitmap);
        bookReader.drawPage(mNextPageCanvas);
        mPageWidget.setTouchXY(-1, -1);
        mPageWidget.postInvalidate();
        updateCurrentCapter();
        updateProgressBar();
    }

    public void doPrevCapter(View view) {
        // Does nothing on the first chapter or without a book.
        if (currentBook != null && currentCapter > 0) {
            currentCapter--;
            goToPage(currentBook.getIndex().get(currentCapter));
        }
    }

    public void setCapterReaded(int currentCaper) {
        // Chapters are stored as strings, and the contains check keeps each one listed once. The
        // change reaches disk only when onPause saves the book.
        if (!currentBook.readedCapter.contains(String.valueOf(currentCaper))) {
            currentBook.readedCapter.add(String.valueOf(currentCaper));
        }
    }

    // 分享
    public void doShareIt(View view) {
        // Share text and link come from per-chapter lists indexed by the same currentCapter.
        rlMenu.setVisibility(View.INVISIBLE);
        final String shareContent = currentBook.getCapterShare().get(currentCapter);
        final String url = currentBook.getCapterShareUrl().get(currentCapter);
        ShareCrazy.showShareDialog(getContext(), currentBook.bookTitle, shareContent, url,
                new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        // 统计好孕课堂分享事件
                        HashMap<String, String> map = new HashMap<>();
                        // Records the chosen platform's name as an analytics event parameter.
                        map.put("好孕课堂分享", platform.getName());
                        MobclickAgent.onEvent(getContext(), "分享", map);
                        if (SinaWeibo.NAME.equals(platform.getName())) { // 对新浪微博特殊照顾一下,在微博编辑的文本框内加上分享链接
                            paramsToShare.setText(shareContent + url);
                        }
                    }
                }, "好孕课堂");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each menu-key press toggles the menu panel instead of showing an options menu.
        // onCreateOptionsMenu returns true so that this callback is reached.
        int visibility = rlMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
        rlMenu.setVisibility(visibility);
        return super.onPrepareOptionsMenu(menu);
    }

    private void updateProgressBar() {
        // Progress counts the current page as read. For example, index 4 of 10 pages gives
        // (4+1)*100/10 = 50. An empty page list shows 0 rather than dividing by zero.
        if (currentBook.pages.size() == 0)
            readingPb.setProgress(0);
        else
            readingPb.setProgress((bookReader.getPageIndex() + 1) * 100 / currentBook.pages.size());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only a back press with the menu hidden leaves the
        // screen.
        if (rlMenu.getVisibility() == View.VISIBLE) {
            rlMenu.setVisibility(View.INVISIBLE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Gesture state shared across onTouch calls and reset on every ACTION_DOWN.
     */
    boolean hasMoved = false;// 判断手指是否有过移动
    boolean isFirstMove = false;// 判断是否第一次移动
    boolean isTurnRight = false;// 判断是向右还是向左翻页
    /**
     * Time of the last completed turn. Taps within 1 s of it are not taken as menu toggles.
     */
    long scrollStartTime = 0;
    float downX = 0;
    /**
     * Set when the drag would go past the first or last page; later MOVE and UP events then skip
     * turning.
     */
    boolean isStartOrEnd = false;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (v != mPageWidget)
            return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch while the menu is shown only hides it and starts no turn.
            if (rlMenu.getVisibility() == View.VISIBLE) {
                rlMenu.setVisibility(View.INVISIBLE);
                return false;
            }
            Log.d("test", "ACTION_DOWN");
            hasMoved = false;
            isFirstMove = true;
            isStartOrEnd = false;
            downX = e.getX();
            // 判断手指当前触碰检测是向右还是向左翻页
            isTurnRight = mPageWidget.isDragToRight(downX);
            // The page now shown is drawn onto the canvas that will leave: the next canvas for a
            // backward turn, the current canvas for a forward one. The other canvas is filled on
            // the first move.
            if (isTurnRight) {
                bookReader.drawPage(mNextPageCanvas);
                if (bookReader.isFirstPage()) {// 判断是否处于第一页
                    isStartOrEnd = true;
                    return true;// 如果条件满足应该直接返回, 点下一页面捏提示"已经是第一页"
                }
            } else {
                bookReader.drawPage(mCurPageCanvas);
                if (bookReader.isLastPage()) {// 判断是否处于最后一页
                    isStartOrEnd = true;
                    return true;// 如果条件满足应该直接返回,点下一页面捏提示"已经是最后一页"
                }
            }
            return mPageWidget.doTouchEvent(e);

        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            Log.d("test", "ACTION_MOVE");
            float diffMove = Math.abs(e.getX() - downX);
            // Horizontal travel under 5 px counts as a tap. hasMoved then stays false, so
            // ACTION_UP may toggle the menu.
            if (diffMove < 5) {
                return false;
            } else {
                hasMoved = true;
            }
            // At a boundary the drag is only recorded, and ACTION_UP shows the toast.
            if (isStartOrEnd) {// 处于第一页或最后一页
                return false;
            }
            // Only the first real move changes the reader's page. A backward drag steps back and
            // draws into the current canvas; a forward drag steps ahead and draws into the next
            // canvas. Chapter and progress update here, before the finger lifts.
            if (isFirstMove) {
                isFirstMove = false;
                if (isTurnRight) {
                    bookReader.prevPage();
                    bookReader.drawPage(mCurPageCanvas);
                } else {
                    bookReader.nextPage();
                    bookReader.drawPage(mNextPageCanvas);
                }
                mPageWidget.setBitmaps(mCurPageBitmap, mNextPageBitmap);
                updateCurrentCapter();
                updateProgressBar();
            }
            return mPageWidget.doTouchEvent(e);

        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            Log.d("test", "ACTION_UP");
            // 在防止滑动事件
            if (!hasMoved && System.currentTimeMillis() - scrollStartTime > 1000) {// 防止翻页之后1s内的点击事件切换工具栏
                mPageWidget.setTouchXY(-1, -1);
                rlMenu.setVisibility(rlMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                return false;
            }
            // A drag at the first or last page ends with a toast naming which end was reached.
            if (hasMoved && isStartOrEnd) {
                String toast = isTurnRight ? "已经是第一页" : "已经是最后一页";
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                return false;
            }

            // Marks the turn time so that a tap right after it is ignored for menu toggling.
            scrollStartTime = System.currentTimeMillis();
            boolean ispageScroll = mPageWidget.doTouchEvent(e);

            // Besides the page change made on the first move, a reviseCheck of -1 or 1 steps the
            // reader one more page back or forward; other values leave it.
            if (mPageWidget.reviseCheck() == -1) {
                bookReader.prevPage();
            } else if (mPageWidget.reviseCheck() == 1) {
                bookReader.nextPage();
            }
            return ispageScroll;
        }

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onPause() {
        // The position is saved on every pause so that a later launch with chapter -1 resumes
        // here.
        currentBook.lastPage = bookReader.getPageIndex();
        saveBook(bookID, currentBook);
        super.onPause();
    }

    /**
     * Serializes the whole MyBook to "<bookId>.book" in the app's files directory, replacing any
     * earlier file. Errors are only printed, and the finally block closes the stream whether or
     * not writing succeeded.
     */
    private void saveBook(String bookId, MyBook mybook) {
        ObjectOutputStream oos = null;
        try {
            File file = new File(this.getFilesDir(), bookId + ".book");
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(mybook);
            oos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // After recycling, neither bitmap may be drawn again.
        if (mCurPageBitmap != null) {
            mCurPageBitmap.recycle();
        }
        if (mNextPageBitmap != null) {
            mNextPageBitmap.recycle();
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}

/*
 * Shows a book as a page-turning reader. BookReader draws pages onto two full-screen bitmaps
 * through their canvases, and PageWidget animates the turn between those bitmaps. onTouch decides
 * which page goes on which canvas and when the reader's page index moves. initUI must create the
 * reader before openBook, which loads the MyBook, chapter and ID from the intent extras and jumps
 * to a start page. onPause saves the last page and the chapters marked read by serializing the
 * book to "<bookID>.book" in the app files directory.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.onekeyshare.ShareCrazy;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyBook;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.crazy.views.BookReader;
import com.evnotra.crazy.views.PageWidget;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class LessonReadingActivity extends BaseFragmentActivity implements View.OnTouchListener {
	private PageWidget mPageWidget;


	private ProgressBar readingPb;
	private Bitmap mCurPageBitmap, mNextPageBitmap;
	private Canvas mCurPageCanvas, mNextPageCanvas;
	private BookReader pageFactory;
	private String bookID;
	private int pageWidgetBgColor;
	/**
	 * Placeholder sizes; initUI replaces both with the screen size before any bitmap is created.
	 */
	private int viewWidth = 400;
	private int viewHeight = 400;

	private MyBook currentBook;
	/**
	 * Chapter number, used as a position in the book's index list of chapter start pages and in
	 * the per-chapter share lists.
	 */
	private int currentCapter;
	private View rlMenu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_lesson_reading);
		setTopBar();
		initUI();
		openBook();
	}


	@Override
	public void initUI() {
		ImageButton btnGoBack = (ImageButton)findViewById(R.id.btn_back);
		btnGoBack.setOnClickListener(this);
		rlMenu = findViewById(R.id.rl_menu);
		readingPb = (ProgressBar)findViewById(R.id.pb_readbook);

		LinearLayout llPager = (LinearLayout) findViewById(R.id.ll_pager);

		// The widget and both bitmaps take the full screen size, so each rendered page covers the
		// whole view.
		Point screenSize = DensityUtil.getScreenSize(this);
		viewWidth = screenSize.x;
		viewHeight = screenSize.y;

		mPageWidget = new PageWidget(this);
		AppInfoUtil.disableHardwareAcceleration(mPageWidget);
		mPageWidget.setViewSize(viewWidth, viewHeight);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		llPager.addView(mPageWidget, params);

		initPageWidget();
	}



	@SuppressLint("ClickableViewAccessibility")
	private void initPageWidget() {
		pageFactory = new BookReader(this, viewWidth, viewHeight);

		pageWidgetBgColor = getResources().getColor(R.color.common_bg_color);

		pageFactory.setBackgroundColor(pageWidgetBgColor);

		mCurPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);
		mNextPageBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);

		mCurPageCanvas = new Canvas(mCurPageBitmap);
		mNextPageCanvas = new Canvas(mNextPageBitmap);

		mPageWidget.setBitmaps(mCurPageBitmap, mCurPageBitmap);
		mPageWidget.setBgColor(pageWidgetBgColor);
		mPageWidget.postInvalidate();
		mPageWidget.setOnTouchListener(this);
	}

	private void openBook() {
		currentBook = (MyBook) getIntent().getSerializableExtra("MyBook");
		currentCapter = getIntent().getIntExtra("Capter", 0);
		bookID = getIntent().getStringExtra("BookID");
		// A chapter extra of -1 means "resume", so the saved lastPage is used instead of a chapter
		// start page.
		pageFactory.setBook(currentBook);

		//最后阅读可能返回-1
		if (currentCapter == -1) {
			goToPage(currentBook.lastPage);
		}else{
			goToPage(currentBook.getIndex().get(currentCapter));
		}

	}
	/**
	 * 更新当前章节
	 */
	public void updateCurrentCapter(){

		// The index is scanned from the last chapter backwards, and the first start page not after
		// the current page wins. For example, with index [1, 10, 25] and page 12, the check 12 >=
		// 25 fails and 12 >= 10 matches, giving chapter 1. If the page comes before every start,
		// currentCapter keeps its old value. An index with one entry or none always gives chapter
		// 0.
		if (currentBook.getIndex().size() > 1) {
			int currentPage = pageFactory.getPageIndex();
			for (int i = currentBook.getIndex().size() - 1; i >= 0; i--) {
				if (currentPage >= currentBook.getIndex().get(i)) {
					currentCapter = i;
					setCapterReaded(currentCapter);
					break;
				}
			}
		}else{
			currentCapter = 0;
			setCapterReaded(currentCapter);
		}
	}
	/**
	 * 下一章
	 * @param v
	 */
	public void doNextCapter(View v){
		if (currentBook == null) {
			return ;
		}
		// Moves forward only while a later chapter exists, so on the last chapter nothing happens.
		if (currentCapter < currentBook.getIndex().size() - 1) {
			currentCapter++;
			goToPage(currentBook.getIndex().get(currentCapter));
		}
	}

	/**
	 * 跳转到页数
	 * @param page
	 */
	public void goToPage(int page){
		// Sets the index one below the target and then advances with nextPage. Both canvases then
		// get the same page, and the touch point is reset, so the widget shows a still page and no
		// turn is in progress.
		pageFactory.setPageIndex(page - 1);
		pageFactory.nextPage();
		//重绘
		pageFactory.drawPage(mCurPageCanvas);
		mPageWidget.setBitmaps(mCurPageBitmap, mNextPageBitmap);
		pageFactory.drawPage(mNextPageCanvas);
		mPageWidget.setTouchXY(-1, -1);
		mPageWidget.postInvalidate();

		updateCurrentCapter();
		updateProgressBar();
	}
	/**
	 * 上一章
	 * @param v
	 */
	public void doPrevCapter(View v){
		if (currentBook == null) {
			return ;
		}
		// Moves back only while currentCapter is above 0.
		if (currentCapter > 0) {
			currentCapter--;
			goToPage(currentBook.getIndex().get(currentCapter));
		}
	}
	/**
	 * 设置该章已读
	 * @param index
	 */
	public void setCapterReaded(int index){
		// Chapters are stored as decimal strings, and a chapter is added once no matter how often
		// it is reached.
		if (!currentBook.readedCapter.contains(String.valueOf(index))) {
			currentBook.readedCapter.add(String.valueOf(index));
		}
	}

	/**
	 * 分享
	 * @param view
	 */
	public void doShareIt(View view) {
		rlMenu.setVisibility(View.INVISIBLE);
		// The share text and URL are picked by chapter number, so both lists are expected to line
		// up with the chapter index.
		final String shareText = currentBook.getCapterShare().get(currentCapter);
		final String shareUrl = currentBook.getCapterShareUrl().get(currentCapter);
		ShareCrazy.showShareDialog(getContext(), currentBook.bookTitle,shareText, shareUrl, new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				HashMap<String,String > hm =new HashMap<String, String>();
				hm.put("好孕课堂分享", platform.getName());
				MobclickAgent.onEvent(getContext(), "分享",hm);

				// Sina Weibo gets the URL appended to the text, while other platforms get the
				// dialog's default parameters.
				if(SinaWeibo.NAME.equals(platform.getName())) {
					paramsToShare.setText(shareText+shareUrl);
				}
			}
		},"好孕课堂");
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Pressing the menu key toggles the overlay menu; onCreateOptionsMenu returns true so that
		// this callback runs.
		int visibility = (rlMenu.getVisibility() == View.VISIBLE)? View.INVISIBLE:View.VISIBLE;
		rlMenu.setVisibility(visibility);
		return super.onPrepareOptionsMenu(menu);
	}
	private void updateProgressBar(){
		if (currentBook.pages.size() == 0) {
			readingPb.setProgress(0);
		}else{
			// Example: a page index of 9 in a 40-page book gives 10 * 100 / 40 = 25 percent. Empty
			// books are guarded above to avoid dividing by zero.
			readingPb.setProgress((pageFactory.getPageIndex() + 1) * 100 / currentBook.pages.size());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	public void onBackPressed() {
		if (rlMenu.getVisibility() == View.VISIBLE) {
			rlMenu.setVisibility(View.INVISIBLE);
		}else{
			super.onBackPressed();
		}
		
	}
	/**
	 * Touch state shared across a DOWN/MOVE/UP gesture: whether the finger moved, whether the
	 * first real move has yet to be handled, the turn direction, the time of the last completed
	 * turn, the x position where the finger went down, and whether the turn hit the first or last
	 * page.
	 */
	boolean hasMoved = false;
	boolean isFirstMove = false;
	boolean isTurnRight = false;

	long scrollStartTime = 0;
	float downX = 0;
	boolean isStartOrEnd = false;
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (v == mPageWidget) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				// A touch while the menu is open only hides it; the gesture then falls through to
				// return false.
				if (rlMenu.getVisibility() == View.VISIBLE) {
					rlMenu.setVisibility(View.INVISIBLE);
				}else{
					Log.d("test", "ACTION_DOWN");
					hasMoved = false;
					isFirstMove = true;
					isStartOrEnd = false;
					downX = e.getX();
					//是否要向前翻页
					isTurnRight = mPageWidget.isDragToRight(downX);
					if (isTurnRight) {
						// For a backward turn, the page now shown becomes the "next" bitmap, and
						// the previous page is drawn into the current canvas on the first move. A
						// forward turn does the opposite.
						pageFactory.drawPage(mNextPageCanvas);
						if (pageFactory.isFirstPage()) {
							// At the first or last page, the gesture is claimed but never handed
							// to the widget, so no curl is drawn, and ACTION_UP shows a toast
							// instead.
							isStartOrEnd = true;
							return true;
						}
					}else{
						pageFactory.drawPage(mCurPageCanvas);
						if (pageFactory.isLastPage()) {
							isStartOrEnd = true;
							return true;
						}
					}

					return mPageWidget.doTouchEvent(e);

				}

			}  else if (e.getAction() == MotionEvent.ACTION_MOVE) {
				Log.d("test", "ACTION_MOVE");
				// Horizontal travel under 5 pixels from downX is treated as no move, which keeps
				// taps from starting a turn.
				if (Math.abs(e.getX() - downX)<5 ) {
					return false;
				}
				hasMoved = true;
				if(!isStartOrEnd){
					// The reader's index changes only once per gesture, on the first real move, so
					// the progress and chapter numbers update as soon as a turn starts.
					if (isFirstMove) {
						isFirstMove = false;
						if (isTurnRight) {
							pageFactory.prevPage();
							pageFactory.drawPage(mCurPageCanvas);
						}else{
							pageFactory.nextPage();
							pageFactory.drawPage(mNextPageCanvas);
						}
						mPageWidget.setBitmaps(mCurPageBitmap, mNextPageBitmap);
						updateCurrentCapter();
						updateProgressBar();
					}
					return mPageWidget.doTouchEvent(e);
				}

				
			} else if (e.getAction() == MotionEvent.ACTION_UP) {
				Log.d("test", "ACTION_UP");
				// A tap with no move toggles the menu only when more than 1000 ms have passed
				// since the last gesture that reached the turn-handling code; taps sooner than
				// that are passed to the widget.
				if (!hasMoved && System.currentTimeMillis() - scrollStartTime> 1000) {
					mPageWidget.setTouchXY(-1, -1);
					rlMenu.setVisibility(rlMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE:View.VISIBLE);
					return false;
				}
				if (hasMoved &&isStartOrEnd) {
					String text = isTurnRight?"已经是第一页":"已经是最后一页";
					Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
					return false;
				}
				scrollStartTime = System.currentTimeMillis();
				boolean touchEvent = mPageWidget.doTouchEvent(e);

				// reviseCheck returning -1 steps the reader back and 1 steps it forward; any other
				// value leaves the index where the first move put it.
				if (mPageWidget.reviseCheck() == -1) {
					pageFactory.prevPage();
				}else if (mPageWidget.reviseCheck() == 1) {
					pageFactory.nextPage();
				}
				return touchEvent;
			}
		}
		return false;
	}

	@Override
	protected void onPause() {
		// The page index saved here is what openBook later passes to goToPage when the chapter
		// extra is -1.
		currentBook.lastPage = pageFactory.getPageIndex();
		saveBook(bookID, currentBook);
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * 保存数据
	 */
	private void saveBook(String bookId,MyBook myBook) {
		// One file per book ID, overwritten on every pause; write errors are only printed.
		File file = new File(getFilesDir(),bookId+".book");
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(myBook);
			oos.flush();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			if(oos != null){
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
		// 回收内存
		if (mCurPageBitmap != null) {
			// The bitmaps are recycled here because they were allocated at full screen size for
			// this activity alone.
			mCurPageBitmap.recycle();
		}
		if (mNextPageBitmap != null) {
			mNextPageBitmap.recycle();
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected boolean isGestureBackEnable() {
		return false;
	}
}

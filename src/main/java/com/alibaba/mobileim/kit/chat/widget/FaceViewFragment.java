/*
 * Builds the smiley panel of the chat input. An outer ViewPager holds one page per smiley group
 * from IMSmilyCache, and each page holds an inner ViewPager of fixed-size grids. A row of group
 * tabs below stays in sync with the outer pager. Touching a cell does one of three things,
 * depending on the group kind: it appends the group's shortcut text to the reply bar's current
 * EditText, sends a GIF message through the presenter, or writes the image to a cached PNG file
 * and sends it as an image message. Text-shortcut pages also carry a delete cell that sends
 * backspace key events and repeats while held. A height given to setSmileyPagerHeight before the
 * view exists is stored and applied once initView runs.
 */
package com.alibaba.mobileim.kit.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.fundamental.model.TaoGifSmiley;
import com.alibaba.mobileim.fundamental.model.YWIMSmiley;
import com.alibaba.mobileim.kit.chat.adapter.SmileyPagerAdapter;
import com.alibaba.mobileim.kit.chat.presenter.NormalChattingDetailPresenter;
import com.alibaba.mobileim.kit.chat.view.CirclePageIndicator;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.alibaba.mobileim.utility.IMUITools;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.config.StorageConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情容器
 */
public class FaceViewFragment extends Fragment {

    private static final String TAG = "FaceViewFragment";
    private Context mContext;
    private NormalChattingDetailPresenter mPresenter;
    private ChattingReplayBar mChattingReplayBar;
    private ViewPager mSmileyOuterPager;
    private LinearLayout mOuterPagerIndicator;
    private OutPagerPageChangeListener mPageChangeListener;
    private SmileyPagerAdapter mOuterPagerAdapter;
    private IMSmilyCache mSmileyManager;
    private View mView;
    /**
     * Main-looper handler that runs the repeating delete while the delete button is held.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Height received before the pager existed; 0 means none, and setSmileyPagerHeight ignores 0.
     */
    private int desiredHeight = 0;

    /**
     * Used by the system to restore the fragment, e.g. after a rotation. It leaves the presenter, the
     * reply bar and mSmileyManager null, which the send, append and delete paths use, so onCreate
     * removes such a copy; a working one is built only through newInstance.
     */
    public FaceViewFragment() {
    }

    public FaceViewFragment(NormalChattingDetailPresenter presenter, ChattingReplayBar replyBar) {
        mSmileyManager = IMSmilyCache.getInstance();
        mPresenter = presenter;
        mChattingReplayBar = replyBar;
    }

    public static FaceViewFragment newInstance(NormalChattingDetailPresenter presenter, ChattingReplayBar replyBar) {
        FaceViewFragment fragment = new FaceViewFragment(presenter, replyBar);
        return fragment;
    }

    /**
     * 表情底部Pager高度
     *
     * @param desiredSize
     */
    public void setSmileyPagerHeight(int desiredSize) {
        if (desiredSize == 0)
            return;//传人的可用高度信息有误，不予请求布局
        if (mSmileyOuterPager != null) {
            LinearLayout.LayoutParams outparams = (LinearLayout.LayoutParams) mSmileyOuterPager.getLayoutParams();
            // 46dp is taken off first; the pager keeps its fixed height and the leftover space is
            // split into top and bottom margins. Example: desiredSize 800px where 46dp is 92px
            // gives 708; with a 500px pager, topMargin is (708-500)/2=104 and bottomMargin is
            // 708-500-104=104; an odd leftover of 209 gives 104 above and 105 below.
            desiredSize = desiredSize - IMUITools.dip2px(mContext, 46);
            int margin = (desiredSize - outparams.height) / 2;
            // Margins are rewritten only when the top margin changes; bottomMargin takes the
            // remainder, so integer halving never loses a pixel.
            if (margin != outparams.topMargin) {
                outparams.topMargin = margin;
                outparams.bottomMargin = desiredSize - outparams.height - outparams.topMargin;
                mSmileyOuterPager.setLayoutParams(outparams);
            }
        } else {
            desiredHeight = desiredSize;//pager尚未初始化，先保存高度
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is the context for every later inflate, resource lookup and bitmap decode;
        // onCreateView runs after onCreate, so it is set before initView needs it.
        this.mContext = getActivity();
        if (mPresenter == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
        WxLog.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and the pagers and tabs are rebuilt on every call, each time
        // into freshly inflated views.
        mView = inflater.inflate(R.layout.aliwx_smiley_layout, null);
        initView();
        WxLog.d(TAG, "onCreateView");
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        WxLog.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        WxLog.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        WxLog.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WxLog.d(TAG, "onDestroy");
    }

    private void initView() {
        mSmileyOuterPager = (ViewPager) mView.findViewById(R.id.outer_view_pager);
        mOuterPagerIndicator = (LinearLayout) mView.findViewById(R.id.horizontal_outer_indicator);
        initOuterAndInnerPager();
        // With no earlier height, desiredHeight is 0 and this call returns at once.
        setSmileyPagerHeight(desiredHeight);//将未生效的测量高度应用到布局中
    }


    /**
     * 初始化表情ViewPager，ViewPager嵌套ViewPager
     */
    private void initOuterAndInnerPager() {

        // Each group's inner page and its tab icon are added in the same loop iteration. A tab's
        // child index in mOuterPagerIndicator therefore equals its page index in the outer
        // adapter, which the tab click handler relies on.
        List<LinearLayout> innerPageList = new ArrayList<LinearLayout>(IMSmilyCache.getInstance().getSmileyList().size());
        int layoutId = -1;
        int imageViewId = -1;
        for (final YWIMSmiley smiley : IMSmilyCache.getInstance().getSmileyList()) {
            View innerView = LayoutInflater.from(mContext).inflate(R.layout.aliwx_smiley_detail_layout, null);
            innerPageList.add((LinearLayout) innerView.findViewById(R.id.inner_pager_layout));
            ViewPager innerPager = (ViewPager) innerView.findViewById(R.id.inner_view_pager);
            CirclePageIndicator indicator = (CirclePageIndicator) innerView.findViewById(R.id.inner_pager_indicator);
            SmileyPagerAdapter innerPagerAdapter = getInnerPagerAdapter(smiley);
            // A group with no usable smileys gets no adapter, so its inner pager stays empty while
            // its page and tab still exist.
            if (innerPagerAdapter != null) {
                innerPager.setAdapter(innerPagerAdapter);
                indicator.setViewPager(innerPager);
            }
            layoutId = R.layout.aliwx_smiley_indicator_item;
            imageViewId = R.id.image;

            final LinearLayout view = (LinearLayout) View.inflate(mContext, layoutId, null);
            ImageView smileyImage = (ImageView) view.findViewById(imageViewId);
            // The group's first image serves as its tab icon, so every group needs at least one
            // entry in getSmileyResArray().
            smileyImage.setImageResource(smiley.getSmileyResArray()[0]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the tab is clicked rather than captured from
                    // the loop.
                    int pos = mOuterPagerIndicator.indexOfChild(view);
                    mSmileyOuterPager.setCurrentItem(pos);
                }
            });

            mOuterPagerIndicator.addView(view);
        }
        mOuterPagerAdapter = new SmileyPagerAdapter(innerPageList);
        mSmileyOuterPager.setAdapter(mOuterPagerAdapter);
        mPageChangeListener = new OutPagerPageChangeListener();
        mSmileyOuterPager.setOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Drives the tab highlight from onPageScrolled, which reports the leftmost visible page while
     * a scroll is in progress. The highlight therefore moves during the swipe instead of waiting
     * for the page to settle.
     */
    class OutPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            setOuterIndicatorSelected(position);
        }

        @Override
        public void onPageSelected(int position) {
            //只需实现onPageScrolled回调函数，忽略该函数
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //只需实现onPageScrolled回调函数，忽略该函数
        }
    }

    /**
     * 获取PagerAdapter
     *
     * @param smiley
     * @return
     */
    private SmileyPagerAdapter getInnerPagerAdapter(final YWIMSmiley smiley) {

        int smileyCount = getSmileyCount(smiley);
        int onePageSmileyCount = getOnPageSmileyCount(smiley);
        // smileyCount is 0 for unknown types or missing arrays, and in exactly those cases the
        // per-page count is also 0, so the modulo below never runs for them.
        if (smileyCount > 0) {
            int pageCount;
            // Page count is the ceiling of smileyCount over cells per page. For example, 100
            // smileys at 20 per page give 5 pages, and 101 give 6.
            if (smileyCount % onePageSmileyCount == 0)
                pageCount = smileyCount / onePageSmileyCount;
            else {
                pageCount = smileyCount / onePageSmileyCount + 1;
            }

            List<LinearLayout> views = new ArrayList<LinearLayout>();
            // Zero size with weight 1 gives each cell an equal share of its row and each row an
            // equal share of the page, against weight sums of the horizontal and vertical counts;
            // the same params objects are reused for every added view.
            LinearLayout.LayoutParams eachItemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            LinearLayout lineLayout = null;
            int smilyItemId = -1;
            int smileyItemLayoutId = -1;
            int gifItemId = -1;
            int gifItemLayoutId = -1;
            int delBtnLayId = -1;
            int deleteButtonId = -1;
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                LinearLayout pageLayout = new LinearLayout(mContext);
                pageLayout.setOrientation(LinearLayout.VERTICAL);
                pageLayout.setWeightSum(smiley.getVerticalCount());

                // Every page gets exactly onePageSmileyCount cells, including the last page. Cells
                // past smileyCount get an id but no image, and their touch listener ignores them.
                for (int i = 0; i < onePageSmileyCount; i++) {
                    // A new row starts every getHorizontalCount() cells. lineLayout is declared
                    // outside the page loop, so after the inner loop it still points at the page's
                    // last row.
                    if (i % smiley.getHorizontalCount() == 0) {
                        lineLayout = new LinearLayout(mContext);
                        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                        lineLayout.setWeightSum(smiley.getHorizontalCount());
                    }

                    LinearLayout smileyLayout = null;
                    ImageView smileyImage = null;
                    if (smiley instanceof TaoGifSmiley) {
                        if (gifItemId == -1) {
                            gifItemLayoutId = R.layout.aliwx_gif_smily_item;
                            gifItemId = R.id.gif;
                        }
                        smileyLayout = (LinearLayout) View.inflate(mContext, gifItemLayoutId, null);
                        smileyImage = (ImageView) smileyLayout.findViewById(gifItemId);
                    } else {
                        if (smilyItemId == -1) {
                            smileyItemLayoutId = R.layout.aliwx_smily_item;
                            smilyItemId = R.id.image;
                        }
                        smileyLayout = (LinearLayout) View.inflate(mContext, smileyItemLayoutId, null);
                        smileyImage = (ImageView) smileyLayout.findViewById(smilyItemId);
                    }
                    // pos is the cell's index within the whole group and becomes its view id,
                    // which SmileyViewOnTouchListener uses to index shortcuts, images and GIF
                    // URLs. Example: with 20 cells per page, cell 3 of page index 1 gets id 23.
                    int pos = pageIndex * onePageSmileyCount + i;
                    smileyLayout.setId(pos);
                    smileyLayout.setOnTouchListener(new SmileyViewOnTouchListener(smiley));

                    if (pos < smileyCount) {
                        smileyImage.setImageResource(smiley.getSmileyResArray()[pos]);
                    }
                    if (lineLayout != null)
                        lineLayout.addView(smileyLayout, eachItemParams);

                    // The first clause is true on the cell that created the row, so every row is
                    // attached to the page as soon as it starts; the getParent check keeps a row
                    // from being added twice.
                    if (i % smiley.getHorizontalCount() == 0 || ++pos == smileyCount) {
                        if (lineLayout.getParent() == null)
                            pageLayout.addView(lineLayout, lineParams);
                    }
                }

                // Type 1 pages leave one cell free (see getOnPageSmileyCount) for a delete button
                // appended to the last row. Example: 3 rows of 7 give 20 smiley cells, and the
                // last row holds cells 14 to 19 plus the button, filling all 7 slots.
                if (!(smiley instanceof TaoGifSmiley) && smiley.getType() == 1) {
                    if (delBtnLayId == -1) {
                        delBtnLayId = R.layout.aliwx_smily_delete_button;
                        deleteButtonId = R.id.deleteButton;
                    }
                    View delBtnLay = View.inflate(mContext, delBtnLayId, null);
                    Button delBtn = (Button) delBtnLay.findViewById(deleteButtonId);
                    setDelBtnOperationListener(delBtn);
                    if (lineLayout != null)
                        lineLayout.addView(delBtnLay, eachItemParams);
                }
                views.add(pageLayout);
            }
            return new SmileyPagerAdapter(views);
        }

        return null;
    }

    /**
     * Cells per page: the full grid for GIF groups and type 2, one fewer for type 1 to make room
     * for the delete button, and 0 for any other type.
     */
    private int getOnPageSmileyCount(YWIMSmiley smiley) {
        if (smiley instanceof TaoGifSmiley) {
            return smiley.getVerticalCount() * smiley.getHorizontalCount();
        } else if (smiley.getType() == 2) {
            return smiley.getVerticalCount() * smiley.getHorizontalCount();
        } else if (smiley.getType() == 1) {
            return smiley.getVerticalCount() * smiley.getHorizontalCount() - 1;
        }
        return 0;
    }

    /**
     * For type 1 the count is the smaller of the image and shortcut array lengths, so every shown
     * image has a shortcut to insert. Type 1 without shortcuts, other types, and null image arrays
     * all give 0, which means no inner adapter.
     */
    private int getSmileyCount(YWIMSmiley smiley) {

        if (smiley instanceof TaoGifSmiley && smiley.getSmileyResArray() != null) {
            return smiley.getSmileyResArray().length;
        } else if (smiley.getSmileyResArray() != null) {
            if (smiley.getType() == 1) {
                if (smiley.getShortCuts() != null)
                    return smiley.getSmileyResArray().length < smiley.getShortCuts().length ? smiley.getSmileyResArray().length : smiley.getShortCuts().length;
            } else if (smiley.getType() == 2) {
                return smiley.getSmileyResArray().length;
            }
        }
        return 0;
    }

    /**
     * Paints only the tab whose index matches the reported page and clears the rest to
     * transparent; an index past the tab count clears all of them.
     */
    private void setOuterIndicatorSelected(int index) {
        int childCount = mOuterPagerIndicator.getChildCount();
        for (int pos = 0; pos < childCount; pos++) {
            if (index == pos) {
                View child = mOuterPagerIndicator.getChildAt(pos);
                if (child != null) {
                    child.setBackgroundColor(mContext.getResources().getColor(R.color.aliwx_color_gray_03));
                }
            } else {
                View child = mOuterPagerIndicator.getChildAt(pos);
                if (child != null) {
                    child.setBackgroundColor(0);
                }
            }
        }
    }

    /**
     * 删除按钮长按和点击事件
     *
     * @param delBtn
     */
    private void setDelBtnOperationListener(View delBtn) {
        delBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press deletes one character at once, and a release or cancel stops any repeat
                // started by the long click. Returning false lets the button's own touch handling
                // run, and that handling is what detects the long click.
                if (event != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        deleteSmily();
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mUIHandler.removeCallbacks(deleteSmilyRunnable);
                    }
                }
                return false;
            }
        });

        delBtn.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Starts the repeat loop; the runnable deletes and re-posts itself every 50 ms
                // until the touch listener removes it.
                mUIHandler.post(deleteSmilyRunnable);
                return false;
            }
        });
    }

    /**
     * Reschedules itself unconditionally and stops only through removeCallbacks on mUIHandler, so
     * a release or cancel must reach the delete button's touch listener.
     */
    private Runnable deleteSmilyRunnable = new Runnable() {
        public void run() {
            deleteSmily();
            mUIHandler.postDelayed(deleteSmilyRunnable, 50);
        }
    };

    private void deleteSmily() {
        KeyEvent event;
        // Only a key-down for the delete key is dispatched, so each call removes what one
        // backspace press removes from the reply bar's current EditText.
        event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        mChattingReplayBar.getCurrentEditText().dispatchKeyEvent(event);
    }

    private void sendGif(String sVal) {
        // A null or empty URL sends nothing.
        if (!TextUtils.isEmpty(sVal)) {
            YWMessage message = YWMessageChannel.createTBGifMessage(sVal);
            mPresenter.sendMessage(message);
        }
    }

    /**
     * One listener per cell. It reads the cell's view id as the smiley index and acts on a release
     * inside the cell once a press has been seen.
     */
    class SmileyViewOnTouchListener implements View.OnTouchListener{
        private int lastResIndex =0;
        private YWIMSmiley smiley;
        private int smileyCount = 0;
        boolean isDownPressed = false;
        public SmileyViewOnTouchListener(YWIMSmiley smiley){
            this.smiley = smiley;
            // Computed with the same rules as getInnerPagerAdapter, so ids at or beyond this value
            // belong to the blank filler cells.
            smileyCount = getSmileyCount(smiley);
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDownPressed = true;
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // 开放ViewPager左右滑动
                    if (v.getId() >= smileyCount) {
                        return true;
                    }
                    // 仅在按下过且抬起位置仍在view内时触发
                    if (isDownPressed && isTouchOnView(v, event)) {
                        if (smiley instanceof TaoGifSmiley) {
                            sendGif(mSmileyManager.getGifSmilyUrl(v.getId()));
                        } else {
                            if (smiley.getType() == 1) {
                                // The view id doubles as the shortcut index; getSmileyCount capped
                                // the ids at the shortcut array length.
                                mChattingReplayBar.appendTextToInputText(smiley.getShortCuts()[v.getId()], mChattingReplayBar.getCurrentEditText());
                            } else if (smiley.getType() == 2) {
                                int smilyIconResId = smiley.getSmileyResArray()[v.getId()];
                                // Type 2 items are sent as images: the drawable is written to a
                                // PNG file and its path is handed to the presenter, and if writing
                                // fails nothing is sent.
                                File smileFile = decodeDrawableToFile(smilyIconResId);
                                if (smileFile != null && !TextUtils.isEmpty(smileFile.getAbsolutePath())) {
                                    ArrayList<String> sendPaths = new ArrayList<String>();
                                    sendPaths.add(smileFile.getAbsolutePath());
                                    mPresenter.sendMultiImageMsg(sendPaths, false);
                                }
                            }
                        }
                    }
                    return true;
                default:
                    break;
            }
            // All other actions, including the press, return false.
            return false;
        }
    }
    /**
     * Event coordinates are relative to the view, so they are compared with its width and height.
     * The strict checks treat a release exactly on an edge as outside. Example: for a 100x80 view,
     * a release at (50, 90) fails y < 80 and sends nothing.
     */
    private boolean isTouchOnView(View v, MotionEvent event) {
        int left = v.getLeft();
        int top = v.getTop();
        int right = v.getRight();
        int bottom = v.getBottom();
        float x = event.getX();
        float y = event.getY();
        return x < right - left
                && x > 0
                && y < bottom - top
                && y > 0;
    }

    /**
     * 把smiley内置的drawable存到本地文件
     *
     * @param resId
     */
    private File decodeDrawableToFile(int resId) {
        try {
            OutputStream fOut = null;
            // The file is named after the resource id inside the smiley directory, so an existing
            // non-empty file is reused without decoding again.
            File file = new File(StorageConstant.getSmileyPath(), String.valueOf(resId));
            if (file.exists() && file.isFile() && file.length() > 0) {
                return file;
            }
            if (!file.exists()) {
                // mkdirs creates the whole path, including a directory at the file's own name. The
                // isDirectory branch below then deletes that last directory and creates an empty
                // file in its place, leaving the parent directories in place.
                file.mkdirs();
                file.createNewFile();
            }
            if (file.isDirectory()) {
                file.delete();
                file.createNewFile();
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // ARGB_8888 keeps the alpha channel so the PNG retains transparency; PNG is lossless,
            // so the quality value of 100 does not change the output.
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId, opts);
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
            return file;
        } catch (IOException e) {
            // The exception is logged and null is returned, so the caller skips the send.
            WxLog.e(TAG, "decodeDrawableToFile: ", e);
        }
        return null;
    }

}

/*
 * A horizontal picker strip that keeps a list of image paths (mThumbIds) alongside an
 * ImageSelectAdapter that shows them, with a header button that toggles the strip and carries a
 * count badge. Images arrive through addImage/addImages, setThumbId/setThumbIds, the adapter's
 * selection callback, or album results in onActivityResult, and every path ends by refreshing the
 * badge. When the picture limit is enforced, SPUtil's stored permission decides whether the strip
 * may open or images may be added, and a network request refreshes that permission. The list may
 * end with two extra entries that are not images, so counts subtract two while isHasExtraImg is
 * set.
 */
package com.evnotra.crazy.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.imageselector.AlbumActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.ImageSelectHelper1;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.crazy.views.imageselect.ImageSelectAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.readystatesoftware.viewbadger.BadgeView;

import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import shared.common.app.widget.LimitSubscriber;
import shared.common.app.widget.ThumbHandlerCallback;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Visibility of rvPics is the open/closed state: VISIBLE means open and the header button shows
 * its pressed icon, GONE means closed and it shows the normal icon.
 */
public class SupportNineImageSelectView extends LinearLayout implements View.OnClickListener, Ovulation_Panel.OnPanelListener, PhotoPickerHelper.OnMediaSelectedListener, ImageSelectAdapter.OnImageRemovedListener {
    public static final String TAG = SupportNineImageSelectView.class.getSimpleName();

    /**
     * Default for maxNum until setMaxNum replaces it.
     */
    public static final int MAX_IMGS = 5;

    public final String UPGRADE_INSTRUCTIONS = "https://forum.example/thread-37874208-1-1.html";

    public View mView = null;
    public View mHeaderView = null;
    public List<String> mThumbIds = new ArrayList<>();
    /**
     * 列表末尾是否带有两个额外的条目。
     */
    public boolean isHasExtraImg = false;
    /**
     * Read from the first ImageSelectView attribute, default true; when false, SPUtil's permission
     * is never consulted and the limit is never fetched.
     */
    public boolean isPicLimit = true;
    public OnImgSelectBtnClickListener mOnImgSelectClickListener;
    public Ovulation_Panel.OnPanelListener mOnPanelListener;
    public OnOpenStateListener mListener;
    /**
     * Upper bound on real images (extras excluded) kept by needRemoveImg and passed to the
     * adapter.
     */
    public int maxNum = MAX_IMGS;
    public Context mContext;

    public ImageSelectHelper1 mImageSelectHelper;


    public boolean isFirstGetLimit;
    public SPUtil spfUtil;
    public ImageButton btn_select_img;
    public FrameLayout flHeadContainer;
    public RecyclerView rvPics;
    public ImageSelectAdapter adapter;
    public BadgeView badge;

    /**
     * Public entry that re-requests the limit; it does nothing when isPicLimit is false.
     */
    public void updateLimitData() {
        loadLimitData();
    }

    public interface OnOpenStateListener {
        void onOpened();

        void onClosed();
    }

    public interface OnImgSelectBtnClickListener {
        void onImgClick(View view);
    }

    public SupportNineImageSelectView(Context context) {
        super(context);
        // The layout preview skips the real setup, which needs SPUtil, an Activity and the
        // network.
        if (isInEditMode()) {
            return;
        }

        initData(context);
        initUI(context);
    }


    public SupportNineImageSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        // The attribute is read before initData so that needLoadLimit sees the XML value; the
        // one-argument constructor keeps the default true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
        isPicLimit = typedArray.getBoolean(0, true);
        typedArray.recycle();
        initData(context);
        initUI(context);
    }


    private void initData(Context context) {
        mContext = context;
        spfUtil = SPUtil.getInstance();
        isFirstGetLimit = spfUtil.isPostImageLimitExpired();
        // The context must be a BaseFragmentActivity. showCommonDialog and pickPhotosAlbum further need a
        // FragmentActivity.
        mImageSelectHelper = ImageSelectHelper1.create((BaseFragmentActivity) mContext);
        if (isPicLimit) {
            needLoadLimit();
        }
    }

    private void initHead(Context context) {
        // The button found here gets this view as its click listener and anchors the badge at its
        // top right, scaled to 0.7 and shifted 5dp right and 5dp up.
        btn_select_img = ViewUtils.findViewOnClick(mHeaderView, R.id.btn_select_img, this);
        badge = new BadgeView(context, btn_select_img);
        badge.setScaleX(0.7f);
        badge.setScaleY(0.7f);
        badge.setTranslationX(DensityUtil.dip2px(5f));
        badge.setTranslationY(DensityUtil.dip2px(-5f));
        badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        if (btn_select_img == null) {
            throw new NullPointerException("自定义头部view中必须包含id为btn_select_img的控件");
        }
    }


    private void initUI(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater from = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout directly, so mView holds the inflated
        // layout with this view as its root.
        mView = from.inflate(R.layout.l_image_select_support_nine, this);
        flHeadContainer = ViewUtils.findView(mView, R.id.f_head_container);
        mHeaderView = from.inflate(R.layout.l_image_select_head, flHeadContainer, false);
        flHeadContainer.addView(mHeaderView);
        initHead(context);


        rvPics = ViewUtils.findView(mView, R.id.rv_pics);

        adapter = new ImageSelectAdapter(getContext(), new ArrayList<>());
        adapter.setOnImageRemovedListener(this);
        adapter.setOnSelectedListener(this);
        // maxNum is still MAX_IMGS here; later changes reach the adapter only through setMaxNum.
        adapter.setMaxCount(maxNum);
        rvPics.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvPics.setAdapter(adapter);

        needAddToolImg();
    }

    public Handler handler = new ThumbHandlerCallback(this);

    private void loadLimitData() {
        if (!isPicLimit) { //根本不接受pic的限制
            return;
        }
        // The response is handled by LimitSubscriber, which receives this view; nothing here waits
        // for it.
        TServerImpl.getImgLimit(mContext)
                .subscribe(new LimitSubscriber(this));
    }

    /**
     * 需要结合权限，如果权限被取缔，是禁止选图片的。
     */
    private void needDoLimit() {
        // Without stored permission the limit is fetched again instead of opening the strip; with
        // it the strip opens as openPanel would.
        if (!spfUtil.isPostImageLimit()) {
            loadLimitData();
        } else {
            rvPics.setVisibility(VISIBLE);
            btn_select_img.setImageResource(R.drawable.community_btn_post_image_pressed);
        }
    }


    private void needLoadLimit() {
        // The limit is fetched at construction only when SPUtil reports that it has not been
        // fetched in the last three hours.
        if (isFirstGetLimit) {
            loadLimitData();
        }
    }

    private boolean needRemoveImg() {
        boolean flag = false;
        // Example with maxNum 5: four images plus two extras (6 entries) gain a fifth image to
        // reach 7, so both extras are dropped, leaving 5 images and no extras.
        if (mThumbIds.size() >= maxNum + 2 && isHasExtraImg) {
            mThumbIds.remove(mThumbIds.size() - 1);
            mThumbIds.remove(mThumbIds.size() - 1);
            this.isHasExtraImg = false;
            flag = true;
        } else if (mThumbIds.size() >= maxNum && !isHasExtraImg) {
            mThumbIds.subList(maxNum, mThumbIds.size()).clear();
            flag = true;
        }
        return flag;
    }

    public void needAddToolImg() {
    }


    public final void showCommonDialog(@Nullable String prefix) {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        // A null prefix is replaced by an empty string, so the message always ends with the fixed
        // text.
        commonDialogFragment.setTitle("快去加油升级吧")
                .setMessage((prefix == null ? "" : prefix) + "暂不可插入图片哦，快去加油升级吧")
                .setLeftButtonText("我知道了")
                .setLeftTextColorRes(R.color.common_title_color)
                .setRightButtonText("立即升级")
                .setOnDialogButtonClickListener((dialogFragment, isLeftClick) -> {
                    // Only the right-hand button acts, logging an analytics event and opening
                    // UPGRADE_INSTRUCTIONS in the in-app web view.
                    if (!isLeftClick) {
                        AnalyticsEvents.reportEvent("社区V4", "发回帖", "升级方法");
                        CommonActivity.launchWebView(mContext, UPGRADE_INSTRUCTIONS);
                    }
                });
        // Needs mContext to be a FragmentActivity, or the cast throws.
        commonDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "upgrade_dialogFragment");
    }


    /**
     * 添加单张图片，超出数量时去掉多余的条目
     */

    public void addImage(@NonNull String url) {
        // With the limit enforced and no stored permission, the image is silently ignored.
        if (!spfUtil.isPostImageLimit() && isPicLimit) {
            return;
        }
        // Only mThumbIds and the badge change here; the adapter's list is not updated.
        addOneImg(url);
        needRemoveImg();
        setBadgeNum();
    }

    /**
     * 添加多个图片
     */
    public void addImages(@Nullable List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (!spfUtil.isPostImageLimit() && isPicLimit) {
            return;
        }
        // The list is replaced, not appended to, and the extra-entry flag is reset, so any extras
        // are dropped.
        mThumbIds.clear();
        this.isHasExtraImg = false;
        for (String url : list) {
            // Entries that are empty or only whitespace are skipped; the untrimmed url is the one
            // stored.
            if (!TextUtils.isEmpty(url.trim())) {
                addOneImg(url);
            }
        }
        needAddToolImg();
        setBadgeNum();
    }

    /*
    添加数组类的addimg
     */
    public void addImages(@Nullable String[] list) {
        if (list != null) {
            addImages(Arrays.asList(list));
        }
    }


    private void addOneImg(@NonNull String url) {
        if (this.isHasExtraImg) {
            // Inserting two places before the end keeps the two extra entries last.
            mThumbIds.add(mThumbIds.size() - 2, url);
        } else {
            mThumbIds.add(url);
        }
    }

    public void pickPhotosAlbum(int num) {
        try {
            Intent intent = new Intent();
            intent.setClass(mContext, AlbumActivity.class);
            // The album screen receives the limit under the key "maxNum"; its result comes back
            // under request code 3021, which onActivityResult handles.
            intent.putExtra("maxNum", num);
            ((FragmentActivity) mContext).startActivityForResult(intent, 3021);
        } catch (ActivityNotFoundException e) {
            // A missing activity is only logged, so the caller sees no result.
            e.printStackTrace();
        }
    }

    public void hiddenImgBtn() {
        btn_select_img.setVisibility(GONE);
    }

    public void showImgBtn() {
        btn_select_img.setVisibility(VISIBLE);
    }

    /**
     * 隐藏头部内容以及两条线
     */
    public void hiddenHeadView() {
        flHeadContainer.setVisibility(View.GONE);
        // The two divider lines are looked up in the inflated layout each time.
        ViewUtils.findView(mView, R.id.v_line_above).setVisibility(View.GONE);
        ViewUtils.findView(mView, R.id.v_line_below).setVisibility(View.GONE);
    }


    public void hidePanel() {
        if (rvPics.getVisibility() == VISIBLE) {
            rvPics.setVisibility(GONE);
            btn_select_img.setImageResource(R.drawable.community_btn_post_image_normal);
        }
    }

    @Override
    public void onPanelClosed(@NonNull Ovulation_Panel panel) {
        // The outer panel listener is told first, then the icon changes, then the open-state
        // listener runs.
        if (mOnPanelListener != null) {
            mOnPanelListener.onPanelClosed(panel);
        }
        btn_select_img.setImageResource(R.drawable.community_btn_post_image_normal);
        if (this.mListener != null) {
            this.mListener.onClosed();
        }
    }


    @Override
    public void onClick(View view) {
        // The external click listener runs on every click, before the strip is toggled.
        if (view.getId() == R.id.btn_select_img) {
            if (mOnImgSelectClickListener != null) {
                mOnImgSelectClickListener.onImgClick(view);
            }

            if (rvPics.getVisibility() == GONE) {
                if (isPicLimit) {
                    // Opening under the limit goes through needDoLimit, which may fetch the limit
                    // instead of showing the strip.
                    needDoLimit();
                } else {
                    openPanel();
                }
            } else {
                hidePanel();
            }
        }
    }

    public void setOnImgSelectClickListener(@Nullable OnImgSelectBtnClickListener listener) {
        mOnImgSelectClickListener = listener;
    }

    public void openPanel() {
        if (rvPics.getVisibility() == GONE) {
            rvPics.setVisibility(VISIBLE);
            btn_select_img.setImageResource(R.drawable.community_btn_post_image_pressed);
        }
    }

    @Override
    public void onPanelOpened(@NonNull Ovulation_Panel panel) {
        needAddToolImg();
        if (mOnPanelListener != null) {
            mOnPanelListener.onPanelOpened(panel);
        }
        btn_select_img.setImageResource(R.drawable.community_btn_post_image_pressed);
        // Opening the panel also hides the soft keyboard for this view.
        AppInfoUtil.hideSoftInput(this, mContext);
        if (this.mListener != null) {
            this.mListener.onOpened();
        }
    }

    public void setOnOpenedListener(@Nullable OnOpenStateListener listener) {
        mListener = listener;

    }


    /**
     * 外部调用，可用于设置初始的值
     */
    public void setThumbId(@NonNull String url) {
        // Appends to both mThumbIds and the adapter without checking maxNum or removing extras.
        mThumbIds.add(url);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        setBadgeNum();
        adapter.add(localMedia);
    }

    public void setThumbIds(@NonNull List<String> list) {
        mThumbIds.clear();
        List<LocalMedia> localMedias = new ArrayList<>();
        for (String url : list) {
            mThumbIds.add(url);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            localMedias.add(localMedia);
        }
        setBadgeNum();
        // mThumbIds is cleared first, but how the adapter's existing items are handled depends on
        // the flag passed to addAll.
        adapter.addAll(localMedias, true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; 3021 is the request code used by pickPhotosAlbum.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 3021:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        ArrayList<String> mSelectPath = b.getStringArrayList("extra_data");
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            for (String url : mSelectPath) {
                                // Example with maxNum 5, four images and no extras, three paths
                                // picked: the first raises the count to 5, so it goes to the
                                // adapter, and needRemoveImg returns true, so the loop stops and
                                // the other two are dropped.
                                int countBefore = getThumbIdsCount();
                                addOneImg(url);
                                boolean trimmed = needRemoveImg();
                                // A path reaches the adapter only if the image count grew, so a
                                // path trimmed away by needRemoveImg is never shown.
                                if (getThumbIdsCount() > countBefore) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(url);
                                    adapter.add(localMedia);
                                }
                                if (trimmed) {
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        } else if (resultCode == 100) {
            DebugLog.logDebugWithTag(TAG, "delete");
            mThumbIds.clear();
            this.isHasExtraImg = false;
            mThumbIds.addAll(data.getStringArrayListExtra("extra_data"));
            if (mThumbIds.size() <= (maxNum - 1)) {
                needAddToolImg();
            }
        }
        // The badge is refreshed after every result, including cancelled ones.
        setBadgeNum();
    }

    @Override
    public void onSelected(@NonNull List<LocalMedia> list) {
        for (LocalMedia localMedia : list) {
            // Paths are appended without checking maxNum or duplicates.
            mThumbIds.add(localMedia.getPath());
        }
        setBadgeNum();
    }


    public boolean isHasExtraImg() {
        return isHasExtraImg;
    }

    public void setCustomView(@NonNull View customView) {
        flHeadContainer.removeAllViews();
        flHeadContainer.addView(customView);
        this.mHeaderView = customView;
        // initHead binds the new header's btn_select_img and creates a fresh badge on it, so the
        // custom view must contain that id.
        initHead(mContext);
    }

    public void setHasExtraImg(boolean hasExtraImg) {
        isHasExtraImg = hasExtraImg;
    }

    @NonNull
    public List<String> getThumbIds() {
        // The live list is returned, so a caller that changes it changes this view's state and
        // badge count.
        return mThumbIds;
    }

    public void clearThumbIds() {
        mThumbIds.clear();
        // The adapter, the list and the extra-entry flag are all reset together, so the count and
        // the badge read zero.
        adapter.removeAll();
        this.isHasExtraImg = false;
        setBadgeNum();
    }

    /**
     * 允许的图片数量
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Only future additions are bounded; images already held beyond the new limit stay.
        adapter.setMaxCount(maxNum);
    }

    public int getMaxNum() {
        return maxNum;
    }

    @Override
    public void onImageRemoved(@NonNull LocalMedia localMedia) {
        // Only the first matching path is removed, so with duplicate paths one copy remains.
        mThumbIds.remove(localMedia.getPath());
        setBadgeNum();
    }

    /**
     * 获取图片数量
     */
    public int getThumbIdsCount() {
        int count = mThumbIds.size();
        if (isHasExtraImg) {
            // Example: five entries with isHasExtraImg set hold three images.
            count = count - 2;
        }
        return count;

    }

    public void setBadgeNum() {
        if (mThumbIds.size() > 0) {
            // The badge shows the image count excluding extras; it hides only when the list is
            // fully empty, so a list holding just the two extras shows "0".
            badge.setText((isHasExtraImg ? (mThumbIds.size() - 2) : mThumbIds.size()) + "");
            badge.show();
        } else {
            badge.hide();
        }
    }


    public OnImgSelectBtnClickListener getOnImgSelectClickListener() {
        return mOnImgSelectClickListener;
    }
}

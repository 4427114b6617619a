/*
 * Combines a header, which holds an image-select button with a count badge, and a horizontal image
 * strip driven by ImageSelectAdapter, in a vertical layout. Alongside the adapter it keeps a list
 * of image paths, thumbIds. The adapter's onSelected and onImageRemoved callbacks keep that list
 * and the badge in step, and when hasExtraImg is set the last two entries are left out of the
 * counts. The select button opens and closes the strip. When limitEnabled is set, opening first
 * checks the stored permission to post images and asks the server if it is not granted. A refusal
 * clears all images, closes the strip and shows an upgrade dialog.
 */
package com.evnotra.crazy.views.imageselect;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.readystatesoftware.viewbadger.BadgeView;

import app.util.AppInfoUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupportNineImageSelectView extends LinearLayout implements View.OnClickListener,
        PhotoPickerHelper.OnMediaSelectedListener, ImageSelectAdapter.OnImageRemovedListener {
    public static final String TAG = "SupportNineImageSelectView";

    public Context context;

    public ImageButton selectButton;//展开/关闭的按钮

    public RecyclerView picRecyclerView;//标题下的图片选择列表

    public CheckBox warningCheckBox;//回帖带图时上传原图的提醒勾选框

    public SPUtil spUtil;

    /**
     * Default cap, handed to the adapter in initView; setMaxNum updates both so they stay equal.
     */
    public int maxNum = 5;

    public FrameLayout headContainer;//放置头部view的容器

    public BadgeView badgeView;

    public ImageSelectAdapter adapter;

    public OnImgSelectClickListener onImgSelectClickListener;//放置选择图片按钮点击监听器

    public OnOpenedListener onOpenedListener;//图片列表显示时的监听器

    public final String helpUrl = "https://bbs.forum.example/thread-37874208-1-1.html";

    public View contentView = null;

    public View headView = null;

    public final List<String> thumbIds = new ArrayList<>();//加载图片的链接集合

    public boolean hasExtraImg = false;//为true时列表末尾两项为额外图片

    /**
     * Gates fetchPostImgLimit and the server check on opening. In addThumbId, replaceThumbIds and
     * resetThumbs, the stored permission flag only matters while this is true.
     */
    public boolean limitEnabled = true;

    public boolean showWarningCheckBox = false;//是否显示回帖带图时上传原图的提醒

    public int getLayoutResource() {
        return R.layout.l_image_select_support_nine;
    }

    public SupportNineImageSelectView(Context context) {
        super(context);
        // In the layout editor nothing is inflated, so the view fields stay null there.
        if (isInEditMode()) {
            return;
        }

        initFields(context);
        initView(context);
    }

    public SupportNineImageSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        // Reads the ImageSelectView styleable attributes; the TypedArray is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
        this.limitEnabled = typedArray.getBoolean(R.styleable.ImageSelectView_limitEnabled, true);
        // 默认不检查是否超过限制
        this.limitEnabled = false;
        typedArray.recycle();
        initFields(context);
        initView(context);
    }

    public final void initFields(Context context) {
        this.context = context;
        this.spUtil = SPUtil.getInstance();
    }

    public final void initBadge(Context context) {
        // Also registers this view as the click handler for the button. Because setCustomView
        // calls this too, any custom header must contain btn_select_img.
        selectButton = (ImageButton) ViewUtils.findViewOnClick(headView, R.id.btn_select_img, this);

        // The badge is anchored to the select button and shrunk and nudged toward its top-right
        // corner.
        badgeView = new BadgeView(context, selectButton);
        badgeView.setScaleX(0.7f);
        badgeView.setScaleY(0.7f);
        badgeView.setTranslationX(DensityUtil.dip2px(5f));
        badgeView.setTranslationY(DensityUtil.dip2px(-5f));
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);

        if (selectButton == null) {
            throw new NullPointerException("自定义头部view中必须包含id为btn_select_img的控件");
        }
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout to this view directly.
        contentView = inflater.inflate(getLayoutResource(), this);
        headContainer = ViewUtils.findView(contentView, R.id.f_head_container);

        // Inflated with attachToRoot false so that it can be added explicitly, the same way
        // setCustomView adds its replacement header.
        headView = inflater.inflate(R.layout.l_image_select_head, headContainer, false);
        headContainer.addView(headView);

        // Must run after the header is added, since it looks the button up in headView.
        initBadge(context);

        picRecyclerView = ViewUtils.findView(contentView, R.id.rv_pics);

        // The adapter constructor casts this context to BaseFragmentActivity, so the view must be
        // hosted in one. It is created before setMaxCount, which relies on the adapter's picker.
        adapter = new ImageSelectAdapter(getContext(), new ArrayList<>());
        adapter.setOnImageRemovedListener(this);
        adapter.setOnSelectedListener(this);
        adapter.setMaxCount(maxNum);

        picRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        picRecyclerView.setAdapter(adapter);

        warningCheckBox = contentView.findViewById(R.id.cb_pic_waring);
    }

    public boolean isHasExtraImg() {
        return hasExtraImg;
    }

    public void setCustomView(@NonNull View customView) {
        headContainer.removeAllViews();
        headContainer.addView(customView);

        headView = customView;

        // Builds a fresh badge on the new header's button; the old one leaves with the old header.
        initBadge(context);
    }

    public void setHasExtraImg(boolean hasExtraImg) {
        this.hasExtraImg = hasExtraImg;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxCount(maxNum);
    }

    public void setOnImgSelectClickListener(@Nullable OnImgSelectClickListener onImgSelectClickListener) {
        this.onImgSelectClickListener = onImgSelectClickListener;
    }

    public void setOnOpenedListener(@Nullable OnOpenedListener onOpenedListener) {
        this.onOpenedListener = onOpenedListener;
    }

    public void setShowPicWaringCheckBox(boolean showWarningCheckBox) {
        this.showWarningCheckBox = showWarningCheckBox;
    }

    public void setThumbId(@NonNull String thumbId) {
        // Adds the path to both thumbIds and the adapter, so the badge and the strip show the same
        // count.
        thumbIds.add(thumbId);

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(thumbId);

        updateCountBadge();
        adapter.add(localMedia);
    }

    public void setThumbIds(@NonNull List<String> thumbIds) {
        // Replaces the path list, wraps each path in a LocalMedia and hands them to the adapter in
        // one call.
        this.thumbIds.clear();

        List<LocalMedia> localMedias = new ArrayList<>();

        for (String path : thumbIds) {
            this.thumbIds.add(path);

            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(path);
            localMedias.add(localMedia);
        }

        updateCountBadge();
        adapter.addAll(localMedias, true);
    }

    public boolean isWarningChecked() {
        // A box that is hidden but still checked counts as unchecked.
        return warningCheckBox.getVisibility() == VISIBLE && warningCheckBox.isChecked();
    }

    public void updateCountBadge() {
        if (thumbIds.size() > 0) {
            // With hasExtraImg, the two extra entries are not counted: 5 entries show 3. An empty
            // list hides the badge.
            badgeView.setText(hasExtraImg ? (thumbIds.size() - 2) + "" : thumbIds.size() + "");
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    public final void onUpgradeDialogResult(CommonDialogFragment dialogFragment, boolean isOKBtn) {
        // Only when the callback reports isOKBtn false does it log the analytics event and open
        // helpUrl.
        if (!isOKBtn) {
            AnalyticsEvents.reportEvent("社区V4", "发回帖", "升级方法");
            CommonActivity.openUrl(context, helpUrl);
        }
    }

    public final void showUpgradeDialog(@Nullable String levelName) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("快去加油升级吧")
                .setMessage(levelName + "暂不可插入图片哦，快去加油升级吧")
                .setLeftButtonText("我知道了")
                .setLeftButtonTextColor(R.color.common_title_color)
                .setRightButtonText("立即升级")
                .setOnButtonClickListener(this::onUpgradeDialogResult);
        // Requires the context to be a FragmentActivity, because it is cast to get the fragment
        // manager.
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "upgrade_dialog" + "Fragment");
    }

    public void showBadge() {
        // Only makes the select button visible; the badge text and visibility come from
        // updateCountBadge.
        selectButton.setVisibility(VISIBLE);
    }

    public void refreshLimit() {
        fetchPostImgLimit();
    }

    @Override
    public void onSelected(@NonNull List<LocalMedia> medias) {
        for (LocalMedia l : medias) {
            // Stores the real path. onImageRemoved falls back to it when getPath() is not found.
            thumbIds.add(l.getRealPath());
        }
        updateCountBadge();
    }

    @Override
    public void onImageRemoved(@NonNull LocalMedia media) {
        // Tries getPath first and falls back to getRealPath; each call removes only the first
        // matching entry.
        if (!thumbIds.remove(media.getPath())) {
            thumbIds.remove(media.getRealPath());
        }
        updateCountBadge();
    }

    @NonNull
    public FrameLayout getHeadContainer() {
        return this.headContainer;
    }

    public OnImgSelectClickListener getOnImgSelectClickListener() {
        return onImgSelectClickListener;
    }

    @NonNull
    public List<String> getThumbIds() {
        return thumbIds;
    }

    public int getThumbIdsCount() {
        // Leaves out the two extra entries when hasExtraImg is set.
        return hasExtraImg ? thumbIds.size() - 2 : thumbIds.size();
    }

    public void addThumbId(@NonNull String thumb) {
        // Skips only when limits are enabled and the stored flag denies posting images. The
        // adapter is not touched; only the path list and the badge change.
        if (!spUtil.isPostImageLimit() && limitEnabled) return;

        insertThumbId(thumb);
        trimThumbsIfNeeded();
        updateCountBadge();
    }

    public void replaceThumbIds(@Nullable List<String> thumbIds) {
        // A null or empty list leaves the current paths unchanged.
        if (thumbIds == null || thumbIds.size() == 0) return;
        if (!spUtil.isPostImageLimit() && limitEnabled) return;

        this.thumbIds.clear();
        // Clearing the flag makes insertThumbId append, and blank entries are skipped. No trimming
        // to maxNum happens here.
        this.hasExtraImg = false;

        for (String thumbId : thumbIds) {
            if (TextUtils.isEmpty(thumbId.trim())) continue;
            insertThumbId(thumbId);
        }

        updateCountBadge();
    }

    public void replaceThumbIdsFromArray(@Nullable String[] thumbIds) {
        if (thumbIds == null) return;
        replaceThumbIds(Arrays.asList(thumbIds));
    }

    public final void insertThumbId(@NonNull String thumbId) {
        // Extra entries stay last: [a, x1, x2] plus b becomes [a, b, x1, x2]. This needs at least
        // two entries while hasExtraImg is true.
        if (hasExtraImg) {
            this.thumbIds.add(this.thumbIds.size() - 2, thumbId);
        } else {
            this.thumbIds.add(thumbId);
        }
    }

    public final boolean trimThumbsIfNeeded() {
        boolean isIdsTrimmed = false;
        // With extras, reaching maxNum + 2 drops the two extra entries, not the regular ones; with
        // maxNum 5, 7 entries become 5 and the flag is cleared.
        if (thumbIds.size() >= maxNum + 2 && hasExtraImg) {
            thumbIds.remove(thumbIds.size() - 1);
            thumbIds.remove(thumbIds.size() - 1);
            hasExtraImg = false;
            isIdsTrimmed = true;
        } else if (thumbIds.size() >= maxNum && !hasExtraImg) {
            // Entries beyond maxNum are dropped.
            thumbIds.subList(maxNum, thumbIds.size()).clear();
            isIdsTrimmed = true;
        }
        return isIdsTrimmed;
    }

    public void clearThumbs() {
        // Empties both the path list and the adapter, so the strip and the badge agree.
        thumbIds.clear();
        adapter.removeAll();
        hasExtraImg = false;
        updateCountBadge();
    }

    public void resetThumbs() {
        // Clears only when limits are enabled and posting images is denied; the badge is refreshed
        // either way.
        if (!spUtil.isPostImageLimit() && limitEnabled) {
            thumbIds.clear();
            hasExtraImg = false;
        }
        updateCountBadge();
    }

    public void hideHeader() {
        // Also hides the divider lines above and below the header.
        headContainer.setVisibility(GONE);
        ViewUtils.findView(contentView, R.id.v_line_above).setVisibility(GONE);
        ViewUtils.findView(contentView, R.id.v_line_below).setVisibility(GONE);
    }

    public void hideSelectButton() {
        selectButton.setVisibility(GONE);
    }

    public void collapseSelector() {
        // Does nothing if already closed, so onClosed fires once per close.
        if (picRecyclerView.getVisibility() == VISIBLE) {
            picRecyclerView.setVisibility(GONE);
            selectButton.setImageResource(R.drawable.community_btn_post_image_normal_inset);
            warningCheckBox.setVisibility(GONE);
            if (onOpenedListener != null) {
                onOpenedListener.onClosed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_select_img) {
            // The listener is told about every press before the strip is toggled.
            if (onImgSelectClickListener != null) {
                onImgSelectClickListener.onImgSelectClick(v);
            }
            if (picRecyclerView.getVisibility() == GONE) {
                // With limits enabled, opening goes through the permission check; otherwise the
                // strip opens directly.
                if (limitEnabled) {
                    openSelector();
                } else {
                    expandSelector();
                }
            } else {
                collapseSelector();
            }
        }
    }

    public void expandSelector() {
        if (picRecyclerView.getVisibility() == GONE) {
            picRecyclerView.setVisibility(VISIBLE);
            selectButton.setImageResource(R.drawable.community_btn_post_image_pressed_inset);
            // The checkbox appears only if setShowPicWaringCheckBox(true) was called before
            // opening. The soft keyboard is hidden so that the strip is not covered.
            if (showWarningCheckBox) warningCheckBox.setVisibility(VISIBLE);
            AppInfoUtil.hideSoftInput(this, context);
            if (onOpenedListener != null) {
                onOpenedListener.onOpened();
            }
        }
    }

    public final void openSelector() {
        // When the stored flag denies images, this tap only starts the server check and the strip
        // stays closed. It opens on a later tap once the flag is true.
        if (!spUtil.isPostImageLimit()) {
            fetchPostImgLimit();
        } else {
            expandSelector();
        }
    }

    public final void fetchPostImgLimit() {
        // With limits disabled, no request is made, so refreshLimit does nothing as well.
        if (!limitEnabled) return;

        TServerImpl.getImgLimit(context).subscribe(new ErrorHandlerObserver<PostImgLimition>() {
            @Override
            public void onNext(@NonNull PostImgLimition l) {

                if (l == null) {
                    super.onNext(l);
                    return;
                }

                // Stores the whole limit object and then the boolean flag that openSelector and
                // the limit checks read.
                SPUtil.getInstance().savePostImageLimit(l);
                boolean isLimitOpen = l.isPostimg();
                spUtil.setPostImageLimit(isLimitOpen);
                // A refusal wipes the paths, the adapter and the badge, closes the strip and
                // offers the upgrade dialog with the returned group title.
                if (!isLimitOpen) {
                    thumbIds.clear();
                    hasExtraImg = false;
                    adapter.removeAll();
                    updateCountBadge();
                    collapseSelector();
                    showUpgradeDialog(l.getGrouptitle());
                }
                // Forwarded to the base observer on both the null path and the normal path.
                super.onNext(l);
            }
        });
    }

    /**
     * 监听图片列表展开和收起的监听器
     */
    public interface OnOpenedListener {
        /**
         * Called when expandSelector shows the strip.
         */
        void onOpened();

        /**
         * Called when collapseSelector hides a visible strip, including after a server refusal.
         */
        void onClosed();
    }

    public interface OnImgSelectClickListener {
        /**
         * Receives the select button on every press, before the strip opens or closes.
         */
        void onImgSelectClick(View v);
    }
}

/*
 * Shows a header button that opens and closes a collapsible panel holding a thumbnail grid of
 * images chosen for a post. While there is room for more images, the last two grid cells act as
 * album and camera buttons. Every flow shares mThumbIds and the isHasExtraImg flag: new paths are
 * inserted ahead of the two tool entries, and needAddToolImg and needRemoveImg add or drop those
 * entries around the maxNum limit. Album, crop and delete results arrive through onActivityResult,
 * which the host must forward, while delete taps in the grid go through the handler. When
 * isPicLimit is on, a stored SPUtil flag gates adding images, and the limit is fetched from the
 * server through PicLimitObserver.
 */
package com.evnotra.crazy.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.imageselector.AlbumActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.RatioImageView;
import com.readystatesoftware.viewbadger.BadgeView;

import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImageSelectHelper;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.core.main.widget.PicLimitObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发表视图上半部分的图片选择界面
 *
 */

public class ImageSelectView extends LinearLayout implements View.OnClickListener,
        Ovulation_Panel.OnPanelListener {
    /**
     * 限制次数-的升级说明url
     */
    public final String UPGRADE_INSTRUCTIONS = "https://forum.example/thread-00000000-1-1.html";
    public ImageButton btn_select_img;
    public View mView = null;
    public View mHeaderView = null;
    public FrameLayout flHeadContainer;
    public Ovulation_Panel topPanel;
    public GridView brainheroall;
    /**
     * Upper bound on real images, default 5; the tool-entry and trimming checks compare against
     * it, not against MAX_IMGS.
     */
    public int maxNum = 5;
    public ImageSelectHelper mImageSelectHelper;
    public ImageAdapter mImageAdapter;
    /**
     * Image paths or URLs, followed, while isHasExtraImg is true, by two entries holding drawable
     * resource ids as strings: the album icon second-to-last and the camera icon last.
     */
    public List<String> mThumbIds =  new ArrayList<>();
    /**
     * Checked only by the adapter's tap handler, against a size that still counts the tool
     * entries.
     */
    public static final int MAX_IMGS = 6;
    public BadgeView badge;
    /**
     * Must be true exactly when the two tool entries sit at the end of mThumbIds; every size check
     * and index offset in this class relies on that.
     */
    public boolean isHasExtraImg = false;
    public static final String TAG = ImageSelectView.class.getSimpleName();
    public Context mContext;
    public OnPhotoOrCamaraClickListener mOnPhotoOrCamaraClickListener;
    public OnImgSelectBtnClickListener mOnImgSelectClickListener;
    public Ovulation_Panel.OnPanelListener mOnPanelListener;
    public SPUtil spfUtil;
    /**
     * Taken from isPostImageLimitExpired at construction; when true, the limit is fetched right
     * away instead of waiting for the first button tap.
     */
    public boolean isFirstGetLimit;//是否第一次获取图片限制
    /**
     * 是否需要图片次数限制控制，默认为true
     */
    public boolean isPicLimit = true;

    public ImageSelectView(Context context) {
        super(context);

        // In the layout preview nothing is inflated or wired, because initData needs a
        // FragmentActivity and shared preferences.
        if (isInEditMode()) return;
        initData(context);
        initUI(context);
    }


    public ImageSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        // The XML attribute is_pic_limit defaults to true, the same default the code-only
        // constructor keeps.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
        isPicLimit = typedArray.getBoolean(R.styleable.ImageSelectView_is_pic_limit, true);
        typedArray.recycle();
        initData(context);
        initUI(context);
    }

    private void initData(Context context) {
        mContext = context;
        spfUtil = SPUtil.getInstance();
        isFirstGetLimit = spfUtil.isPostImageLimitExpired();
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException;
        // the album launch and the dialog repeat the same cast.
        mImageSelectHelper = new ImageSelectHelper((FragmentActivity) context);
        // The handler field is already set here, since field initializers run before the
        // constructor body, so delete taps have a target.
        mImageAdapter = new ImageAdapter(context, mThumbIds, handler);
        if (isPicLimit) needLoadLimit();
    }

    private void initHead(Context context) {
        btn_select_img = (ImageButton) ViewUtils.findViewOnClick(mHeaderView, R.id.btn_select_img, this);
        // 红点
        badge = new BadgeView(context, btn_select_img);
        // The badge is shrunk to 70% and moved 5dp right and 5dp up from the button's top-right
        // corner.
        badge.setScaleX(.7f);
        badge.setScaleY(.7f);
        badge.setTranslationX(DensityUtil.dip2px(5));
        badge.setTranslationY(DensityUtil.dip2px(-5));
        badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        // The check runs after the badge has been built against the button, so the header layout
        // must define btn_select_img.
        if (btn_select_img == null) {
            throw new NullPointerException("自定义头部view中必须包含id为btn_select_img的控件");
        }
    }

    private void initUI(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.l_image_select, this);
        flHeadContainer = (FrameLayout) ViewUtils.findView(mView, R.id.f_head_container);
        // 头部自定义layout，点击事情需由自定义layout实现
        mHeaderView = inflater.inflate(R.layout.l_image_select_head, flHeadContainer, false);
        flHeadContainer.addView(mHeaderView);
        initHead(context);

        topPanel = (Ovulation_Panel) ViewUtils.findView(mView, R.id.topPanel);
        topPanel.setOnPanelListener(this);
        brainheroall = (GridView) ViewUtils.findView(mView, R.id.brainheroall);
        brainheroall.setAdapter(mImageAdapter);
        brainheroall.setOnItemClickListener((parent, view, position, id) -> {
            // The last cell is the camera tool and the one before it the album tool; a listener
            // returning true takes over the action. Example: 2 images plus tools give size 4, so
            // position 3 opens the camera and position 2 opens the album.
            if (mThumbIds.size() - 1 == position && isHasExtraImg) {
                if (mOnPhotoOrCamaraClickListener == null || !mOnPhotoOrCamaraClickListener.onCamaraClick()) {
                        mImageSelectHelper.takePhoto();
                }
            } else if (mThumbIds.size() - 2 == position && isHasExtraImg) {
                if (mOnPhotoOrCamaraClickListener == null || !mOnPhotoOrCamaraClickListener.onPhotoClick()) {
                    pickPhotosAlbum(maxNum);
                }
            }
        });
        // 初始显示图标图片添加进list
        needAddToolImg();
    }


    public void setOnImgSelectClickListener(@Nullable OnImgSelectBtnClickListener onImgSelectClickListener) {
        mOnImgSelectClickListener = onImgSelectClickListener;
    }

    public OnImgSelectBtnClickListener getOnImgSelectClickListener() {
        return mOnImgSelectClickListener;
    }

    public void setOnOpenedListener(@Nullable OnOpenStateListener listener) {
        mListener = listener;
    }

    public void setOnPhotoOrCamaraClickListener(@Nullable OnPhotoOrCamaraClickListener photoOrCamaraClickListener) {
        mOnPhotoOrCamaraClickListener = photoOrCamaraClickListener;
    }

    public OnPhotoOrCamaraClickListener getOnPhotoOrCamaraClickListener() {
        return mOnPhotoOrCamaraClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_select_img) {
            if (mOnImgSelectClickListener != null) {mOnImgSelectClickListener.onImgClick(v);}
            // Toggles the panel; opening with isPicLimit on goes through needDoLimit, which may
            // fetch the limit from the server instead of opening.
            if (!topPanel.isOpen()) {
                // 预防希望不进行此流程的需求
                if (isPicLimit) {
                    needDoLimit();
                } else {
                    topPanel.setOpen(true, false);
                }
            } else {
                topPanel.setOpen(false, false);
            }
        }
    }

    /**
     * 确定是否需要做图片次数限制控制
     */
    private void needDoLimit() {
        // If the stored flag is false, the panel stays closed and the server is asked again.
        if (!spfUtil.isPostImageLimit()) {
            loadLimitData();
        } else {
            topPanel.setOpen(true, false);
        }
    }

    /**
     * 判断是否需要在界面加载时就获取图片次数限制数值
     */
    private void needLoadLimit() {
        if(isFirstGetLimit){
            loadLimitData();
        }
    }

    /**
     * 网络加载图片次数限制
     */
    private void loadLimitData() {
        // Also guards the public updateLimitData path, so nothing is requested when limiting is
        // off.
        if (!isPicLimit) return;
        TServerImpl
                  .getImgLimit(mContext)
                  .subscribe(new PicLimitObserver(this));
    }

    public void addImages(@Nullable String[] thumbIds) {
        // Null is ignored; otherwise the array is wrapped and handled by the list overload.
        if(thumbIds == null) return;
        addImages(Arrays.asList(thumbIds));
    }

    public void addImages(@Nullable List<String> thumbIds) {
        // Empty input keeps the current images. While limiting is on and the stored flag is false,
        // nothing is added.
        if (thumbIds == null || thumbIds.size() == 0) return;
        if (!spfUtil.isPostImageLimit() && isPicLimit) return;
        // Replaces all current images. Entries that are blank after trimming are skipped, and no
        // trimming to maxNum happens here.
        mThumbIds.clear();
        isHasExtraImg = false;
        for (String s : thumbIds) {
            if (TextUtils.isEmpty(s.trim())) continue;
            addOneImg(s);
        }
        needAddToolImg();
        setBadgeNum();
        mImageAdapter.notifyDataSetChanged();
    }

    public void clearThumbIds() {
        // Neither the adapter nor the badge is refreshed; call needAddToolImg or reflashUI
        // afterwards.
        mThumbIds.clear();
        isHasExtraImg = false;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        // Existing entries are not re-trimmed; the new bound applies from the next add or tool
        // check.
        this.maxNum = maxNum;
    }


    public List<String> getThumbIds() {
        if (isHasExtraImg) {
            // Strips the two tool entries from the live list and clears the flag, so the caller
            // receives the images only. The grid loses its tool cells until needAddToolImg runs
            // again, for example when the panel reopens.
            mThumbIds.remove(mThumbIds.size() - 1);
            mThumbIds.remove(mThumbIds.size() - 1);
            isHasExtraImg = false;
        }
        return mThumbIds;
    }

    public int getThumbIdsCount() {
        int count = mThumbIds.size();
        // Counts images without touching the list. Example: 3 images plus 2 tools, size 5, returns
        // 3.
        return isHasExtraImg ? count - 2 : count;
    }

    public void hidePanel() {
        if (topPanel != null && topPanel.isOpen()) {topPanel.setOpen(false, false);}
    }

    public void openPanel() {
        if (topPanel != null && !topPanel.isOpen()) {topPanel.setOpen(true, false);}
    }

    public void needAddToolImg() {
        // Tools are added only below the limit. Example with maxNum 5: 4 images give 4 <= 4, so
        // the size becomes 6; with 5 images nothing is added.
        if (!isHasExtraImg && mThumbIds.size() <= maxNum - 1) {
            mThumbIds.add(R.drawable.community_pic_picture_add + "");//添加图片
            mThumbIds.add(R.drawable.community_pic_picture_add2 + "");//添加拍照
            isHasExtraImg = true;
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除图片 或 添加图片,需要调用
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A View gets no results from the framework, so the host activity has to pass them in.
        // 3021 matches pickPhotosAlbum, 3023 is the crop result read by ImageSelectHelper, and 100
        // is a delete result carrying the remaining list.
        if (resultCode == Activity.RESULT_OK) {
            //打开新相册
            if (requestCode == 3021) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    List<String> list = null;
                    if (extras != null) {
                        list = extras.getStringArrayList("extra_data");
                    }
                    if (list != null && list.size() > 0) {
                        // Each returned path goes ahead of the tools; once needRemoveImg reports
                        // the limit, the remaining paths are dropped.
                        for (String img : list) {
                            addOneImg(img);
                            if (needRemoveImg()) break;
                        }
                        mImageAdapter.notifyDataSetChanged();
                    }
                }

            }
            //裁剪回传
            else {
                if (requestCode == 3023) {
                    String path = mImageSelectHelper.getImagePath(
                            requestCode, resultCode, data);
                    // An empty path shows an error toast and returns before the badge update at
                    // the end.
                    if (TextUtils.isEmpty(path)) {
                        showToast(R.string.edit_image_err);
                        return;
                    } else {
                        addOneImg(path);
                        needRemoveImg();
                        mImageAdapter.notifyDataSetChanged();
                        DebugLog.logDebugWithTag(TAG, "mThumbIds.sz = " + mThumbIds.size());
                    }
                }
            }
        } else if (resultCode == 100) {
            DebugLog.logDebugWithTag(TAG, "delete");
            mThumbIds.clear();
            isHasExtraImg = false;
            // The list under the extra_data key replaces all current entries and holds no tool
            // entries, which is why the flag was cleared first.
            mThumbIds.addAll(data.getStringArrayListExtra("extra_data"));
            if (mThumbIds.size() <= maxNum - 1) {
                needAddToolImg();
            }
            mImageAdapter.notifyDataSetChanged();

        }

        // Runs for every result code, including cancelled ones, except the failed-crop early
        // return.
        setBadgeNum();
    }

    /**
     * 重设badge上的数量
     */
    public void setBadgeNum() {
        // The size includes the tools, hence the minus 2. Example: 1 image plus tools gives size
        // 3, so the badge shows 1; the tools alone, size 2, hide it.
        if (mThumbIds.size() > 2) {
            String textStr = "";
            if (isHasExtraImg) textStr = mThumbIds.size() - 2 + "";
            else textStr = mThumbIds.size() + "";
            badge.setText(textStr);
            badge.show();
        } else badge.hide();
    }


    @Override
    public void onPanelClosed(@NonNull Ovulation_Panel panel) {
        if (mOnPanelListener != null) {mOnPanelListener.onPanelClosed(panel);}
        btn_select_img.setImageResource(R.drawable.community_btn_post_image_normal);
        if (mListener != null) {mListener.onClosed();}
    }

    @Override
    public void onPanelOpened(@NonNull Ovulation_Panel panel) {
        // Reopening restores the tool entries in case getThumbIds or a tap to view images had
        // stripped them.
        needAddToolImg();
        if (mOnPanelListener != null) {mOnPanelListener.onPanelOpened(panel);}
        btn_select_img.setImageResource(R.drawable.community_btn_post_image_pressed);
        // Hides the soft keyboard, since it would otherwise cover the opened panel.
        AppInfoUtil.hideSoftInput(this, mContext);
        if (mListener != null) {mListener.onOpened();}
    }

    public void panelRequestFocus() {
        // Toggles rather than opens, and skips the limit check used by onClick.
        topPanel.setOpen(!topPanel.isOpen(), false);
        topPanel.requestFocus();
    }

    private boolean needRemoveImg() {
        boolean result = true;
        // Example with maxNum 5: 5 images plus 2 tools, size 7 >= 7, so both tools are removed and
        // true is returned; with 4 images plus tools, size 6, the method returns false.
        if (mThumbIds.size() >= maxNum + 2 && isHasExtraImg) {
            mThumbIds.remove(mThumbIds.size() - 1);
            mThumbIds.remove(mThumbIds.size() - 1);
            isHasExtraImg = false;
            mImageAdapter.notifyDataSetChanged();
        } else if (mThumbIds.size() >= maxNum && !isHasExtraImg) {
            // Trims the list back to maxNum images and reports true.
            mThumbIds.subList(maxNum, mThumbIds.size()).clear();
        } else {
            result = false;
        }
        return result;
    }

    private void addOneImg(@NonNull String imgBitmap) {
        if (isHasExtraImg) {
            // Inserting at size minus 2 keeps the tools last. Example: [a, album, camera] with b
            // inserted at index 1 becomes [a, b, album, camera].
            mThumbIds.add(mThumbIds.size() - 2, imgBitmap);
        } else {
            mThumbIds.add(imgBitmap);
        }
    }


    public void addImage(@NonNull String imgBitmap) {
        // Same gate as addImages; after inserting, the list is trimmed to the limit and the badge
        // and grid are refreshed.
        if(!spfUtil.isPostImageLimit() && isPicLimit) return;
        addOneImg(imgBitmap);
        needRemoveImg();
        setBadgeNum();
        mImageAdapter.notifyDataSetChanged();
    }

    public class ImageAdapter extends AbsListAdapter<String> {

        public Handler handler;

        public ImageAdapter(Context context, List<String> list, Handler handler) {
            super(context, list);
            this.handler = handler;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PhotoViewHolder holder;
            View view;
            // Rows are recycled through the holder kept in the view's tag.
            if (convertView == null) {
                holder = new PhotoViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.community_sendpost_photo_new_item, parent, false);
                holder.thumbImage = (RatioImageView) view.findViewById(R.id.community_sendpost_photo_item_1);
                holder.deleteButton = (ImageButton) view.findViewById(R.id.community_sendpost_photo_item_2);
                view.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
                view = convertView;
            }
            if ((position == listData.size() - 1 || position == listData.size() - 2) && isHasExtraImg) {
                // Tool cells store a drawable id as a string, which is parsed back to an int here.
                holder.thumbImage.setImageResource(Integer.parseInt(listData.get(position)));
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                String cannonicalPath = listData.get(position);
                holder.thumbImage.setImageResource(R.drawable.home_img_entrancedefault);
                if (cannonicalPath.contains("http")) {
                    ImageLoader.getInstance().displayImage(mContext, cannonicalPath, holder.thumbImage);
                } else {
                    ImageLoader.getInstance().displayImage(context, "file://" + listData.get(position), holder.thumbImage);
                }
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener((View v) -> {
                    // Message 10 carries the row position in arg1; the outer handler removes that
                    // entry.
                    Message obtain = handler.obtainMessage(10);
                    obtain.arg1 = position;
                    obtain.sendToTarget();
                });


            }
            holder.thumbImage.setOnClickListener((View v) -> {
                if ((position == listData.size() - 1) && isHasExtraImg) {
                    // The size still counts the two tool entries. Example: 4 images plus tools,
                    // size 6, is not over 6, so the picker opens.
                    if (mThumbIds.size() > MAX_IMGS) {
                        Toast.makeText(mContext, "只能发表6张图片哦～", Toast.LENGTH_SHORT).show();
                    } else {
                        mImageSelectHelper.takePhoto();
                    }
                } else if ((position == listData.size() - 2) && isHasExtraImg) {
                    if (mThumbIds.size() > MAX_IMGS) {
                        Toast.makeText(mContext, "只能发表6张图片哦～", Toast.LENGTH_SHORT).show();
                    } else {
                        pickPhotosAlbum(maxNum);
                    }
                } else {
                    // The tool entries are stripped before the browser opens, so it receives
                    // images only; the panel's next opening adds them back.
                    if (isHasExtraImg) {
                        listData.remove(mThumbIds.size() - 1);
                        listData.remove(mThumbIds.size() - 1);
                        isHasExtraImg = false;
                        mImageAdapter.notifyDataSetChanged();
                    }
                    BBSImageBrowerActivity.startAt(mContext, mThumbIds, listData.get(position));
                }
            });

            DebugLog.logDebugWithTag(TAG, "Picasso.show = " + listData.get(position));
            return view;
        }

        public class PhotoViewHolder {
            public RatioImageView thumbImage;
            public ImageButton deleteButton;
        }
    }


    public void pickPhotosAlbum(int maxNum) {
        try {
            // 打开相册
            Intent intent = new Intent();
            intent.setClass(mContext, AlbumActivity.class);
            // The full maxNum is passed to the album screen, whose result comes back under request
            // code 3021.
            intent.putExtra("maxNum", maxNum);
            ((FragmentActivity) mContext).
                    startActivityForResult(intent, 3021);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏头部
     */
    public void hiddenHeadView() {
        // The divider lines above and below are hidden along with the header.
        flHeadContainer.setVisibility(GONE);
        ViewUtils.findView(mView, R.id.v_line_above).setVisibility(GONE);
        ViewUtils.findView(mView, R.id.v_line_below).setVisibility(GONE);
    }

    /**
     * 刷新界面
     */
    public void reflashUI() {
        // When the stored flag blocks images, all entries are dropped and the panel closes;
        // otherwise the tool entries are restored if there is room.
        if (!spfUtil.isPostImageLimit() && isPicLimit) {
            mThumbIds.clear();
            isHasExtraImg = false;
            mImageAdapter.notifyDataSetChanged();
            topPanel.setOpen(false, false);
        } else {
            needAddToolImg();
        }
        setBadgeNum();
    }

    /**
     * 显示升级提示对话框
     */
    public final void showCommonDialog(@Nullable String title) {
        CommonDialogFragment CommonDialog = new CommonDialogFragment();
        CommonDialog.setTitle("快去加油升级吧")
                .setMessage(title+"暂不可插入图片哦，快去加油升级吧")
                .setLeftButtonText("我知道了")
                .setLeftTextColorRes(R.color.common_title_color)
                .setRightButtonText("立即升级")
                .setOnDialogButtonClickListener((v, isLeft) -> {
                    // Only the right button acts: it reports the analytics event and opens the
                    // upgrade page in a web view.
                    if (!isLeft) {
                        AnalyticsEvents.reportEvent("社区V4","发回帖","升级方法");
                        CommonActivity.launchWebView(mContext, UPGRADE_INSTRUCTIONS);
                    }
                });
        CommonDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(),"upgrade_dialogFragment");
    }

    public boolean isHasExtraImg() {
        return isHasExtraImg;
    }

    public void setHasExtraImg(boolean hasExtraImg) {
        isHasExtraImg = hasExtraImg;
    }


    private void showToast(String tips) {
        Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
    }

    private void showToast(int string) {
        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * 重新获取图片次数限制
     */
    public void updateLimitData() {
        loadLimitData();
    }

    /**
     * 设置自定义view
     */
    public void setCustomView(View view) {
        // The new view must contain a btn_select_img control, because initHead looks it up again
        // and builds the badge on it.
        flHeadContainer.removeAllViews();
        flHeadContainer.addView(view);
        mHeaderView = view;
        initHead(mContext);
    }

    /**
     * 图片选择页面开闭状态监听接口
     */
    public interface OnOpenStateListener {
        /**
         * Called after the panel has opened, once the keyboard has been hidden.
         */
        void onOpened();

        /**
         * Called after the panel has closed and the button icon has been reset.
         */
        void onClosed();
    }

    /**
     * 选择图片按钮点击时的回调
     */
    public interface OnImgSelectBtnClickListener {
        /**
         * Called before the panel toggles, on every tap of the select button.
         */
        void onImgClick(View view);
    }

    /**
     * 图片选择页面中照相机或者图片按钮点击时 是否拦截控制接口
     */
    public interface OnPhotoOrCamaraClickListener {
        /**
         * 相册点击时是否拦截
         *
         * @return true为拦截
         */
        boolean onPhotoClick();

        /**
         * 照相按钮点击时是否拦截
         *
         * @return true为拦截
         */
        boolean onCamaraClick();
    }

    /**
     * Set through setOnOpenedListener and notified on every panel open and close.
     */
    @Nullable
    public OnOpenStateListener mListener;


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that created
     * the view.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 10://删除图片
                    // Only image rows show a delete button, so arg1 points at an image and not at
                    // a tool entry.
                    mImageAdapter.getListData().remove(msg.arg1);
                    // Without tool entries, a delete that brings the images under the limit
                    // restores the two tool entries and sets the tool flag.
                    if (!isHasExtraImg && mImageAdapter.getCount() <= maxNum - 1) {
                        mImageAdapter.getListData().add(R.drawable.community_pic_picture_add + "");//添加图片
                        mImageAdapter.getListData().add(R.drawable.community_pic_picture_add2 + "");//添加拍照
                        isHasExtraImg = true;
                    }
                    // Refreshes the grid and then the badge, which reads the size after the
                    // removal.
                    mImageAdapter.notifyDataSetChanged();
                    setBadgeNum();
                    break;

            }


        }
    };
}

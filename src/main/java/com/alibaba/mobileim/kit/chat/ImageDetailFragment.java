/*
 * Shows one image message as a page of a multi-image viewer. It picks a thumbnail, big or original
 * URL, binds it to a shared HighDefinitionImageLoader, and receives bitmaps, GIF frames, progress
 * and errors back through the ILoadBigImageView callbacks, which it replays on the main thread.
 * State shared by every page lives in MultiImageFragment (the live instance list and a per-message
 * failure map), plus the static loader and the id of the page the user is viewing. Order matters:
 * newInstance stores the PicInfo argument, onCreate derives the message and id, onCreateView shows
 * a cached thumbnail, and setUserVisibleHint triggers the real load or, on hide, drops the large
 * bitmap back to the thumbnail. It also copies the local file path to the clipboard, and saves the
 * image to external storage and registers it with MediaStore.
 */
package com.alibaba.mobileim.kit.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.collection.LruCache;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.volley.Cache;
import com.alibaba.android.volley.toolbox.DiskBasedCache;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.helper.ImageMsgPacker;
import com.alibaba.mobileim.channel.util.FileUtils;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWImageMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.graphic.GifFrame;
import com.alibaba.mobileim.fundamental.widget.MutliImageGifView;
import com.alibaba.mobileim.fundamental.widget.ProgressWheel;
import com.alibaba.mobileim.fundamental.widget.TouchImageView;
import com.alibaba.mobileim.kit.chat.view.ILoadBigImageView;
import com.alibaba.mobileim.kit.imageviewer.HighDefinitionImageLoader;
import com.alibaba.mobileim.kit.imageviewer.MultiImageFragment;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.ui.multi.common.PhotoChooseHelper;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.IMThumbnailUtils;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.LeakCanaryHandler;
import com.alibaba.mobileim.utility.OriginalImageRelatedProcesser;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.sdk.android.R;
import com.alibaba.util.OriginalImageRelatedBasicProcesser;
import com.alibaba.wxlib.config.StorageConstant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 大图显示界面
 */
public class ImageDetailFragment extends Fragment implements
        View.OnClickListener, TouchImageView.OnImageTouchListener, ILoadBigImageView {
    private MutliImageGifView mGifImageView;// 显示gif大图
    private TouchImageView mImageView; // 显示静态图大图放大所用的view
    private RelativeLayout mBottomButton;// 显示原图(下载原图)按钮控件
    private TextView mDownloadOriginal;// 显示 查看原图(下载原图)文本
    private ImageView mLoadFailedImageView;// 下载失败时的图片
    private TextView mLoadFailedTextView;// 下载失败时的文字
    private ImageView mDefaultImageView;

    private OnImageFragmentListener mCallback;
    /**
     * Stays 0 when the message is null. It is the key into the shared failure map and is compared
     * with CurrentImageId to decide whether a GIF plays.
     */
    private long mImageId = 0;// 当前页图片的消息id，用来判断图片是否加载失败。
    /**
     * Defaults to the thumbnail root. setImageSavePath ignores empty input, so that setter never
     * makes this empty.
     */
    private String imageSavePath = StorageConstant.getThumbRootPath();
    /**
     * Copied from PicInfo in onCreate. It switches the loader type codes (thumbnail 3 instead of
     * 2, big 4 instead of 0) and makes the thumbnail and big URLs both the message's preview URL.
     */
    private boolean mIsMyComputerConv = false;

    private Message imageMsg;
    /**
     * Static and assigned only by the first newInstance call that passes it while it is null, so
     * every page shares one loader and later loaders are ignored.
     */
    private static HighDefinitionImageLoader mHDImageLoader;
    /**
     * Id of the page currently shown, set through setCurrentImageId and shared by all instances.
     * onLoadGif starts playback only on the page whose mImageId matches it.
     */
    private static long CurrentImageId;
    public static final String IMAGE_DATA_EXTRA = "extra_image_data";
    private PicInfo mPicInfo;
    private Bitmap mBmp; // 大图显示为bitmap，并在所有类型图片显示都设置mBmp
    private byte[] mData; // 大图如果是gif类型，则将byte[]一并保存
    /**
     * Local file behind the URL of the last loaded bitmap. saveImage copies this file in
     * preference to re-encoding mBmp.
     */
    private String localImageFilePath;

    /**
     * Apart from -1, it holds the loader type code of the bitmap on screen (thumbnail, big or 1).
     * notfiyProgress and onLoadImageOrGifFail both branch on it.
     */
    private int currentShowingType = -1; // 记录当前显示的图片类型，-1：啥都没显示 或者 其他表示显示了某个类型的图片

    /**
     * -1 until setUserVisibleHint runs. 0 means the page became visible before its view existed,
     * so onCreateView performs the deferred load. 1 means setUserVisibleHint already started the
     * load.
     */
    private int isViewShown = -1;

    protected ProgressWheel mDownloadProgressBar;

    private final static String TAG = "ImageDetailFragment";

    /**
     * Bound to the main looper in onCreate. Every loader callback posts through it, so view
     * updates run on the main thread whichever thread the loader calls back on.
     */
    private Handler handler;

    private AlertDialog mAlertDialog;

    /**
     * 设置图片保存的存储路径
     *
     * @param imageSavePath
     */
    public void setImageSavePath(String imageSavePath) {
        // A null or empty path keeps the previous value.
        if (TextUtils.isEmpty(imageSavePath))
            return;
        this.imageSavePath = imageSavePath;
    }

    public ImageDetailFragment() {

    }

    /**
     * The shared list and failure map are created lazily here so the static lookups below find
     * them. The PicInfo travels as a Serializable fragment argument rather than a field, so
     * onCreate can read it back.
     */
    static public ImageDetailFragment newInstance(
            PicInfo picInfo, HighDefinitionImageLoader hDImageLoader) {
        if (mHDImageLoader == null) {
            mHDImageLoader = hDImageLoader;
        }
        if (MultiImageFragment.mImageFragmentInstanceList == null) {
            MultiImageFragment.mImageFragmentInstanceList = new ArrayList<ImageDetailFragment>();
        }
        if (MultiImageFragment.mFailImageMap == null) {
            MultiImageFragment.mFailImageMap = new HashMap<Long, Boolean>();
        }
        final ImageDetailFragment imageFragment = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putSerializable(IMAGE_DATA_EXTRA, picInfo);
        imageFragment.setArguments(args);
        return imageFragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the shared list object itself, which is null if no newInstance call has run yet.
     */
    public static List<ImageDetailFragment> getInstanceList() {
        return MultiImageFragment.mImageFragmentInstanceList;
    }

    /**
     * Empties the list but keeps the object, so pages attached afterwards are still registered.
     */
    public static void clearInstanceList() {
        if (MultiImageFragment.mImageFragmentInstanceList != null) {
            MultiImageFragment.mImageFragmentInstanceList.clear();
        }
    }

    /**
     * A message counts as successful unless the map records true for it. For example, an absent id
     * returns true, an id mapped to false returns true, and only an id mapped to true returns
     * false. The map must exist, which newInstance ensures.
     */
    public static boolean isImageSuccess(long msgId) {
        if (!MultiImageFragment.mFailImageMap.containsKey(msgId)) {
            return true;
        } else if (!MultiImageFragment.mFailImageMap.get(msgId)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Registers this page in the shared list; onDetach removes it, so the list tracks attached
        // pages only.
        if (MultiImageFragment.mImageFragmentInstanceList != null) {
            MultiImageFragment.mImageFragmentInstanceList.add(this);
        }
        // The host activity must implement OnImageFragmentListener, otherwise attaching fails with
        // a ClassCastException naming the activity.
        try {
            mCallback = (OnImageFragmentListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnImageFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        if (MultiImageFragment.mImageFragmentInstanceList != null) {
            MultiImageFragment.mImageFragmentInstanceList.remove(this);
        }
        super.onDetach();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance. Without them mPicInfo is null, and the unguarded read
        // of mIsMyComputerConv below requires it, so only newInstance-built fragments work.
        mPicInfo = (PicInfo) (getArguments() != null ? getArguments()
                .getSerializable(IMAGE_DATA_EXTRA) : null);
        if (mPicInfo != null && mPicInfo.mYWMessage != null) {
            // The message must be the concrete Message type, since preview URL and subtype reads
            // go through it.
            imageMsg = (Message) mPicInfo.mYWMessage;
        }
        mIsMyComputerConv = mPicInfo.mIsMyComputerConv;
        if (imageMsg != null)
            mImageId = imageMsg.getMsgId();
        handler = new Handler(getActivity().getMainLooper());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.aliwx_image_detail_fragment,
                container, false);
        // Taps on the background layout and on the GIF view go to onClick. The zoomable static
        // view reports through OnImageTouchListener instead.
        v.findViewById(R.id.image_detail_layout).setOnClickListener(this);
        mImageView = (TouchImageView) v.findViewById(R.id.image_detail_view);
        mImageView.setOnImageTouchListener(this);

        mGifImageView = (MutliImageGifView) v
                .findViewById(R.id.gif_image_detail_view);
        mGifImageView.setOnClickListener(this);
        mDefaultImageView = (ImageView) v
                .findViewById(R.id.image_detail_default_view);
        mDownloadProgressBar = (ProgressWheel) v.findViewById(R.id.image_detail_progress);

        // Wheel sizes are given in dp and scaled by density. For example, at density 2.0 the bar
        // is 40 px long and 4 px wide, the rim is 4 px and the spin speed is 6.
        float density = getResources().getDisplayMetrics().density;
        mDownloadProgressBar.setBarColor(getResources().getColor(android.R.color.white));
        mDownloadProgressBar.setBarLength((int)(20.0F * density));
        mDownloadProgressBar.setBarWidth((int)(2.0F * density));
        mDownloadProgressBar.setCircleColor(getResources().getColor(R.color.aliwx_circle_color));
        mDownloadProgressBar.setRimColor(getResources().getColor(R.color.aliwx_rim_color));
        mDownloadProgressBar.setRimWidth((int)(2.0F * density));
        mDownloadProgressBar.setSpinSpeed((int)(3.0F * density));
        mDownloadProgressBar.setText("Click\none of the\nbuttons");
        mDownloadProgressBar.setTextColor(2236962);

        // Without a message only the placeholder shows. The early return leaves the failure views,
        // the label and the bottom button unassigned.
        if (imageMsg == null) {
            mImageView.setVisibility(View.GONE);
            mGifImageView.setVisibility(View.GONE);
            mDefaultImageView.setVisibility(View.VISIBLE);
            mDownloadProgressBar.setVisibility(View.GONE);
            return v;
        } else if (imageMsg.getSubType() == 4) {
            mImageView.setVisibility(View.GONE);
            mGifImageView.setVisibility(View.VISIBLE);
        } else if (imageMsg.getSubType() == 1) {
            mImageView.setVisibility(View.VISIBLE);
            mGifImageView.setVisibility(View.GONE);
        }
        mLoadFailedImageView = (ImageView) v
                .findViewById(R.id.image_detail_download_fail_view);
        mLoadFailedTextView = (TextView) v
                .findViewById(R.id.image_detail_download_fail_textview);
        mLoadFailedImageView.setVisibility(View.GONE);
        mLoadFailedTextView.setVisibility(View.GONE);
        mDownloadOriginal = (TextView) v.findViewById(R.id.download_original);
        mBottomButton = (RelativeLayout) v.findViewById(R.id.bottom_button);
        // This listener is later replaced or removed by checkAndUpdate, updateProgress and
        // updateError as the download state changes.
        mBottomButton.setOnClickListener(this);

        // With neither content nor a preview URL nothing can load, so only the placeholder shows.
        // Otherwise a static image first shows its cached thumbnail, but only while
        // currentShowingType says nothing is displayed.
        if (TextUtils.isEmpty(imageMsg.getContent())
                && TextUtils.isEmpty(imageMsg.getImagePreUrl())) {
            mImageView.setVisibility(View.GONE);
            mGifImageView.setVisibility(View.GONE);
            mDefaultImageView.setVisibility(View.VISIBLE);
            mDownloadProgressBar.setVisibility(View.GONE);
        } else if (imageMsg.getSubType() != 4) {
            // 已经显示了图片，或者是gif图的情况下，不需要先显示缩略图
            if(currentShowingType == -1){
                showThumnail();
            }
        }

        // Completes a load that setUserVisibleHint deferred because the view did not exist yet.
        if(isViewShown == 0){
            setImageIfCurrentShowing(imageMsg, CurrentImageId);
        }
        return v;
    }

    private void showThumnail() {
        // Reads the thumbnail synchronously from the cache matching its source: the disk cache for
        // chat, the gallery's LRU cache for photos. A hit goes through onLoadImage, so views and
        // state update the same way as for a network result. A miss shows nothing and starts no
        // download.
        if (mPicInfo.mFromType == PicInfo.FROM_CHATTINGUI) {
            Cache.Entry entry = DiskBasedCache.getInstance().get(
                    mPicInfo.mThumnailPath);
            if (entry != null && entry.data != null) {
                Bitmap bitmap = IMThumbnailUtils.getThumnailBitmap(entry.data);
                if (bitmap != null) {
                    onLoadImage(bitmap, mPicInfo.mThumnailPath,
                            getThumnailImageType());
                }
            }
        } else if (mPicInfo.mFromType == PicInfo.FROM_PHOTOGALLERY) {
            // 更新图片的时候拿到已经加载好的图片，就不用再次进行加载了
            LruCache<String, Bitmap> photoGalleryImageCache = PhotoChooseHelper
                    .getHelper().getImageCache();
            if (mPicInfo != null && mPicInfo.mThumnailPath != null) {
                Bitmap bitmap = photoGalleryImageCache
                        .get(mPicInfo.mThumnailPath);
                if (bitmap != null) {
                    onLoadImage(bitmap, mPicInfo.mThumnailPath,
                            getThumnailImageType());
                }
            }
        }
    }
    /**
     * Same lookups as showThumnail, but it assigns mBmp and currentShowingType directly without
     * touching visibility or the bottom button. It is used when a hidden page gives up its large
     * bitmap.
     */
    private void setThumnailToBitmapMember() {
        if (mPicInfo != null) {
            if (mPicInfo.mFromType == PicInfo.FROM_CHATTINGUI) {
                Cache.Entry entry = DiskBasedCache.getInstance().get(
                        mPicInfo.mThumnailPath);
                if (entry != null && entry.data != null) {
                    Bitmap bitmap = IMThumbnailUtils.getThumnailBitmap(entry.data);
                    if (bitmap != null) {
                        mBmp = bitmap;
                        currentShowingType = getThumnailImageType();
                        if (mImageView != null)
                            mImageView.setImageBitmap(mBmp);
                    }
                }
            } else if (mPicInfo.mFromType == PicInfo.FROM_PHOTOGALLERY) {
                // 更新图片的时候拿到已经加载好的图片，就不用再次进行加载了
                LruCache<String, Bitmap> photoGalleryImageCache = PhotoChooseHelper
                        .getHelper().getImageCache();
                if (mPicInfo != null && mPicInfo.mThumnailPath != null) {
                    Bitmap bitmap = photoGalleryImageCache
                            .get(mPicInfo.mThumnailPath);
                    if (bitmap != null) {
                        mBmp = bitmap;
                        currentShowingType = getThumnailImageType();
                        if (mImageView != null)
                            mImageView.setImageBitmap(mBmp);
                    }
                }
            }
        }
    }

    public long getImageId() {
        return mImageId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog, the GIF frames and the bitmap together. Passing false clears mBmp
        // completely instead of falling back to the thumbnail, so currentShowingType returns to -1
        // for a later onCreateView.
        if(mAlertDialog != null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
        if (mGifImageView != null) {
            mGifImageView.recycle();
        }
        tryReleaseBigBitmapAndData(false);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible loads the best image now if the view exists, or records 0 so
        // onCreateView does it. Becoming hidden swaps the large bitmap for the thumbnail to free
        // memory.
        if (isVisibleToUser) {
            if(getView() != null){
                isViewShown = 1;
                setImageIfCurrentShowing(imageMsg, CurrentImageId);
            }else{
                isViewShown = 0;
            }
        } else {
            tryReleaseBigBitmapAndData(true);
        }
    }

    private void tryReleaseBigBitmapAndData(boolean resetToThumnail) {
        // mData is always cleared. With resetToThumnail, a page already showing its thumbnail is
        // left alone. Otherwise the cached thumbnail replaces mBmp, and on a cache miss mBmp keeps
        // the large bitmap. Without resetToThumnail, mBmp and the image view are cleared and the
        // type is reset to -1.
        Bitmap bitmap4Recycle = null;
        try {
            bitmap4Recycle = mBmp;
            mData = null;
            if (resetToThumnail) {
                if(currentShowingType != getThumnailImageType()) {
                    setThumnailToBitmapMember();
                    // The old bitmap is recycled explicitly only when it was really replaced, and
                    // only on API 11 or lower. On newer systems it is left to the garbage
                    // collector.
                    if (bitmap4Recycle != null && mBmp != bitmap4Recycle && !bitmap4Recycle.isRecycled()) {
                        // 仅在 3.0 及以下系统主动回收
                        if (Build.VERSION.SDK_INT <= 11) {
                            bitmap4Recycle.recycle();
                            bitmap4Recycle = null;
                        }
                    }
                }
            } else {
                mBmp = null;
                currentShowingType = -1;
                if (mImageView != null)
                    mImageView.setImageBitmap(null);
                if (bitmap4Recycle != null && mBmp != bitmap4Recycle && !bitmap4Recycle.isRecycled()) {
                    // 仅在 3.0 及以下系统主动回收
                    if (Build.VERSION.SDK_INT <= 11) {
                        bitmap4Recycle.recycle();
                        bitmap4Recycle = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception or error is only logged, and only in debug builds. A garbage
            // collection is requested in every case.
            if (IMChannel.DEBUG)
                WxLog.d(TAG + "@OriginalPic", "tryReleaseBigBitmapAndData; Exception: " + e.toString());
        } catch (Error e) {
            if (IMChannel.DEBUG)
                WxLog.d(TAG + "@OriginalPic", "tryReleaseBigBitmapAndData; Error: " + e.toString());
        } finally {
            System.gc();
        }
    }

    private void setImage(final YWMessage msg) {
        // Picks the first request. It asks for type 1, the original, when a local original already
        // exists or the message is a subtype 4 GIF; otherwise it asks for the big image. Other
        // body types only log a warning.
        if (msg.getMessageBody() instanceof YWImageMessageBody) {
            String localImageFilePath = OriginalImageRelatedProcesser
                    .getLocalOriginalImageFilePath((YWImageMessageBody) msg
                            .getMessageBody());
            if (localImageFilePath != null || msg.getSubType() == 4) {
                setImage(msg, 1);
            } else {
                setImage(msg, getBigImageType());
            }
        } else {
            WxLog.w(TAG, "setImage: YWImageMessageBody != (msg.getMessageBody = " + msg.getMessageBody() + ")");
        }
    }

    private void setImage(final YWMessage msg, int loadImageType) {
        // Resolves all three URLs up front and then binds at most one. A message already in the
        // failure map takes priority: true shows the failure view without retrying, and false
        // rebinds the thumbnail URL whatever loadImageType asks for. Only a message with no map
        // entry honours loadImageType.
        String thumnailUrl = null;
        String bigUrl = null;
        String orignalUrl = null;
        if (msg != null) {
            if (msg.getMessageBody() instanceof YWImageMessageBody) {
                YWImageMessageBody msgBody = (YWImageMessageBody) msg
                        .getMessageBody();
                thumnailUrl = getThumnailImageUrl(msg);
                if (IMChannel.DEBUG)
                    WxLog.d(TAG + "@OriginalPic", "缩略图URL " + thumnailUrl);
                bigUrl = getBigImageUrl(msg);
                if (IMChannel.DEBUG)
                    WxLog.d(TAG + "@OriginalPic", "大图URL " + bigUrl);
                orignalUrl = msgBody.getContent(YWEnum.ShowImageResolutionType.ORIGINAL_IMAGE);// 原图url
                if (IMChannel.DEBUG)
                    WxLog.d(TAG + "@OriginalPic", "原图URL " + orignalUrl);
            }
        }
        boolean noImageCanBeSet = false;
        // With no loader held nothing is bound and the views stay as they are.
        if (mHDImageLoader != null) {
            if (MultiImageFragment.mFailImageMap == null)
                MultiImageFragment.mFailImageMap = new HashMap<Long, Boolean>();
            if (MultiImageFragment.mFailImageMap.containsKey(mImageId)) { // map中是否保存了图片加载失败记录
                if (MultiImageFragment.mFailImageMap.get(mImageId)) { // true 表示加载失败
                    showDownloadFailView();
                    noImageCanBeSet = true;
                } else {
                    MultiImageFragment.mFailImageMap.put(mImageId, false);
                    if (!mHDImageLoader.bind(this, msg.getMsgId(),
                            thumnailUrl, getThumnailImageType(), mPicInfo.mLongUserId)) {
                        noImageCanBeSet = true;
                    }
                }
            } else {
                // Binding the thumbnail records false, so the message becomes tracked in the
                // failure map. Big and original binds leave the map untouched.
                if (loadImageType == getThumnailImageType()) { // 优先显示缩略图
                    MultiImageFragment.mFailImageMap.put(mImageId, false);
                    if (!mHDImageLoader.bind(this, msg.getMsgId(),
                            thumnailUrl, getThumnailImageType(), mPicInfo.mLongUserId)) {
                        noImageCanBeSet = true;
                    }
                } else if (loadImageType == getBigImageType()) { // 优先显示大图
                    if (!mHDImageLoader.bind(this, msg.getMsgId(),
                            bigUrl, getBigImageType(), mPicInfo.mLongUserId)) {
                        noImageCanBeSet = true;
                    }
                }else if (loadImageType == 1) { // 强制显示原图
                    if (!mHDImageLoader.bind(this, msg.getMsgId(),
                            orignalUrl, 1, mPicInfo.mLongUserId)) {
                        noImageCanBeSet = true;
                    }
                }
            }
        }
        // A false return from bind means no callback will come, so even the placeholder and
        // spinner are hidden, leaving a blank page.
        if (noImageCanBeSet) {
            mImageView.setVisibility(View.GONE);
            mGifImageView.setVisibility(View.GONE);
            mDefaultImageView.setVisibility(View.GONE);
            mDownloadProgressBar.setVisibility(View.GONE);
        }
    }

    private void checkAndUpdate(YWMessage msg) {
        // 根据msg的链接，看下原图已经有了，还是要显示查看原图框。
        YWImageMessageBody ywImageMessageBody = (YWImageMessageBody) msg
                .getMessageBody();
        // The button is offered only when the server has an original, no local copy exists and the
        // image is not a subtype 4 GIF. Otherwise the button is hidden and its click listener
        // removed.
        boolean hasOriginal = ywImageMessageBody.hasOriginalImageAtServer();
        String localImageFilePath = OriginalImageRelatedProcesser
                .getLocalOriginalImageFilePath(ywImageMessageBody);
        if (hasOriginal && localImageFilePath == null && msg.getSubType() != 4) {
            mBottomButton.setVisibility(View.VISIBLE);
            mBottomButton.setOnClickListener(this);
            mDownloadOriginal.setText(getDownloadOriginalShowText(msg));
        } else {
            mBottomButton.setVisibility(View.GONE);
            mBottomButton.setOnClickListener(null);
        }
    }

    private String getDownloadOriginalShowText(YWMessage msg) {
        String size = "";
        int fileSize = ((YWImageMessageBody) msg.getMessageBody())
                .getFileSize();
        // A zero size yields the plain label. Otherwise IMUtil.bytes2KOrM formats the size, which
        // is inserted into the sized label's format string.
        if (fileSize == 0) {
            return ResourceLoader.getStringByName("aliwx_download_original");
        }
        size = IMUtil.bytes2KOrM(fileSize);
        if (IMChannel.DEBUG)
            WxLog.d(TAG + "@OriginalPic", "可下载原图大小" + size + "(" + fileSize + ")");
        return String.format(
                ResourceLoader.getStringByName("aliwx_download_original_with_size"),
                size);
    }

    private void updateProgress(int percent) {
        // Turns the bottom button into a percentage label and removes its click listener, so a
        // running download cannot be restarted from it. At 100 or more it shows the success text
        // and hides the button a second later.
        mBottomButton.setVisibility(View.VISIBLE);
        mBottomButton.setOnClickListener(null);
        mDownloadOriginal.setText(percent + "%");
        if (percent >= 100) {
            mDownloadOriginal
                    .setText(ResourceLoader.getStringByName("aliwx_download_original_success"));
            disapperBottomButton();
        }
    }

    private void updateError() {
        // Shows the failure text, then after 500 ms re-runs checkAndUpdate. That restores the
        // download button if the original is still missing locally.
        mBottomButton.setVisibility(View.VISIBLE);
        mBottomButton.setOnClickListener(null);
        mDownloadOriginal
                .setText(ResourceLoader.getStringByName("aliwx_download_original_fail"));
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                checkAndUpdate(imageMsg);
            }
        }, 500);
    }

    private void disapperBottomButton() {
        // The success text stays on screen for 1000 ms before the button is hidden.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mBottomButton.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the destroyed fragment to LeakCanaryHandler's watch after normal teardown.
        LeakCanaryHandler.getInstance().watch(this);
    }

    @Override
    public void onClick(final View v) {
        // The bottom button starts the original download: the label resets to 0% before type 1 is
        // bound. Any other click, on the layout or the GIF view, is forwarded to the host as a
        // single touch.
        if (v.getId() == R.id.bottom_button) {
            updateProgress(0);
            System.gc();
            setImage(imageMsg, 1);// 加载原图
        } else {
            if (mCallback != null)
                mCallback.onSingleTouch();
        }
    }

    @Override
    public void onLoadImage(final Bitmap bitmap, final String url,
                            final int imageType) {
        // A null bitmap is treated as a failure of that type. Otherwise the bitmap replaces mBmp
        // without recycling the previous one, its type becomes currentShowingType, the failure and
        // GIF views are hidden, and the original-button state is recomputed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    onLoadImageOrGifFail(url, imageType);
                } else {
                    // getByteCount exists only from API 12, hence the version guard on these debug
                    // logs.
                    if(IMChannel.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        if(bitmap != null) WxLog.d(TAG + "@OriginalPic", "bitmap.getByteCount(): "+bitmap.getByteCount());
                        if(mBmp != null) WxLog.d(TAG + "@OriginalPic", "mBmp.getByteCount(): "+mBmp.getByteCount());
                    }
                    mBmp = bitmap;
                    // Remembered so saveImage can copy the downloaded file instead of re-encoding
                    // the bitmap.
                    localImageFilePath = OriginalImageRelatedProcesser.getLocalImageFilePath(url);
                    mImageView.setImageBitmap(mBmp);
                    currentShowingType = imageType;
                    mLoadFailedImageView.setVisibility(View.GONE);
                    mLoadFailedTextView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mGifImageView.setVisibility(View.GONE);
                    mDefaultImageView.setVisibility(View.GONE);
                    mDownloadProgressBar.setVisibility(View.GONE);
                    // Only URLs that OriginalImageRelatedProcesser recognises as original requests
                    // are passed to generateTagHasOriginalImageFile.
                    if (url != null && OriginalImageRelatedProcesser.isURLAndMeansWantToShowOriginal(url)) {
                        OriginalImageRelatedProcesser.generateTagHasOriginalImageFile(url);
                    }
                    checkAndUpdate(imageMsg);
                }
            }
        });
    }

    @Override
    public void onLoadGif(final List<GifFrame> gifFrames, final byte[] data,
                          final String url, final int imageType) {
        // Missing frames or missing bytes count as a failure. The raw bytes are kept in mData for
        // saveImage. The view is sized before frames are set, and playback starts here only on the
        // currently shown page; otherwise pageChanged starts it later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gifFrames == null || gifFrames.isEmpty() || data == null) {
                    onLoadImageOrGifFail(url, imageType);
                } else {
                    // 将gif的byte数据保存，用于保存gif图片
                    mData = data;
                    mLoadFailedImageView.setVisibility(View.GONE);
                    mLoadFailedTextView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mGifImageView.setVisibility(View.VISIBLE);
                    mDefaultImageView.setVisibility(View.GONE);
                    mDownloadProgressBar.setVisibility(View.GONE);
                    resizeGifImageView();
                    mGifImageView.setFrames(gifFrames);

                    if (CurrentImageId == mImageId) { // 是否显示给用户才播放
                        mGifImageView.startPlay();
                    }
                }
            }
        });

    }

    /**
     * 调整GifImageView的大小 这里多了一步imageview的大小调整
     */
    private void resizeGifImageView() {
        // Sizes the GIF view to the preview rectangle that ImageMsgPacker derives from the width
        // and height in the message body, not from the decoded frames.
        ImageMsgPacker imageMsgPacker = new ImageMsgPacker(
                IMChannel.getApplication());
        YWImageMessageBody picBody = (YWImageMessageBody) imageMsg
                .getMessageBody();
        Rect rect = new Rect(0, 0, picBody.getWidth(), picBody.getHeight());
        Rect preRect = imageMsgPacker.getPreImageSize(rect);
        int viewWidth = preRect.width();
        int viewHeight = preRect.height();
        mGifImageView.getLayoutParams().width = viewWidth;
        mGifImageView.getLayoutParams().height = viewHeight;
    }

    private void onLoadImageOrGifFail(final String url, final int imageType) {
        // Picks a fallback from what failed and what is shown. A failed preview URL shows the
        // failure view. A failed big image with nothing shown falls back to the thumbnail. A
        // failed original over a shown big image keeps it, restores the button and toasts. A
        // failed original with nothing shown falls back to the big image. Any other failure with
        // nothing shown ends in the failure view. Example: the original fails at -1, the big image
        // is tried, and if that fails too, the thumbnail follows.
        if (!TextUtils.isEmpty(url) && url.equals(imageMsg.getImagePreUrl())) { // 加载网络图片的情况
            showDownloadFailView();
        } else {
            if (currentShowingType == -1
                    && imageType == getBigImageType()) {
                setImage(imageMsg, getThumnailImageType());
            } else if(currentShowingType == getBigImageType()
                    && imageType == 1){
                checkAndUpdate(imageMsg);
                IMNotificationUtils.getInstance().showToast("显示原图失败啦", getActivity());
            } else if(currentShowingType == -1
                    && imageType == 1){
                setImage(imageMsg, getBigImageType());
                IMNotificationUtils.getInstance().showToast("显示原图失败啦", getActivity());
            } else if(currentShowingType == -1){
                showDownloadFailView();
            }
        }
    }

    @Override
    public void notfiyProgress(final int progress, final String msgContentAsURL) {
        // The percentage is multiplied by 3.6 for the wheel, so 50 gives 180 and 100 gives 360.
        // With nothing shown, the placeholder and spinner appear. Over a thumbnail, the spinner
        // sits on top of it. Over a big image, the percentage goes to the bottom button label
        // instead. In any other state no progress is shown.
        handler.post(new Runnable() {
            @Override
            public void run() {
                WxLog.d("image", "devuser progress == " + progress);

                int value = (int)(3.6*progress);
                if(currentShowingType == -1){
                    mLoadFailedImageView.setVisibility(View.GONE);
                    mLoadFailedTextView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mGifImageView.setVisibility(View.GONE);
                    mDefaultImageView.setVisibility(View.VISIBLE);
                    mDownloadProgressBar.setVisibility(View.VISIBLE);
                    mDownloadProgressBar.setProgress(value);
                }else if(currentShowingType == getThumnailImageType()){
                    mLoadFailedImageView.setVisibility(View.GONE);
                    mLoadFailedTextView.setVisibility(View.GONE);
                    mGifImageView.setVisibility(View.GONE);
                    mDownloadProgressBar.setVisibility(View.VISIBLE);
                    mDownloadProgressBar.setProgress(value);
                }else if(currentShowingType == getBigImageType()){
                    mLoadFailedImageView.setVisibility(View.GONE);
                    mLoadFailedTextView.setVisibility(View.GONE);
                    mGifImageView.setVisibility(View.GONE);
                    updateProgress(progress);
                }
            }
        });
    }

    @Override
    public void notifyError(final String msgContentAsURL, final int errorCode) {
        // The button error text is set immediately, before posting, and only when a big image is
        // displayed and the label is visible. The fallback decision then runs on the main thread
        // with errorCode passed as onLoadImageOrGifFail's imageType argument.
        if ((currentShowingType == getBigImageType())
                && (mDownloadOriginal.getVisibility() == View.VISIBLE)) {
            updateError();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onLoadImageOrGifFail(msgContentAsURL, errorCode);
            }
        });

    }

    private void showDownloadFailView() {
        // Records true in the shared map, so later setImage calls show this view again without
        // rebinding, and isImageSuccess reports false for this message.
        MultiImageFragment.mFailImageMap.put(mImageId, true);
        mImageView.setVisibility(View.GONE);
        mGifImageView.setVisibility(View.GONE);
        mDefaultImageView.setVisibility(View.GONE);
        mDownloadProgressBar.setVisibility(View.GONE);
        mLoadFailedImageView.setVisibility(View.VISIBLE);
        mLoadFailedTextView.setVisibility(View.VISIBLE);
    }

    /**
     * @return 当前显示图片的Bitmap对象
     */
    public Bitmap getBmp() {
        // Whichever of thumbnail, big or original loaded last, or null after a full release.
        return mBmp;
    }

    /**
     * @return 当前显示图片的byte[]数据，若为非GIF图片，则返回为null
     */
    private byte[] getData() {
        // Set only by onLoadGif and cleared by every tryReleaseBigBitmapAndData call.
        return mData;
    }

    private String getFileName() {

        // Files already under the app's file path keep their own name. Any other preview URL maps
        // to an MD5-based name, so the same URL always yields the same file name and repeated
        // saves hit the same file.
        String url = imageMsg.getImagePreUrl();
        String fileName = null;
        if (url != null && url.startsWith(StorageConstant.getFilePath())) {
            fileName = WXUtil.getFileName(url);
        } else {
            fileName = WXUtil.getMD5FileName(imageMsg.getImagePreUrl());
        }

        return fileName;
    }

    /**
     * 将当前图片的本地路径复制到剪贴板
     */
    public boolean copyImage() {
        // Tries the local file behind the big-image URL first, then the file named by getFileName
        // under the app's file path. The first one that exists has its absolute path put on the
        // clipboard. If neither exists, a toast is shown and false returned.
        YWImageMessageBody ywImageMessageBody = (YWImageMessageBody) imageMsg
                .getMessageBody();
        String bigUrl = getBigImageUrl(imageMsg);
        String localFilePath = OriginalImageRelatedProcesser.getLocalImageFilePath(bigUrl);
        if (!TextUtils.isEmpty(localFilePath)) {
            File file = new File(localFilePath);
            if (file.exists()) {
                ClipboardManager clip = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(file.getAbsolutePath());
                return true;
            } else {
                file = new File(StorageConstant.getFilePath() + "/"
                        + getFileName());
                if (file.exists()) {
                    ClipboardManager clip = (ClipboardManager) getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(file.getAbsolutePath());
                    return true;
                } else {
                    Toast.makeText(getActivity(), R.string.aliwx_null_image,
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            File file = new File(StorageConstant.getFilePath() + "/"
                    + getFileName());
            if (file.exists()) {
                ClipboardManager clip = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(file.getAbsolutePath());
                return true;
            } else {
                Toast.makeText(getActivity(), R.string.aliwx_null_image,
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * 将当前图片保存到imageSavePath并登记到系统图库
     */
    public void saveImage() {
        // Needs a file name, mounted external storage, and either a bitmap or a local file.
        // Subtype 1 gets a .jpg name and is copied from localImageFilePath or JPEG-encoded.
        // Subtype 4 gets .gif and is written from the bytes in mData. Success needs both the file
        // step and the MediaStore step; any other subtype always reports failure.
        String fileName = getFileName();
        if (TextUtils.isEmpty(fileName)) {
            IMNotificationUtils.getInstance().showToast(R.string.aliwx_null_image,
                    getActivity());
            return;
        }
        Bitmap bmp = getBmp();
        byte[] data = getData();
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            IMNotificationUtils.getInstance().showToast(R.string.aliwx_insert_sdcard,
                    getActivity());
        } else {
            if (bmp == null
                    && TextUtils.isEmpty(localImageFilePath)) {
                IMNotificationUtils.getInstance().showToast(R.string.aliwx_null_image,
                        getActivity());
                return;
            }
            // One timestamp taken before writing becomes the gallery's DATE_TAKEN value.
            long time = System.currentTimeMillis();
            boolean flag = false;
            if (imageMsg.getSubType() == 1) {
                fileName = fileName + ".jpg";
                if (addImageAsApplication(imageSavePath, fileName, bmp,
                        localImageFilePath)) {
                    try {
                        flag = saveToDb(time, imageSavePath, fileName);
                    } catch (UnsupportedOperationException e) {
                        flag = false;
                    }
                }
            } else if (imageMsg.getSubType() == 4) {
                fileName = fileName + ".gif";
                if (addImageAsApplication(imageSavePath, fileName, data)) {
                    try {
                        flag = saveToDb(time, imageSavePath, fileName);
                    } catch (UnsupportedOperationException e) {
                        flag = false;
                    }
                }
            }
            if (flag) {
                IMNotificationUtils.getInstance().showToast(getResources()
                        .getString(R.string.aliwx_image_saved)
                        + imageSavePath, getActivity());
            } else {
                IMNotificationUtils.getInstance().showToast(R.string.aliwx_image_save_fail,
                        getActivity());
            }

        }
    }

    private boolean addImageAsApplication(String filePath, String fileName,
                                          byte[] data) {
        FileOutputStream fos = null;
        try {

            File d = new File(filePath);
            if (!d.exists())
                d.mkdirs();
            File f = new File(filePath, fileName);
            if (!f.createNewFile()) {
                // 文件已存在
                return true;
            }
            fos = new FileOutputStream(f);
            fos.write(data);
            fos.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {

                if (fos != null)
                    fos.close();
            } catch (Throwable ex) {
            }
        }
        return false;
    }

    private boolean addImageAsApplication(String filePath, String fileName,
                                          Bitmap bmp, String localImageFilePath) {
        OutputStream out = null;
        try {
            File d = new File(filePath);
            if (!d.exists())
                d.mkdirs();
            File f = new File(filePath, fileName);
            if (!f.createNewFile()) {
                // 文件已存在
                return true;
            }
            if (OriginalImageRelatedBasicProcesser.isFileExist(localImageFilePath)) {
                FileUtils.copyFile(new File(localImageFilePath), f);
                return true;
            }
            out = new FileOutputStream(f);
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Throwable ex) {
            }
        }
        return false;
    }

    private boolean saveToDb(long time, String filePath, String fileName) {
        // Inserts a MediaStore row unless one with the same title, path and MIME type already
        // exists, which also counts as success. The query and insert share a class-wide lock, so
        // two saves cannot both pass the check and insert twice. A null insert result or an
        // IllegalArgumentException returns false; UnsupportedOperationException reaches saveImage.
        String path = filePath + "/" + fileName;
        String mimeType = fileName.endsWith(".gif") ? "image/gif" : "image/jpeg";
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.DATA, path);
        // insert media information into database
        synchronized (ImageDetailFragment.class) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        MediaStore.Images.Media.TITLE + " =? AND " + MediaStore.Images.Media.DATA
                                + "=? AND " + MediaStore.Images.Media.MIME_TYPE + " =?",
                        new String[]{fileName, path, mimeType}, null);
                if (cursor != null && cursor.getCount() > 0) {

                } else {
                    Uri ret = getActivity().getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (ret != null) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (IllegalArgumentException e) {
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return true;
        }
    }

    /**
     * Single and long touches on the zoomable image both reach the host's onSingleTouch. Double
     * tap and scale start need nothing here.
     */
    @Override
    public void onSingleTouch() {
        if (mCallback != null)
            mCallback.onSingleTouch();
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onLongTouch() {
        if (mCallback != null)
            mCallback.onSingleTouch();
    }

    @Override
    public void onScaleBegin() {
    }

    /**
     * 多图片查看界面和这里进行通信用的
     */
    public interface OnImageFragmentListener {
        /**
         * Implemented by the host activity, as onAttach enforces. onSingleTouch receives taps and
         * long presses from this page.
         */
        public void onSingleTouch();

        public void onDialogClick();
    }

    /**
     * Called with the id of the newly selected page. If the view holds a live bitmap in zoom mode,
     * ScaleImage is called on it. The GIF stops when another page is selected and starts when this
     * one is.
     */
    public void pageChanged(long imageId) {
        if (mImageView != null && mImageView.getDrawable() != null && BitmapDrawable.class.isInstance(mImageView.getDrawable())) {
            Bitmap bitmap = ((BitmapDrawable) mImageView.getDrawable()).getBitmap();
            if (bitmap != null && !bitmap.isRecycled() && mImageView.isZOOMMode()) {
                mImageView.ScaleImage();
            }
        }
        if (mImageId != imageId && mGifImageView != null) {
            mGifImageView.stopPlay();
        } else if (mGifImageView != null) {
            mGifImageView.startPlay();
        }
    }

    /**
     * Serializable so it can travel in fragment arguments. mFromType selects the cache
     * showThumnail reads, mThumnailPath is the key in that cache, and mLongUserId goes with every
     * loader bind.
     */
    public static class PicInfo implements Serializable {
        public final static int FROM_CHATTINGUI = 1;
        public final static int FROM_PHOTOGALLERY = 2;
        public String mThumnailPath;
        public int mFromType;
        public YWMessage mYWMessage;
        public boolean mIsMyComputerConv = false;
        public String mLongUserId = null;
    }

    private void setImageIfCurrentShowing(final Message curMessage, long curMsgId) {
        // Logs the content and preview URL in debug builds, then lets setImage(YWMessage) choose
        // which resolution to request.
        if(curMessage != null) {
            if (IMChannel.DEBUG)
                WxLog.d(TAG + "@OriginalPic", "content = " + curMessage.getContent());
            if (IMChannel.DEBUG)
                WxLog.d(TAG + "@OriginalPic", "preview url = " + curMessage.getImagePreUrl());
            setImage(curMessage);
        }
    }

    /**
     * Static, so one call updates the shown id for every page. onLoadGif reads it to decide
     * whether to start playback.
     */
    public static void setCurrentImageId(long imageId){
        CurrentImageId = imageId;
    }

    // 当前页面，根据所处的会话类型，设置不同的缩略图、大图、原图url（其实这三个链接有一个是一样的）
    private int getThumnailImageType() {
        // Type codes given to the loader and compared with currentShowingType. The thumbnail is 3
        // in the my-computer conversation and 2 otherwise, the big image is 4 or 0, and 1 is
        // always the original request.
        return mIsMyComputerConv ? 3 : 2;
    }

    private int getBigImageType() {
        return mIsMyComputerConv ? 4 : 0;
    }

    /**
     * In the my-computer conversation the message must be a Message and its preview URL is
     * returned. Elsewhere the body's BIG_IMAGE content is returned. Anything else yields null,
     * which setImage still passes to bind.
     */
    private String getBigImageUrl(YWMessage msg) {
        if (mIsMyComputerConv) {
            if (msg != null && msg instanceof Message)
                return ((Message) msg).getImagePreUrl();
        } else {
            if (msg != null && msg.getMessageBody() instanceof YWImageMessageBody)
                return ((YWImageMessageBody) msg.getMessageBody())
                        .getContent(YWEnum.ShowImageResolutionType.BIG_IMAGE);
        }
        return null;
    }

    /**
     * Same rule as getBigImageUrl but with THUMNAIL_IMAGE content, so in the my-computer
     * conversation the thumbnail and big URLs are identical.
     */
    private String getThumnailImageUrl(YWMessage msg) {
        if (mIsMyComputerConv) {
            if (msg != null && msg instanceof Message)
                return ((Message) msg).getImagePreUrl();
        } else {
            if (msg != null && msg.getMessageBody() instanceof YWImageMessageBody)
                return ((YWImageMessageBody) msg.getMessageBody())
                        .getContent(YWEnum.ShowImageResolutionType.THUMNAIL_IMAGE);
        }
        return null;
    }
}

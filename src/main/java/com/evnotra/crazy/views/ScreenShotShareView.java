/*
 * Shows an overlay after a screenshot is taken. A small center-cropped thumbnail slides in from
 * the right and hides itself after a delay. Tapping it swaps in a large preview over a blurred
 * copy of the screenshot, with a row of action buttons. One button uploads the raw screenshot and
 * opens a feedback page; the others save the screenshot with a QR strip to the cache directory and
 * pass that file to a share helper for the chosen platform. Construct first, which decodes the
 * thumbnail, starts the blur and schedules the hide, then call show(), which attaches the overlay
 * only if the thumbnail decoded.
 */
package com.evnotra.crazy.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.LScreenShotShareBinding;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AnimationListenerAdapter;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.crazy.utils.BlurUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import app.util.BitmapUtil;
import app.util.FileUtils;
import app.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class ScreenShotShareView implements View.OnClickListener {

    public final LScreenShotShareBinding binding;
    /**
     * Delay in milliseconds passed to postDelayed. Being static, a change affects only instances
     * built afterwards, because it is read once during construction.
     */
    public static int autoHideDelay = 3000;
    public Activity activity;
    public View rootView;
    public String imagePath;

    /**
     * Set only when the thumbnail decodes; show() attaches nothing while it is false.
     */
    public boolean hasPreview = false;

    @SuppressLint("InflateParams")
    public ScreenShotShareView(Activity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;

        // Inflated without a parent, which is why the lint check is suppressed; show() supplies
        // the layout params when attaching.
        rootView = LayoutInflater.from(activity).inflate(R.layout.l_screen_shot_share, null, false);
        binding = LScreenShotShareBinding.bind(rootView);

        initViews();

        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.llSmall.setOnClickListener(this::onSmallClick);
    }

    public final void initViews() {
        // The thumbnail is decoded synchronously on the constructing thread, unlike the blur and
        // the large preview.
        Bitmap thumbnailBitmap = createThumbnail();

        if (thumbnailBitmap != null) {
            binding.ivSmall.setImageBitmap(thumbnailBitmap);
            hasPreview = true;
        }

        // The hide timer is scheduled here at construction, so the delay is not measured from
        // show().
        binding.ivSmall.postDelayed(this::autoHideSmall, autoHideDelay);

        addActionButtons();
        loadBlurBackground();

        // A no-op listener makes the large panel clickable, so it consumes taps instead of letting
        // them fall through to the activity content beneath the overlay.
        binding.llBig.setOnClickListener(ScreenShotShareView::ignoreClick);

    }

    @SuppressLint("CheckResult")
    public final void loadBlurBackground() {
        // The returned subscription is not kept (hence the CheckResult suppression); the blur runs
        // on the computation scheduler and the drawable is applied on the main thread.
        Single.create(this::emitBlurBackground)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBlurBackground);
    }

    public final void emitBlurBackground(@NonNull SingleEmitter<Drawable> emitter) throws Exception {
        // Decodes the full screenshot file; a null result skips the blur entirely.
        Bitmap originBitmap = BitmapUtil.decodeFile(imagePath);
        Bitmap blurBitmap = null;
        if (originBitmap != null) {
            blurBitmap = BlurUtil.blur(activity, originBitmap, 10.0F);
            // The source is recycled only when the blur produced a separate bitmap; if it returned
            // the same object, that bitmap is now the one being drawn.
            if (originBitmap != blurBitmap) originBitmap.recycle();
        }
        // A failed decode or a null blur result falls back to a translucent black color drawable,
        // so the emitter always receives a non-null value.
        emitter.onSuccess(blurBitmap == null ?
                new PaintDrawable(ContextCompat.getColor(activity, R.color.p75_trans_black)) :
                new BitmapDrawable(activity.getResources(), blurBitmap));
    }

    public final void setBlurBackground(Drawable background) throws Exception {
        ViewCompat.setBackground(binding.llBig, background);
    }

    /**
     * The PaintDrawable fallback is not a BitmapDrawable, so recycleBackground leaves it
     * untouched; only a blurred bitmap gets released.
     */
    public void reset() {
        binding.llSmall.setVisibility(View.GONE);
        binding.llBig.setVisibility(View.GONE);
        recycleImageView(binding.ivBig);
        recycleBackground(binding.llBig);
    }

    public final void recycleBackground(@NonNull View view) {
        Drawable background = view.getBackground();
        // The background is detached before its bitmap is recycled so the view can never draw a
        // recycled bitmap.
        view.setBackgroundDrawable(null);
        recycleDrawable(background);
    }

    public final void recycleDrawable(@Nullable Drawable drawable) {
        // Null and non-bitmap drawables fail the instanceof test and are ignored; already-recycled
        // bitmaps are skipped.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
    }

    public final void recycleImageView(@NonNull ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        recycleDrawable(drawable);
    }

    public final void autoHideSmall() {
        // The thumbnail becomes VISIBLE only when its slide-in finishes and is GONE after a tap,
        // so a timer firing earlier or later does nothing.
        if (binding.llSmall.getVisibility() == View.VISIBLE) {
            slideOutSmall();
        }
    }

    public void show() {
        if (hasPreview) {
            // MATCH_PARENT in both directions, so the overlay covers the whole content area.
            activity.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            slideInSmall();
        }
    }

    public final void addActionButtons() {
        // Each label is both the button text and the key matched in onClick, so a label must be
        // changed in both places together.
        binding.llShareBox.addView(createActionButton(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_postfeba, "意见反馈")));
        binding.llShareBox.addView(createActionButton(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友")));
        binding.llShareBox.addView(createActionButton(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈")));
        binding.llShareBox.addView(createActionButton(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博")));
        binding.llShareBox.addView(createActionButton(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友")));
        binding.llShareBox.addView(createActionButton(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间")));
    }

    @Nullable
    public final View createActionButton(@Nullable BBSBottomActionDialogFragment.ActionItem item) {
        Button button = null;
        if (item != null) {
            button = new Button(activity);
            button.setText(item.txt);
            button.setTextSize(11);
            button.setTextColor(Color.parseColor("#333333"));
            button.setGravity(Gravity.CENTER_HORIZONTAL);
            button.setCompoundDrawablePadding(DensityUtil.dip2px(4));
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            button.setBackgroundResource(0);
            button.setTag(item);
            button.setOnClickListener(this);
            button.setPadding(0, 0, 0, 0);
        }

        return button;
    }

    public final void slideInSmall() {
        Animation inAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
        inAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Visibility changes only at animation end, and autoHideSmall relies on this.
                binding.llSmall.setVisibility(View.VISIBLE);
            }
        });
        binding.llSmall.startAnimation(inAnim);
    }

    public final void slideOutSmall() {
        Animation slideOutAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
        slideOutAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.llSmall.setVisibility(View.GONE);
            }
        });
        binding.llSmall.startAnimation(slideOutAnim);
    }

    @Nullable
    public final Bitmap loadQrcodeBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 drops alpha and uses two bytes per pixel instead of four.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap qrcodeBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_img_share_qrcode, options);
        int screenWidth = DensityUtil.getScreenWidth();
        if (qrcodeBitmap != null) {
            // Width is capped at the screen width; for example, a 600 px code stays 600 on a 1080
            // px screen and is scaled to 480 on a 480 px screen.
            return BitmapUtil.scaleToWidth(qrcodeBitmap,
                    Math.min(qrcodeBitmap.getWidth(), screenWidth), true);
        } else {
            return null;
        }
    }

    /**
     * Screenshot on top, QR code centered in a strip below it.
     */
    @Nullable
    public final Bitmap composeShareBitmap() {
        // Returns null if either the QR resource or the screenshot fails to decode.
        Bitmap qrcodeBitmap = loadQrcodeBitmap();

        int screenWidth = DensityUtil.getScreenWidth();
        Bitmap screenBitmap = BitmapUtil.decodeToWidth(imagePath, screenWidth);
        if (qrcodeBitmap != null && screenBitmap != null) {
            int qrcodeAreaHeight = DensityUtil.dip2px(105);
            // Canvas height is a 105 dp strip plus the screenshot height. At density 3 the strip
            // is 315 px, so a 1080x2340 screenshot gives a 1080x2655 canvas.
            Bitmap bitmap = Bitmap.createBitmap(screenWidth,
                    qrcodeAreaHeight + screenBitmap.getHeight(), Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#EFEFF4"));
            canvas.drawBitmap(screenBitmap, 0, 0, null);
            // The QR is centered in the strip; a 300 px code lands at x=(1080-300)/2=390 and
            // y=2340+(315-300)/2=2347. A code taller than the strip gets a negative offset and
            // overlaps the screenshot.
            canvas.drawBitmap(qrcodeBitmap,
                    (screenWidth - qrcodeBitmap.getWidth()) / 2,
                    screenBitmap.getHeight() + (qrcodeAreaHeight - qrcodeBitmap.getHeight()) / 2, null);

            return bitmap;
        }

        return null;
    }

    public void onCancelClick(View view) {
        binding.llBig.setVisibility(View.GONE);
    }

    @Nullable
    public final Bitmap captureScreenBitmap() {
        // Caps the preview height at the screen height minus 220 dp; for example, 2340 px minus
        // 660 px at density 3 gives 1680 px.
        int maxHeight = DensityUtil.getScreenHeight() - DensityUtil.dip2px(220);
        return BitmapUtil.decodeToHeight(imagePath, maxHeight);
    }

    public final void emitBigBitmap(SingleEmitter<Bitmap> emitter) throws Exception {
        emitter.onSuccess(captureScreenBitmap());
    }

    public void onSmallClick(View view) {

        // Decoding runs on the io scheduler. RxJava 2 rejects a null success value, so a missing
        // or unreadable file ends in onError.
        Single.create(this::emitBigBitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(@NonNull Bitmap value) {
                        binding.ivBig.setImageBitmap(value);
                        binding.llBig.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs at subscription on the clicking thread, before the decode starts;
                        // the thumbnail bitmap is released here, so the small view cannot be shown
                        // again.
                        binding.llSmall.setVisibility(View.GONE);
                        recycleImageView(binding.ivSmall);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Shows a toast saying the image is missing or damaged.
                        ToastUtils.postShowShort("图片不存在或已损坏!请再试一次!");
                    }
                });
    }

    @Nullable
    public final Bitmap createThumbnail() {
        // Decodes a square crop from the middle of the screenshot, 70 dp on each side.
        return BitmapUtil.decodeCroppedCenter(imagePath,
                DensityUtil.dip2px(70),
                DensityUtil.dip2px(70));
    }

    @NonNull
    public final String saveShareImage() {
        Bitmap composeBitmap = composeShareBitmap();
        String path = null;
        if (composeBitmap != null) {
            File file = new File(activity.getCacheDir(), "shareImg.jpg");
            if (FileUtils.saveBitmap(composeBitmap, file)) {
                path = file.getAbsolutePath();
            }
        }
        return path != null ? path : imagePath;
    }

    public final void uploadFeedbackImage() {
        // A missing config or feedback section leaves classType as an empty string.
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        ImageUploadParams feedbackParams = configEntry != null ?
                configEntry.feedback : null;
        String classType = feedbackParams != null ? feedbackParams.classType : "";
        // Uploads the raw screenshot, not the composed image with the QR strip.
        TServerImpl.uploadImage(activity, new File(imagePath), new ImageUploadParams(classType))
                .compose(new LoadingTransformer<>(activity, null))
                .subscribe(new DialogErrorObserver<UploadFile>() {
                    @Override
                    public void onNext(@NonNull UploadFile uploadFile) {
                        // Opens the feedback web page with the uploaded image URL as the only list
                        // element, before passing the value on to the parent observer.
                        CommonActivity.launchWebView(activity, ApiUrls.FEEDBACK_URL, "", Collections.singletonList(uploadFile.getUrl()));
                        super.onNext(uploadFile);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The tag set in createActionButton supplies the item, and its label selects the branch;
        // an unmatched label shows a toast saying no handler exists.
        BBSBottomActionDialogFragment.ActionItem item = (BBSBottomActionDialogFragment.ActionItem) v.getTag();
        switch (item.txt) {
            case "意见反馈":
                uploadFeedbackImage();
                AnalyticsEvents.trackEvent("社区V4","社区帖子详情页","物理截屏-意见反馈");
                break;
            case "微信好友":
                shareToPlatform(Wechat.NAME);
                break;
            case "朋友圈":
                shareToPlatform(WechatMoments.NAME);
                break;
            case "新浪微博":
                shareToPlatform(SinaWeibo.NAME);
                break;
            case "QQ好友":
                shareToPlatform(QQ.NAME);
                break;
            case "QQ空间":
                shareToPlatform(QZone.NAME);
                break;
            default:
                ToastUtils.postShowShort("没有响应的事件处理代码!");
        }

        // Runs right after each branch starts its work; sharing and uploading continue
        // asynchronously after the panel hides.
        binding.llBig.setVisibility(View.GONE);
    }

    public final void shareToPlatform(@NonNull final String platformName) {
        // Composing, saving and sharing all happen on the computation scheduler, off the main
        // thread.
        io.reactivex.Completable.fromAction(() -> shareImage(platformName))
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    public final void shareImage(String platformName) throws Exception {
        String filePath = saveShareImage();

        // Only the file path carries content; the four preceding arguments are empty strings.
        ShareHelper.shareWithDefaultCallback(activity,
                platformName,
                "",
                "",
                "",
                "",
                filePath
        );
        // Recorded after the share call returns, whatever the share outcome.
        AnalyticsEvents.trackEvent("社区V4","社区帖子详情页","物理截屏-分享");

    }

    public static void ignoreClick(View v) {
        // 屏蔽掉底部的点击事件
    }
}

/*
 * Shows a floating thumbnail of a screenshot file over the activity. Tapping it opens a full-size
 * preview with a blurred copy as the backdrop and a row of share buttons. The constructor inflates
 * and binds the layout and then runs setupViews, which decodes the thumbnail, loads the backdrop
 * and adds the buttons; show attaches the layout only if the thumbnail decoded. A button either
 * uploads the raw screenshot as feedback, or composes the screenshot with a QR-code band, saves it
 * to the cache directory and shares that file.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ShareCrazy;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.utils.BlurUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AnimationListenerAdapter;
import app.util.BitmapUtil;
import app.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScreenShotShareWidget implements View.OnClickListener {
  @BindView(R.id.iv_big)
  public ImageView ivBig;
  @BindView(R.id.ll_share_box)
  public LinearLayout llShareBox;
  @BindView(R.id.ll_big)
  public LinearLayout llBig;
  @BindView(R.id.iv_small)
  public ImageView ivSmall;
  @BindView(R.id.ll_small)
  public CardView llSmall;

  /**
   * Time in milliseconds before a still-visible thumbnail card slides away.
   */
  public static int AUTO_HIDE_DELAY_MS = 3000;

  /**
   * Set by setupViews only when the thumbnail decodes; while it is false, show does nothing.
   */
  public boolean hasSmallImage = false;
  public Activity activity;
  public View rootView;
  public String imagePath;

  @SuppressLint("InflateParams")
  public ScreenShotShareWidget(Activity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
    // Inflated with no parent; show attaches it later. Binding has to come before setupViews,
    // because setupViews uses the bound views.
    this.rootView = LayoutInflater.from(activity).inflate(R.layout.l_screen_shot_share, null, false);
    ButterKnife.bind(this, rootView);
    setupViews();
  }

  public void show() {
    if (hasSmallImage) {
      // A view can have only one parent, so show can succeed at most once per widget.
      activity.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      showSmall();
    }
  }

  public final void setupViews() {
    Bitmap bitmap = loadThumbnail();
    if (bitmap != null) {
      ivSmall.setImageBitmap(bitmap);
      hasSmallImage = true;
    }
    // The auto-hide is scheduled here rather than in show, so the delay counts from construction.
    ivSmall.postDelayed(this::hideSmallIfVisible, AUTO_HIDE_DELAY_MS);
    addShareButtons();
    loadBackground();

    // The no-op listener makes llBig clickable, so taps on the preview are consumed instead of
    // reaching the views beneath it.
    llBig.setOnClickListener(view -> {
    });
  }

  private void hideSmallIfVisible() {
    // llSmall becomes VISIBLE only when showSmall's slide-in animation ends, so a card that is
    // still sliding in at this moment is not hidden.
    if (llSmall.getVisibility() == View.VISIBLE) {
      hideSmall();
    }
  }

  public final void addShareButtons() {
    List<BBSBottomActionDialogFragment.ActionItem> dataList = new ArrayList<>();
    dataList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_postfeba, "意见反馈"));
    dataList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
    dataList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
    dataList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
    dataList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
    dataList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
    for (BBSBottomActionDialogFragment.ActionItem item : dataList) {
      View btn = createButton(item);
      llShareBox.addView(btn);
    }
  }

  @SuppressLint("CheckResult")
  public final void loadBackground() {
    Single.<Drawable>create(this::emitBackground)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::setBigBackground);
  }

  /**
   * Decodes the whole screenshot and blurs it. If decoding or blurring gives null, a plain
   * p75_trans_black colour is used instead, so onSuccess always receives a Drawable.
   */
  private void emitBackground(SingleEmitter<Drawable> singleEmitter) throws Exception {
    Bitmap fullscreenBitmap = BitmapUtil.decodeBitmap(imagePath);
    Bitmap blurBitmap = null;
    if (fullscreenBitmap != null) {
      blurBitmap = BlurUtil.blur(activity, fullscreenBitmap, 10);
      // The source is recycled only when the blur returned a different bitmap; recycling the same
      // object would destroy the bitmap that is about to be shown.
      if (fullscreenBitmap != blurBitmap) {
        fullscreenBitmap.recycle();
      }
    }

    final Drawable background;
    if (blurBitmap == null) {
      background = new PaintDrawable(
          ContextCompat.getColor(activity, R.color.p75_trans_black));
    } else {
      background = new BitmapDrawable(activity.getResources(), blurBitmap);
    }
    singleEmitter.onSuccess(background);
  }

  private void setBigBackground(Drawable background) throws Exception {
    ViewCompat.setBackground(llBig, background);
  }

  @OnClick
  public void doCancel() {
    llBig.setVisibility(View.GONE);
  }

  @OnClick
  public void doClickSmall() {
    Single.<Bitmap>create(this::emitScreenshot)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<Bitmap>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            // On subscription the thumbnail card is hidden and its bitmap recycled, so the
            // thumbnail cannot be shown again afterwards.
            llSmall.setVisibility(View.GONE);
            clearImageView(ivSmall);
          }

          @Override
          public void onSuccess(@NonNull Bitmap bitmap) {
            ivBig.setImageBitmap(bitmap);
            llBig.setVisibility(View.VISIBLE);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            ToastUtils.showShort("图片不存在或已损坏!请再试一次!");
          }
        });
  }

  /**
   * loadScreenshot may return null, and that value is passed straight to onSuccess.
   */
  private void emitScreenshot(SingleEmitter<Bitmap> singleEmitter) throws Exception {
    Bitmap bitmap = loadScreenshot();
    singleEmitter.onSuccess(bitmap);
  }

  @Override
  public void onClick(View convertView) {
    BBSBottomActionDialogFragment.ActionItem actionItem =
        (BBSBottomActionDialogFragment.ActionItem) convertView.getTag();
    // Chooses the action by button label, so each case string must match the text given in
    // addShareButtons exactly. A label with no matching case falls through to the default toast.
    switch (actionItem.txt) {
      case "意见反馈":
        uploadFeedback();
        AnalyticsEvents.onEvent("社区V4", "社区帖子详情页", "物理截屏-意见反馈");
        break;
      case "新浪微博":
        shareTo(SinaWeibo.NAME);
        break;
      case "微信好友":
        shareTo(Wechat.NAME);
        break;
      case "QQ空间":
        shareTo(QZone.NAME);
        break;
      case "QQ好友":
        shareTo(QQ.NAME);
        break;
      case "朋友圈":
        shareTo(WechatMoments.NAME);
        break;
      default:
        ToastUtils.showShort("没有响应的事件处理代码!");
        break;
    }
    // Every button, including feedback and unmatched labels, closes the preview afterwards.
    llBig.setVisibility(View.GONE);
  }

  @Nullable
  public final View createButton(@Nullable BBSBottomActionDialogFragment.ActionItem actionItem) {
    Button btn = null;
    if (actionItem != null) {
      btn = new Button(activity);
      btn.setText(actionItem.txt);
      btn.setTextSize(11);
      btn.setTextColor(Color.parseColor("#333333"));
      btn.setGravity(Gravity.CENTER_HORIZONTAL);
      btn.setCompoundDrawablePadding(DensityUtil.dip2px(4));
      btn.setCompoundDrawablesWithIntrinsicBounds(0, actionItem.iconRes, 0, 0);
      btn.setBackgroundResource(0);
      // onClick reads this ActionItem tag back to choose the action.
      btn.setTag(actionItem);
      btn.setOnClickListener(this);
      btn.setPadding(0, 0, 0, 0);
    }
    return btn;
  }

  public final void uploadFeedback() {
    ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
    // classType falls back to the empty string when there is no config, or when the config has no
    // feedback entry.
    ImageUploadParams crazyConfigFeedback = configEntry != null ? configEntry.feedback : null;
    String classType = crazyConfigFeedback != null ? crazyConfigFeedback.classType : "";

    // Uploads the original screenshot at imagePath, not the QR-code image that is used for
    // sharing.
    TServerImpl.uploadImage(activity, new File(imagePath), new ImageUploadParams(classType))
        .compose(new LoadingTransformer<>(activity, null))
        .subscribe(new BlessAppEntityObserver<UploadFile>() {
          @Override
          public void onNext(@NonNull UploadFile uploadFile) {
            // Opens the feedback page with the uploaded file's URL as the only list entry, before
            // the base observer's onNext runs.
            CommonActivity.launchWebView(activity, ApiUrls.FEEDBACK_URL, "", Collections.singletonList(uploadFile.getUrl()));
            super.onNext(uploadFile);
          }
        });
  }

  public final void hideSmall() {
    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
    anim.setAnimationListener(new AnimationListenerAdapter() {
      @Override
      public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // Visibility changes only when the animation ends, so llSmall stays VISIBLE while it
        // slides out.
        llSmall.setVisibility(View.GONE);
      }
    });
    llSmall.startAnimation(anim);
  }

  public final void showSmall() {
    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
    anim.setAnimationListener(new AnimationListenerAdapter() {
      @Override
      public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        llSmall.setVisibility(View.VISIBLE);
      }
    });
    llSmall.startAnimation(anim);
  }

  /**
   * Only bitmaps inside a BitmapDrawable are recycled, and already recycled ones are skipped;
   * other drawables and null are ignored.
   */
  public final void recycleDrawable(@Nullable Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      //noinspection ConstantConditions
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
  }

  @Nullable
  public final Bitmap loadScreenshot() {
    // The target height is the screen height minus dip2px(220). For example, if that gives 660 on
    // a 1920 px screen, the screenshot is decoded for 1260 px.
    int screenHeight = DensityUtil.getScreenHeight() - DensityUtil.dip2px(220);
    return BitmapUtil.decodeByHeight(imagePath, screenHeight);
  }

  @NonNull
  public final String saveShareImage() {
    Bitmap bitmap = composeShareImage();
    if (bitmap != null) {
      // Every share writes to the same shareImg.jpg in the cache directory.
      File file = new File(activity.getCacheDir(), "shareImg.jpg");
      boolean saveSuccess = BitmapUtil.saveToFile(bitmap, file);
      if (saveSuccess) {
        return file.getAbsolutePath();
      }
    }
    // Falls back to the raw screenshot when composing or saving fails, so a share always gets a
    // file path.
    return imagePath;
  }

  public final void clearImageView(@NonNull ImageView imageView) {
    Drawable drawable = imageView.getDrawable();
    // The drawable is detached before its bitmap is recycled, so the ImageView never draws a
    // recycled bitmap.
    imageView.setImageDrawable(null);
    recycleDrawable(drawable);
  }

  @Nullable
  public final Bitmap composeShareImage() {
    Bitmap qrCodeBitmap = loadQrCode();
    int screenWidth = DensityUtil.getScreenWidth();
    Bitmap screenBitmap = BitmapUtil.decodeByWidth(imagePath, screenWidth);

    if (qrCodeBitmap != null && screenBitmap != null) {
      int bottomHeight = DensityUtil.dip2px(105);
      // The canvas is one screen wide and tall enough for the screenshot plus a 105 dp band.
      // RGB_565 keeps no alpha, and the #EFEFF4 fill shows in the band and wherever the screenshot
      // does not cover.
      Bitmap composeImage = Bitmap.createBitmap(screenWidth, screenBitmap.getHeight() + bottomHeight,
          Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(composeImage);
      canvas.drawColor(Color.parseColor("#EFEFF4"));
      canvas.drawBitmap(screenBitmap, 0, 0, null);
      // The division is done in int before the conversion to float. For width 1080 and QR width
      // 300, left = 390. For screenshot height 1800, band 315 and QR height 300, top = 1800 + 15/2
      // = 1807.
      float left = (screenWidth - qrCodeBitmap.getWidth()) / 2;
      float top = screenBitmap.getHeight() + (bottomHeight - qrCodeBitmap.getHeight()) / 2;
      canvas.drawBitmap(qrCodeBitmap, left, top, null);
      return composeImage;
    } else {
      return null;
    }
  }

  @Nullable
  public final Bitmap loadQrCode() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap qrCodeImage = BitmapFactory.decodeResource(activity.getResources(),
        R.drawable.share_img_share_qrcode, options);
    int screenWidth = DensityUtil.getScreenWidth();
    if (qrCodeImage != null) {
      // Targets the smaller of the QR image's width and the screen width. A 1200 px code on a 1080
      // px screen targets 1080, while a 300 px code keeps 300.
      return BitmapUtil.scaleByWidth(qrCodeImage, Math.min(qrCodeImage.getWidth(), screenWidth), true);
    } else {
      return null;
    }
  }

  /**
   * Declares throws Exception because shareTo passes it as a callback. It composes and saves the
   * image, shares that path with empty text fields, then logs an analytics event.
   */
  private void shareImage(String friendName) throws Exception {
    String shareImgPath = saveShareImage();
    ShareCrazy.shareToPlatformWithPaths(activity, friendName, "", "", "", "", shareImgPath);
    AnalyticsEvents.onEvent("社区V4", "社区帖子详情页", "物理截屏-分享");
  }

  public final void shareTo(@NonNull final String friendName) {
    Completable.fromAction(() -> shareImage(friendName))
        .subscribeOn(Schedulers.computation())
        .subscribe();
  }

  @Nullable
  public final Bitmap loadThumbnail() {
    // Decoded within a 70 dp by 70 dp box for the floating card.
    return BitmapUtil.decodeFileScaled(imagePath, DensityUtil.dip2px(70), DensityUtil.dip2px(70));
  }
}

/*
 * Shows a QR-code card for a user and saves a rendered copy of it to the photo album. On create it
 * fetches the card for the uid extra, or for the stored uid when the extra is 0, fills the visible
 * views, and then inflates a detached copy of the card layout from the same data. Saving runs from
 * the title button or a long press, through a confirmation dialog and the storage permission, then
 * measures, lays out and draws the detached card into a bitmap and writes it to Pictures.
 * qrCodeInfo and cardView stay null until the fetch succeeds, and the save steps return early
 * while they are.
 */
package com.evnotra.crazy.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ActivityMyQrCodeBinding;
import com.evnotra.crazy.entity.QrCodeInfo;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.PermissionFlowHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.bumptech.glide.signature.ObjectKey;

import kotlin.Unit;

/**
 * @className: MyQrCodeCardActivity
 * @packageName: com.evnotra.crazy.ui.main
 * @description: 我的二维码名片页
 */

public class MyQrCodeCardActivity extends BaseViewBindingActivity<ActivityMyQrCodeBinding> {

  /**
   * Server result for the card; set in onNext and read by inflateShareCard and
   * requestSavePermission.
   */
  public QrCodeInfo qrCodeInfo;
  /**
   * Detached card built by inflateShareCard; it is never added to the window, so it must be
   * measured and laid out by hand before drawing.
   */
  public View cardView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initUI();
    loadQrCode();
  }

  @Override
  public void initUI() {
    binding.llTitleBar.tvTitle.setText(getString(R.string.title_qr_code_card));
    binding.llTitleBar.btnTitleRight.setText("保存");
    binding.llTitleBar.btnTitleRight.setVisibility(View.VISIBLE);
    binding.llTitleBar.btnTitleRight.setOnClickListener(this);
    binding.llTitleBar.btnBack.setOnClickListener(this);
  }

  private void loadQrCode() {
    // A missing extra reads as 0, so start(context, 0) or no extra at all loads the card of the
    // uid stored in SPUtil.
    int reqUid = getIntent().getIntExtra("uid", 0);
    TServerImpl.getQrCode(this, reqUid == 0 ? SPUtil.getInstance().getUid() : reqUid)
        .subscribe(new DialogErrorObserver<QrCodeInfo>() {
          @Override
          public void onNext(@NonNull QrCodeInfo result) {
            super.onNext(result);
            qrCodeInfo = result;
            ImageLoader.getInstance()
                    .displayImage(MyQrCodeCardActivity.this, result.getAvatar(), binding.ivHeadIcon, R.drawable.head_default_woman);

            // Current time in milliseconds, the request's cache signature, so the code is loaded anew.
            String timeTag = String.valueOf(System.currentTimeMillis());
            Glide.with(MyQrCodeCardActivity.this)
                    .load(result.getQrcode())
                    .signature(new ObjectKey(timeTag))
                    .into(binding.ivScan);

            binding.tvUserName.setText(result.getUsername());
            // Returning false leaves the long press unconsumed, so the event is not marked as
            // handled.
            binding.ivScan.setOnLongClickListener(v -> {
              AnalyticsEvents.reportEvent("扫码", "二维码", "长按二维码");
              showSaveDialog();
              return false;
            });

            // Built only here, after qrCodeInfo is set, because inflateShareCard reads it without
            // a null check.
            inflateShareCard();
          }

        });
  }

  // Builds the off-screen card that is rendered into the saved image
  @SuppressLint("InflateParams")
  public final void inflateShareCard() {
    // A null parent gives a view with no parent and no layout params, which is why the lint
    // warning is suppressed.
    cardView = LayoutInflater.from(this).inflate(R.layout.screen_shot_qr_code_card, null);
    ImageView iconView = cardView.findViewById(R.id.iv_head_icon);
    TextView nameView = cardView.findViewById(R.id.tv_user_name);
    ImageView qrCodeView = cardView.findViewById(R.id.iv_scan);
   
    ImageLoader.getInstance()
            .displayImage(this, qrCodeInfo.getAvatar(), iconView, R.drawable.head_default_woman);

    String timeTag = String.valueOf(System.currentTimeMillis());
    Glide.with(this)
        .load(qrCodeInfo.getQrcode())
        .signature(new ObjectKey(timeTag))
        .into(qrCodeView);

    nameView.setText(qrCodeInfo.getUsername());
  }

  @SuppressLint("CheckResult")
  public final void requestSavePermission() {
    // Nothing can be saved before the fetch has succeeded.
    if (qrCodeInfo == null) {
      return;
    }
    PermissionFlowHelper.requestPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            PermissionFlowHelper.PermissionOptions.defaultOptions(),
            () -> onStoragePermissionGranted()
    );
  }

  /**
   * Runs once the storage permission is granted; shows a progress toast, then saves on the calling
   * thread.
   */
  public final Unit onStoragePermissionGranted() {
    ToastUtils.postShowShort("正在保存到相册……");
    saveCardToAlbum();
    return null;
  }

  public final void saveCardToAlbum() {
    if (cardView == null) {
      return;
    }
    // Width is forced to the screen width and height is left unspecified, so the card takes the
    // height its content needs, e.g. 1080 wide by whatever its children ask for.
    int width = DensityUtil.getScreenWidth();
    cardView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    // Without layout the view keeps a width and height of 0, and createBitmap throws for a zero
    // size.
    cardView.layout(0, 0, cardView.getMeasuredWidth(), cardView.getMeasuredHeight());

    // ARGB_8888 uses four bytes per pixel, so a 1080 by 1600 card takes about 6.9 MB.
    Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    cardView.draw(canvas);

    String filePath = saveBitmapToFile(bitmap);
    // A null or empty path is treated as a failed save.
    if (TextUtils.isEmpty(filePath)) {
      ToastUtils.postShowShort("导出失败!保存到相册需要存储权限!");
    } else {
      AnalyticsEvents.reportEvent("扫码", "二维码", "保存二维码");
      ToastUtils.postShowShort("已成功导出到相册!");
    }
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Back closes the screen; the title's save button opens the same confirmation as a long press
    // on the code.
    if (id == R.id.btn_back) {
      finish();
    } else if (id == R.id.btn_title_right) {
      showSaveDialog();
    }
  }


  public static void start(Context context, int uid) {
    Intent starter = new Intent(context, MyQrCodeCardActivity.class);
    starter.putExtra("uid", uid);
    if (!(context instanceof Activity)) {
      starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(starter);
  }

  /**
   * Only a false isOk starts the save flow, and only once qrCodeInfo is loaded; a true isOk
   * dismisses the dialog captured by showSaveDialog.
   */
  public final void onSaveDialogResult(CommonDialogFragment dialogFragment, CommonDialogFragment fragment, boolean isOk) {
    if (!isOk) {
      if (qrCodeInfo != null) {
        requestSavePermission();
      }
      return;
    }
    dialogFragment.dismiss();
  }

  private String createFileName() {
    // Seconds since the epoch, so 1700000000123 ms gives Crazy-QrCodeCard1700000000.png, and two
    // saves in the same second get the same name.
    long currentTime = System.currentTimeMillis() / 1000;
    return "Crazy-QrCodeCard" + currentTime + ".png";
  }

  public final String saveBitmapToFile(Bitmap bitmap) {
    String fileName = createFileName();
    String filePath = ImagePicUtils.saveBitmapToPictures(this, bitmap, fileName);
    // The bitmap is recycled after writing, so callers must not touch it once this returns.
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    return filePath;
  }

  public final void showSaveDialog() {
    CommonDialogFragment dialogFragment = new CommonDialogFragment();
    dialogFragment
            .setMessage("保存图片到相册？")
            .setRightButtonText("保存").setOnDialogButtonClickListener((f, isOk) -> onSaveDialogResult(dialogFragment, f, isOk));
    // Shown under the tag "dialogFragment"; the click listener closes over this instance so
    // onSaveDialogResult can dismiss it.
    DialogUtils.showSupportDialogFragment(getSupportFragmentManager(),
        dialogFragment, "dialogFragment");
  }


}

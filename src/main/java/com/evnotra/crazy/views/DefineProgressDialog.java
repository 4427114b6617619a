/*
 * A loading dialog with the transparenDialog style that shows a message and an animated image. The
 * message falls back to 数据加载中 when null or empty is passed. Nested show calls are counted, so the
 * dialog closes only once every show has been matched by a dismiss, and touches outside it do not
 * cancel it.
 */
package com.evnotra.crazy.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

public class DefineProgressDialog extends Dialog {
  public static final String TAG = "DefineProgressDialog";

  private String message = "数据加载中";

  public Activity mParentActivity;
  public AnimationDrawable anim = null;

  /**
   * show raises this count and displays the dialog only when it goes from 0 to 1. Example: show,
   * show, dismiss leaves the count at 1 with the dialog open; a second dismiss closes it.
   */
  private int showTimes = 0;

  public DefineProgressDialog(@NonNull Activity context) {
    this(context, null);
  }

  public DefineProgressDialog(@NonNull Activity context, @Nullable String message) {
    super(context, R.style.transparenDialog);
    this.mParentActivity = context;
    if (!TextUtils.isEmpty(message)) {
      this.message = message;
    }
    setCanceledOnTouchOutside(false);
  }

  @Override
  public void dismiss() { //每次show都要对应一次dismiss，次数归零后才真正关闭
    showTimes--;
    if (showTimes > 0) return;
    // The dialog closes and the count resets only while the parent activity is not finishing;
    // otherwise the count stays where the decrement left it.
    if (mParentActivity != null && !mParentActivity.isFinishing()) {
      try {
        showTimes = 0;
        super.dismiss();
      } catch (Exception ex) {
      }
      if (anim != null) {
        anim.stop();
      }
    }
  }

  /**
   * Setting the count to 0 makes dismiss's decrement give -1, which passes the > 0 check and
   * closes the dialog.
   */
  public void dismissNow() { //忽略显示次数，立即关闭
    showTimes = 0;
    dismiss();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.define_progress_msg);
    TextView msgText = findViewById(R.id.define_progress_msg);
    msgText.setText(message);
    ImageView animView = findViewById(R.id.ios_progressbar);
    // Started 50 ms later through the image view's queue. The view's background must be an
    // AnimationDrawable, or the cast throws.
    animView.postDelayed(() -> ((AnimationDrawable) animView.getBackground()).start(), 50);
  }

  @Override
  public void show() { //显示次数自加一
    showTimes++;
    // 只有在第一次时显示是真,第一次时显示次数加一等于1，等于1了的话就是第一次显示了
    if (showTimes == 1) super.show();
  }
}

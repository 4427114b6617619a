package com.evnotra.crazy.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Delivers the picked value as text together with its dialog.
 */
public interface OnValueSetCallback {
  /**
   * 选择完毕后的回调
   *
   * @param fragment 设置回调的弹窗
   * @param value    选择了的值的字符串
   */
  void onValueSet(DialogFragment fragment, String value);
}

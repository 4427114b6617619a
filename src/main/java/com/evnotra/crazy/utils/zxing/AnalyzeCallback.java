package com.evnotra.crazy.utils.zxing;

import android.graphics.Bitmap;

/**
 * 二维码分析回调
 */
public interface AnalyzeCallback {
  /**
   * 二维码分析成功
   *
   * @param bitmap 原图
   * @param result 二维码承载的数据
   */
  void onAnalyzeSuccess(Bitmap bitmap, String result);

  /**
   * 二维码分析失败
   */
  void onAnalyzeFailed();
}

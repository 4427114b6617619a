/*
 * Declares the app's HTTP calls. There is one method per verb (delete, get, post, put), each
 * taking a URL and a string-to-string parameter map, plus three image-upload overloads that take a
 * Bitmap, a file name, or a path with a local-path flag. Every method returns a String.
 */
package com.evnotra.crazy.https;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.entity.ImageUploadParams;

import java.util.Map;

public interface CrazyHttpClient {
  String doDelete(String url, Map<String, String> reqeustParams);

  /**
   * Only doGet marks its parameter map as nullable. The other verbs put no annotation on theirs.
   */
  String doGet(@NonNull String url, @Nullable Map<String, String> reqeustParams);

  String doPost(String url, Map<String, String> reqeustParams);

  String doPostImage(String url, Bitmap bitmap, @Nullable ImageUploadParams params);

  String doPostImage(String url, String fileName, @Nullable ImageUploadParams params);

  String doPostImage(String url, String filePath, @Nullable ImageUploadParams params, boolean isLocalPath);

  String doPut(String url, Map<String, String> reqeustParams);
}

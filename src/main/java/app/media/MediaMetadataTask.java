/*
 * Builds a MediaInfo for a Summary whose title holds a local file path or a remote URL, then posts
 * it through the BaseTask callback. An empty title returns without posting anything. When the path
 * exists on disk, loadMetadata reads the duration, size, title and a frame with
 * MediaMetadataRetriever. Otherwise the cover and detail come from the Summary, and detail falls
 * back to the last URL path segment. Path and format are then set in both cases.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import i0.BaseTask;

import java.io.File;

import n0.MediaInfo;
import app.model.Summary;
import x0.ThumbnailSaver;

/**
 * 获取本地或者网络视频文件的相关信息
 */
public class MediaMetadataTask extends BaseTask {
  public Summary source;
  public MediaInfo mediaInfo;

  public MediaMetadataTask(Summary mediaItem, BaseTask.Callback callback) {
    super(callback);
    this.source = mediaItem;
  }

  @Override
  public void execute() {
    if (TextUtils.isEmpty(source.getTitle())) return;

    mediaInfo = new MediaInfo();
    File file = new File(source.getTitle());
    if (file.exists()) {
      loadMetadata();
    } else {
      // 为远程路径时，使用传入的cover和detail
      mediaInfo.cover = source.getSubtitle();
      mediaInfo.detail = source.getDetail();
      if (TextUtils.isEmpty(mediaInfo.detail)) {
        // 从url地址中截取文件名作为detail
        String title = source.getTitle();
        int questionMarkIndex = title.indexOf('?');
        if (questionMarkIndex < 0) {
          questionMarkIndex = title.length();
        }

        String notUrlQueryTitle = title.substring(0, questionMarkIndex);
        int separatorIndex = notUrlQueryTitle.lastIndexOf('/');
        if (separatorIndex >= 0) {
          String fileName = notUrlQueryTitle.substring(separatorIndex + 1, notUrlQueryTitle.length());
          mediaInfo.detail = fileName;
        }
      }
    }
    mediaInfo.path = source.getTitle();
    // The format is fixed to "mp4" whatever the source actually is.
    mediaInfo.format = "mp4";
    postResult(mediaInfo, "");
  }

  public final void loadMetadata() {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      String path = source.getTitle();
      retriever.setDataSource(path);

      String st = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); //获取视频的总时长(以毫秒为单位)
      // Each numeric key defaults to 0 when the retriever returns null or non-numeric text, since
      // Integer.valueOf throws on both.
      int duration = 0;
      try{
        duration = Integer.valueOf(st);
      }catch (Exception e){

      }
      mediaInfo.duration = duration;
      st = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      int height = 0;
      try{
        height = Integer.valueOf(st);
      }catch (Exception e){

      }
      mediaInfo.height = height;
      st= retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      int width = 0;
      try{
        width = Integer.valueOf(st);
      }catch (Exception e){

      }
      mediaInfo.width = width;

      // Detail comes from the Summary first, then the embedded title metadata, then the bare file
      // name.
      String detail = source.getDetail();
      if (TextUtils.isEmpty(detail)) {
        detail = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
      }
      if (TextUtils.isEmpty(detail)) {
        detail = new File(path).getName();
      }
      mediaInfo.detail = detail;
      String url = source.getSubtitle();
      // With no cover in the Summary, the first frame is saved in the video's own folder, named
      // after the detail, and the return value of ThumbnailSaver.save becomes the cover; a null
      // frame leaves the cover empty.
      if (TextUtils.isEmpty(url)) {
        Bitmap bitmap = retriever.getFrameAtTime();
        if (bitmap != null) {
          File file = new File(path);
          url = ThumbnailSaver.save(bitmap, mediaInfo.detail, file.getParentFile().getAbsolutePath());
        }
      }
      mediaInfo.cover = url;
    } catch (RuntimeException e) {
      // 解析出错时不让程序崩溃
    } finally {
      // Release runs on both success and failure so the retriever is always freed; an error from
      // release itself is ignored.
      try {
        retriever.release();
      } catch (Exception e) {
      }
    }
  }
}

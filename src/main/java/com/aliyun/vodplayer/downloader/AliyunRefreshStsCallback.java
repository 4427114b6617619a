/*
 * Callback given a media's vid, quality, format, title and encryption flag, returning a new
 * VidSts.
 */
package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.VidSts;

/**
 * <p>类功能描述：下载时刷新STS凭证的回调.</p>
 */
public interface AliyunRefreshStsCallback {
	public VidSts refreshSts(String vid, String quality, String format, String title, boolean isEncypt);
}

/*
 * Callback given a media's vid, quality, format, title and encryption flag, returning a new
 * VidAuth.
 */
package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.VidAuth;

public interface AliyunRefreshPlayAuthCallback {
	public VidAuth refreshPlayAuth(
			String vid, 
			String quality, 
			String format, 
			String title, 
			boolean isEncypt);
}

/*
 * Accepts clipboard text that looks like an image path and opens it in an album screen. The text
 * must be either an absolute, whitespace-free path ending in gif, jpg, png or bmp
 * (case-insensitive, so "/sdcard/a.PNG" passes) or any path under StorageConstant.getFilePath().
 */
package com.alibaba.mobileim.ui.common.clipboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wxlib.config.StorageConstant;

import java.io.File;
import java.util.regex.Pattern;

public class DefaultImagePasteListener extends
		AbstractPasteListener {
	private static final String IMAGE_COPY_PATH_PATTEN = "(^/(\\S)+[.]{1}(gif|jpg|png|bmp)$)|(^"+StorageConstant.getFilePath()+File.separator+"(\\S)+)";

	@Override
	protected boolean checkImages(String pastePath) {
		Pattern pattern = Pattern.compile(IMAGE_COPY_PATH_PATTEN,
				Pattern.CASE_INSENSITIVE);
		return pattern.matcher(pastePath).find();
	}

	@Override
	protected void processImages(Context context, File file) {
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent("action_show_album");
		intent.putExtra("data", uri);
		// The context must be an Activity; the result comes back with request code 4.
		Activity activity = (Activity) context;
		activity.startActivityForResult(intent, 4);
	}
}

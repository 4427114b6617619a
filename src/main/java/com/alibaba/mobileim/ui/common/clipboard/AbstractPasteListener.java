/*
 * Turns clipboard text that names an image file into an action. performPaste reads the clipboard,
 * lets the subclass's checkImages accept or reject the text as a path, and confirms the file
 * exists before handing it to processImages. It returns true only when every step passed; any
 * failure returns false and does nothing.
 */
package com.alibaba.mobileim.ui.common.clipboard;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

public abstract class AbstractPasteListener implements OnPasteListener {
	@Override
	public boolean performPaste(View v) {
		ClipboardManager clip = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// 是否有剪切板内容
		if (!clip.hasText()) {
			return false;
		}
        String pastePath = clip.getText().toString();
        if (TextUtils.isEmpty(pastePath)) {
            return false;
        }
		// 判断是否是图片
		if (!checkImages(pastePath)) {
			return false;
		}

		File file = new File(pastePath);
		if (!file.exists()) {
			return false;
		}
		// 打开大图
		processImages(v.getContext(), file);
		return true;
	}


	/**
	 * 判断图片是否有效
	 * 
	 * @param pastePath
	 */
	protected abstract boolean checkImages(String pastePath);

	/**
	 * 显示图片
	 * 
	 * @param context
	 * @param file
	 */
	protected abstract void processImages(Context context, File file);

}

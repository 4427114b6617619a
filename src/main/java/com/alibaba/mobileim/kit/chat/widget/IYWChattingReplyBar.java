/*
 * Declares what other code can ask of a chat reply bar: its input EditText, showing and hiding an
 * attached fragment, the record window and the soft keyboard, a clickable right drawable in the
 * input, and its background color.
 */
package com.alibaba.mobileim.kit.chat.widget;

import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.widget.EditText;

import com.alibaba.mobileim.ui.common.clipboard.OnEditTextDrawableClickListener;

public interface IYWChattingReplyBar {
	EditText getInputEditTextView();
	/**
	 * 显示更多发送消息内容选择view
	 */
	public void showReplyFragment(Fragment fragment,int requestCode);
	public void hideReplyFragment();
	public void hideRecordWindow();
	/**
	 * 显示输入键盘
	 */
	public void showKeyboard();
	/**
	 * 隐藏输入键盘
	 */
	public void hideKeyBoard();

	public void setInputEditTextRightDrawable(Drawable rightDrawable,
                                              OnEditTextDrawableClickListener listener);
	public void setBackgroundColor(int color);
	/**
	 * 显示录音Window。
	 */
	public void showRecordWindow();
}

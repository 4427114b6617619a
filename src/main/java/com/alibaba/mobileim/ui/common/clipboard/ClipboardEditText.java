/*
 * An EditText for the chat input that watches its own text for the current clipboard text and,
 * when an OnPasteListener accepts it, removes that text again. It also routes the paste menu item
 * to an OnPasteSmilyListener and turns a tap on its right compound drawable into a callback. The
 * text watcher is registered in the constructor, but detection does nothing until
 * setOnPasteListener is called. On each touch release the reply bar set by setChattingReplyBar is
 * told to show or hide the keyboard.
 */
package com.alibaba.mobileim.ui.common.clipboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.alibaba.mobileim.kit.chat.widget.IYWChattingReplyBar;

/**
 * 
 * 聊天窗口使用的edittext
 */
public class ClipboardEditText extends EditText{
	private static final String TAG = "ClipboardEditText";
	private Context mContext;
	private Handler handler;
	private Drawable mRightDrawable;
	private OnEditTextDrawableClickListener mOnEditTextDrawableClickListener;
	private OnPasteListener onPasteListener;
	private OnPasteSmilyListener onPasteSmilyListener;
	private boolean isPasteSmily;
	private IYWChattingReplyBar mChattingReplyBar;
	
	public ClipboardEditText(Context context) {
		this(context, null);
	}

	public ClipboardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Main-looper handler, used only to re-enable the view one second after a drawable tap.
		handler = new Handler(Looper.getMainLooper());
		super.addTextChangedListener(ClipTextWatcher);
		this.mContext=context;
	}

	public void setOnPasteListener(OnPasteListener onPasteListener) {
		this.onPasteListener = onPasteListener;
	}


	public void setOnPasteSmilyListener(OnPasteSmilyListener onPasteSmilyListener) {
		this.onPasteSmilyListener = onPasteSmilyListener;
	}

	public void setText(String text) {
		super.setText(text);
	}
	/**
	 * Written by onTextChanged with the listener's result and read by afterTextChanged, so
	 * clipboard text is removed only when the listener handled it.
	 */
	private boolean needReplace = false;
	private TextWatcher ClipTextWatcher = new TextWatcher() {
		private String clipContent;
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 文本改变，查看输入文本中是否包含剪切板图片路径
			if (onPasteListener == null || s == null) {
				return;
			}
			ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			if (!clip.hasText()) {
				return;
			}
			if (TextUtils.isEmpty(clip.getText())) {
				return;
			}
			// Kept in a field so afterTextChanged can find and delete the same string.
			clipContent = clip.getText().toString();
			// Example: with clipboard "/sdcard/a.jpg" and text "hi /sdcard/a.jpg", the text
			// contains it, so performPaste runs.
			if (s.toString().contains(clipContent)) {
				needReplace = onPasteListener.performPaste(ClipboardEditText.this);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// 删除剪切板文本内容
			String pastePath = s.toString();
			if (TextUtils.isEmpty(clipContent)) {
				return;
			}
			int index = -1;
			index = pastePath.indexOf(clipContent);
			if (index != -1 && needReplace) {
				// Only the first occurrence is removed; the replace fires this watcher again, but
				// the text then no longer contains it unless it was pasted twice.
				s.replace(index, index + clipContent.length(), "");
			}
		}
	};

	@Override
	public boolean onTextContextMenuItem(int id) {
		// When a smiley listener is set, the system paste is skipped and the listener does the
		// work; returning true marks the item as consumed.
		if(id==android.R.id.paste && onPasteSmilyListener!=null){
			onPasteSmilyListener.onPaste(this);
			return true;
		}
		return super.onTextContextMenuItem(id);
	}

	
	/**
	 * 设置右侧的drawable及点击事件
	 * @param drawable
	 * @param listener
	 */
	public void setRightDrawable(Drawable drawable,OnEditTextDrawableClickListener listener){
		if(drawable == null){
			return;
		}
		mRightDrawable = drawable;
		setCompoundDrawablesWithIntrinsicBounds(null, null, mRightDrawable, null);
		setCompoundDrawablePadding(20);
		mOnEditTextDrawableClickListener = listener;
	}
	

	public Drawable getRightDrawable(){
		return mRightDrawable;
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean needPassEvent = false;
		if (mRightDrawable != null && mOnEditTextDrawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {

			int x = (int) event.getX();

			// The hit strip lies between the inner right padding and the total right padding,
			// which covers the drawable and its 20px gap. For example, width 500, padding 10 and a
			// 40px drawable give x in (430, 490); the vertical position is not checked.
			boolean isClick = (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight());
			int drawHeight = mRightDrawable.getBounds().height();
			int drawableYStart = (getHeight() - drawHeight) / 2;

			if (isClick) {
				if(mChattingReplyBar != null){
					mChattingReplyBar.hideKeyBoard();
				}
				Activity activity = (Activity) mContext;
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				mOnEditTextDrawableClickListener.onClick();
				needPassEvent = true;
				// Disabling for 1000 ms ignores further taps during that second, so the callback
				// cannot fire twice in a row.
				this.setEnabled(false);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ClipboardEditText.this.setEnabled(true);
					}
				}, 1000);
			}

		}

		// Any other release, including taps off the drawable, asks the reply bar to show the
		// keyboard.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!needPassEvent) {
				if (mChattingReplyBar != null) {
					mChattingReplyBar.showKeyboard();
				}
			}
		}

		// The event always continues to EditText, so normal cursor and focus handling still run.
		return super.onTouchEvent(event);
	}

	
	public void setChattingReplyBar(IYWChattingReplyBar replyBar){
		mChattingReplyBar = replyBar;
	}
}

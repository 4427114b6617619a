/*
 * A chained-setter confirmation dialog: callers set a title, a message, an optional picture, a
 * head image and one or two buttons, then call show. Setters only record values in fields.
 * onCreateView inflates the layout, and initUI copies those fields into the views once, so most
 * setters called after the view exists have no visible effect. setRightButton is the exception,
 * because it also pushes its values into the live views. Button taps dismiss the dialog and then
 * tell a single listener which side was tapped.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommonDialogStyle3Fragment extends CartoonStyledDialogFragment {

	private View content;
	/**
	 * Each text has a string field and a resource-id field. The setters clear whichever one they
	 * are not setting, and getText uses the resource id whenever it is nonzero.
	 */
	private String title = "";
	private String leftButtonText = "\u53d6\u6d88";
	private String rightButtonText = "\u786e\u5b9a";

	private String headImgUrl;
	private int defaultHeadImageResId;

	private String dialogImgRes = "";
	private CharSequence message = "";

	private int titleRes = 0;
	private int messageRes = 0;
	private int leftButtonTextRes = 0;
	private int rightButtonTextRes = 0;

	private int margin = 0;

	/**
	 * Zero means keep the color from the layout, because initUI applies only nonzero colors.
	 */
	private int rightButtonTextColor;
	/**
	 * Assigned in initUI and null until the view is created; setRightButton checks it to decide
	 * whether it can update the live button.
	 */
	private TextView tvRight;

	private onDialogButtonClickListener clickListener;
	private boolean rightButtonEnabled = true;
	private ProgressBar pbRight;
	private boolean pbIsShow = false;
	/**
	 * initUI touches the head image only when this is true, which setHeadImgUrl sets even for a
	 * null url.
	 */
	private boolean hasHeadImgSeted = false;
	private boolean isShowExitBtn =false;

	private boolean isShowPic = false;
	/**
	 * Placeholder shown before and during the load of dialogImgRes; it stays 0 unless
	 * setShowPicRes is called.
	 */
	private int picResId =0;

	private int leftButtonTextColor;
	private DialogInterface.OnDismissListener onDismissListener;

	public static CommonDialogStyle3Fragment newInstance() {
		return new CommonDialogStyle3Fragment();
	}

	/**
	 * @param title the title to set
	 */
	public CommonDialogStyle3Fragment setTitle(String title) {
		this.title = title;
		// Clearing titleRes makes getText pick this string; setTitle(int) does the reverse by
		// blanking the string.
		titleRes = 0;
		return this;
	}

	public CommonDialogStyle3Fragment setTitle(int res) {
		titleRes = res;
		title = "";
		return this;
	}

	/**
	 * @param message the message to set
	 */
	public CommonDialogStyle3Fragment setMessage(CharSequence message) {
		messageRes = 0;
		this.message = message;
		return this;
	}

	public CommonDialogStyle3Fragment setMessage(int res) {
		messageRes = res;
		message = "";
		return this;
	}

	/**
	 * @param leftButtonText the leftButtonText to set
	 */
	public CommonDialogStyle3Fragment setLeftButtonText(String leftButtonText) {
		leftButtonTextRes = 0;
		this.leftButtonText = leftButtonText;
		return this;
	}

	public CommonDialogStyle3Fragment setLeftButtonText(int res) {
		leftButtonTextRes = res;
		leftButtonText = "";
		return this;
	}

	public CommonDialogStyle3Fragment setSingleButton(String text, onDialogButtonClickListener listener){
		setSingleButton(text, 0, listener);
		return this;
	}
	
	public CommonDialogStyle3Fragment setSingleButton(String text, int textColor, onDialogButtonClickListener listener){
		// An empty left label makes initUI hide the left button and give the right one the middle
		// background. A textColor of 0 keeps the layout's color.
		setLeftButtonText("");
		setRightButtonText(text);
		setRightButtonTextColor(textColor);
		setOnDialogButtonClickListener(listener);
		return this;
	}
	
	public CommonDialogStyle3Fragment setHeadImgUrl(String url, int defaultResId) {
		this.headImgUrl = url;
		this.defaultHeadImageResId = defaultResId;

		hasHeadImgSeted = true;
		return this;
	}

	public CommonDialogStyle3Fragment setLeftButtonTextColor(int leftButtonTextColor) {
		this.leftButtonTextColor = leftButtonTextColor;
		return this;
	}

	/**
	 * @param rightButtonText the rightButtonText to set
	 */
	public CommonDialogStyle3Fragment setRightButtonText(String rightButtonText) {
		rightButtonTextRes = 0;
		this.rightButtonText = rightButtonText;
		return this;
	}

	public CommonDialogStyle3Fragment setRightButton(String rightButtonText,
												   int rightButtonTextColor, boolean enabled, boolean showProgressbar) {
		this.rightButtonTextRes = 0;
		this.rightButtonText = rightButtonText;
		this.rightButtonTextColor = rightButtonTextColor;
		this.rightButtonEnabled = enabled;
		this.pbIsShow = showProgressbar;

		// tvRight and pbRight are non-null only after initUI has run, so before that these values
		// are just stored and applied later by initUI.
		if (tvRight != null) {
			tvRight.setText(this.rightButtonText);
			tvRight.setTextColor(this.rightButtonTextColor);
			tvRight.setEnabled(this.rightButtonEnabled);
			pbRight.setVisibility(showProgressbar ? View.VISIBLE : View.GONE);
		}
		return this;
	}

	public CommonDialogStyle3Fragment setRightButtonEnable(boolean enable) {
		this.rightButtonEnabled = enable;
		return this;
	}

	public String getRightButtonText(){
		return rightButtonText;
	}

	public CommonDialogStyle3Fragment setRightButtonText(int res) {
		rightButtonTextRes = res;
		rightButtonText = "";
		return this;
	}

	public CommonDialogStyle3Fragment setRightButtonTextColor(int color) {
		rightButtonTextColor = color;
		return this;
	}

	public CommonDialogStyle3Fragment setShowExitBtn(boolean isShowExitBtn){
		this.isShowExitBtn = isShowExitBtn;
		return this;
	}

	/**
	 * Example: res 0 returns cs unchanged, while any nonzero res is looked up with
	 * context.getString and cs is ignored.
	 */
	private CharSequence getText(Context context, CharSequence cs, int res) {
		return res != 0 ? context.getString(res) : cs;
	}

	public CommonDialogStyle3Fragment setDialogImg(String imgName) {
		// Null or empty names are ignored, which leaves isShowPic and any earlier URL as they
		// were.
		if (!TextUtils.isEmpty(imgName)){
			dialogImgRes = ImagePicUtils.buildHashedImageUrl(imgName);
			isShowPic = true;
		}
		return this;
	}

	private void initUI(Context context, View contentView) {
		// findViewById returns null when the layout has no such view, so that case is skipped.
		ImageButton ibExit = ((ImageButton) contentView.findViewById(R.id.ib_exit));
		if (ibExit != null){
			if (isShowExitBtn){
				ibExit.setVisibility(View.VISIBLE);
				ibExit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			}else {
				ibExit.setVisibility(View.GONE);
			}
		}
		TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
		tvTitle.setText(getText(context, title, titleRes));
		// The title is hidden when no resource is set and the string is empty, which is the case
		// with the defaults.
		if (tvTitle.getText().length() == 0) {
			tvTitle.setVisibility(View.GONE);
		}

		RoundedImageView ivDialogImg = (RoundedImageView) contentView.findViewById(R.id.dialog_pic);

		if (isShowPic){
			ivDialogImg.setVisibility(View.VISIBLE);
			// The placeholder appears first, and the hashed URL, if there is one, then loads into
			// the same view with picResId as its fallback.
			ivDialogImg.setImageResource(picResId);
			if (!TextUtils.isEmpty(dialogImgRes)) {
				ImageLoader.getInstance().loadImage(context, dialogImgRes, ivDialogImg, picResId);
			}
		}else{
			ivDialogImg.setVisibility(View.GONE);
		}

		ImageView civHead = (ImageView) contentView.findViewById(R.id.civ_head);

		// Without setHeadImgUrl, the head view keeps whatever the layout inflated.
		if (hasHeadImgSeted){
			civHead.setImageResource(defaultHeadImageResId);
			civHead.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImage(context, headImgUrl, civHead, defaultHeadImageResId);
		}

		TextView tvContent =(TextView)contentView.findViewById(R.id.tv_content);
		if(tvContent!=null){
			tvContent.setText(getText(context,message,messageRes));

		}

		tvRight = (TextView) contentView.findViewById(R.id.tv_right);
		pbRight = (ProgressBar) contentView.findViewById(R.id.pb_right);
		pbRight.setVisibility(pbIsShow ? View.VISIBLE : View.GONE);
		if (rightButtonTextColor != 0) {
			tvRight.setTextColor(rightButtonTextColor);
		}

		tvRight.setEnabled(rightButtonEnabled);
		tvRight.setText(getText(context, rightButtonText, rightButtonTextRes));
		tvRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismiss runs before the callback, so the listener acts on a dialog that is
				// already closing; false marks the right button.
				dismiss();
				if (clickListener != null) {
					clickListener.onButtonClick(CommonDialogStyle3Fragment.this, false);
				}
			}
		});

		TextView tvLeft = (TextView) contentView.findViewById(R.id.tv_left);
		if (leftButtonTextColor != 0){
			tvLeft.setTextColor(leftButtonTextColor);
		}
		CharSequence backText = getText(context, leftButtonText, leftButtonTextRes);
		// An empty left label switches to the one-button look. leftButtonText defaults to a
		// non-empty string, so two buttons is the default.
		if (TextUtils.isEmpty(backText)){
			tvLeft.setVisibility(View.GONE);
			tvRight.setBackgroundResource(R.drawable.confirm_button_middle);
		}else{
			tvLeft.setVisibility(View.VISIBLE);
			tvRight.setBackgroundResource(R.drawable.confirm_button_right);
		}
		tvLeft.setText(backText);
		tvLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (clickListener != null) {
					clickListener.onButtonClick(CommonDialogStyle3Fragment.this, true);
				}
			}
		});
	}

	public CommonDialogStyle3Fragment setOnDialogButtonClickListener(onDialogButtonClickListener l) {
		this.clickListener = l;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		content = inflater.inflate(R.layout.dialog_common_style3, container,
				false);
		initUI(inflater.getContext(), content);
		return content;
	}

	/**
	 * isLeftButton is true for taps on tv_left and false for taps on tv_right.
	 */
	public interface onDialogButtonClickListener {

		public void onButtonClick(CommonDialogStyle3Fragment dlg, boolean isLeftButton);

	}

	/**
	 * This also turns isShowPic on; a later isShowPic(false) hides the picture again.
	 */
	public CommonDialogStyle3Fragment setShowPicRes(int resId){
		this.isShowPic = true;
		this.picResId = resId;
		return this;
	}

	public CommonDialogStyle3Fragment isShowPic(boolean isShow){
		this.isShowPic = isShow;
		return this;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// After the base handling, dismissal is forwarded to the optional listener, and nothing
		// more happens if it is null.
		super.onDismiss(dialog);
		if (onDismissListener != null)
			onDismissListener.onDismiss(dialog);
	}

	public CommonDialogStyle3Fragment setOnDismissListener(DialogInterface.OnDismissListener l) {
		onDismissListener = l;
		return this;
	}

	@Override
	public void show(final FragmentManager fm, final String tag) {
		try {
			// Removing this fragment first lets show be called on an instance that is already
			// added, instead of adding it twice. Any exception, such as a commit after state is
			// saved, is printed and swallowed.
			fm.beginTransaction().remove(this).commit();
			super.show(fm, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Shows a configurable dialog with a title, message, optional head image or picture, and one or
 * two buttons. Callers chain setters on a fresh instance before showing it, and those setters only
 * store values. When the view is created, onCreateView inflates the layout and initUI copies the
 * stored values into the views. Each text is kept either as a string or as a resource id; setting
 * one form clears the other, and getText picks whichever is set. Either button dismisses the
 * dialog and then tells the shared listener which side was tapped. show removes any earlier add of
 * this instance before adding it again.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

public class CommonDialogStyle2Fragment extends CartoonStyledDialogFragment {
    private String title = "";
    /**
     * Default labels used when no text setter is called; setting the left label to an empty string
     * hides the left button in initUI.
     */
    private String leftButtonText = "取消";
    private String rightButtonText = "确定";
    private String headImgUrl;
    private String dialogImgRes = "";
    private CharSequence message = "";
    /**
     * A value of 0 means no resource is set, so getText falls back to the matching string field.
     */
    private int titleRes = 0;
    private int messageRes = 0;
    private int leftButtonTextRes = 0;
    private int rightButtonTextRes = 0;
    private int margin = 0;
    private boolean rightButtonEnabled = true;
    private boolean pbIsShow = false;
    /**
     * Set to true only by setHeadImgUrl; while false, initUI leaves the head image view as the
     * layout defines it.
     */
    private boolean hasHeadImgSeted = false;
    private boolean isShowExitBtn = false;
    private boolean isShowPic = false;
    private View content;
    /**
     * These stay null until initUI runs; setRightButton checks tvRight to decide whether to update
     * the views directly or only store the values.
     */
    private ProgressBar pbRight;
    private TextView tvRight;
    /**
     * A colour of 0 means unset; initUI then keeps the colour from the layout.
     */
    private int leftButtonTextColor, rightButtonTextColor;
    private onDialogButtonClickListener clickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private int defaultHeadImageResId;

    private int picResId = 0;

    public interface onDialogButtonClickListener {
        /**
         * isLeftButton is true for the left button and false for the right one; the dialog is
         * already dismissing when this is called.
         */
        void onButtonClick(CommonDialogStyle2Fragment dialog, boolean isLeftButton);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_common_style2, container, false);
        content = v;
        initUI(inflater.getContext(), content);
        return v;
    }

    public static CommonDialogStyle2Fragment newInstance() {
        return new CommonDialogStyle2Fragment();
    }

    public CommonDialogStyle2Fragment setTitle(String title) {
        this.title = title;
        this.titleRes = 0;
        return this;
    }

    /**
     * Clearing the string means getText uses only the resource id, whichever setter was called
     * before.
     */
    public CommonDialogStyle2Fragment setTitle(int title) {
        this.title = "";
        this.titleRes = title;
        return this;
    }

    public CommonDialogStyle2Fragment setMessage(CharSequence message) {
        this.messageRes = 0;
        this.message = message;
        return this;
    }

    public CommonDialogStyle2Fragment setMessage(int messageRes) {
        this.message = "";
        this.messageRes = messageRes;
        return this;
    }

    public CommonDialogStyle2Fragment setLeftButtonText(String leftButtonText) {
        this.leftButtonTextRes = 0;
        this.leftButtonText = leftButtonText;
        return this;
    }

    public CommonDialogStyle2Fragment setLeftButtonText(int leftButtonTextRes) {
        this.leftButtonText = "";
        this.leftButtonTextRes = leftButtonTextRes;
        return this;
    }

    /**
     * 设置单按钮提示
     *
     * @param rightButtonText               右侧按钮文字
     * @param clickListener onDialogButtonClickListener
     */
    public CommonDialogStyle2Fragment setSingleButton(String rightButtonText, onDialogButtonClickListener clickListener) {
        // Passes colour 0, which initUI treats as keeping the layout's right-button colour.
        setSingleButton(rightButtonText, 0, clickListener);
        return this;
    }


    /**
     * 设置单按钮提示
     *
     * @param rightButtonText               右侧按钮文字
     * @param rightButtonTextColor          右侧按钮文字颜色
     * @param clickListener onDialogButtonClickListener
     */
    public CommonDialogStyle2Fragment setSingleButton(String rightButtonText, int rightButtonTextColor, onDialogButtonClickListener clickListener) {
        // An empty left label makes initUI hide the left button and give the right button the
        // middle background.
        setLeftButtonText("");
        setRightButtonText(rightButtonText);
        setRightButtonTextColor(rightButtonTextColor);
        setOnDialogButtonClickListener(clickListener);
        return this;
    }

    public CommonDialogStyle2Fragment setHeadImgUrl(String headImgUrl, int defaultHeadImageResId) {
        // The default image is shown at once in initUI and also passed to the loader as its
        // placeholder while headImgUrl loads.
        this.headImgUrl = headImgUrl;
        this.defaultHeadImageResId = defaultHeadImageResId;
        this.hasHeadImgSeted = true;
        return this;
    }

    public CommonDialogStyle2Fragment setLeftButtonTextColor(int leftButtonTextColor) {
        this.leftButtonTextColor = leftButtonTextColor;
        return this;
    }

    public CommonDialogStyle2Fragment setRightButtonText(String rightButtonText) {
        this.rightButtonTextRes = 0;
        this.rightButtonText = rightButtonText;
        return this;
    }

    public CommonDialogStyle2Fragment setRightButton(String rightButtonText, int rightButtonTextColor, boolean isEnable, boolean pbIsShow) {
        this.rightButtonTextRes = 0;
        this.rightButtonText = rightButtonText;
        this.rightButtonTextColor = rightButtonTextColor;
        this.rightButtonEnabled = isEnable;
        this.pbIsShow = pbIsShow;
        // If the view already exists, the change is applied at once, which lets a caller switch
        // the button into a busy state while the dialog is open; otherwise initUI applies the
        // stored values later.
        if (tvRight != null) {
            tvRight.setText(this.rightButtonText);
            if (rightButtonTextColor != 0)
                tvRight.setTextColor(rightButtonTextColor);
            tvRight.setEnabled(isEnable);
            pbRight.setVisibility(pbIsShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonDialogStyle2Fragment setRightButtonEnable(boolean isEnable) {
        // Only stored; unlike setRightButton, this has no effect on a dialog that is already
        // showing.
        this.rightButtonEnabled = isEnable;
        return this;
    }

    public String getRightButtonText() {
        return this.rightButtonText;
    }

    public CommonDialogStyle2Fragment setRightButtonText(int rightButtonTextRes) {
        this.rightButtonText = "";
        this.rightButtonTextRes = rightButtonTextRes;
        return this;
    }

    public CommonDialogStyle2Fragment setRightButtonTextColor(int rightButtonTextColor) {
        this.rightButtonTextColor = rightButtonTextColor;
        return this;
    }

    public CommonDialogStyle2Fragment setShowExitBtn(boolean isShowExitBtn) {
        this.isShowExitBtn = isShowExitBtn;
        return this;
    }

    private CharSequence getText(Context context, CharSequence strDef, int strRes) {
        // For example, strRes 0 with strDef "abc" returns "abc", and any non-zero strRes is
        // resolved through the context, ignoring strDef.
        return strRes != 0 ? context.getString(strRes) : strDef;
    }

    public CommonDialogStyle2Fragment setDialogImg(String dialogImgRes) {
        // A null or empty argument leaves the previous value unchanged.
        if (!TextUtils.isEmpty(dialogImgRes)) {
            this.dialogImgRes = ImagePicUtils.buildHashedImageUrl(dialogImgRes);
            this.isShowPic = true;
        }
        return this;
    }

    private void initUI(Context context, View root) {
        final ImageButton ibExit = (ImageButton) root.findViewById(R.id.ib_exit);
        // The null check lets layouts without an exit button reuse this code.
        if (ibExit != null) {
            if (isShowExitBtn) {
                ibExit.setVisibility(View.VISIBLE);
                ibExit.setOnClickListener(v -> dismiss());
            } else {
                ibExit.setVisibility(View.GONE);
            }
        }
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvTitle.setText(getText(context, title, titleRes));
        // With the default title "" and titleRes 0, the text is empty, so the title view is
        // removed from the layout.
        if (tvTitle.getText().length() == 0) {
            tvTitle.setVisibility(View.GONE);
        }
        RoundedImageView ivPic = (RoundedImageView) root.findViewById(R.id.dialog_pic);
        // Calling isShowPic(true) without setShowPicRes leaves picResId at 0.
        if (isShowPic) {
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setImageResource(picResId);
            if (!TextUtils.isEmpty(dialogImgRes))
                ImageLoader.getInstance().loadImage(context, dialogImgRes, ivPic, picResId);
        } else {
            ivPic.setVisibility(View.GONE);
        }

        //头像
        ImageView civHead = (ImageView) root.findViewById(R.id.civ_head);
        // The default image is set first so the view is never blank while the URL loads.
        if (hasHeadImgSeted) {
            civHead.setImageResource(defaultHeadImageResId);
            civHead.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImagePlaceholder(context, headImgUrl, civHead, defaultHeadImageResId);
        }

        TextView content = (TextView) root.findViewById(R.id.tv_content);
        if (content != null)
            content.setText(getText(context, message, messageRes));
        if (content != null && messageColor != 0)
            content.setTextColor(messageColor);
        if (content != null && contentClickable)
            content.setMovementMethod(LinkMovementMethod.getInstance());
        //确定按钮
        tvRight = (TextView) root.findViewById(R.id.tv_right);
        pbRight = (ProgressBar) root.findViewById(R.id.pb_right);
        pbRight.setVisibility(pbIsShow ? View.VISIBLE : View.GONE);
        // A colour of 0 is skipped, so the layout colour stays in place.
        if (rightButtonTextColor != 0)
            tvRight.setTextColor(rightButtonTextColor);
        tvRight.setEnabled(rightButtonEnabled);
        tvRight.setText(getText(context, rightButtonText, rightButtonTextRes));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses before the listener runs, so a listener that opens another
                // dialog is not stacked on this one.
                CommonDialogStyle2Fragment.this.dismiss();
                if (clickListener != null)
                    clickListener.onButtonClick(CommonDialogStyle2Fragment.this, false);
            }
        });
        //取消按钮
        TextView tvLeft = (TextView) root.findViewById(R.id.tv_left);
        if (leftButtonTextColor != 0)
            tvLeft.setTextColor(leftButtonTextColor);
        CharSequence leftBtnText = getText(context, leftButtonText, leftButtonTextRes);
        // The right button's background depends on whether it stands alone (middle) or beside the
        // left button (right).
        if (TextUtils.isEmpty(leftBtnText)) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setBackgroundResource(R.drawable.confirm_button_middle);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setBackgroundResource(R.drawable.confirm_button_right);
        }
        tvLeft.setText(leftBtnText);
        if (rightButtonBackgroundRes != 0)
            tvRight.setBackgroundResource(rightButtonBackgroundRes);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogStyle2Fragment.this.dismiss();
                if (clickListener != null)
                    clickListener.onButtonClick(CommonDialogStyle2Fragment.this, true);
            }
        });
    }

    public CommonDialogStyle2Fragment setOnDialogButtonClickListener(onDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CommonDialogStyle2Fragment setShowPicRes(int picResId) {
        this.isShowPic = true;
        this.picResId = picResId;
        return this;
    }

    public CommonDialogStyle2Fragment isShowPic(boolean isShowPic) {
        this.isShowPic = isShowPic;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The extra listener runs after the base class has handled the dismiss.
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    public CommonDialogStyle2Fragment setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //在每个add事务前增加一个remove事务
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int messageColor = 0;
    private int rightButtonBackgroundRes = 0;

    /** Colour of the message text; 0 keeps the layout's colour. */
    public CommonDialogStyle2Fragment setMessageColor(int messageColor) {
        this.messageColor = messageColor;
        return this;
    }

    /** Background of the right button in place of the standard one; 0 keeps the standard one. */
    public CommonDialogStyle2Fragment setRightButtonBackground(int backgroundRes) {
        this.rightButtonBackgroundRes = backgroundRes;
        return this;
    }

    private boolean contentClickable = false;

    /** When true, links in the message (e.g. the agreement's) respond to taps. */
    public CommonDialogStyle2Fragment setContentClickable(boolean contentClickable) {
        this.contentClickable = contentClickable;
        return this;
    }

    private boolean leftButtonVisible = true;
    private boolean rightButtonVisible = true;

    /** Same as setOnDialogButtonClickListener. */
    public CommonDialogStyle2Fragment setOnButtonClickListener(onDialogButtonClickListener clickListener) {
        return setOnDialogButtonClickListener(clickListener);
    }

    /** When false, the left button is hidden and the right one stands alone in the middle. */
    public CommonDialogStyle2Fragment setLeftButtonVisible(boolean visible) {
        this.leftButtonVisible = visible;
        return this;
    }

    public CommonDialogStyle2Fragment setShowLeftButton(boolean visible) {
        return setLeftButtonVisible(visible);
    }

    /** When false, the right button is hidden. */
    public CommonDialogStyle2Fragment setRightButtonVisible(boolean visible) {
        this.rightButtonVisible = visible;
        return this;
    }

    public CommonDialogStyle2Fragment setShowRightButton(boolean visible) {
        return setRightButtonVisible(visible);
    }

    /** Applies the button visibility after initUI has filled the views. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View left = view.findViewById(R.id.tv_left);
        View right = view.findViewById(R.id.tv_right);
        if (!leftButtonVisible && left != null) {
            left.setVisibility(View.GONE);
            if (right != null && rightButtonBackgroundRes == 0)
                right.setBackgroundResource(R.drawable.confirm_button_middle);
        }
        if (!rightButtonVisible && right != null)
            right.setVisibility(View.GONE);
    }
}

/*
 * Configurable two-button message dialog. Callers chain setters that only store the title,
 * message, colours, button texts, images and cancel behaviour. onCreateView then inflates the
 * layout, and initUI applies all stored values in one pass, so a setter takes effect only if it is
 * called before the view is created. Each text can be given as literal text or as a resource id;
 * each setter clears the other form, so getText always uses the one set last. A button tap can
 * dismiss the dialog and then tells onDialogButtonClickListener which button was hit.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;

public class CommonDialogFragment extends CartoonStyledDialogFragment {
    private int titleTextColorRes;
    private int titleTextColor;
    /**
     * Each colour works the same way: the flag records that a colour was set, and a nonzero
     * resource id wins over the raw colour value, whichever of the two setters ran last.
     */
    private boolean hasTitleTextColorSeted = false;
    private int messageTextColor;
    private int messageTextColorRes;
    private boolean hasSetMessageTextColor = false;
    private int rightTextColor;
    private int rightTextColorRes;
    private int leftTextColorRes;
    private int leftTextColor;
    /**
     * Holds the hashed URL built by setDialogImg; while empty, the header image stays in its
     * layout state.
     */
    private String dialogImgRes = "";
    private int imgContentResId;
    /**
     * Zero keeps the text size from the layout.
     */
    private int messageTextSize;
    /**
     * The default left text is not empty, so the left button shows unless it is set to empty text.
     */
    private String leftButtonText = "取消";
    private String rightButtonText = "确定";
    private boolean hasRightTextColorSeted = false;
    private boolean hasLeftTextColorSeted = false;
    protected onDialogButtonClickListener clickListener;
    private CharSequence title = "";
    private CharSequence message = "";
    private int titleRes = 0;
    private int messageRes = 0;
    private int leftButtonTextRes = 0;
    private int rightButtonTextRes = 0;
    private boolean showImgContent = false;
    private boolean cancelable = true;
    /**
     * -1 leaves the message gravity from the layout unchanged.
     */
    private int gravity = -1;
    /**
     * When true, either button dismisses the dialog before the listener is called.
     */
    private boolean isAutoCallDismiss = true;
    /**
     * The cartoon picture can show only when this is true; setCartoonPic sets it, and a later
     * setCartoon call can change it.
     */
    private boolean hasCartoonSeted = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_common, container, false);
        // initUI reads every stored setting here, so changes made after this point do not reach
        // the dialog being shown.
        initUI(inflater.getContext(), root);
        return root;
    }

    public CommonDialogFragment setTitle(CharSequence title) {
        this.title = title;
        // Clearing the id makes getText use the text: setTitle(id) followed by setTitle("abc")
        // shows abc.
        titleRes = 0;
        return this;
    }

    public CommonDialogFragment setTitle(int titleRes) {
        this.titleRes = titleRes;
        this.title = "";
        return this;
    }

    public CommonDialogFragment setTitleTextColor(int color) {
        hasTitleTextColorSeted = true;
        titleTextColor = color;
        return this;
    }

    public CommonDialogFragment setTitleTextColorRes(int colorRes) {
        hasTitleTextColorSeted = true;
        titleTextColorRes = colorRes;
        return this;
    }

    public CommonDialogFragment setMessageTextColorRes(int colorRes) {
        hasSetMessageTextColor = true;
        messageTextColorRes = colorRes;
        return this;
    }

    public CommonDialogFragment setMessageTextColor(int color) {
        hasSetMessageTextColor = true;
        messageTextColor = color;
        return this;
    }

    public CommonDialogFragment setMessageTextSize(int sp) {
        messageTextSize = sp;
        return this;
    }

    public CommonDialogFragment setMessage(CharSequence message) {
        messageRes = 0;
        this.message = message;
        return this;
    }

    public CommonDialogFragment setMessage(int strRes) {
        messageRes = strRes;
        this.message = "";
        return this;
    }

    public CommonDialogFragment setMessageGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonDialogFragment setLeftButtonText(String text) {
        leftButtonTextRes = 0;
        this.leftButtonText = text;
        return this;
    }

    public CommonDialogFragment setLeftButtonText(int textRes) {
        leftButtonTextRes = textRes;
        this.leftButtonText = "";
        return this;
    }

    public CommonDialogFragment setRightButtonText(String text) {
        rightButtonTextRes = 0;
        this.rightButtonText = text;
        return this;
    }

    public CommonDialogFragment setRightTextColor(int color) {
        hasRightTextColorSeted = true;
        rightTextColor = color;
        return this;
    }

    public CommonDialogFragment setRightTextColorRes(int colorRes) {
        hasRightTextColorSeted = true;
        rightTextColorRes = colorRes;
        return this;
    }

    public CommonDialogFragment setLeftTextColor(int color) {
        hasLeftTextColorSeted = true;
        leftTextColor = color;
        return this;
    }

    public CommonDialogFragment setLeftTextColorRes(int colorRes) {
        hasLeftTextColorSeted = true;
        leftTextColorRes = colorRes;
        return this;
    }

    public CommonDialogFragment isShowImgContent(boolean isShowImgContent) {
        this.showImgContent = isShowImgContent;
        return this;
    }

    public CommonDialogFragment setImgContent(int imgId) {
        this.imgContentResId = imgId;
        return this;
    }

    public CommonDialogFragment setCancelabled(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CommonDialogFragment setAutoCallDismiss(boolean isAutoClose) {
        isAutoCallDismiss = isAutoClose;
        return this;
    }

    private CharSequence getText(Context context, CharSequence title, int titleRes) {
        // A nonzero resource id is resolved and wins over the literal text.
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

    public CommonDialogFragment setDialogImg(String dialogImg) {
        // Empty or null input leaves any earlier image URL in place.
        if (!TextUtils.isEmpty(dialogImg)) {
            dialogImgRes = ImagePicUtils.buildHashedImageUrl(dialogImg);
        }
        return this;
    }

    private int margin = 0;

    private void initUI(final Context context, View root) {
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvTitle.setText(getText(context, title, titleRes));
        if (hasTitleTextColorSeted) {
            tvTitle.setTextColor(titleTextColorRes == 0 ? titleTextColor : getResources().getColor(titleTextColorRes));
        }
        // An empty title hides the title view and shows the v_white view in its place.
        if (tvTitle.getText().length() == 0) {
            tvTitle.setVisibility(View.GONE);
            root.findViewById(R.id.v_white).setVisibility(View.VISIBLE);
        }

        // isNotMiMode() && hasCartoonSeted
        ImageView dialogPic = (ImageView) root.findViewById(R.id.dialog_pic);
        // The picture shows only when a cartoon was requested and the device check passes; in
        // every other case it is removed from the layout.
        if (!hasCartoonSeted || !isNotMiMode()) {
            dialogPic.setVisibility(View.GONE);
        } else {
            dialogPic.setImageResource(cartoonRes);
            // bringToFront draws the picture above main_content, which overlaps it because of the
            // negative top margin set below.
            dialogPic.bringToFront();
        }


        ImageView dialogImg = (ImageView) root.findViewById(R.id.dialog_img);
        if (!TextUtils.isEmpty(dialogImgRes)) {
            dialogImg.setVisibility(View.VISIBLE);
            // The image is loaded resized to 68dp square.
            ImageLoader.getInstance().loadImageResized(context, dialogImgRes, dialogImg, R.drawable.head_default_woman, DensityUtil.dip2px(68.0F), DensityUtil.dip2px(68.0F));

        }
        // This is the overlap in dp between the picture and the content. The LOADING picture gives
        // 2, so the top margin becomes -2dp; any other picture, such as WARNING, gives 10, so the
        // margin becomes -10dp. The margin is applied even when the picture is hidden.
        margin = cartoonRes == R.drawable.dialog_cartoon_1 ? 2 : 10;
        LinearLayout main_content = (LinearLayout) root.findViewById(R.id.main_content);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // New layout params replace those from the XML, so main_content is anchored below
        // dialog_pic with only the margin set here.
        lp.addRule(RelativeLayout.BELOW, R.id.dialog_pic);
        lp.setMargins(0, -DensityUtil.dip2px(margin), 0, 0);
        main_content.setLayoutParams(lp);
        TextView contentView = (TextView) root.findViewById(R.id.tv_content);
        ImageView iv_content = (ImageView) root.findViewById(R.id.iv_content);
        // Image mode hides the text view; with no image id set, the image view keeps whatever the
        // layout gives it.
        if (showImgContent) {
            iv_content.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            if (imgContentResId != 0) {
                iv_content.setImageResource(imgContentResId);
            }
        } else {
            iv_content.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(getText(context, message, messageRes));
            // A spannable message may contain clickable spans, so the view gets link movement. A
            // message given as a resource id leaves message as "", so it never takes this branch.
            if (message instanceof SpannableString) {
                contentView.setMovementMethod(LinkMovementMethod.getInstance());// 设置TextView可单击
                contentView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so it goes no further.
                        return true;
                    }
                });
                // A transparent highlight hides the colour flash when a span is pressed.
                contentView.setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
        }
        if (hasSetMessageTextColor) {
            contentView.setTextColor(messageTextColorRes == 0 ? messageTextColor : getResources().getColor(messageTextColorRes));
        }
        if (gravity != -1) {
            contentView.setGravity(gravity);
        }
        if (messageTextSize != 0) {
            // TextView.setTextSize with a single value treats it as sp.
            contentView.setTextSize(messageTextSize);
        }

        TextView rightButton = (TextView) root.findViewById(R.id.tv_right);
        if (hasRightTextColorSeted) {
            rightButton.setTextColor(rightTextColorRes == 0 ? rightTextColor : getResources().getColor(rightTextColorRes));
        }
        rightButton.setText(getText(context, rightButtonText, rightButtonTextRes));
        // The right button reports leftClick as false.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoCallDismiss) {
                    dismiss();
                }
                if (clickListener != null) {
                    clickListener.onButtonClick(CommonDialogFragment.this, false);
                }
            }
        });
        TextView leftButton = (TextView) root.findViewById(R.id.tv_left);
        if (hasLeftTextColorSeted) {
            leftButton.setTextColor(leftTextColorRes == 0 ? leftTextColor : getResources().getColor(leftTextColorRes));
        }
        CharSequence leftText = getText(context, leftButtonText, leftButtonTextRes);
        // With empty left text, the left button is hidden and the right button switches to the
        // middle background; otherwise it uses the right-side background.
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.login_button_middle);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(R.drawable.login_button_right);
        }
        leftButton.setText(leftText);
        // The left button reports leftClick as true.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoCallDismiss) {
                    dismiss();
                }
                if (clickListener != null) {
                    clickListener.onButtonClick(CommonDialogFragment.this, true);
                }
            }
        });
        // getDialog can be null when the fragment is not shown as a dialog, and then these
        // settings are skipped.
        if (!cancelable) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back key events are consumed, so the back key cannot close a
                        // non-cancelable dialog.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 类似小米的机型（系统版本 4.4.4）上屏蔽图片。
     *
     * @return 不属于该类机型时返回 true
     */
    private boolean isNotMiMode() {
        // Returns false only when the system version contains 4.4.4 and the model contains one of
        // the four listed substrings; every other device gets true.
        String VersionName = AppInfoUtil.getSystemVersion();
        boolean isVersion444 = VersionName.contains("4.4.4") ? true : false;
        DebugLog.debug("test1", "VersionName:" + VersionName);
        String model = AppInfoUtil.getModel();
        DebugLog.debug("test1", "Model:" + model);
        boolean brand = (model.contains("MI") || model.contains("HM") || model.contains("小米") || model.contains("红米") ? true : false);
        if (!brand || !isVersion444) {
            return true;
        } else {
            return false;
        }
    }

    public interface onDialogButtonClickListener {
        /**
         * leftClick is true for the left button and false for the right button.
         */
        void onButtonClick(CommonDialogFragment dialog, boolean leftClick);
    }

    public void setOnDialogButtonClickListener(onDialogButtonClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public CommonDialogFragment setCartoonPic(int which) {
        // Choosing a picture also turns on its display; a later setCartoon(false) hides it again.
        hasCartoonSeted = true;
        return (CommonDialogFragment) super.setCartoonPic(which);
    }

    public CommonDialogFragment setCartoon(boolean isShowPic) {
        this.hasCartoonSeted = isShowPic;
        return this;
    }


    /** The dialog's message text; same as setMessage(CharSequence). */
    public CommonDialogFragment setContent(CharSequence content) {
        return setMessage(content);
    }

    public CommonDialogFragment setStyleMode(int which) {
        return setCartoonPic(which);
    }

    public CommonDialogFragment setLeftButtonTextColor(int color) {
        return setLeftTextColor(color);
    }

    public CommonDialogFragment setOnButtonClickListener(onDialogButtonClickListener listener) {
        setOnDialogButtonClickListener(listener);
        return this;
    }

    private int messageStyle = android.graphics.Typeface.NORMAL;

    /** Typeface style of the message (Typeface.NORMAL, BOLD, ...), applied once the view exists. */
    public CommonDialogFragment setMessageStyle(int style) {
        messageStyle = style;
        return this;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView contentView = view.findViewById(R.id.tv_content);
        if (contentView != null) contentView.setTypeface(contentView.getTypeface(), messageStyle);
    }

    /**
     * The look of the buttons: 0 the left and right pair (the default), 1 the right button alone in
     * the middle (the look the dialog takes when the left text is empty).
     */
    public CommonDialogFragment setButtonStyle(int style) {
        if (style == 1) {
            setLeftButtonText("");
        }
        return this;
    }
}

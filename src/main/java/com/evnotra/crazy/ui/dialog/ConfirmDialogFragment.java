/*
 * Shows a confirm dialog with a title, text or image content, a floating cartoon picture and one
 * confirm button. Setters store values, and onCreateView builds the whole view from them in a
 * single pass, so changes made after the dialog is shown have no effect. The layout can be
 * replaced, but any replacement must contain the same view ids that onCreateView looks up. A tap
 * on confirm dismisses the dialog and then calls the listener. An optional dismiss listener is
 * forwarded from onDismiss.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

/**
 * Description:封装通用的确认弹窗
 */

public class ConfirmDialogFragment extends CartoonStyledDialogFragment {

    /**
     * 0 or a negative value selects the default layout in onCreateView.
     */
    private int layoutResId;
    private String title;
    private String btnText;
    private CharSequence content;
    private OnComfirmClickListener clickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private int margin = 0;
    private int ivResId = 0;
    private boolean isCenter = false;
    private boolean hiddCartoonPic = false;

    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutResId = layoutResId <= 0 ? R.layout.dialog_inital_finish_help : layoutResId;
        View view = inflater.inflate(layoutResId, container, false);
        TextView text = (TextView) view.findViewById(R.id.tv_title);
        text.setText(title);
        final ImageView imgView = (ImageView) view.findViewById(R.id.imContent);
        RelativeLayout dialog_line = (RelativeLayout) view.findViewById(R.id.dialog_line);
        // The divider row is always hidden, whatever layout is used.
        dialog_line.setVisibility(View.GONE);
        TextView contentView = (TextView) view.findViewById(R.id.tvContent);
        if (isCenter)
            contentView.setGravity(Gravity.CENTER);
        contentView.setText(content);

        TextView confirmView = (TextView) view.findViewById(R.id.tv_conform);
        // Null or empty button text keeps the label from the layout.
        if (!TextUtils.isEmpty(btnText))
            confirmView.setText(btnText);
        ImageView dialogPic = (ImageView) view.findViewById(R.id.dialog_pic);
        // cartoonRes comes from the parent class and is set through setCartoonPic.
        dialogPic.setImageResource(cartoonRes);
        dialogPic.bringToFront();
        // The picture overlaps the content by a negative top margin: 2 dp for dialog_cartoon_1 and
        // 10 dp for any other image, converted to pixels by dip2px.
        margin = cartoonRes == R.drawable.dialog_cartoon_1 ? 2 : 10;
        LinearLayout main_content = (LinearLayout) view.findViewById(R.id.main_content);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.dialog_pic);
        // These params replace the ones from the layout, placing the content below the picture and
        // pulling it up by the margin.
        params.setMargins(0, -DensityUtil.dip2px(margin), 0, 0);
        main_content.setLayoutParams(params);
        if (hiddCartoonPic)
            dialogPic.setVisibility(View.INVISIBLE);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses before the listener runs.
                ConfirmDialogFragment.this.dismiss();
                if (clickListener != null)
                    clickListener.onComfirmed(ConfirmDialogFragment.this);
            }
        });

        // The cancel button is optional, so custom layouts without it still work.
        View cancelBtn = view.findViewById(R.id.btn_login_cancle);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        // Image mode hides the text and removes the cartoon entirely, overriding hiddCartoonPic's
        // INVISIBLE with GONE.
        if (ivResId != 0) {
            imgView.setImageResource(ivResId);
            imgView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            dialogPic.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's listener runs after the base class has handled the dismiss.
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    public ConfirmDialogFragment setDialogLayout(int layoutId) {
        this.layoutResId = layoutId;
        return this;
    }

    public ConfirmDialogFragment setHiddCartoonPic(boolean hiddCartoonPic) {
        this.hiddCartoonPic = hiddCartoonPic;
        return this;
    }

    /**
     * 设置弹窗标题
     *
     * @param text text
     */
    public ConfirmDialogFragment setDialogTitle(String text) {
        this.title = text;
        return this;
    }


    /**
     * 设置按钮文字
     *
     * @param btnText 按钮文字
     */
    public ConfirmDialogFragment setButtonText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public ConfirmDialogFragment setIvContent(int imgResId) {
        this.ivResId = imgResId;
        return this;
    }

    /**
     * 设置卡通图片，包括showDialog前调用有效，showDialog后设置无效
     *
     * @param cartoonRes 浮动图片资源ID R.drawable.dialog_cartoon_x
     */
    @Override
    public ConfirmDialogFragment setCartoonPic(int cartoonRes) {
        super.setCartoonPic(cartoonRes);
        return this;
    }

    /**
     * 设置弹窗文字内容
     *
     * @param content content
     */
    public ConfirmDialogFragment setDialogMessage(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * 设置弹窗文字内容，和内容是否居中显示
     *
     * @param content  content
     * @param isCenter isCenter
     */
    public ConfirmDialogFragment setDialogMessage(CharSequence content, boolean isCenter) {
        this.content = content;
        this.isCenter = isCenter;
        return this;
    }

    /**
     * 给按钮增加点击事件
     *
     * @param clickListener listener
     */
    public ConfirmDialogFragment setOnComfirmClickListener(OnComfirmClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 设置弹窗消失监听
     *
     * @param listener onDismissListener
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Returns void, unlike the other setters, so it cannot be chained.
        this.onDismissListener = listener;
    }

    public interface OnComfirmClickListener {

        /**
         * 当点击确定时的回调
         *
         * @param dialog 弹窗
         */
        void onComfirmed(Fragment dialog);
    }

    public ConfirmDialogFragment setStyleMode(int which) {
        return setCartoonPic(which);
    }

    public ConfirmDialogFragment setTitleText(String text) {
        return setDialogTitle(text);
    }

    public ConfirmDialogFragment setMessageText(CharSequence content) {
        return setDialogMessage(content);
    }

    public ConfirmDialogFragment setMessage(CharSequence content) {
        return setDialogMessage(content);
    }

    private boolean showCancel = true;

    /** Whether the layout's cancel button (when it has one) is shown; shown by default. */
    public ConfirmDialogFragment setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    /** DialogFragment.setCancelable in the builder chain. */
    public ConfirmDialogFragment setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    private boolean hideCancel;

    /** Hides the optional cancel button of the layout, leaving only the confirm button. */
    public ConfirmDialogFragment setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View cancelBtn = view.findViewById(R.id.btn_login_cancle);
        if (cancelBtn != null) {
            cancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
        if (cancelBtn != null && hideCancel) cancelBtn.setVisibility(View.GONE);
    }
}

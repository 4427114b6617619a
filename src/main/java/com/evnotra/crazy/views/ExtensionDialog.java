/*
 * Shows a full-screen dialog built from the l_sync_fail layout, with an optional title row, a
 * reminder text and either one sync button or a left/right button pair. Each setter returns the
 * dialog, so calls can be chained. The last button setter called decides which mode shows: the
 * left or right setter switches to the pair, and the sync setter switches back. onClick routes
 * each click to the matching optional listener. Only the close icon dismisses the dialog by
 * itself.
 */
package com.evnotra.crazy.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import app.util.ViewUtils;

/**
 * 适用于该效果的任何对话框
 */

public class ExtensionDialog extends Dialog implements View.OnClickListener {
    private TextView tvRemind;
    private ImageView imgClose;
    private LinearLayout lTitle;
    private LinearLayout lDoubleBtn;
    private TextView tvTitle;
    private Button btnLeft;
    private Button btnRight;
    private Button btnSync;

    public interface onDialogLeftButtonClickListener {
        void onLeftButtonClick(Dialog dialog);
    }

    private onDialogLeftButtonClickListener lClickListener;

    public interface onDialogRightButtonClickListener {
        void onRightButtonClick(Dialog dialog);
    }

    private onDialogRightButtonClickListener rClickListener;

    public interface onDialogButtonClickListener {
        void onButtonClick(Dialog dialog);
    }

    private onDialogButtonClickListener clickListener;

    public interface onDialogClosekListener {
        void onClose(Dialog dialog);
    }

    private onDialogClosekListener closeListener;

    /**
     * All four clickable views share this dialog as their click handler, which is why onClick
     * switches on the view id. setCancelable(false) stops the back key and outside touches from
     * closing it, so only the close icon or a listener's own dismiss() call ends it.
     */
    public ExtensionDialog(Context context) {
        super(context, R.style.SyncDialogFullScreen);
        RelativeLayout main = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.l_sync_fail, null);
        tvRemind = (TextView) ViewUtils.findView(main, R.id.tv_remind);
        imgClose = (ImageView) ViewUtils.findView(main, R.id.img_close);
        lTitle = (LinearLayout) ViewUtils.findView(main, R.id.l_title);
        lDoubleBtn = (LinearLayout) ViewUtils.findView(main, R.id.l_double_btn);
        tvTitle = (TextView) ViewUtils.findView(main, R.id.tv_title);
        btnLeft = (Button) ViewUtils.findView(main, R.id.btn_left);
        btnRight = (Button) ViewUtils.findView(main, R.id.btn_right);
        btnSync = (Button) ViewUtils.findView(main, R.id.btn_sync);
        btnSync.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        // The title row starts hidden, and only setDialogTitle shows it again. Nothing here hides
        // it afterwards.
        lTitle.setVisibility(View.GONE);
        setContentView(main);
        setCancelable(false);
    }

    public ExtensionDialog setDialogTitle(String title){
        lTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        return this;
    }

    /**
     * Changes only the body text and never touches visibility, so it can be called in any order
     * with the button setters.
     */
    public ExtensionDialog setRemind(String txt) {
        tvRemind.setText(txt);
        return this;
    }

    /**
     * Setting only the left text shows the pair with the right button keeping whatever text it was
     * inflated with. Set both sides for a full two-button dialog.
     */
    public ExtensionDialog setBtnLeftText(String txt) {
        lDoubleBtn.setVisibility(View.VISIBLE);
        btnSync.setVisibility(View.GONE);
        btnLeft.setText(txt);
        return this;
    }

    /**
     * 弹出同步记录按钮
     *
     * @param txt
     * @return ExtensionDialog
     */
    public ExtensionDialog setBtnSyncText(String txt) {
        // Hides the two-button row and shows btnSync again, even after a left or right setter.
        lDoubleBtn.setVisibility(View.GONE);
        btnSync.setVisibility(View.VISIBLE);
        btnSync.setText(txt);
        return this;
    }

    /**
     * Mirrors setBtnLeftText. Calling either one is enough to hide btnSync.
     */
    public ExtensionDialog setBtnRightText(String txt) {
        lDoubleBtn.setVisibility(View.VISIBLE);
        btnSync.setVisibility(View.GONE);
        btnRight.setText(txt);
        return this;
    }

    /**
     * Each listener field holds one listener at a time. A later call replaces the earlier one, and
     * passing null turns the callback off, since onClick checks for null.
     */
    public ExtensionDialog setOnDialogCloseListener(onDialogClosekListener listener) {
        this.closeListener = listener;
        return this;
    }

    public ExtensionDialog setOnDialogButtonClickListener(onDialogButtonClickListener listener) {
        this.clickListener = listener;
        return this;
    }


    public ExtensionDialog setOnDialogLeftButtonClickListener(onDialogLeftButtonClickListener listener) {
        this.lClickListener = listener;
        return this;
    }


    public ExtensionDialog setOnDialogRightButtonClickListener(onDialogRightButtonClickListener listener) {
        this.rClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A left, right or sync click with no listener set does nothing. Those buttons do not
        // dismiss the dialog; their listener must do it.
        switch (v.getId()) {
            case R.id.btn_left:
                if (lClickListener != null) {
                    lClickListener.onLeftButtonClick(this);
                }
                break;
            case R.id.btn_right:
                if (rClickListener != null) {
                    rClickListener.onRightButtonClick(this);
                }
                break;

            case R.id.btn_sync:
                if (clickListener != null) {
                    clickListener.onButtonClick(this);
                }
                break;
            // The close listener runs before dismiss(), so inside it the dialog is still showing.
            // Dismissal happens even when no listener is set.
            case R.id.img_close:
                if (closeListener != null) {
                    closeListener.onClose(this);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

}

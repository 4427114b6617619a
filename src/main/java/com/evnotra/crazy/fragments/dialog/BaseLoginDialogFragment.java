/*
 * Builds a login-flow dialog from a custom layout inside an AlertDialog subclass and returns it
 * from onCreateDialog. Fields such as customView, the title and message text or ids, the
 * background and footerView must be set before onCreateDialog. That method shows the dialog,
 * installs the layout and then applies those fields. The setters that touch titleView, messageView
 * or window only work after that call. Cancelling plays an out animation and schedules the real
 * close on a Timer, while dismiss closes at once, and clicks on the footer's cancel and suggestion
 * views come back to onClick.
 */
package com.evnotra.crazy.fragments.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.activity.UmengFeedBackActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.DialogAnimator;
import com.evnotra.crazy.views.LoadingDialog;

import java.util.Timer;

/**
 * MaterialDialog样式的Fragment
 */
public class BaseLoginDialogFragment extends DialogFragment implements
        View.OnClickListener {

    public View customView;
    public int titleResId, messageResId;
    public CharSequence titleText;
    public CharSequence messageText;
    public int backgroundResId;
    public Drawable backgroundDrawable;
    public SPUtil preferences;
    public TextView titleView;
    public TextView messageView;
    public AnimatedAlertDialog dialog;
    public View dialogView;
    public Context context;
    DialogAnimator.AnimationType showAnimation = null;
    CancelCallback cancelCallback = null;
    public LoadingDialog loadingDialog;
    protected CrazyApplication app;
    public View footerView;
    private LinearLayout.LayoutParams buttonLayoutParams;
    private DialogAnimator animator = null;
    private LinearLayout buttonLayout;
    private DialogAnimator.AnimationType hideAnimation = null;
    private boolean cancelOnTouchOutside;
    /**
     * A value of -1 means no animation duration override; used as a close delay it becomes 1 ms
     * through Math.abs.
     */
    private int hideDelay = -1;
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;
    private Window window;
    private Button secondButton;
    private Button firstButton;
    private LinearLayout contentLayout;

    // 设置取消时的回调

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 12 dp gives 24.5, which the int cast truncates
     * to 24.
     */
    private int dpToPx(float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    private void animateIn(View target, DialogAnimator.AnimationType type) {
        if (hideDelay != -1) {
            // The duration follows the magnitude of hideDelay, so the animation and the close
            // scheduled in cancel take the same time.
            animator.setDuration(Math.abs(hideDelay));
        }
        animator.animate(target, type);
    }

    public void cancelDialog() {
        // Goes through AnimatedAlertDialog.cancel, so the out animation plays before the close.
        dialog.cancel();
    }

    private void animateOut(View target, DialogAnimator.AnimationType type) {
        if (hideDelay != -1) {
            animator.setDuration(Math.abs(hideDelay));
        }
        animator.animate(target, type);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    // 传入一个view来显示如登录的一长串系统提示
    public void setMessageContent(View footer) {
        // The footer fills the width and takes its own height, and it replaces whatever
        // message_content_view held.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout messageContentView = (LinearLayout) window.findViewById(R.id.message_content_view);
        if (messageContentView != null) {
            messageContentView.removeAllViews();
            messageContentView.addView(footer);
        }
        // Only direct children are checked, so an AutoCompleteTextView nested deeper in the footer
        // does not get focus.
        for (int i = 0; i < messageContentView.getChildCount(); i++) {    // 获取焦点
            if (messageContentView.getChildAt(i) instanceof AutoCompleteTextView) {
                AutoCompleteTextView mAutoCompleteTextView = (AutoCompleteTextView) messageContentView.getChildAt(i);
                mAutoCompleteTextView.setFocusable(true);
                mAutoCompleteTextView.requestFocus();
                mAutoCompleteTextView.setFocusableInTouchMode(true);
            }
        }
    }

    public void setShowAnimation(DialogAnimator.AnimationType animation) {
        this.showAnimation = animation;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setHideAnimation(DialogAnimator.AnimationType animation) {
        this.hideAnimation = animation;
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setHideDelay(int hideDelay) {
        this.hideDelay = hideDelay;
    }

    public void setMaterialBackgroundColor(int color) {
        LinearLayout material_background = (LinearLayout) window.findViewById(R.id.material_background);
        material_background.setBackgroundColor(color);
    }

    @Override
    public void dismiss() {
        // Closes the AlertDialog directly, without the out animation that cancelDialog plays.
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_cancle:
                // The callback runs before the cancel animation starts.
                if (cancelCallback != null) {
                    cancelCallback.cancleCallBack();
                }
                cancelDialog();
                break;
            case R.id.tv_login_suggest:
                Intent intent = new Intent();
                intent.setClass(getActivity(), UmengFeedBackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context comes from the static field on GuideActivity, not from getActivity(), so
        // that field must be set before the dialog is built.
        context = GuideActivity.fragmentActivity;
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_materialdialog, null);
        animator = new DialogAnimator();
        dialog = new AnimatedAlertDialog(context);
        // The back key cannot cancel this dialog.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogShowListener(this));
        // The dialog is shown before its window is configured, so the flags and content view below
        // are applied to the live window.
        dialog.show();
        // AlertDialog windows can carry these flags, which keep the soft keyboard away; clearing
        // them, together with the visible input mode, lets the text fields in the footer take
        // keyboard input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window = dialog.getWindow();
        dialogView.setFocusable(true);// let the root layout take focus
        dialogView.setFocusableInTouchMode(true);
        window.setBackgroundDrawableResource(R.drawable.material_dialog_window);
        window.setContentView(dialogView);
        // Color 0 is fully transparent, so the window drawable shows through unless a background
        // is set below.
        setMaterialBackgroundColor(0);

        titleView = (TextView) window.findViewById(R.id.title);
        messageView = (TextView) window.findViewById(R.id.message);
        buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
        if (customView != null) {
            contentLayout = (LinearLayout) window.findViewById(R.id.contentView);
            contentLayout.removeAllViews();
            contentLayout.addView(customView);
        }
        // When both are set, titleText wins because it is applied second; with neither set, the
        // title view is hidden.
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        if (titleText != null) {
            setTitle(titleText);
        }
        if ((titleText == null) && (titleResId == 0)) {
            titleView.setVisibility(View.GONE);
        }

        // Same precedence as the title, but the message view stays visible when neither is set.
        if (messageResId != 0) {
            setMessage(messageResId);
        }
        if (messageText != null) {
            setMessage(messageText);
        }
        if (firstButton != null) {
            buttonLayout.addView(firstButton);
        }

        // When a first button is already present, the second goes to index 1 with a 12 dp left
        // margin and a 9 dp bottom margin. At density 2.0 that is 24 px and 18 px, since 18.5
        // truncates to 18.
        if ((buttonLayoutParams != null) && (secondButton != null)) {
            if (buttonLayout.getChildCount() > 0) {
                buttonLayoutParams.setMargins(dpToPx(12), 0, 0,
                        dpToPx(9));
                secondButton.setLayoutParams(buttonLayoutParams);
                buttonLayout.addView(secondButton, 1);
            } else {
                secondButton.setLayoutParams(buttonLayoutParams);
                buttonLayout.addView(secondButton);
            }
        }

        if (backgroundResId != 0) {
            LinearLayout material_background = (LinearLayout) window.findViewById(R.id.material_background);
            material_background.setBackgroundResource(backgroundResId);
        }
        // A drawable overrides backgroundResId because it is applied after it.
        if (backgroundDrawable != null) {
            LinearLayout material_background = (LinearLayout) window.findViewById(R.id.material_background);
            material_background.setBackgroundDrawable(backgroundDrawable);
        }
        if (footerView != null) {
            setMessageContent(footerView);
            // The footer layout must contain both ids, otherwise findViewById returns null here.
            footerView.findViewById(R.id.btn_login_cancle).setOnClickListener(this);
            footerView.findViewById(R.id.tv_login_suggest).setOnClickListener(this);
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        // A dialog keeps one show listener, so showListener replaces the DialogShowListener set
        // before show().
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }
        return dialog;
    }

    /**
     * Lets the owner react before the footer's cancel button closes the dialog.
     */
    public interface CancelCallback {
        void cancleCallBack();
    }

    private class AnimatedAlertDialog extends AlertDialog {
        protected AnimatedAlertDialog(Context context) {
            super(context);
            // Fills the outer fragment's preferences field when the dialog is constructed.
            preferences = new SPUtil(context);
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public void cancel() {
            // Cancelling plays the out animation, then hands the actual close to CancelTimerTask
            // after hideDelay ms. A negative hideDelay is turned positive, as in animateOut.
            if (dialogView != null) {
                // LeanOut is the default when no hide animation was set, and it is stored back
                // into the field.
                if (hideAnimation == null) {
                    hideAnimation = DialogAnimator.AnimationType.LeanOut;
                }
                animateOut(dialogView, hideAnimation);
                // The Timer runs the close on its own background thread, and each cancel creates a
                // new Timer. With the default hideDelay of -1 the delay is 1 ms.
                CancelTimerTask cancelTimerTask = new CancelTimerTask(this);
                Timer timer = new Timer();
                timer.schedule(cancelTimerTask, Math.abs((long) hideDelay));
            }
        }
    }

}

/*
 * Shows a dialog for submitting content to the essence section, and shows one of four states on
 * its submit button. showDialog stores the status in the fragment arguments, and onCreate reads it
 * back into mStatus. onViewCreated then wires the agreement link, the checkbox and the submit
 * button before the first reflashUI. reflashUI sets the button's text, background, text color and
 * enabled state, and the checkbox drawable, from mStatus and the checkbox. It runs again on every
 * checkbox change and on every setStatus call while the view exists. Submit clicks go to the
 * caller's OnBtnClickListener, which can then move the dialog between states through setStatus.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 投稿到精华对话框
 */

public class ContributeToEssenceDialog extends CartoonStyledDialogFragment {

    /**
     * reflashUI distinguishes only these values; any other int falls into its default branch and
     * renders exactly like STATUS_NORMAL.
     */
    public static final int STATUS_NORMAL = 0;// 正常情况
    public static final int STATUS_SENDING = 1;// 发送中
    public static final int STATUS_FAILED = -1;// 评为精选失败情况
    public static final int STATUS_SUCCESS = 2;// 评为精选成功情况

    private static final String KEY_STATUS = "status";

    @BindView(R.id.ib_exit)
    ImageButton ibExit;
    @BindView(R.id.dialog_pic)
    RoundedImageView dialogPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    /**
     * 创建并显示对话框
     */
    public static ContributeToEssenceDialog showDialog(FragmentManager fragmentManager, int status, OnBtnClickListener listener) {
        ContributeToEssenceDialog dialog = new ContributeToEssenceDialog();

        // The status goes into the arguments bundle so onCreate can read it when the fragment is
        // created, while the listener is only held in a field.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATUS, status);
        dialog.setArguments(bundle);

        dialog.setOnBtnClickListener(listener);

        // The returned instance lets the caller call setStatus later, for example STATUS_SENDING
        // after the submit click.
        Tools.showDialogFragmentSafely(fragmentManager, dialog, "ContributeToEssenceDialog");
        return dialog;
    }

    /**
     * Starts as STATUS_NORMAL and stays there when the fragment has no arguments or the bundle
     * lacks the status key.
     */
    private int mStatus = STATUS_NORMAL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mStatus = bundle.getInt(KEY_STATUS, STATUS_NORMAL);
        }
    }

    /**
     * Assigned in onCreateView and released in onDestroyView; the bound view fields are null
     * outside that window.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.d_contribute_to_essence, container, false);
        // Binding fills the @BindView fields and the ib_exit click handler, and must happen before
        // onViewCreated touches any of them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAgreement.setOnClickListener(v -> {
            if (Tools.preventDoubleClick(v)) return;
            CommonActivity.launchWebView(getContext(), "https://forum.example/thread-39634865-1-1.html");
            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "投稿到精华-认可须知");
        });
        // Every toggle re-runs reflashUI, which in the normal state enables or disables the submit
        // button to match the check.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> reflashUI());
        // reflashUI enables the button only in the normal state with the agreement checked, so
        // taps reach the listener only in that case.
        btnSubmit.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnClick(ContributeToEssenceDialog.this, v);
            }
        });

        // Initial render for the status taken from the arguments; without it the button keeps the
        // layout's defaults until the checkbox first changes.
        reflashUI();
    }

    /**
     * Example: STATUS_FAILED gives a disabled white button with black text and the blank checkbox,
     * while STATUS_NORMAL with the box checked gives an enabled pink button and the
     * multiple-choice checkbox drawable.
     */
    private void reflashUI() {// 根据不同情况来刷新对UI
        int btnBackground, btnTextColor, checkboxDrawable;

        // Stays false unless the default branch sets it, so the sending, failed and success states
        // always show a disabled button.
        boolean btnEnable = false;
        String btnText = "";

        // 默认处理
        btnTextColor = R.color.big_btn_white_txt;
        checkboxDrawable = R.drawable.checkbox_blank_selector;

        switch (mStatus) {
            case STATUS_SENDING:
                btnText = "审核中";
                btnBackground = R.drawable.big_btn_green;
                break;
            case STATUS_FAILED:
                btnText = "再接再厉";
                btnBackground = R.drawable.big_btn_white;

                btnTextColor = R.color.big_btn_black_txt;
                checkboxDrawable = R.drawable.checkbox_blank_selector;
                break;
            case STATUS_SUCCESS:
                btnText = "已评为精选";
                btnBackground = R.drawable.big_btn_orange;
                break;
            case STATUS_NORMAL:
            default:
                btnText = "投稿到精华";
                btnBackground = R.drawable.big_btn_pink;

                checkboxDrawable = R.drawable.vote_checkbox_multiple_selector;
                // Unknown status values also land here, so they depend on the checkbox just as
                // STATUS_NORMAL does.
                btnEnable = cbAgreement.isChecked();
                break;
        }

        cbAgreement.setButtonDrawable(checkboxDrawable);

        btnSubmit.setEnabled(btnEnable);
        btnSubmit.setBackgroundResource(btnBackground);
        btnSubmit.setText(btnText);
        btnSubmit.setTextColor(ContextCompat.getColorStateList(btnSubmit.getContext(), btnTextColor));
    }

    /**
     * 更改当前对话框状态
     */
    public void setStatus(int status) {
        // mStatus is updated even when there is no view yet, so a status set early is applied by
        // the reflashUI call in onViewCreated.
        mStatus = status;
        if (getView() != null) {
            reflashUI();//如果Dialog没有attach到Window中，会空指针
        }
    }

    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Called through the debounced click listener that the ButterKnife binding attaches to
     * ib_exit, not through a listener set in onViewCreated.
     */
    @OnClick(R.id.ib_exit)
    protected void doClickExit() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per created view; a second unbind on the same binding would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Receives the dialog and the clicked button, so the caller can call setStatus on it or
     * dismiss it.
     */
    public interface OnBtnClickListener {
        void onBtnClick(DialogFragment dialogFragment, @NonNull View btnView);
    }
}

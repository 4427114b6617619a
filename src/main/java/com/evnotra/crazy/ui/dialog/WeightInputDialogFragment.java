/*
 * Dialog for entering a weight value, either as a single entry or in a batch mode that steps
 * through records one at a time. Callers configure it through chained setters before it is shown,
 * because initUI reads every setting once while onCreateView builds the view. In single mode the
 * confirmed text goes to onValueSetListener. In batch mode it goes to DialogRecordCallBack, except
 * on the last record, which uses the value listener. A unit toggle rewrites the kg/lb preference
 * in AppPreferences, and hasUnitChanged compares the current unit with the one captured when the
 * dialog object was built.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.weight.WeightBatchRecordActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

public class WeightInputDialogFragment extends StyledDialogFragment {
    private String title;
    private String msg;
    /**
     * True only when setMsg received non-empty text. Otherwise the message view is left as the
     * layout defines it.
     */
    private boolean hasMsgSet = false;
    private String initContent;
    private onValueSetListener listener;
    private TextWatcher tw;
    private EditText etInput;
    /**
     * When true, confirming in single mode dismisses the dialog before the value is handed over.
     */
    private boolean autoDismissWhenValueSet = true;
    private OnDialogDismissListener dismissListener;
    private DateTime batchRecordInitDate;
    /**
     * Public, and also set through setInBatch. It decides which button behaviour initUI wires up.
     */
    public boolean inBatch = false;
    private SPUtil spfUtil = SPUtil.getInstance();
    private boolean isHiddenBatchRecordBtn = false;
    // 对外回调
    private DialogRecordCallBack mDialogRecordCallBack;
    //是否为最后当一条数据
    private boolean isLastRecord;

    /**
     * Instances are created through newInstance; the constructor is public so that the fragment
     * manager can recreate the dialog.
     */
    public WeightInputDialogFragment() {
    }

    public static WeightInputDialogFragment newInstance() {
        return new WeightInputDialogFragment();
    }

    /**
     * Field initialisers run before the constructor body wherever they appear in the class, so
     * this captures the unit in force when the dialog object is created.
     */
    private String orginUnit =
            Tools.getWeightUnit();   // 初始化时记录起始单位用于判断最后是否修改了单位

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.d_weight_input, container, false);
        initUI(v);
        return v;
    }

    /**
     * 设置初始显示值
     */
    public WeightInputDialogFragment setInitContent(String initContent) {
        // Null or empty input leaves any earlier value in place.
        if (!TextUtils.isEmpty(initContent))
            this.initContent = initContent;
        return this;
    }

    /**
     * 设置输入内容变化监听
     */
    public WeightInputDialogFragment setTextWatcher(TextWatcher tw) {
        this.tw = tw;
        return this;
    }

    public WeightInputDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public WeightInputDialogFragment setMsg(String msg) {
        this.msg = msg;
        this.hasMsgSet = !TextUtils.isEmpty(msg);
        return this;
    }

    /**
     * 检测是否有单位变化
     */
    public boolean hasUnitChanged() {
        // The comparison ignores case.
        return !orginUnit.equalsIgnoreCase(Tools.getWeightUnit());
    }

    /**
     * 设置不显示批量记录按钮
     */
    public WeightInputDialogFragment hiddenBatchRecordBtn() {
        this.isHiddenBatchRecordBtn = true;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Notifies the listener before the base class completes dismissal, whichever way the
        // dialog is closed.
        if (dismissListener != null)   // 监听dialog消失
            dismissListener.onDialogDismiss(this);
        super.onDismiss(dialog);
    }

    public void setOnDialogDismissListener(
            OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 批量记录的默认日期
     */
    public void setBatchRecordInitDate(DateTime date) {
        this.batchRecordInitDate = date;
    }

    private void initUI(View v) {
        //初始化批量记录按钮
        TextView tvRecord = (TextView) v.findViewById(R.id.tv_record);
        if (tvRecord != null) {
            if (isInBatch() || isHiddenBatchRecordBtn) {
                tvRecord.setVisibility(View.GONE);     // 批量记录中或已设置隐藏时不显示批量记录按钮
            } else {
                tvRecord.setVisibility(View.VISIBLE);
                tvRecord.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    if (batchRecordInitDate != null)
                        intent.putExtra("date", batchRecordInitDate.toString());
                    // Opens the batch record screen from the clicked view's context, then closes
                    // this dialog.
                    intent.setClass(view.getContext(), WeightBatchRecordActivity.class);
                    view.getContext().startActivity(intent);
                    dismiss();
                });
            }
        }
        TextView tvTitle = (TextView) ViewUtils.findView(v, R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            // In batch mode the title's layout rules are replaced completely: it is centred
            // horizontally with a 15 dp top margin, and any rules from the XML layout are dropped.
            if (isInBatch()) {
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(0, DensityUtil.dip2px(15), 0, 0);
                tvTitle.setLayoutParams(params);
            }
        }
        TextView tvMsg = (TextView) ViewUtils.findView(v, R.id.tvMsg);
        if (tvMsg != null && hasMsgSet) {
            tvMsg.setText(msg);
        }
        etInput = (EditText) v.findViewById(R.id.et_temperature);
        // The input background follows the current unit preference and is refreshed again whenever
        // the unit is toggled.
        etInput.setBackgroundResource(spfUtil.isKgUnit() ? R.drawable.cld_bg_inputkg :
                R.drawable.cld_bg_inputlb);
        if (tw != null) {
            etInput.addTextChangedListener(tw);
        }
        if (!TextUtils.isEmpty(initContent)) {
            etInput.setText(initContent);
            // Select-all on focus makes the first keystroke replace the prefilled value instead of
            // appending to it.
            etInput.setSelectAllOnFocus(true);
        }
        TextView tvConfig = (TextView) v.findViewById(R.id.tv_config);
        if (!isInBatch()) {
            tvConfig.setOnClickListener(view -> {
                // With auto-dismiss on, the dialog closes before the listener runs. The text is
                // still read afterwards through the retained EditText reference.
                if (autoDismissWhenValueSet) {
                    dismiss();
                }
                String content = etInput.getText().toString();
                if (listener != null)
                    listener.onValueSet(this, content);
            });
        } else {
            // The label uses isLastRecord at build time, so setLastRecord must be called before
            // the view is created.
            tvConfig.setText(isLastRecord() ? "保存" : "保存，下一天");
            tvConfig.setOnClickListener(view -> {
                // Nothing happens without a record callback. On the last record the value listener
                // receives the text and the dialog closes. Otherwise saveAndNext gets the text and
                // the dialog stays open.
                if (mDialogRecordCallBack != null) {
                    String content = etInput.getText().toString();
                    if (isLastRecord()) {
                        listener.onValueSet(this, content);
                        this.dismiss();
                    } else
                        mDialogRecordCallBack.saveAndNext(this, content);
                }
            });
        }
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        if (!isInBatch()) {
            tvCancel.setOnClickListener(view -> {
                dismiss();
            });
        } else {
            // In batch mode cancel becomes a finish button. It passes the current text to the
            // callback's cancel and leaves dismissal to the callback.
            tvCancel.setText("完成");
            tvCancel.setOnClickListener(view -> {
                String content = etInput.getText().toString();
                mDialogRecordCallBack.cancel(this, content);
            });
        }
        Button mChangeUnitBtn = (Button) v.findViewById(R.id.change_unit);
        // The button uses the drawable for the unit opposite to the input's, so a kg preference
        // gets the lb button drawable.
        mChangeUnitBtn.setBackgroundResource(spfUtil.isKgUnit() ? R.drawable.btn_weight_lb_sl :
                R.drawable.btn_weight_kg_sl);
        // The button names the unit the number is typed in and the one a tap switches to.
        mChangeUnitBtn.setText(spfUtil.isKgUnit() ? "kg 切换为lb" : "lb 切换为kg");
        mChangeUnitBtn.setOnClickListener(v1 -> {
            // Flips the stored unit and clears the input, because a number typed in one unit would
            // be wrong in the other. Both drawables are then refreshed from the new preference.
            spfUtil.setKgUnit(!spfUtil.isKgUnit());
            etInput.setText("");
            etInput.setBackgroundResource(spfUtil.isKgUnit() ? R.drawable.cld_bg_inputkg : R.drawable.cld_bg_inputlb);
            mChangeUnitBtn.setBackgroundResource(spfUtil.isKgUnit() ? R.drawable.btn_weight_lb_sl : R.drawable.btn_weight_kg_sl);
            mChangeUnitBtn.setText(spfUtil.isKgUnit() ? "kg 切换为lb" : "lb 切换为kg");
        });
    }

    public void setAutoDismissWhenValueSet(boolean auto) {
        autoDismissWhenValueSet = auto;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard toggle is delayed 200 ms while focus is requested at once. getActivity is
        // checked again because the fragment can detach during the delay.
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                InputMethodManager mInputManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputManager != null)
                    mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
        etInput.requestFocus();
    }

    public WeightInputDialogFragment setOnValueSetListener(
            onValueSetListener listener) {
        this.listener = listener;
        return this;
    }

    public WeightInputDialogFragment setInBatch(boolean inBatch) {
        this.inBatch = inBatch;
        return this;
    }

    public boolean isInBatch() {
        return inBatch;
    }

    public boolean isLastRecord() {
        return isLastRecord;
    }

    public WeightInputDialogFragment setLastRecord(boolean isLastRecord) {
        this.isLastRecord = isLastRecord;
        return this;
    }

    public WeightInputDialogFragment setDialogRecordCallBack(
            DialogRecordCallBack DialogRecordCallBack) {
        this.mDialogRecordCallBack = DialogRecordCallBack;
        return this;
    }

    /**
     * Batch-mode callbacks. Each one receives this dialog and the raw, unparsed text from the
     * input.
     */
    public interface DialogRecordCallBack {
        void saveAndNext(DialogFragment dialog, String value);

        void cancel(DialogFragment dialog, String value);

    }
}

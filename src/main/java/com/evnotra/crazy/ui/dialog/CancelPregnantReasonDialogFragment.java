/*
 * Lets the user pick a reason for cancelling a pregnancy record from a wheel of fixed reasons,
 * with a free-text box for the last choice, and reports the result through OnReasonSelected before
 * dismissing. initUI wires both the picker and the text box to call setConfirmBtn. That method
 * keeps the confirm button disabled while the last choice is picked and its text is blank. The
 * left button reports a cancelled choice instead of a reason.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evnotra.crazy.R;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class CancelPregnantReasonDialogFragment extends StyledDialogFragment
    implements TextWatcher, View.OnClickListener {

  /**
   * Index of the last REASONS entry, the one that needs typed text; it must stay equal to
   * REASONS.length - 1.
   */
  private final static int INDEX_OTHER = 9;
  private final static String[] REASONS = {
      "已经生育", "胎停育", "生化妊娠",
      "先兆流产", "自然流产", "习惯性流产",
      "引产", "药物/人工流产", "诈糊",
      "其它"
  };

  private OnReasonSelected onReasonSelected;

  private EditText etOtherReason;
  private NumberPicker reasonPicker;
  private TextView tvConfirm;
  private boolean isCancelPregnantByYueJin = false;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.d_cancel_pregnant_reason, container, false);
    initUI(view);
    return view;
  }

  private void initUI(View view) {
    tvConfirm = (TextView) ViewUtils.findViewOnClick(view, R.id.tv_right, this);
    TextView tvTitle = (TextView) ViewUtils.findView(view, R.id.tv_title);
    TextView tvMsg = (TextView) ViewUtils.findView(view, R.id.tv_msg);

    // The flag is read only here, so setCancelPregnantByYueJin must be called before the view is
    // created.
    if (isCancelPregnantByYueJin) {
      tvTitle.setText("怀孕期姨妈来了?");
      tvMsg.setText("根据记录,你现在处于怀孕期间,确定姨妈来了?");
    }

    etOtherReason = (EditText) ViewUtils.findView(view, R.id.et_other_reason);
    etOtherReason.addTextChangedListener(this);

    reasonPicker = (NumberPicker) ViewUtils.findView(view, R.id.numberPicker1);
    reasonPicker.setDisplayedValues(REASONS);
    // The picker shows REASONS by index, from 0 to 9, and starts on the first entry.
    reasonPicker.setMinValue(0);
    reasonPicker.setMaxValue(REASONS.length - 1);
    reasonPicker.setValue(0);
    reasonPicker.setOnValueChangedListener((NumberPicker.OnValueChangeListener) (picker, oldVal, newVal) -> {
      etOtherReason.setVisibility(newVal == INDEX_OTHER ? View.VISIBLE : View.GONE);
      setConfirmBtn();
    });

    ViewUtils.findViewOnClick(view, R.id.tv_left, this);
  }

  public void setCancelPregnantByYueJin(boolean isCancelPregnantByYueJin) {
    this.isCancelPregnantByYueJin = isCancelPregnantByYueJin;
  }

  public void setOnReasonSelected(OnReasonSelected onReasonSelected) {
    this.onReasonSelected = onReasonSelected;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_left:
        // 不选择
        if (onReasonSelected != null) {
          // Skipping reports index 0 with an empty reason and cancelSelect set to true.
          onReasonSelected.onReasonSelected(this, 0, "", true);
        }
        this.dismiss();
        break;
      case R.id.tv_right:
        // 完成
        int index = reasonPicker.getValue();
        if (onReasonSelected != null) {
          // The typed text is passed untrimmed; setConfirmBtn trims it only to decide whether
          // confirm is enabled.
          String reason = index == INDEX_OTHER
              ? etOtherReason.getText().toString()
              : REASONS[index];

          // Indices are shifted by one so a real choice is never 0. Picking the third reason gives
          // 3, and the typed other reason gives 10.
          onReasonSelected.onReasonSelected(this, index + 1, reason, false);
        }
        this.dismiss();
        break;
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    setConfirmBtn();
  }

  private void setConfirmBtn() {
    String other = etOtherReason.getText().toString().trim();
    boolean isSelectOther = reasonPicker.getValue() == INDEX_OTHER;
    // For example, with the picker on the last entry and only spaces typed, the trimmed text is
    // empty and confirm is disabled. Any other entry enables confirm.
    if (isSelectOther && TextUtils.isEmpty(other)) {
      tvConfirm.setEnabled(false);
    } else {
      tvConfirm.setEnabled(true);
    }
  }

  public interface OnReasonSelected {
    void onReasonSelected(CancelPregnantReasonDialogFragment currentDialog,
        int selectedIndex, String selectedReason, boolean cancelSelect);
  }

}

/*
 * Shows a one-line input dialog whose layout id comes from the arguments bundle; callers use it
 * for temperature entry and other values. Callers set it up with chained setters before it is
 * shown, because initUI reads those fields once, when the view is inflated; later changes do not
 * reach the widgets. In normal mode, confirm hands the text to the onValueSetListener and cancel
 * only dismisses. In batch mode, confirm either finishes or asks DialogRecordCallBack to save and
 * move on, and cancel passes the current text to that callback. The unit button flips the shared
 * Celsius preference and clears the field.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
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
import com.evnotra.crazy.ui.temperature.TemperatureBatchRecordActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

public class DialogInputFragment extends StyledDialogFragment {

	private String title, msg;
	private boolean hasMsgSet = false;
	private EditText etInput;
	private TextWatcher tw;
	private onValueSetListener listener;
	private String initContent;
	/**
	 * When true, confirm dismisses the dialog before it reports the value; only the non-batch
	 * confirm path reads this flag.
	 */
	private boolean autoDismissWhenValueSet = true;

	private SPUtil spfUtil = SPUtil.getInstance();
	private DialogBatchRecord mDialogBatchRecord;
	/**
	 * Public, and also set through setInBatch. When true, initUI rewires the confirm and cancel
	 * views, hides the batch-record link and centres the title.
	 */
	public boolean inBatch = false;
	private boolean isLastRecord;
	private DialogRecordCallBack mDialogRecordCallBack;
	private OnDialogDismissListener dismissListener;
	/**
	 * Applied to the title only in batch mode, where it gains CENTER_HORIZONTAL and a 15dp top
	 * margin.
	 */
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	private boolean isTemperature = false;
	private boolean isHideBatch;
	private DateTime batchRecordInitDate;

	/**
	 * The layout id is kept in the arguments bundle, so it survives the fragment being recreated;
	 * the fields set through setters are plain members and are not kept.
	 */
	public static DialogInputFragment newInstance(int layout) {
		DialogInputFragment fragment = new DialogInputFragment();
		Bundle b = new Bundle();
		b.putInt("layout", layout);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle b = getArguments();
		int layout = b != null ? b.getInt("layout") : 0;
		View view = inflater.inflate(layout, container, false);
		initUI(view);
		return view;
	}

	/**
	 * Null or empty text is ignored, so an earlier value stays; if none was ever set, the field
	 * starts blank.
	 */
	public DialogInputFragment setInitContent(String initContent) {
		if (!TextUtils.isEmpty(initContent))
			this.initContent = initContent;
		return this;
	}

	public DialogInputFragment setTextWatcher(TextWatcher tw) {
		this.tw = tw;
		return this;
	}

	public DialogInputFragment setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogInputFragment setMsg(String msg) {
		this.msg = msg;
		// hasMsgSet decides whether the message view gets text at all, so an empty message leaves
		// the layout's own text in place.
		hasMsgSet = !TextUtils.isEmpty(msg);
		return this;
	}

	public DialogInputFragment setOnDialogBacthRecord(DialogBatchRecord dialogBatchRecord) {
		this.mDialogBatchRecord = dialogBatchRecord;
		return this;
	}

	public DialogInputFragment setDialogRecordCallBack(DialogRecordCallBack callBack) {
		this.mDialogRecordCallBack = callBack;
		return this;
	}

	/**
	 * Every dismissal, including one after a batch save, first passes an empty value to the record
	 * callback and then notifies the dismiss listener, before the base class finishes the
	 * dismissal.
	 */
	@Override
	public void onDismiss(final DialogInterface dialog) {
		if (this.mDialogRecordCallBack != null)
			this.mDialogRecordCallBack.cancel(this, "");

		if (this.dismissListener != null)
			this.dismissListener.onDialogDismiss(this);

		super.onDismiss(dialog);
	}

	public DialogInputFragment setOnDialogDismissListener(OnDialogDismissListener dialogDismissListener) {
		this.dismissListener = dialogDismissListener;
		return this;
	}

	public void setBatchRecordInitDate(DateTime batchRecordInitDate) {
		this.batchRecordInitDate = batchRecordInitDate;
	}

	private void initUI(View view) {
		TextView tvRecord = (TextView) view.findViewById(R.id.tv_record);
		// The batch-record link is optional in the layout. When present, tapping it opens the
		// batch temperature screen at batchRecordInitDate (or with no date when unset), notifies
		// DialogBatchRecord, then dismisses.
		if (tvRecord != null) {
			tvRecord.setOnClickListener((v) -> {
				TemperatureBatchRecordActivity.
						launch(v.getContext(), batchRecordInitDate != null ? batchRecordInitDate.toString() : null);
				if (mDialogBatchRecord != null)
					mDialogBatchRecord.onBatchRecord(DialogInputFragment.this);
				dismiss();

				AnalyticsEvents.reportEvent("基础体温V2plus", "点击记录", "批量记录");
			});

			// The link is hidden inside a batch, or when setHideBatch asked for it.
			if (isInBatch() || isHideBatch) {
				tvRecord.setVisibility(View.GONE);
			}
		}

		TextView tvTitle = ViewUtils.findView(view, R.id.tv_title);
		if (tvTitle != null) {
			tvTitle.setText(title);
			if (isInBatch()) {
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParams.setMargins(0, DensityUtil.dip2px(15.0F), 0, 0);
				tvTitle.setLayoutParams(layoutParams);
			}
		}

		TextView tvMsg = ViewUtils.findView(view, R.id.tvMsg);
		if (tvMsg != null && hasMsgSet)
			tvMsg.setText(msg);

		// Unlike the optional views above, the et_temperature field and the confirm and cancel
		// views are read without null checks in every layout passed to newInstance.
		etInput = (EditText) view.findViewById(R.id.et_temperature);
		if (hintText != null)
			etInput.setHint(hintText);
		// Temperature mode picks the field background from the stored unit preference; the unit
		// button below swaps it when the unit changes.
		if (isTemperature()) {
			etInput.setBackgroundResource(
					spfUtil.isDegreesCelsius() ? R.drawable.bbt_bg_inputcels : R.drawable.bbt_bg_inputfahr);
		} else
			etInput.setBackgroundResource(R.drawable.et_send_bg);

		if (tw != null)
			etInput.addTextChangedListener(tw);

		// Preloaded text is selected when the field gains focus, so typing replaces it.
		if (!TextUtils.isEmpty(initContent)) {
			etInput.setText(initContent);
			etInput.setSelectAllOnFocus(true);
		}

		TextView tvConfig = (TextView) view.findViewById(R.id.tv_config);
		if (!isInBatch()) {
			tvConfig.setOnClickListener((v) -> {
				// Dismissal happens before the text is read; the value still comes from the held
				// etInput reference.
				if (autoDismissWhenValueSet)
					dismiss();

				String value = etInput.getText().toString();
				if (listener != null)
					listener.onValueSet(DialogInputFragment.this, value);
			});
		} else {
			// The last day of a batch shows a plain "save" label; earlier days show "save, next
			// day".
			tvConfig.setText(isLastRecord() ? "保存" : "保存，下一天");
			tvConfig.setOnClickListener((v) -> {
				// In batch mode, confirm does nothing when no record callback is set.
				if (mDialogRecordCallBack != null) {
					AnalyticsEvents.reportEvent("基础体温V2plus", "点击记录", "保存");

					String value = etInput.getText().toString();
					// On the last record, the value goes to the ordinary value listener and the
					// dialog closes. Otherwise the record callback receives it through
					// saveAndNext, and this dialog is not dismissed here.
					if (isLastRecord()) {
						if (listener != null)
							listener.onValueSet(this, value);
						dismiss();
					} else
						mDialogRecordCallBack.saveAndNext(this, value);
				}
			});

		}
		TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		if (!isInBatch()) {
			tvCancel.setOnClickListener((v) -> {
				AnalyticsEvents.reportEvent("基础体温V2plus", "点击记录", "取消");

				dismiss();
			});
		} else {
			// In batch mode, the cancel view becomes a "done" button that hands the typed text to
			// the record callback; it does not dismiss the dialog itself.
			tvCancel.setText("完成");
			tvCancel.setOnClickListener(v -> {
				String value = etInput.getText().toString();
				if (mDialogRecordCallBack != null)
					mDialogRecordCallBack.cancel(this, value);

				AnalyticsEvents.reportEvent("基础体温V2plus", "点击记录", "取消");

			});
		}

		Button changeUnit = (Button) view.findViewById(R.id.change_unit);
		if (null != changeUnit) {
			changeUnit.setBackgroundResource(
					spfUtil.isDegreesCelsius() ? R.drawable.tem_btn_tofahr_selector : R.drawable.tem_btn_tocels_selector);
			// The button names the unit the number is typed in and the one a tap switches to.
			changeUnit.setText(spfUtil.isDegreesCelsius() ? "℃ 切换为℉" : "℉ 切换为℃");
			changeUnit.setOnClickListener((v) -> {
				AnalyticsEvents.reportEvent("基础体温V2plus", "点击记录", "切换单位");

				// The preference is the only record of the unit: both the field background and the
				// button background are worked out again from it after the flip.
				if (spfUtil.isDegreesCelsius()) {
					spfUtil.setDegreesCelsius(false);
				} else {
					spfUtil.setDegreesCelsius(true);
				}

				if (null != etInput) {
					// The typed number is cleared because it was entered in the previous unit.
					etInput.setText("");
					etInput.setBackgroundResource(
							spfUtil.isDegreesCelsius() ? R.drawable.bbt_bg_inputcels : R.drawable.bbt_bg_inputfahr);
				}

				v.setBackgroundResource(
						spfUtil.isDegreesCelsius() ? R.drawable.tem_btn_tofahr_selector : R.drawable.tem_btn_tocels_selector);
				changeUnit.setText(spfUtil.isDegreesCelsius() ? "℃ 切换为℉" : "℉ 切换为℃");
			});
		}
	}

	public void setAutoDismissWhenValueSet(boolean autoDismissWhenValueSet) {
		this.autoDismissWhenValueSet = autoDismissWhenValueSet;
	}

	/**
	 * Focus is requested at once. The soft-keyboard toggle runs 200 ms later through a Handler on
	 * the calling thread, and the activity check skips it if the fragment has been detached by
	 * then.
	 */
	@Override
	public void onResume() {
		super.onResume();
		new Handler().postDelayed(() -> {
			if (getActivity() != null) {
				InputMethodManager inputManager = (InputMethodManager) getActivity().
						getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager != null)
					inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 200);

		etInput.requestFocus();
	}

	/**
	 * Called when the user leaves this dialog through the batch-record link.
	 */
	public interface DialogBatchRecord {
		public void onBatchRecord(DialogFragment fragment);
	}

	/**
	 * Drives batch entry. saveAndNext receives each value except the last. cancel receives the
	 * typed text from the "done" button, or an empty string on any dismissal.
	 */
	public interface DialogRecordCallBack {
		public void saveAndNext(DialogFragment fragment, String value);

		public void cancel(DialogFragment fragment, String s);
	}


	public DialogInputFragment setOnValueSetListener(onValueSetListener listener) {
		this.listener = listener;
		return this;
	}

	public DialogInputFragment setInBatch(boolean inBatch) {
		this.inBatch = inBatch;
		return this;
	}

	public boolean isInBatch() {
		return inBatch;
	}

	public boolean isLastRecord() {
		return isLastRecord;
	}

	public DialogInputFragment setLastRecord(boolean lastRecord) {
		isLastRecord = lastRecord;
		return this;
	}

	public boolean isTemperature() {
		return isTemperature;
	}

	public DialogInputFragment setTemperature(boolean temperature) {
		isTemperature = temperature;
		return this;
	}

	public DialogInputFragment setHideBatch(boolean hideBatch) {
		isHideBatch = hideBatch;
		return this;
	}

	private CharSequence hintText;

	/** Hint shown in the empty input field; null keeps the layout's hint. */
	public DialogInputFragment setHintText(CharSequence hintText) {
		this.hintText = hintText;
		return this;
	}
}

/*
 * Shows a dialog the user cannot cancel, where they pick one of three stages with checkboxes that
 * exclude each other, and reports the choice through OnCommitListener. The setters for the login
 * flag and the has-baby row must be called before the dialog is created. onCreateDialog reads both
 * once, to hide the cancel button, to show or hide the third checkbox and to decide which box is
 * preselected. Outside login, today's status from PeriodManager sets oldPregnacy and clicks the
 * matching box. On commit the listener gets the old and the new stage.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.alibaba.mobileim.FeedbackAPI;
import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.PeriodStateManager;
import app.util.ViewUtils;

public class LoginChoosePregnancyDialogFragment extends DialogFragment implements View.OnClickListener {

	private static final String TAG = "LoginChoosePregnancyDialogFragment";

	public static final int TYPE_UNSET = -1;

	public static final int TYPE_PREPARE_PREGNANT = 0;

	public static final int TYPE_PREGNANT_PEROID = 1;

	public static final int TYPE_HAS_BABY = 2;

	private Button btnLoginPregnancyCommit;

	private CheckBox cbPreparePregnant;

	private CheckBox cbPregnant;

	private CheckBox cbHasBaby;

	/**
	 * Holds the stage the user had before the dialog opened. It stays 0 in the login flow, where
	 * it is never computed, so on commit isFromLogin forces the callback instead of relying on
	 * this comparison.
	 */
	private int oldPregnacy = 0;

	/**
	 * Stays -1 (TYPE_UNSET) until a checkbox is clicked, and commit does nothing while it is -1.
	 */
	private int pregnancy = -1;// 0 表示备孕，1 表示准妈，2 生过宝宝

	private OnCommitListener mOnCommitListener = null;

	private boolean isFromLogin = false;

	private boolean showHasBabyItem = false;

	public void setIsFromLogin(boolean isFromLogin) {
		this.isFromLogin = isFromLogin;
	}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.animdialog1);
		dialog.setContentView(R.layout.l_login_choose_pregnancy);
		// The cancel button is also hidden in the login flow, and back or outside taps are ignored
		// here, so committing is the only way out there.
		setCancelable(false);

		ViewUtils.findViewOnClick(dialog, R.id.tv_login_suggest, this);
		ViewUtils.findView(dialog, R.id.tv_login_suggest).setVisibility(View.INVISIBLE);
		ViewUtils.findViewOnClick(dialog, R.id.btn_login_cancle, this);

		ViewUtils.findView(dialog, R.id.btn_login_cancle).setVisibility(isFromLogin ? View.GONE : View.VISIBLE);

		cbPreparePregnant = (CheckBox) ViewUtils.findViewOnClick(dialog, R.id.cb_login_prepare_pre, this);
		cbPregnant = (CheckBox) ViewUtils.findViewOnClick(dialog, R.id.cb_login_pregnant, this);
		cbHasBaby = (CheckBox) ViewUtils.findViewOnClick(dialog, R.id.cb_login_has_baby, this);
		cbHasBaby.setVisibility(showHasBabyItem ? View.VISIBLE : View.GONE);

		btnLoginPregnancyCommit = (Button) ViewUtils.findViewOnClick(dialog, R.id.login_pregnant_commit, this);
		// Only a checkbox click enables this, so an empty choice cannot be committed.
		btnLoginPregnancyCommit.setEnabled(false);

		if (!isFromLogin) {
			boolean hasBaby = PeriodStateManager.getInstance().getState().isPostpartum();
			boolean hasPregnancy = PeriodStateManager.getInstance().getState().isPregnant();

			// The box matching the current stage is preselected in this branch.
			if (hasBaby) {// 已生过宝宝
				cbHasBaby.performClick();
				oldPregnacy = TYPE_HAS_BABY;
			} else if (hasPregnancy) {// 怀孕中
				// performClick goes through onClick, which sets pregnancy and enables commit
				// exactly as a user tap would.
				cbPregnant.performClick();
				oldPregnacy = TYPE_PREGNANT_PEROID;
			} else {// 否则，表示备孕
				cbPreparePregnant.performClick();
				oldPregnacy = TYPE_PREPARE_PREGNANT;
			}
		} 
		return dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_login_suggest:
				Intent intent = FeedbackAPI.getFeedbackActivityIntent();
				if (intent != null) {
					startActivity(intent);
				}
				break;
			case R.id.btn_login_cancle:
				dismiss();
				break;
			case R.id.cb_login_prepare_pre:

				pregnancy = TYPE_PREPARE_PREGNANT;
				// Unchecking the other two boxes by hand makes the three checkboxes act as a
				// single-choice group.
				cbPregnant.setChecked(false);
				cbHasBaby.setChecked(false);

				btnLoginPregnancyCommit.setEnabled(true);
				break;
			case R.id.cb_login_pregnant:
				pregnancy = TYPE_PREGNANT_PEROID;
				cbPreparePregnant.setChecked(false);
				cbHasBaby.setChecked(false);

				btnLoginPregnancyCommit.setEnabled(true);
				break;
			case R.id.cb_login_has_baby:
				pregnancy = TYPE_HAS_BABY;
				cbPreparePregnant.setChecked(false);
				cbPregnant.setChecked(false);

				btnLoginPregnancyCommit.setEnabled(true);
				break;
			case R.id.login_pregnant_commit:
				if (pregnancy == -1)
					break;
				// Example: outside login, old 1 and new 1 reports nothing, while old 1 and new 0
				// sends (1, 0). In the login flow the listener is always called. The dialog closes
				// either way.
				if (oldPregnacy != pregnancy || isFromLogin) {
					if (mOnCommitListener != null) {
						mOnCommitListener.commitClick(oldPregnacy, pregnancy);
					}
				}
				this.dismiss();
				break;

			default:
				break;
		}
	}

	/**
	 * 设置 是否显示已生过宝宝 项目的显示
	 */
	public void setShowHasBabyItem(boolean showHasBabyItem) {
		this.showHasBabyItem = showHasBabyItem;
	}

	public void setOnCommitListener(OnCommitListener onCommitListener) {
		this.mOnCommitListener = onCommitListener;
	}

	public interface OnCommitListener {
		public void commitClick(int oldPregnacy, int pregnancy);
	}

	/**
	 * Shows the stage chooser. Outside the login flow the dialog reads the current stage itself,
	 * so isPregnant only tells the caller's view of it and is not needed to preselect a box.
	 */
	public static LoginChoosePregnancyDialogFragment showDialog(android.app.FragmentManager manager, boolean isFromLogin,
			boolean showHasBabyItem, boolean isPregnant, OnCommitListener listener) {
		LoginChoosePregnancyDialogFragment dialog = new LoginChoosePregnancyDialogFragment();
		dialog.setIsFromLogin(isFromLogin);
		dialog.showHasBabyItem = showHasBabyItem;
		dialog.setOnCommitListener(listener);
		dialog.show(manager, TAG);
		return dialog;
	}
}

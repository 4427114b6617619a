/*
 * Asks the user to pick a gender during login and submits it. onCreateDialog inflates the gender
 * footer, sets a 500 ms hide animation and registers the checkboxes and the commit button. Only
 * then does it call the base onCreateDialog, which places the footer in the dialog and wires the
 * cancel and suggestion views. onClick handles the gender views and always forwards to the base
 * onClick. Submitting runs EstablishAccountTask on a new thread with the gender and the channel as
 * form values.
 */
package com.evnotra.crazy.fragments.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DialogAnimator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginChooseGenderDialogFragment extends BaseLoginDialogFragment implements BaseLoginDialogFragment.CancelCallback {
    private Button commitButton;
    private CheckBox maleBox, femaleBox;
    /**
     * 1 for male and 0 for female; it starts at 0, the same value the female box sets.
     */
    private int gender = 0;
    private String accountName = "";

    public LoginChooseGenderDialogFragment() {
    }

    /**
     * When the system recreates a fragment it calls the empty constructor, so accountName is back
     * to empty then.
     */
    public LoginChooseGenderDialogFragment(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_login_male:
                gender = 1;
                // The two boxes are kept mutually exclusive by hand, and the commit button is
                // enabled once either one is clicked.
                femaleBox.setChecked(false);
                commitButton.setEnabled(true);
                break;

            case R.id.cb_login_female:
                gender = 0;
                maleBox.setChecked(false);
                commitButton.setEnabled(true);
                break;
            case R.id.login_gender_commit:
                submitGender(gender + "");// 提交修改性别
                break;
            default:
                break;
        }
        // Forwarded so the base handles the footer's cancel and suggestion ids.
        super.onClick(v);
    }


    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        preferences = new SPUtil(GuideActivity.fragmentActivity);
        // footerView must be set before super.onCreateDialog, which reads it.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.l_login_choose_gender, null);
        setHideDelay(500);
        setShowAnimation(DialogAnimator.AnimationType.LeanIn);
        setHideAnimation(DialogAnimator.AnimationType.LeanOut);
        maleBox = (CheckBox) ViewUtils.findViewOnClick(footerView, R.id.cb_login_male, this);
        femaleBox = (CheckBox) ViewUtils.findViewOnClick(footerView, R.id.cb_login_female, this);
        commitButton = (Button) ViewUtils.findViewOnClick(footerView, R.id.login_gender_commit, this);
        loadingDialog = DialogUtils.getLoadingDialog(getActivity(), null);
        // cancleCallBack is empty, so cancelling just closes the dialog.
        setCancelCallback(this);
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void cancleCallBack() {

    }


    // 提交修改性别
    private void submitGender(final String sex) {
        List<NameValuePair> nameValues = new ArrayList<NameValuePair>();
        nameValues.add(new BasicNameValuePair("gender", sex));
        // Sent as form pairs, for example gender "1" plus the install channel.
        nameValues.add(new BasicNameValuePair("channel", AppInfoUtil.getChannel(getActivity())));
        DebugLog.logDebugWithTag("LoginChooseGenderDialogFragment", "establishAccount.gender : " + sex);
        EstablishAccountCallback callBack = new EstablishAccountCallback(this);
        // The task gets the values and an EstablishAccountCallback, and it runs on a new thread,
        // off the main thread.
        new Thread(new EstablishAccountTask(this, nameValues, callBack)).start();
    }


}

/*
 * Shows two wheel pickers, one for sex and one for age from 0 to 100, and returns the choice as a
 * single text. showDialog creates the fragment, stores the starting sex and age, and shows it.
 * When the view is created, the label arrays are built and the pickers are set to those starting
 * values. The sure button joins the two labels with a comma and passes the result to the listener,
 * and either button closes the dialog.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class SexAndAgePickerDialogFragment extends StyledDialogFragment {

    /**
     * Index into sexList, where 0 gives "女" and 1 gives "男"; it must be set before the view is
     * created to take effect as the start value.
     */
    private int mSex;
    /**
     * Age in years, used directly as the age picker's index, so values 0 to 100 line up with
     * ageList.
     */
    private int mAge;
    private String[] sexList, ageList;
    @BindView(R.id.np_sex)
    NumberPicker mNpSex;
    @BindView(R.id.np_age)
    NumberPicker mNpAge;
    Unbinder mUnbinder;
    private OnValueChangeListener mListener;

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public void setAge(int age) {
        this.mAge = age;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.mListener = onValueChangeListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sex_and_age_picker, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCurrentData();
        initView();
    }

    private void initCurrentData() {
        sexList = new String[]{"女", "男"};
        // Holds 101 entries so that index i has the label for age i, for every i from 0 to 100
        // inclusive.
        ageList = new String[101];
        for (int i = 0; i <= 100; i++) {
            ageList[i] = i + "岁";
        }
    }

    private void initView() {
        initNumberPicker();
    }

    private void initNumberPicker() {
        mNpSex.setMaxValue(1);
        mNpSex.setMinValue(0);
        mNpSex.setValue(mSex);
        // The picker's range 0..1 matches sexList's length, so its value can index the array
        // directly.
        mNpSex.setDisplayedValues(sexList);

        mNpAge.setMaxValue(100);
        mNpAge.setMinValue(0);
        mNpAge.setValue(mAge);
        mNpAge.setDisplayedValues(ageList);
    }

    private static final String TAG_DIALOG_FRAGMENT = "SexAndAgePickerDialogFragment";

    public static SexAndAgePickerDialogFragment showDialog(FragmentManager fragmentManager, int sex, int age) {
        SexAndAgePickerDialogFragment dialogFragment = new SexAndAgePickerDialogFragment();
        dialogFragment.setSex(sex);
        dialogFragment.setAge(age);
        // The tag identifies this dialog in the fragment manager.
        Tools.showDialogFragmentSafely(fragmentManager, dialogFragment, TAG_DIALOG_FRAGMENT);
        return dialogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; the binding throws if unbound twice, and onDestroy runs once
        // per instance.
        mUnbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_sure:
                performResult();
                break;
        }
        // Dismiss runs for both buttons, but only sure reports a value.
        dismiss();
    }

    private void performResult() {
        // Example: a sex index of 1 and an age of 25 give "男,25岁".
        String result = sexList[mNpSex.getValue()] + "," + ageList[mNpAge.getValue()];
        if (mListener != null) {
            mListener.onValueChange(result);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(String st);
    }
}

/*
 * Shows a picker of three labelled choices, numbered 0 to 2, and reports the chosen number to an
 * optional listener. show builds the dialog, stores the preselection and the listener in fields,
 * and then hands it to Tools.showDialogFragment under a fixed tag. onCreateView inflates the
 * layout and binds myPicker before it calls initView, which needs the bound picker. Confirm reads
 * the picker and calls the listener, while cancel only dismisses.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.BaseDialogFragment;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class BabyNumbersChooseDialog extends BaseDialogFragment {
    /**
     * -1 means no preselection; initView then leaves the picker on 1.
     */
    public int selectedIndex = -1;
    public OnBabyNumbersChoseListener listener;
    @BindView(R.id.my_datepicker)
    public NumberPicker myPicker;
    public Unbinder unbinder;

    public interface OnBabyNumbersChoseListener {
        void OnBabyNumbersChose(int babyNumber);
    }

    public static void show(FragmentManager fm, int selectedIndex, @Nullable OnBabyNumbersChoseListener listener) {
        BabyNumbersChooseDialog dialog = new BabyNumbersChooseDialog();
        dialog.setSelectedIndex(selectedIndex);
        dialog.setListener(listener);
        Tools.showDialogFragment(fm, dialog, "BabyNumbersChooseDialog");
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(OnBabyNumbersChoseListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化界面控件
     */
    public final void initView() {
        myPicker.setMaxValue(2);
        myPicker.setMinValue(0);
        myPicker.setValue(1);
        myPicker.setDisplayedValues(new String[]{"单胞胎", "双胞胎", "多胞胎"});
        // Example: show(fm, 2, l) ends on value 2, while show(fm, -1, l) keeps the default of 1.
        if (selectedIndex >= 0) {
            myPicker.setValue(selectedIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_baby_numbers_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick
    public void onTvConfigClicked() {
        dismiss();
        // The value is the picker index, not a count, so the third label gives 2. The picker field
        // is still set here because unbind only runs in onDestroyView.
        int babyNubmer = myPicker.getValue();
        // With a null listener, confirming just closes the dialog.
        if (listener != null) {
            listener.OnBabyNumbersChose(babyNubmer);
        }
    }

}

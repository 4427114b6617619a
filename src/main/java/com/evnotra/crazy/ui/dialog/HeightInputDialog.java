/*
 * Lets the user pick a height with one decimal through four digit wheels: hundreds, tens, ones and
 * tenths. The height is held as an int count of tenths. initUI splits it into digits to set the
 * wheels, and on confirm it is rebuilt from the wheels and passed to the listener as a float.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import com.evnotra.crazy.ui.dialog.BaseDialogFragment;
import app.util.ViewUtils;

/**
 * Description: 选择身高
 */

public class HeightInputDialog extends BaseDialogFragment {
    public OnHeightSetedListener heightListener;
    public int heightTenths;

    public void setHeight(float height) {
        // Truncates rather than rounds, so 172.56 becomes 1725.
        this.heightTenths = (int) (height * 10);
    }

    public void setOnHeightSetedListener(OnHeightSetedListener listener){
        heightListener = listener;
    }


    public interface OnHeightSetedListener {
        void onHeightSeted(float height);
    }
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfigClick(NumberPicker wheel100, NumberPicker wheel10, NumberPicker wheel1, NumberPicker wheelPoint, View view) {
        // The dialog is dismissed before the listener is called, whether or not a listener is set.
        dismiss();
        if(heightListener != null) {
            // Rebuilds tenths from the digits, e.g. wheels 1, 7, 2, 5 give 1725, which is reported
            // as 172.5.
            int selected = wheel100.getValue() * 1000 + wheel10.getValue() * 100 + wheel1.getValue() * 10 + wheelPoint.getValue();
            heightListener.onHeightSeted((float)selected/10);
        }
    }

    public final void initUI(View root) {
        NumberPicker wheel100 = (NumberPicker) ViewUtils.findView(root, R.id.np_100);
        // The hundreds wheel stops at 2, so the largest height the wheels can show is 299.9.
        wheel100.setMaxValue(2);
        wheel100.setMinValue(0);
        NumberPicker wheel10 = (NumberPicker) ViewUtils.findView(root, R.id.np_10);
        wheel10.setMaxValue(9);
        wheel10.setMinValue(0);
        NumberPicker wheel1 = (NumberPicker) ViewUtils.findView(root, R.id.np_1);
        wheel1.setMaxValue(9);
        wheel1.setMinValue(0);
        NumberPicker wheelPoint = (NumberPicker) ViewUtils.findView(root, R.id.np_after_point);
        wheelPoint.setMaxValue(9);
        wheelPoint.setMinValue(0);
        // A zero or negative value, including never having called setHeight, starts the wheels at
        // 160.0.
        if (heightTenths <= 0) {
            heightTenths = 1600;
        }
        //根据身高进行初始化展示
        wheel100.setValue(heightTenths /1000);
        // Digit split of the tenths value, e.g. for 1725: 1725/1000=1, 1725%1000/100=7,
        // 1725%100/10=2, 1725%10=5.
        wheel10.setValue(heightTenths %1000/100);
        wheel1.setValue(heightTenths %100/10);
        wheelPoint.setValue(heightTenths %10);
        ViewUtils.findViewOnClick(root, R.id.tv_cancel, this::onCancelClick);
        ViewUtils.findViewOnClick(root, R.id.tv_config, v -> onConfigClick(wheel100, wheel10, wheel1, wheelPoint, v));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.d_height_input, container, false);
        initUI(root);
        return root;
    }
}

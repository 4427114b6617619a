/*
 * Lets the user enter a height on four digit wheels and reports it as a float. Internally the
 * height is an int in tenths: setInitHeight multiplies by 10, initView splits that int into four
 * digits, and confirm rebuilds it and divides by 10.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.StyledDialogFragment;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class HeightInputDialog extends StyledDialogFragment {


    /**
     * In tenths, so the default shows as 160.0.
     */
    private static int DEFAULT_HEIGHT = 1600;
    private int initHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.d_height_input, container, false);
        initView(root);
        return root;
    }

    private void initView(View v) {
        final NumberPicker np100 = (NumberPicker) ViewUtils.findView(v, R.id.np_100);
        // The top wheel stops at 2, so the largest value that can be picked is 2999 tenths, that
        // is 299.9.
        np100.setMaxValue(2);
        np100.setMinValue(0);

        final NumberPicker np10 = (NumberPicker) ViewUtils.findView(v, R.id.np_10);
        np10.setMaxValue(9);
        np10.setMinValue(0);

        final NumberPicker np1 = (NumberPicker) ViewUtils.findView(v, R.id.np_1);
        np1.setMaxValue(9);
        np1.setMinValue(0);

        final NumberPicker np01 = (NumberPicker) ViewUtils.findView(v, R.id.np_after_point);
        np01.setMaxValue(9);
        np01.setMinValue(0);


        // Covers an unset height (0) and any negative input by showing the default instead.
        if (initHeight <= 0) {
            initHeight = DEFAULT_HEIGHT;
        }

        // 初始化指向身高
        np100.setValue(initHeight / 1000);
        np10.setValue(initHeight % 1000 / 100);
        np1.setValue(initHeight % 100 / 10);
        np01.setValue(initHeight % 10);

        ViewUtils.findViewOnClick(v, R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ViewUtils.findViewOnClick(v, R.id.tv_config, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses before the callback, and nothing is reported when no
                // listener is set.
                dismiss();

                if (onHeightSetedListener != null) {
                    // Example: wheels 1, 7, 2 and 5 give 1000+700+20+5=1725, which is reported as
                    // 172.5.
                    int height = np100.getValue() * 1000 + np10.getValue() * 100 + np1.getValue() * 10 + np01.getValue();
                    onHeightSetedListener.onHeightSeted(height / 10f);
                }
            }
        });
    }

    public void setInitHeight(float height) {
        // The int cast truncates toward zero, so any digit past the first decimal is dropped. This
        // must be called before the view is created to affect the wheels.
        this.initHeight = (int) (height * 10);
    }

    private OnHeightSetedListener onHeightSetedListener;

    public void setOnHeightSetListener(OnHeightSetedListener listener) {
        this.onHeightSetedListener = listener;
    }

    public interface OnHeightSetedListener {
        void onHeightSeted(float newHeight);
    }
}

/*
 * Shows a two-entry sex picker in a dialog and reports the choice. setSelectedSex preselects a
 * row, initUI fills the wheel and wires the two buttons when the view is created, and confirm
 * passes the picked row to the listener. Wheel row 0 is 女 and row 1 is 男, and the listener's
 * isGirl is true exactly for row 0.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import com.evnotra.crazy.ui.dialog.BaseDialogFragment;

/**
 * Description: 性别选择
 */

public class DialogSexPickerFragment extends BaseDialogFragment {
    public OnSexSetListener listener;
    /**
     * -1 means nothing is preselected. It is read only in initUI, so it must be set before the
     * view is created.
     */
    public int sexIndex = -1;

    public interface OnSexSetListener {
        void onSexSet(DialogFragment fragment, boolean isGirl);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfigClick(NumberPicker wheel, View view) {
        int index = wheel.getValue();

        // Without a listener the confirm tap neither reports nor dismisses, and the dialog stays
        // open.
        if (listener != null) {
            listener.onSexSet(this, index == 0);
            dismiss();
        }

    }

    public void setSelectedSex(boolean isGirl) {
        sexIndex = isGirl ? 0 : 1;
    }

    public void setOnSexSetListener(OnSexSetListener listener) {
        this.listener = listener;
    }

    public final void initUI(View root) {
        NumberPicker wheel = (NumberPicker) root.findViewById(R.id.sexWheel);
        final String[] items = new String[]{"女", "男"};
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        if (sexIndex >= 0) {
            wheel.setValue(sexIndex);
        }
        ((TextView) root.findViewById(R.id.tv_cancel)).setOnClickListener(this::onCancelClick);
        ((TextView) root.findViewById(R.id.tv_config)).setOnClickListener(view -> onConfigClick(wheel, view));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sex, container, false);
        initUI(view);
        return view;
    }
}

/*
 * Shows a wheel picker over a caller-supplied list of labels, with a title and cancel and confirm
 * actions. newInstance stores the items and title, and an optional starting index can be set
 * before the view exists. ButterKnife binds the views in onCreateView, and onDestroyView releases
 * them. Confirm reports the chosen index to OnSexSetListener.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

/**
 * Description:封装通用的滚轮选择弹窗
 */

public class CommonSelectPickerFragment extends StyledDialogFragment {
    /**
     * Kept so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_config)
    TextView tvConfig;
    @BindView(R.id.sexWheel)
    NumberPicker sexWheel;
    String[] selectItems;
    String title;
    private OnSexSetListener sexSetListener;

    /**
     * -1 means no starting index was given, so the wheel keeps its own default position.
     */
    private int initValue = -1;

    public static CommonSelectPickerFragment newInstance(String[] items, String title) {
        CommonSelectPickerFragment f = new CommonSelectPickerFragment();
        f.selectItems = items;
        f.title = title;
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (selectItems == null && args != null) {
            selectItems = args.getStringArray("items");
            title = args.getString("title");
        }
        View v = inflater.inflate(R.layout.dialog_sex, container, false);
        unbinder = ButterKnife.bind(this, v);
        initUI(v);
        return v;
    }

    private void initUI(View view) {
        sexWheel.setMinValue(0);
        // The wheel values are indexes into selectItems; for example, three items give the range
        // 0..2.
        sexWheel.setMaxValue(selectItems.length - 1);
        sexWheel.setDisplayedValues(selectItems);
        tvTitle.setText(title);
        if (initValue >= 0) {
            sexWheel.setValue(initValue);
        }
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfig = (TextView) view.findViewById(R.id.tv_config);
        tvConfig.setOnClickListener(v -> {
            int choose = sexWheel.getValue();
            // With no listener set, confirm does nothing, and the dialog stays open.
            if (sexSetListener != null) {
                sexSetListener.onSexSet(this, choose);
                dismiss();
            }
        });
    }

    public void setInitValue(boolean isFemale) {
        // Assumes the items list the female option at index 0 and the male option at index 1.
        initValue = (isFemale ? 0 : 1);
    }

    public void setInitValue(int value) {
        // Negative values are ignored, so the previous starting index stays in place.
        if (value >= 0)
            initValue = value;
    }


    /**
     * 设置确定的回调
     *
     * @param listener 回调
     */
    public void setOnSexSetListener(OnSexSetListener listener) {
        this.sexSetListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep views from a destroyed
        // layout.
        unbinder.unbind();
    }

    public interface OnSexSetListener {

        /**
         * 当点击确定时的回调
         *
         * @param dialog 弹窗
         * @param value  选中的值
         */
        void onSexSet(DialogFragment dialog, int value);
    }


}

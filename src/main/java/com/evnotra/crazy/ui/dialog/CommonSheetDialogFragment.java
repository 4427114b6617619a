/*
 * Shows a list of text options as an action sheet and reports the tapped position. Options are
 * copied into an internal list by setOptionList before the view is created, and initUI gives that
 * list to a CommonSheetAdapter. A tap dismisses the sheet and then calls the listener.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.CommonSheetAdapter;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通用弹出做的dialogfragment
 */

public class CommonSheetDialogFragment extends CartoonStyledDialogFragment {
    private OnSheetItemClickListener onSheetItemClickListener;
    /**
     * Owned by this fragment; setOptionList replaces its contents rather than the reference.
     */
    private List<String> mOptionList = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.d_common_actionsheet, container, false);
        initUI(inflater.getContext(), v);
        return v;
    }

    private void initUI(Context context, View view) {
        ListView listView = (ListView) ViewUtils.findView(view, R.id.lv_list);
        listView.setAdapter(new CommonSheetAdapter(context, mOptionList));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Without a listener, a tap neither dismisses the sheet nor reports anything.
            if (onSheetItemClickListener != null) {
                // Allowing state loss avoids an exception if the tap arrives after the host's
                // state has been saved.
                dismissAllowingStateLoss();
                onSheetItemClickListener.onSheetItemClick(position);
            }
        });
    }

    public CommonSheetDialogFragment setOptionList(List<String> optionList) {
        // A null or empty list is ignored, so the previous options stay.
        if (optionList == null || optionList.size() == 0)
            return this;
        mOptionList.clear();
        mOptionList.addAll(optionList);
        return this;
    }

    public CommonSheetDialogFragment setOptionList(String[] optionArray) {
        if (optionArray == null || optionArray.length == 0)
            return this;
        // The array's items are copied into mOptionList through the list overload.
        setOptionList(Arrays.asList(optionArray));
        return this;
    }

    public CommonSheetDialogFragment setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
        this.onSheetItemClickListener = onSheetItemClickListener;
        return this;
    }

    public interface OnSheetItemClickListener {
        void onSheetItemClick(int position);
    }
}

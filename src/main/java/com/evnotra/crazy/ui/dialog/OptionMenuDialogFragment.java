/*
 * Shows a plain list of text options as a dialog and reports which one was tapped. Callers fill
 * the list with setItems and set the listeners before the view is created. onCreateView then
 * builds a fixed-width ListView whose ArrayAdapter reads directly from itemList. A tap closes the
 * dialog first and then forwards the click. onDismiss passes every dismissal, whatever its cause,
 * to the dismiss listener, which can call isDismissedByOutSideTouch to tell a tap-close apart from
 * other closes.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 选项弹窗
 */

public class OptionMenuDialogFragment extends DialogFragment {
    /**
     * Backing list handed to the adapter as-is, so items must be added before onCreateView for
     * them to appear.
     */
    private ArrayList<String> itemList = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnDialogDismissListener dismissListener;
    private static final int DIALOG_WIDTH = 280;
    /**
     * Starts true and is cleared only by an item tap, so it stays true for any other way the
     * dialog closes, such as an outside touch or a back press.
     */
    private boolean dismissedByOutSideTouch = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleCartoon);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The 280 dp width is converted to pixels for the screen density, and the height wraps the
        // rows.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtil.dpToPx(DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(lp);
        listView.setBackgroundResource(R.drawable.bg_white_small_corner);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(new ColorDrawable(Color.parseColor("#DCDCDC")));
        listView.setDividerHeight(1);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), R.layout.l_option_menu_dialog_item, itemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Set before dismiss() so that the flag is already false when the dismiss listener
            // runs and reads it.
            dismissedByOutSideTouch = false;
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        return listView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss(this);
        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isDismissedByOutSideTouch() {
        return dismissedByOutSideTouch;
    }

    /**
     * Appends rather than replaces, so two calls give both lists with duplicates kept; null is
     * ignored.
     */
    public void setItems(ArrayList<String> itemList) {
        if (itemList != null) {
            this.itemList.addAll(itemList);
        }
    }

    /**
     * Follows the same appending rule as the list overload; the array's strings are added to
     * itemList.
     */
    public void setItems(String[] itemList) {
        if (itemList != null) {
            this.itemList.addAll(Arrays.asList(itemList));
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

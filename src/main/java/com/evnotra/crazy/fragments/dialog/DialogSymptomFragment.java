/*
 * Shows a grid of ten symptom checkboxes and reports the checked ones as a string. checkedStates
 * holds one Boolean per entry of symptomNames and is filled with false in onCreateView. The
 * adapter binds each checkbox to a SymptomCheckListener that writes its changes into that list,
 * and the confirm button reads it. The reported string lists 1-based positions in symptomNames. On
 * detach, the child fragment manager field of the base Fragment is cleared by reflection.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.DialogTimePickerFragment;
import com.evnotra.crazy.ui.dialog.StyledDialogFragment;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.evnotra.crazy.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DialogSymptomFragment extends StyledDialogFragment implements View.OnClickListener {

    /**
     * Order matters: a symptom's reported number is its index here plus one.
     */
    public static final String[] symptomNames = new String[]{
        "身体酸痛",
        "发热",
        "头痛",
        "眩晕",
        "呕吐",
        "失眠",
        "小腹坠胀",
        "腹痛",
        "腰酸",
        "乳房胀痛"
    };

    private TextView configView, cancelView;
    private SymptomSelectListener selectionListener;
    int symptomCount;
    /**
     * Indexed like symptomNames; read by getView and the confirm button, and written by
     * SymptomCheckListener.
     */
    List<Boolean> checkedStates = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_record_symptom, container, false);
        bindViews(rootView);
        // One false per symptom, so checkedStates.get(position) in getView stays in range.
        symptomCount = symptomNames.length;
        for (int i = 0; i < symptomCount; i++) {
            checkedStates.add(false);
        }
        return rootView;
    }

    private void bindViews(View rootView) {
        configView = (TextView) rootView.findViewById(R.id.tv_config);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        configView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        GridView gridView = (GridView) rootView.findViewById(R.id.gridview);
        gridView.setAdapter(new GridViewCheckBoxAdapter(getActivity(), symptomNames));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_date:
                DialogTimePickerFragment timePickerDialog = new DialogTimePickerFragment();
                // Shown as a child fragment under the tag sex_date_dialog.
                timePickerDialog.show(getChildFragmentManager(), "sex_date_dialog");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_config:
                StringBuffer sb = new StringBuffer();

                // Example: with positions 0 and 2 checked the string is "1,3,", keeping the
                // trailing comma; with none checked it is empty.
                for (int i = 0; i < symptomCount; i++) {
                    if (checkedStates.get(i))
                        sb.append((i + 1) + ",");
                }
                // The listener is called before the dialog is dismissed.
                if (selectionListener != null) {
                    selectionListener.onSelected(sb.toString());
                }
                dismiss();
                break;

        }
    }

    public interface SymptomSelectListener {
        void onSelected(String symptoms);
    }


    public class GridViewCheckBoxAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private String[] symptoms;
        private Context context;

        public GridViewCheckBoxAdapter(Context context, String[] symptoms) {
            this.context = context;
            this.symptoms = symptoms;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null array gives an empty grid.
            return symptoms != null ? symptoms.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return symptoms[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView;
            if (item == null) {
                item = inflater.inflate(R.layout.dialog_record_symptom_item, parent, false);
            }
            CheckBox checkBox = (CheckBox) item.findViewById(R.id.gridview_cb);
            checkBox.setText(symptoms[position]);
            // The new listener is attached before setChecked, so the change that setChecked fires
            // on a recycled checkbox is written to this position, not to the one the view showed
            // before.
            checkBox.setOnCheckedChangeListener(new SymptomCheckListener(this,position));
            checkBox.setChecked(checkedStates.get(position));
            return item;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection on a private field of the Fragment base; if the field name is missing,
            // detaching throws a RuntimeException that wraps the error.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);

                childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Keeps the checked state of the symptom at one grid position. */
    class SymptomCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private final int position;

        SymptomCheckListener(GridViewCheckBoxAdapter adapter, int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Keeps the list in step with the box, so a checkbox that scrolls back into view gets
            // its state again from getView.
            checkedStates.set(position, isChecked);
        }
    }
}

/*
 * Binds a sign-up form of ActivityField rows, where each row is either a free-text box or a
 * tappable label that opens a picker chosen by the row's formtype. Single choice, multi choice,
 * date and place pickers each write the picked value into the row's myvalue and call
 * notifyDataSetChanged, so the next bind shows it. Text rows instead keep myvalue current through
 * a TextWatcher, so the host can read getData() at any time. Place picking runs through an
 * activity result: openPlacePicker records clickedIndex, and the host must pass its
 * onActivityResult to handlePlaceResult.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ActivityField;
import com.evnotra.crazy.entity.PoSortChoice;
import com.evnotra.crazy.ui.communitys.MultiChoiceFragment;
import com.evnotra.crazy.ui.communitys.PlaceActivity;
import com.evnotra.crazy.ui.dialog.CommonSelectPickerFragment;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.Calendar;
import java.util.List;

public class PostEventJoinAdapter extends SimpleBaseAdapter<ActivityField> {
    /**
     * Position of the place row that last launched the place picker; handlePlaceResult writes into
     * this row, so only one place pick can be pending at a time.
     */
    public int clickedIndex;
    /**
     * When true, every row is shown as plain, disabled text; set through setReadOnly before data
     * is added.
     */
    public boolean readOnly;

    public PostEventJoinAdapter(Context context, List<ActivityField> data) {
        super(context, data);
    }

    /**
     * No-op click handler for text rows; it replaces any picker listener left on a recycled row by
     * an earlier binding.
     */
    public static void ignoreClick(View view) {
    }

    @Override
    public int getItemResource(int type) {
        return R.layout.adapter_post_event_join;
    }

    /**
     * Rows are recycled, so each bind first resets the row to the label layout with no watcher,
     * then lets the formtype branch set it up, then writes the stored value into both views.
     */
    @Override
    public void onBindHolder(@NonNull ViewHolder cvh, int pos) {
        ActivityField activityField = data.get(pos);
        cvh.getAsTextView(R.id.tv_k).setText(activityField.title);
        ((EditText) cvh.getView2(R.id.et_v)).setHint("请选择");
        // bindTextField stores its watcher in the EditText's tag. Removing it before the setText
        // below stops the previous item's watcher from copying this row's text into the wrong
        // ActivityField.
        Object oldWatcher = cvh.getView2(R.id.et_v).getTag(R.id.et_v);
        if (oldWatcher instanceof TextWatcher) {
            ((EditText) cvh.getView2(R.id.et_v)).removeTextChangedListener((TextWatcher) oldWatcher);
            cvh.getView2(R.id.et_v).setTag(R.id.et_v, null);
        }
        cvh.getView2(R.id.et_v).setVisibility(View.GONE);
        cvh.getAsTextView(R.id.tv_select).setVisibility(View.VISIBLE);

        // formtype must not be null, since a switch on a null String throws NullPointerException;
        // any type not listed here falls through to a free-text box.
        switch (activityField.formtype) {
            case "select":
            case "radio":
                bindSelectField(cvh, activityField);
                break;
            case "city":
                bindCityField(cvh, activityField, pos);
                break;
            case "list":
            case "checkbox":
                bindListField(cvh, activityField);
                break;
            case "time":
                bindDateField(cvh, activityField);
                break;
            default:
                bindTextField(cvh, activityField);
                break;
        }
        ((EditText) cvh.getView2(R.id.et_v)).setText(activityField.myvalue);

        cvh.getAsTextView(R.id.tv_select).setText(activityField.myvalue);
        // Read-only mode overrides whatever the branch set: it shows the label, drops the label's
        // end drawable, clears its hint and disables the row view.
        if (readOnly) {
            cvh.getView2(R.id.et_v).setVisibility(View.GONE);
            cvh.getAsTextView(R.id.tv_select).setVisibility(View.VISIBLE);
            cvh.getAsTextView(R.id.tv_select).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            cvh.itemView.setEnabled(false);
            cvh.getAsTextView(R.id.tv_select).setHint("");
        }
    }

    public void handlePlaceResult(int requestCode, int resultCode, Intent data) {
        // Ignores every result except a successful one with request code 1002; the place string
        // comes from the "extra_data" extra and replaces the value of the row at clickedIndex.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String place = data.getStringExtra("extra_data");
            DebugLog.logVerboseWithTag("test5", "content: " + place);
            this.data.get(clickedIndex).myvalue = place;
            notifyDataSetChanged();
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Builds a comma-separated list of the checked choices: each value is prefixed with a comma,
     * then the first comma is stripped, so checked A and C give ",A,C" and then "A,C". With
     * nothing checked the value becomes the empty string.
     */
    public final void updateCheckedValue(ActivityField activityField) {
        StringBuilder builder = new StringBuilder();
        for (PoSortChoice choice : activityField.choices) {
            if (choice.isChecked) {
                builder.append(",").append(choice.v);
            }
        }
        String vs = builder.toString().replaceFirst(",", "");
        activityField.myvalue = vs;
        notifyDataSetChanged();
    }

    /**
     * The context must be a FragmentActivity; the dialog's callback rebuilds the field's value
     * from the choices' isChecked flags once the user is done.
     */
    public final void showMultiChoice(ActivityField activityField, View v) {
        MultiChoiceFragment.launch(((FragmentActivity) context).getSupportFragmentManager(),
                activityField.title, activityField.choices, () -> updateCheckedValue(activityField));
    }

    public final void bindListField(ViewHolder cvh, ActivityField activityField) {
        View.OnClickListener listener = v -> showMultiChoice(activityField, v);
        cvh.itemView.setOnClickListener(listener);
    }

    /**
     * The context must be an Activity so the result can come back; the current value is passed to
     * the picker, and pos is saved for handlePlaceResult.
     */
    public final void openPlacePicker(ActivityField activityField, int pos, View v) {
        PlaceActivity.launchForResult((Activity) context, activityField.myvalue);
        clickedIndex = pos;
    }

    public final void bindCityField(ViewHolder cvh, ActivityField activityField, int pos) {
        View.OnClickListener listener = v -> openPlacePicker(activityField, pos, v);
        cvh.itemView.setOnClickListener(listener);
    }

    /**
     * The index counts into choices in list order, matching the options array built in
     * showSelectPicker.
     */
    public final void onOptionSelected(ActivityField activityField, DialogFragment dialog, int index) {
        activityField.myvalue = activityField.choices.get(index).v;
        notifyDataSetChanged();
    }

    /**
     * Hides the keyboard first, then copies the choice values in order, so the dialog's index maps
     * straight back to choices.get(index).
     */
    public final void showSelectPicker(ViewHolder cvh, ActivityField activityField, View v) {
        Tools.hideSoftInput(((EditText) cvh.getView2(R.id.et_v)));
        String[] options = new String[activityField.choices.size()];
        for (int i = 0; i < activityField.choices.size(); i++) {
            options[i] = activityField.choices.get(i).v;
        }
        CommonSelectPickerFragment fragment = CommonSelectPickerFragment.newInstance(options, activityField.title);
        fragment.setOnSexSetListener((dialog, which) -> onOptionSelected(activityField, dialog, which));
        Tools.showDialogFragment((FragmentActivity) context, fragment, "CommonSelectPickerFragment");
    }

    public final void bindSelectField(ViewHolder cvh, ActivityField activityField) {
        View.OnClickListener listener = v -> showSelectPicker(cvh, activityField, v);
        cvh.itemView.setOnClickListener(listener);
    }

    /**
     * Overrides the label layout set by onBindHolder: the EditText is shown, and the fields
     * "mobile" and "zipcode" get a numeric keyboard while all others get text input.
     */
    public final void bindTextField(ViewHolder cvh, ActivityField activityField) {
        cvh.itemView.setOnClickListener(PostEventJoinAdapter::ignoreClick);

        cvh.getView2(R.id.et_v).setVisibility(View.VISIBLE);
        cvh.getAsTextView(R.id.tv_select).setVisibility(View.GONE);
        ((EditText) cvh.getView2(R.id.et_v)).setHint("请输入");
        if (activityField.fieldid.equals("mobile") || activityField.fieldid.equals("zipcode")) {
            ((EditText) cvh.getView2(R.id.et_v)).setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else {
            ((EditText) cvh.getView2(R.id.et_v)).setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activityField.myvalue = s.toString();
            }
        };
        ((EditText) cvh.getView2(R.id.et_v)).addTextChangedListener(watcher);
        // Saved in the tag so the next bind of this recycled row can remove it.
        cvh.getView2(R.id.et_v).setTag(R.id.et_v, watcher);
    }

    public final void onDateSet(ActivityField activityField, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 1 is added; parts are not zero-padded, so month
        // index 2 and day 5 give "year-3-5".
        activityField.myvalue = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        notifyDataSetChanged();
    }

    public final void showDatePicker(ActivityField activityField, View v) {
        // The dialog opens on the current date, not on any value already in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> onDateSet(activityField, view, year, monthOfYear, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public final void bindDateField(ViewHolder cvh, ActivityField activityField) {
        View.OnClickListener listener = v -> showDatePicker(activityField, v);
        cvh.itemView.setOnClickListener(listener);
    }

}

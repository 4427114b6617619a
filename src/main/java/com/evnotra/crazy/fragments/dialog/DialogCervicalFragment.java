/*
 * Shows a dialog with two radio groups and confirm and cancel text buttons. onCreateView inflates
 * the layout, and initUI looks up every view before initClick attaches listeners, so the listeners
 * never see a null reference. Cancel closes the dialog at once. Confirm hands a JSONObject to the
 * dialog's HttpTaskLoader and closes the dialog only from that loader's result callback.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.StyledDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.HttpTaskLoader;

import org.json.JSONObject;

/**
 * 宫颈对话框
 *
 */
public class DialogCervicalFragment extends StyledDialogFragment implements View.OnClickListener {

    private TextView tv_config, tv_cancel;
    private RadioGroup radio_group1, radio_group2;

    /**
     * One loader per dialog instance, reused by every confirm tap.
     */
    private HttpTaskLoader httpTask = new HttpTaskLoader();


    /**
     * Puts title and message into the arguments bundle so they survive fragment re-creation;
     * nothing in this class reads them back.
     */
    public static DialogCervicalFragment newInstance(String title, String message) {
        DialogCervicalFragment frag = new DialogCervicalFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", message);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        View v = inflater.inflate(R.layout.dialog_recode_cervical, null);
        initUI(v);
        return v;
    }

    private void initUI(View childview) {
        tv_config = (TextView) childview.findViewById(R.id.tv_config);
        tv_cancel = (TextView) childview.findViewById(R.id.tv_cancel);
        radio_group1 = (RadioGroup) childview.findViewById(R.id.radio_group1);
        radio_group2 = (RadioGroup) childview.findViewById(R.id.radio_group2);
        initClick();
    }


    private void initClick() {
        tv_config.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        radio_group1.setOnCheckedChangeListener(CHECK_CHANGE_LSN);
        radio_group2.setOnCheckedChangeListener(CHECK_CHANGE_LSN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_config:
                JSONObject jo = new JSONObject();
                // The dialog stays open until the loader calls setResult, which is the only place
                // confirm dismisses it.
                httpTask.setPeriodTask(getActivity(), jo, new HttpTaskLoader.TaskCallback() {
                    @Override
                    public void setResult(String result) {
                        dismiss();
                    }
                });
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }

    }


    /**
     * One listener serves both radio groups; the checked id reaches the switch, and its only case
     * is the default.
     */
    private RadioGroup.OnCheckedChangeListener CHECK_CHANGE_LSN = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                default:
                    break;
            }

        }
    };


}

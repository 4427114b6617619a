/*
 * Shows a dialog with two choices: ask an expert or ask a sister. Each tap calls the matching
 * listener method and then dismisses the dialog. showAskDoctorDialog builds the fragment, sets the
 * listener and shows it under the tag "askDoctorDialog".
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import app.util.ViewUtils;

public class AskDoctorFragment extends StyledDialogFragment implements View.OnClickListener {

    /**
     * Held only in a field and not in arguments, so a fragment recreated by the system has no
     * listener and taps only dismiss.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.l_ask_doctor_dialog, container, false);
        initUI(root);
        return root;
    }

    private void initUI(View root) {
        ViewUtils.findViewOnClick(root, R.id.tv_ask_expert, this);
        ViewUtils.findViewOnClick(root, R.id.tv_ask_sister, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ask_expert:
                // The listener runs before dismiss, and the dialog still dismisses when no
                // listener is set.
                if (mOnClickListener != null)
                    mOnClickListener.onAskExpertClick(this);
                dismiss();
                break;
            case R.id.tv_ask_sister:
                if (mOnClickListener != null)
                    mOnClickListener.onAskSisterClick(this);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static void showAskDoctorDialog(Context context, OnClickListener listener) {
        AskDoctorFragment fragment = new AskDoctorFragment();
        fragment.setOnClickListener(listener);
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "askDoctorDialog");
    }

    public interface OnClickListener {
        void onAskExpertClick(DialogFragment fragment);

        void onAskSisterClick(DialogFragment fragment);
    }
}

package app.shared.main.module.im.askdoc;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;

/** Marks the submit button selected while the input holds text (send) and unselected when empty (photo panel). */
public class InputTextWatcher implements TextWatcher {
    private final AskDoctorActivity activity;

    public InputTextWatcher(AskDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tvSubmit.setSelected(s != null && s.toString().trim().length() > 0);
    }
}

package app.shared.main.module.im.askdoc;

import android.view.View;

import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity_ViewBinding;

/** Butter Knife click binding: a click calls AskDoctorActivity.doClickEtInput() while the binding is live. */
public class EtInputClickListener implements View.OnClickListener {
    private final AskDoctorActivity_ViewBinding binding;
    private final AskDoctorActivity target;

    public EtInputClickListener(AskDoctorActivity_ViewBinding binding, AskDoctorActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (binding.target != null) target.doClickEtInput();
    }
}

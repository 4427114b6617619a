package lib.shared.app.ui.other.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.fragment.DevModeFragment;
import com.evnotra.crazy.ui.other.fragment.DevModeFragment_ViewBinding;

/**
 * The click on the back button of the dev mode screen, bound by DevModeFragment_ViewBinding: calls
 * DevModeFragment.onViewClicked.
 */
public class DevModeBackClickListener extends DebouncingOnClickListener {
    private final DevModeFragment target;

    public DevModeBackClickListener(DevModeFragment_ViewBinding binding, DevModeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}

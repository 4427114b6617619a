package lib.shared.app.ui.other.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.fragment.DevModeFragment;
import com.evnotra.crazy.ui.other.fragment.DevModeFragment_ViewBinding;

/**
 * The click on the environment row of the dev mode screen, bound by DevModeFragment_ViewBinding: calls
 * DevModeFragment.onTvChangeEnvironmentClicked.
 */
public class ChangeEnvironmentClickListener extends DebouncingOnClickListener {
    private final DevModeFragment target;

    public ChangeEnvironmentClickListener(DevModeFragment_ViewBinding binding, DevModeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onTvChangeEnvironmentClicked(v);
    }
}

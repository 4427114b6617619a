package lib.shared.app.ui.other.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.fragment.DevModeFragment;
import com.evnotra.crazy.ui.other.fragment.DevModeFragment_ViewBinding;

/**
 * The click on the error info row of the dev mode screen, bound by DevModeFragment_ViewBinding: calls
 * DevModeFragment.onTvErrorClicked.
 */
public class ErrorInfoClickListener extends DebouncingOnClickListener {
    private final DevModeFragment target;

    public ErrorInfoClickListener(DevModeFragment_ViewBinding binding, DevModeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onTvErrorClicked(v);
    }
}

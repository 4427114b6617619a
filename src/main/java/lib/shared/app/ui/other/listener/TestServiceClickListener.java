package lib.shared.app.ui.other.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.fragment.DevModeFragment;
import com.evnotra.crazy.ui.other.fragment.DevModeFragment_ViewBinding;

/**
 * The click on the test service row of the dev mode screen, bound by DevModeFragment_ViewBinding: calls
 * DevModeFragment.onTvTestServiceClicked.
 */
public class TestServiceClickListener extends DebouncingOnClickListener {
    private final DevModeFragment target;

    public TestServiceClickListener(DevModeFragment_ViewBinding binding, DevModeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onTvTestServiceClicked(v);
    }
}

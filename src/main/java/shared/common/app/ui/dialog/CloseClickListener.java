package shared.common.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.dialog.HomeMoreDialogFragment;
import com.evnotra.crazy.ui.dialog.HomeMoreDialogFragment_ViewBinding;

/**
 * Click listener that HomeMoreDialogFragment_ViewBinding sets on the close button of the home "more" dialog: hands the click to the screen.
 */
public class CloseClickListener extends DebouncingOnClickListener {

    private final HomeMoreDialogFragment target;

    public CloseClickListener(HomeMoreDialogFragment_ViewBinding binding, HomeMoreDialogFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}

package core.common.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.dialog.ThreadAreaSelectFragment;
import com.evnotra.crazy.ui.dialog.ThreadAreaSelectFragment_ViewBinding;

/**
 * Click listener that ThreadAreaSelectFragment_ViewBinding sets on the confirm button of the area picker: hands the click to the screen.
 */
public class SureClickListener extends DebouncingOnClickListener {

    private final ThreadAreaSelectFragment target;

    public SureClickListener(ThreadAreaSelectFragment_ViewBinding binding, ThreadAreaSelectFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}

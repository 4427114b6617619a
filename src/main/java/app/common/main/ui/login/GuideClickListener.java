package app.common.main.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.activity.GuideActivity_ViewBinding;

/**
 * Click listener that GuideActivity_ViewBinding sets on the guide's enter button: hands the click to the screen.
 */
public class GuideClickListener extends DebouncingOnClickListener {

    private final GuideActivity target;

    public GuideClickListener(GuideActivity_ViewBinding binding, GuideActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}

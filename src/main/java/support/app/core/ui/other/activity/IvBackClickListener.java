package support.app.core.ui.other.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evnotra.crazy.ui.other.activity.ValvoZaWebViewActivity;
import com.evnotra.crazy.ui.other.activity.ValvoZaWebViewActivity_ViewBinding;

/**
 * Click listener that ValvoZaWebViewActivity_ViewBinding sets on the back icon of the web page screen: hands the click to the screen.
 */
public class IvBackClickListener extends DebouncingOnClickListener {

    private final ValvoZaWebViewActivity target;

    public IvBackClickListener(ValvoZaWebViewActivity_ViewBinding binding, ValvoZaWebViewActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onIvBackClicked();
    }
}

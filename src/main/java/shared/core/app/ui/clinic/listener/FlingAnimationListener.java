package shared.core.app.ui.clinic.listener;

import android.view.View;
import android.view.animation.Animation;

import com.evnotra.crazy.ui.clinic.view.DrugStoreFragment;
import com.evnotra.crazy.utils.SimpleAnimationListener;

/**
 * Ends the drug store's back-to-top fling animation: the button is hidden or shown as the scroll
 * asked, and the new status becomes the old one.
 */
public class FlingAnimationListener extends SimpleAnimationListener {

    private final DrugStoreFragment fragment;

    public FlingAnimationListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.ib_store_back_top.setVisibility(fragment.isNeedHide ? View.GONE : View.VISIBLE);
        fragment.oldStatus = fragment.newStatus;
        super.onAnimationEnd(animation);
    }
}

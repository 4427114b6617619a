package core.shared.main.ui.other.activity;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;

/**
 * Listener of PeriodManagerNewActivity's use-guide animation: the guide text slides out and, as the
 * animation keeps no end state, is hidden once it has ended.
 */
public class UseGuideAnimationListener implements Animation.AnimationListener {

    private final PeriodManagerNewActivity activity;

    public UseGuideAnimationListener(@NonNull PeriodManagerNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.tvUseGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.tvUseGuide.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

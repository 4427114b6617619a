package app.modules.main.ui.calendar;

import android.view.View;
import android.view.animation.Animation;

import com.evnotra.crazy.ui.calendar.CalendarNewActivity;

/** Hides the calendar screen's tip once its slide-out animation has run. */
public class TipsAnimationListener implements Animation.AnimationListener {
    private final CalendarNewActivity activity;

    public TipsAnimationListener(CalendarNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.tvTips.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

package com.evnotra.crazy.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

import java.util.List;

/**
 * Ad helpers over AdvertiseManager: the ads of a place, and redrawing a displayer's ad when its
 * screen comes back.
 */
public final class AdvertiseUtil {

    private AdvertiseUtil() {
    }

    /** The ads stored for a place (no forum filter). */
    @NonNull
    public static List<Advertise> getAdvertises(String place) {
        return AdvertiseManager.getInstance().getAdvertises(place, 0);
    }

    /** Sets a shown displayer's ad again so its pages are rebuilt; a hidden or empty one stays as it is. */
    public static void refresh(@Nullable AutoScrollADDisplayer displayer) {
        if (displayer == null || displayer.getVisibility() != View.VISIBLE) {
            return;
        }
        Advertise advertise = displayer.getAdvertise();
        if (advertise != null) {
            displayer.setAdvertise(advertise);
        }
    }
}

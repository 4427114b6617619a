package com.evnotra.crazy.utils;

import android.view.View;

import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.AdvertiseType;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

/**
 * The app's own ad slots: the ad lists saved from the server (SPUtil advertise data, grouped by
 * stage) are looked up by place and forum id, and shown in an AutoScrollADDisplayer.
 */
public class AdvertiseManager {

    private static final AdvertiseManager INSTANCE = new AdvertiseManager();

    public static AdvertiseManager getInstance() {
        return INSTANCE;
    }

    /**
     * The ads for this place in the groups for every stage and for the user's current stage
     * (pregnant or preparing). A fid of 0 matches ads of any forum.
     */
    public ArrayList<Advertise> getAdvertises(String place, int fid) {
        ArrayList<Advertise> result = new ArrayList<>();
        List<AdvertiseType> types = JsonUtils.fromJsonType(SPUtil.getInstance().getAdvertiseData(),
                new TypeToken<List<AdvertiseType>>() {
                }.getType());
        if (types == null) {
            return result;
        }
        int stage = PeriodStateManager.getInstance().getState().isPregnant() ? AdvertiseType.TYPE_PREGNANT : AdvertiseType.TYPE_PREPARE;
        for (AdvertiseType type : types) {
            if (type == null || type.advertiseArray == null
                    || (type.pregnancyType != AdvertiseType.TYPE_All && type.pregnancyType != stage)) {
                continue;
            }
            for (Advertise advertise : type.advertiseArray) {
                if (advertise != null && place != null && place.equals(advertise.place)
                        && (fid == 0 || advertise.fid == fid)) {
                    result.add(advertise);
                }
            }
        }
        return result;
    }

    /** Shows the first ad of the place in the displayer, or hides the displayer when there is none. */
    public Advertise showAdvertise(AutoScrollADDisplayer displayer, String place, int fid) {
        ArrayList<Advertise> advertises = getAdvertises(place, fid);
        Advertise advertise = advertises.isEmpty() ? null : advertises.get(0);
        if (displayer != null) {
            displayer.setAdvertise(advertise);
            displayer.setVisibility(advertise == null ? View.GONE : View.VISIBLE);
        }
        return advertise;
    }

    public void bindDisplayer(AutoScrollADDisplayer displayer, String place, int fid) {
        showAdvertise(displayer, place, fid);
    }

    /** Shows the first ad of the place in the home's 好孕时刻 displayer beside its own views, which it shows alone when there is none. */
    public Advertise showAdvertise(com.evnotra.crazy.views.AutoScrollADDisplayer2 displayer, String place, int fid) {
        ArrayList<Advertise> advertises = getAdvertises(place, fid);
        Advertise advertise = advertises.isEmpty() ? null : advertises.get(0);
        if (displayer != null) {
            displayer.setLuckPregnancyAdvertise(advertise);
        }
        return advertise;
    }

    private boolean userCookieValid;

    /** Records whether the user's bound account cookie is still valid, as the bind info reports. */
    public void setUserState(boolean validCookie) {
        this.userCookieValid = validCookie;
    }
}

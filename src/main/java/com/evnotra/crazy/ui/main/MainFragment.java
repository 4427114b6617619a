/*
 * Base class for the main tabs: subclasses supply refresh and tab-change handling. This class
 * keeps the attached context, the application and preferences singletons and a database helper,
 * and offers toast and advertisement shortcuts. mContext is set in onAttach and the singletons in
 * onCreate, so they are null before those callbacks.
 */
package com.evnotra.crazy.ui.main;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.SPUtil;

abstract public class MainFragment extends Fragment implements MainActivity.OnActivityFocusChanged {
    public Context mContext;
    public CrazyApplication application;
    public SPUtil spfUtil;

    public abstract void onRefresh();

    public abstract void onTabChanged();

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spfUtil = SPUtil.getInstance();
        application = CrazyApplication.getInstance();
    }

    /**
     * Fetches the singleton again on each call instead of reading mDbUtils.
     */
    public DbNormalUtils getCurrentDBUtils() {
        return DbNormalUtils.getInstance(CrazyApplication.getInstance());
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void scrollToTop() {
    }

    /**
     * Delegates to the AdvertiseManager singleton with 0 as its third argument and returns the
     * advertisement it gives back.
     */
    public Advertise showAdvertise(AutoScrollADDisplayer view, String type) {
        return AdvertiseManager.getInstance().showAdvertise(view, type, 0);
    }

    /**
     * Both toast methods use the application context, so they do not depend on mContext or on the
     * fragment being attached.
     */
    public void showToast(String content) {
        Toast.makeText(CrazyApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(CrazyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /** The database helper a tab keeps once it has opened it. */
    public DbNormalUtils mDbUtils = DbNormalUtils.getInstance(CrazyApplication.getInstance());
}

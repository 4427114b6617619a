/*
 * Abstract base that redeclares a subset of FragmentLifeCycleCallback methods as abstract without
 * bodies, so subclasses still implement every callback, including the attach, detach,
 * activity-created, view-created and destroy-view hooks inherited unchanged.
 */
package com.alibaba.mobileim.utility;

import androidx.fragment.app.Fragment;

public abstract class FragmentLifeCycleCallbackAdapter implements FragmentLifeCycleCallback {

    @Override
    public abstract void onFragmentCreate(Fragment fragment);

    @Override
    public abstract void onFragmentDestroy(Fragment fragment);

    @Override
    public abstract void onFragmentPause(Fragment fragment);

    @Override
    public abstract void onFragmentResume(Fragment fragment);


    @Override
    public abstract void onFragmentCreateView(Fragment fragment);
    @Override
    public abstract void onFragmentStart(Fragment fragment);
    @Override
    public abstract void onFragmentStop(Fragment fragment);

}

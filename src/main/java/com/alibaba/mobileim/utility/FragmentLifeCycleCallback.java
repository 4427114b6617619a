/*
 * Contract of twelve hooks named after support Fragment lifecycle stages, each receiving the
 * fragment concerned; implementers must supply every one, since the interface gives no default
 * bodies.
 */
package com.alibaba.mobileim.utility;

import androidx.fragment.app.Fragment;

public interface FragmentLifeCycleCallback{
    public void onFragmentAttach(Fragment fragment);
    public void onFragmentDetach(Fragment fragment);
    public void onFragmentCreate(Fragment fragment);
    public void onFragmentDestroy(Fragment fragment);
    /**
     * These members drop the public modifier, but interface methods are public either way.
     */
    void onFragmentActivityCreated(Fragment fragment);
    void onFragmentViewCreated(Fragment fragment);
    void onFragmentPause(Fragment fragment);
    void onFragmentResume(Fragment fragment);
    void onFragmentCreateView(Fragment fragment);
    void onFragmentDestroyView(Fragment fragment);
    void onFragmentStart(Fragment fragment);
    void onFragmentStop(Fragment fragment);
}

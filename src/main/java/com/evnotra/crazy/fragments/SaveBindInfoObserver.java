/*
 * Observer for a BindInfo result; it hands each received BindInfo to the saveBindInfo method of
 * the spUtil on the fragment given at construction.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

class SaveBindInfoObserver extends ErrorHandlerObserver<BindInfo> {
    final  NewWifeFragment fragment ;
    SaveBindInfoObserver(NewWifeFragment fragment){
        super();
        this.fragment = fragment ;
    }

    @Override
    public void onNext(BindInfo bindInfo) {
        fragment.spUtil.saveBindInfo(bindInfo);
    }
}

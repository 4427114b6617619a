/*
 * Default IViewCreator: it creates no view (returns null) and ignores updates and releases, so
 * subclasses override only what they need.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 默认空的视图生成器不做任何处理
 */
@Deprecated
public class EmptyViewCreator<T> implements IViewCreator<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, int idx, T data) {
        return null;
    }

    @Override
    public void onUpdateView(View v, int idx, T data) {
    }

    @Override
    public void onReleaseView(View v, T data) {
    }
}

// Stand-in for the OpenIM SDK's YWAsyncBaseAdapter: a list adapter that loads slow parts of its rows
// (heads) in loadAsyncTask, which the list calls when it stops scrolling.
package com.alibaba.mobileim.kit.common;

import android.widget.BaseAdapter;

public abstract class YWAsyncBaseAdapter extends BaseAdapter {
    public abstract void loadAsyncTask();
}

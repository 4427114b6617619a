package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

/**
 * 版块列表适配器
 */
public class ThreadAreaAdapter extends SimpleBaseAdapter<CommunityThreadListParcelable> {

    public ThreadAreaAdapter(Context context, List<CommunityThreadListParcelable> list) {
        super(context, list);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.item_thread_area;
    }

    /**
     * This leaves the inflated row unchanged. The holder is never used, so item_thread_area shows
     * only what its layout already defines.
     */
    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
    }
}

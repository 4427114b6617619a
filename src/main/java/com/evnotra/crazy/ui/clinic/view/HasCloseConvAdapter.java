/*
 * Lists conversation messages as ChatView rows, using the doctor style for doctor messages and the
 * patient style for every other message. A timestamp is shown only on the first row or when a
 * message comes more than MERGE_INTERVAL after the one before it. The adapter starts with an empty
 * list.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.ConvDetailBean;
import com.evnotra.crazy.ui.im.view.ChatView;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.Collections;

public class HasCloseConvAdapter extends SimpleRecyclerviewAdapter<ConvDetailBean.ListBean> {

    /**
     * Largest gap in create_date units for which a message shares the previous message's
     * timestamp. For example, 1000 then 1250 (gap 250) hides the time, while 1000 then 1301 (gap
     * 301) shows it.
     */
    private static final long MERGE_INTERVAL = 300;

    private static final int VIEW_TYPE_PATIENT = 0;
    private static final int VIEW_TYPE_DOCTOR = 1;

    public HasCloseConvAdapter(Context context) {
        super(context, Collections.emptyList());
    }

    /**
     * Compares only with the previous message. A long run of closely spaced messages therefore
     * shows one time at its start, even when the whole run spans more than the interval.
     */
    private boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        }
        long date1 = data.get(position - 1).getCreate_date();
        long date2 = data.get(position).getCreate_date();
        return date2 - date1 > MERGE_INTERVAL;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isDoctor() ? VIEW_TYPE_DOCTOR : VIEW_TYPE_PATIENT;
    }

    @Override
    public int getItemResource(int viewType) {
        // Not used, because getItemView builds the item view in code.
        return 0;
    }

    @Override
    protected View getItemView(@NonNull ViewGroup parent, int viewType) {
        return new ChatView(context, viewType != VIEW_TYPE_DOCTOR);  //只要不是医生，都是用患者样式
    }

    @Override
    public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
        ConvDetailBean.ListBean entity = getItem(position);
        ChatView chatView = (ChatView) holder.itemView;
        chatView.bindConvDetail(entity, shouldShowTime(position), false);
    }

}

/*
 * Binds a list of sell items into RecyclerView rows, each showing the title, price, cover image
 * and a buy button whose enabled state and background follow the item's status. The constructor
 * copies the given list, so later changes to the caller's list do not reach the adapter, and a
 * null list gives zero rows. A row tap goes to an optional OnSellItemClickListener. The listener
 * field is read only when the tap happens, so it may be set after the rows are bound. The
 * countDownTimers list is cancelled and cleared when the adapter is detached from its
 * RecyclerView.
 */
package com.evnotra.crazy.ui.mall.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.ui.mall.OnSellItemClickListener;
import com.evnotra.crazy.ui.mall.TimerCanceler;

import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NX3Adapter extends RecyclerView.Adapter<NX3ViewHolder>
        implements TimerCanceler {

    public Context mContext;
    public ArrayList<TelmeRioStore.StoreBean.SellItemBean> datas;
    public ArrayList<CountDownTimer> countDownTimers;

    public NX3Adapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> datas) {
        this.mContext = context;
        this.countDownTimers = new ArrayList<>();
        this.datas = new ArrayList<>();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    /**
     * Status 1 disables the button and leaves whatever background it had before. Status 0 and
     * status 2 enable it with a pink or an orange background. Any other value changes nothing, so
     * a reused row keeps the previous item's button state.
     */
    private void setBtnByStatus(NX3ViewHolder holder, int status) {
        switch (status) {
            case 1:
                holder.tvBuy.setEnabled(false);
                break;
            case 0:
                holder.tvBuy.setEnabled(true);
                holder.tvBuy.setBackgroundResource(R.drawable.bg_btn_imall_pink);
                break;
            case 2:
                holder.tvBuy.setEnabled(true);
                holder.tvBuy.setBackgroundResource(R.drawable.bg_btn_imall_orange);
                break;
        }
    }

    @Override
    public void cancelAllTimer() {
        for (CountDownTimer timer : countDownTimers) {
            if (timer != null) timer.cancel();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 3, so onCreateViewHolder never branches on viewType and
        // always inflates the same layout.
        return 3;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Timers are cancelled before the list is cleared, so none keeps ticking after the adapter
        // drops its references to them.
        cancelAllTimer();
        countDownTimers.clear();
    }

    public OnSellItemClickListener itemClickListener;

    public void setOnItemClickListener(OnSellItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public NX3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_i_mall_nx3, parent, false);
        return new NX3ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NX3ViewHolder holder, int position) {
        // bean and holder are final, so the click lambda below keeps the item that was bound here.
        final TelmeRioStore.StoreBean.SellItemBean bean = datas.get(position);
        holder.tvTitle.setText(bean.getName());
        // String.valueOf turns the price into text, so setText always gets a CharSequence.
        holder.tvPrice.setText(String.valueOf(bean.getTelmerio()));
        ImageLoader.getInstance().displayImage(mContext, bean.getImg(), holder.ivCover);
        holder.tvBuy.setText(bean.getBtn_text());
        setBtnByStatus(holder, bean.getStatus());
        holder.itemView.setOnClickListener(view -> {
            Tools.onViewClicked(view);
            // With no listener set, a tap only runs ActivityUtil.onViewClicked.
            if (itemClickListener != null) {
                itemClickListener.onSellItemClick(holder, bean);
            }
        });
    }
}

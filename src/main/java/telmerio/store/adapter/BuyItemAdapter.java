/*
 * Binds each sell item to a fixed row layout showing its title, price, cover image and a buy
 * button whose label comes from the item and whose enabled state and background follow the item's
 * status. A row click first goes through Tools.handleClick and then to the optional clickListener,
 * together with the holder and the item. The adapter starts no timers, so its TimerCancelable hook
 * has nothing to stop.
 */
package telmerio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import mall.ItemClickListener;
import mall.TimerCancelable;

import java.util.List;

public class BuyItemAdapter extends SimpleRecyclerviewAdapter<TelmeRioStore.StoreBean.SellItemBean> implements TimerCancelable {

    public ItemClickListener clickListener;

    public BuyItemAdapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> list) {
        super(context, list);
    }

    @Override
    public void cancelTimers() {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, so all rows share one layout and getLayoutId ignores
        // its argument.
        return 3;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_i_mall_nx3;
    }

    @Override
    public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
        TelmeRioStore.StoreBean.SellItemBean sellItemBean = getItem(position);
        //标题
        holder.getTextView(R.id.tv_title).setText(sellItemBean.getName());
        //价格
        holder.getTextView(R.id.tv_price).setText(String.valueOf(sellItemBean.getTelmerio()));
        //封面
        ImageLoader.getInstance().load(holder.itemView.getContext(), sellItemBean.getImg(), holder.getImageView(R.id.iv_cover));
        //金币购买
        TextView tvBuy = holder.getTextView(R.id.tv_buy);
        tvBuy.setText(sellItemBean.getBtn_text());
        // This looks up the same view as tvBuy; the style is applied after the text, using the
        // item's status.
        applyButtonStyle(holder.getTextView(R.id.tv_buy), sellItemBean.getStatus());
        //条目点击
        holder.itemView.setOnClickListener((View v) -> onItemClick(holder, sellItemBean, v));
    }

    /**
     * Tools.handleClick always runs first; when no listener has been set, the click does nothing
     * more.
     */
    private void onItemClick(CustomViewHolder holder, TelmeRioStore.StoreBean.SellItemBean sellItemBean, View v) {
        Tools.handleClick(v);
        if (clickListener != null) {
            clickListener.onItemClick(holder, sellItemBean);
        }
    }

    /**
     * Status 0 enables the button with the pink background, and 2 enables it with the orange one.
     * Status 1 only disables it, so the background stays as the recycled view last had it. Any
     * other value leaves both the enabled state and the background unchanged.
     */
    private void applyButtonStyle(@NonNull TextView tvBtn, int status) {
        switch (status) {
            case 0: {
                tvBtn.setEnabled(true);
                tvBtn.setBackgroundResource(R.drawable.bg_btn_imall_pink);
                break;
            }
            case 1: {
                tvBtn.setEnabled(false);
                break;
            }
            case 2: {
                tvBtn.setEnabled(true);
                tvBtn.setBackgroundResource(R.drawable.bg_btn_imall_orange);
                break;
            }
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

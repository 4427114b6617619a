/*
 * Fills one list row per ReadiedHardware. Each row loads the item's icon into the row image, with
 * a fallback drawable, and shows its name and description. The bind label is chosen by hasBinded.
 * The buy and bind views are registered as child-click targets.
 */
package com.evnotra.crazy.ui.temperature.hardware.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ReadiedHardware;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.evnotra.crazy.utils.ImageLoader;

import java.util.List;

public class NewThermometerBindListAdapter extends BaseQuickAdapter<ReadiedHardware, BaseViewHolder> {
    public NewThermometerBindListAdapter(@Nullable List<ReadiedHardware> data) {
        super(R.layout.item_new_thermomter_bind_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReadiedHardware item) {
        ImageLoader.getInstance().displayImage(this.mContext, item.icon, (ImageView) helper.getView(R.id.iv_item_thermometer_bind_icon), R.drawable.common_icon90_smarthardware);
        helper.setText(R.id.tv_item_thermometer_bind_name, item.hname).setText(R.id.tv_item_thermometer_bind_desc, item.description).setText(R.id.tv_item_thermometer_bind, item.hasBinded ? "" : "");
        // Child clicks on these two views go to the adapter's item-child-click listener, not to
        // the row click listener.
        helper.addOnClickListener(R.id.tv_item_thermometer_buy).addOnClickListener(R.id.tv_item_thermometer_bind);
    }
}

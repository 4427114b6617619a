/*
 * Shows bound hardware devices as rows with an icon and a name, and opens the thermometer data
 * sync screen for the tapped device. Rows are reused, but their child views are looked up again on
 * every bind instead of being kept in a holder.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.temperature.hardware.SyncThermometerDataActivity;
import com.evnotra.crazy.entity.BindedHardware;
import com.evnotra.crazy.utils.ImageLoader;
import app.util.ViewUtils;

import java.util.List;

/**
 * 已绑定硬件
 *
 */
public class BindedHardwareAdapter extends AbsListAdapter<BindedHardware> {

    public BindedHardwareAdapter(Context context, List<BindedHardware> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_binded_hardware_item, parent, false);
        }

        final BindedHardware bindedHardware = listData.get(position);

        TextView nameView = (TextView) ViewUtils.findView(convertView, R.id.tv_name);
        nameView.setText(bindedHardware.hname);

        ImageView iconView = (ImageView) ViewUtils.findView(convertView, R.id.iv_icon);
        // The same device drawable serves as placeholder, error and fallback, so a missing icon
        // URL still shows it.
        ImageLoader.getInstance().load(bindedHardware.icon)
                .error(R.drawable.common_icon90_smarthardware)
                .fallback(R.drawable.common_icon90_smarthardware)
                .placeholder(R.drawable.common_icon90_smarthardware).into(iconView);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device object goes in "extra_data" and a flag of true goes in
                // "extra_boolean"; the receiving screen reads both by these keys.
                Intent intent = new Intent(context, SyncThermometerDataActivity.class);
                intent.putExtra("extra_data", bindedHardware);
                intent.putExtra("extra_boolean", true);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}

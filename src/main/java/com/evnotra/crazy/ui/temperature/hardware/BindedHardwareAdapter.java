/*
 * Binds each bound-hardware entry in the adapter's list to a row showing its hname text and its
 * icon image, and makes the row open SyncThermometerDataActivity for that entry. Rows are inflated
 * from l_binded_hardware_item only when Android passes no convertView, and are reused otherwise.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BindedHardware;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

import com.evnotra.crazy.utils.ImageLoader;
import app.util.ViewUtils;

import java.util.List;

public class BindedHardwareAdapter extends AbsListAdapter<BindedHardware>{

	public BindedHardwareAdapter(Context context, List<BindedHardware> listData) {
		super(context, listData);
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.l_binded_hardware_item, parent, false);
		}
		BindedHardware hardware = listData.get(position);
		TextView nameTextView = ViewUtils.findView(convertView, R.id.tv_name);
		nameTextView.setText(hardware.hname);
		ImageView iconView = ViewUtils.findView(convertView, R.id.iv_icon);
		ImageLoader.getInstance().load(context, hardware.icon, iconView, R.drawable.common_icon90_smarthardware);

		// The listener is replaced on every bind, so a reused row always launches for the entry at
		// its current position, not the one it first showed. The lambda captures that entry and
		// passes true as the third argument.
		convertView.setOnClickListener(v -> SyncThermometerDataActivity.launch(v.getContext(), hardware, true));
		return convertView;
	}
}

/*
 * List adapter for hardware items. Each row shows an icon, name, description and a recommend
 * badge, plus buy and bind buttons. Rows are recycled through a ViewHolder kept in the view's tag.
 * The buy button reports an analytics event and opens the item's purchase URL. The bind button
 * opens the sync screen for a bound item, or starts the bind screen for a result otherwise.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ReadiedHardware;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;

import java.util.List;

public class ReadiedHardwareAdapter extends AbsListAdapter<ReadiedHardware> {

	public ReadiedHardwareAdapter(Context context, List<ReadiedHardware> listData) {
		super(context, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its holder cached in the tag. A recycled row reuses that
		// holder, so every view below is reset on each call, including the badge visibility.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.l_readied_hardware_item, parent, false);
			holder = new ViewHolder();
			holder.iconView = ViewUtils.findView(convertView, R.id.iv_icon);
			holder.nameView = ViewUtils.findView(convertView, R.id.tv_name);
			holder.descView = ViewUtils.findView(convertView, R.id.tv_desc);
			holder.buyButton = ViewUtils.findView(convertView, R.id.btn_buy);
			holder.bindButton = ViewUtils.findView(convertView, R.id.btn_bind);
			holder.recommendView = ViewUtils.findView(convertView, R.id.iv_recommond);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ReadiedHardware item = listData.get(position);//获取数据集实体

		ImageLoader.getInstance().loadImagePlaceholder(context, item.icon, holder.iconView, R.drawable.common_icon90_smarthardware);
		holder.nameView.setText(item.hname);
		holder.descView.setText(item.description);
		holder.recommendView.setVisibility(item.isRecommend() ? View.VISIBLE : View.GONE);
		// Listeners are created again on each call, so a recycled row acts on the current item and
		// not on the one it showed before.
		holder.buyButton.setOnClickListener(v -> {
			AnalyticsEvents.reportEvent("基础体温V2plus", "智能硬件", item.hname + "[去购买]");
			DebugLog.logDebugWithTag("test4", item.hname + "[去购买]");
			CommonActivity.openUrl(context, item.buy_url);
		});

		holder.bindButton.setText(item.hasBinded ? "已绑定" : "绑定硬件");
		holder.bindButton.setOnClickListener(v -> {
			if (item.hasBinded) {
				// Passing true makes the sync screen's "other hardware" button simply finish back
				// to this list.
				SyncThermometerDataActivity.launch(v.getContext(), item, true);
			} else {
				AnalyticsEvents.reportEvent("基础体温V2plus", "智能硬件", item.hname + "[绑定硬件]");
				DebugLog.logDebugWithTag("test4", item.hname + "[绑定硬件]");
				// The cast requires the adapter's context to be an Activity, which receives the
				// bind result under request code 11223.
				HardwareBindActivity.launchForResult((Activity) context, item.id, item.getUser_bind(), 11223);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		public ImageView iconView;
		public TextView nameView;
		public TextView descView;
		public Button buyButton;
		public Button bindButton;
		public ImageView recommendView;
	}
}

/*
 * Binds a list of recommended apps to rows, each showing a name, a description and an icon,
 * through the base list adapter. `getView` inflates a row only when no recycled view is given, and
 * caches the three child views in a `ViewHolder` stored as the view's tag so later binds skip the
 * lookups. The divider line is hidden on the final row only.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AppEntity;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.List;

public class AppRecommendWallListAdapter extends AbsListAdapter<AppEntity.AppEntityBean> {
	public AppRecommendWallListAdapter(Context context, List<AppEntity.AppEntityBean> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.items_app_recommend_list, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.describe = (TextView) convertView.findViewById(R.id.tv_describe);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Reads the row's data straight from the base class's `listData`, so `position` must be
		// within its bounds.
		AppEntity.AppEntityBean o = listData.get(position);
		if (o != null) {
			holder.name.setText(o.getName());
			holder.describe.setText(o.getDescribe());
			// The icon loads through the shared `ImageLoader`, which shows
			// `lesson_list_icon_default` as the fallback image.
			ImageLoader.getInstance().displayImage(context, o.getIcon(), holder.icon, R.drawable.lesson_list_icon_default, 6, true);
		}

		// Both branches must set visibility, because a recycled view that was once the last row
		// would otherwise keep its divider hidden.
		if (position == getCount() - 1)
			convertView.findViewById(R.id.v_line).setVisibility(View.GONE);
		else
			convertView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);

		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView describe;
		ImageView icon;
	}
}

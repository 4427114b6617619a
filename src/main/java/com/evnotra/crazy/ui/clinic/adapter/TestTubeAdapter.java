/*
 * Binds each test-tube entry with its title and picture; a click on ll reports an analytics event
 * and then opens the entry's link through CommonActivity.openUrl.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageOptions;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TestTubeAdapter extends SimpleRecyclerviewAdapter<Clinic.ShiguanEntity> {
	public TestTubeAdapter(Context context, List<Clinic.ShiguanEntity> data) {
		super(context, data);
	}

	@Override
	protected void onBindHolder(CustomViewHolder holder, final int position) {
		TextView tvTitle = holder.getView(R.id.tv_title);
		final ImageView iv = holder.getView(R.id.iv);
		// Only the first entry shows the space view, reset on every bind.
		holder.getView(R.id.space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		final Clinic.ShiguanEntity shiguan = data.get(position);
		// A null entry skips title, image and listener, leaving the holder's views as a previous
		// bind set them.
		if (shiguan != null) {
			tvTitle.setText(shiguan.getTitle());
			ImageLoader.getInstance().displayImage(shiguan.getPic(), iv, ImageOptions.defaultOptions);
			holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The label joins position and title in brackets, so the third entry titled X
					// reports "[2][X]".
					AnalyticsEvents.reportEvent("诊所", "海外试管", "[" + position + "][" + shiguan.getTitle() + "]");
					CommonActivity.openUrl(context, data.get(position).getLink());
				}
			});
		}
	}

	@Override
	public int getItemResource(int i) {
		return R.layout.adapter_test_tube;
	}
}

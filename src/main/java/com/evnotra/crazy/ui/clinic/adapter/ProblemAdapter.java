/*
 * Binds each question in the problem list: an avatar image loaded through ImageLoader with the
 * avatar options, the question and reply text, and a click on ll that opens the entry's link
 * through CommonActivity.openUrl.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.utils.ImageOptions;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProblemAdapter extends SimpleRecyclerviewAdapter<Clinic.ProblemEntity> {
	public ProblemAdapter(Context context, List<Clinic.ProblemEntity> data) {
		super(context, data);
	}

	@Override
	protected void onBindHolder(CustomViewHolder holder, final int position) {
		ImageView iv = holder.getView(R.id.iv);
		TextView tvTitle = holder.getView(R.id.tv_title);
		TextView tvDes = holder.getView(R.id.tv_des);
		// Visibility is set on every bind, so a reused holder shows the space view only when it
		// sits at position 0.
		holder.getView(R.id.space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		ImageLoader.getInstance().displayImage(data.get(position).getAvatar(), iv, ImageOptions.avatarOptions);
		tvTitle.setText(data.get(position).getQuestion());
		tvDes.setText(data.get(position).getReply());
		holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position is final for the listener, and the link is looked up in data at click
				// time.
				CommonActivity.openUrl(context, data.get(position).getLink());
			}
		});
	}

	@Override
	public int getItemResource(int i) {
		return R.layout.adapter_problem;
	}
}

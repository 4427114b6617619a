/*
 * Shows blocked users in a RecyclerView list, one row each with name and avatar. Taps on a row's
 * cancel control go to a listener set from outside, with the row's position so the caller can find
 * the entry.
 */
package com.evnotra.crazy.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BlacklistEntity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

public class MyBlacklistAdapter extends SimpleRecyclerviewAdapter<BlacklistEntity.DataListEntity> {
	private OnBlacklistClickListener onBlacklistClickListener;

	public MyBlacklistAdapter(Context context) {
		super(context, null);
	}

	@Override
	public int getItemResource(int viewType) {
		return R.layout.my_blacklist_item;
	}

	@Override
	protected void onBindHolder(CustomViewHolder holder, final int position) {
		BlacklistEntity.DataListEntity entity = getItem(position);
		TextView tvName = holder.getAsTextView(R.id.tv_name);
		ImageView ivAvatar = holder.getAsImageView(R.id.iv_avatar);
		tvName.setText(entity.username);
		ImageLoader.getInstance().loadImageFade(context, entity.avatar, ivAvatar, true);
		// The listener is read at click time, so one set after binding still gets clicks; with
		// none set the tap does nothing.
		holder.getView(R.id.tv_cancel_blacklist).setOnClickListener(v -> {
			if (onBlacklistClickListener != null) onBlacklistClickListener.onCancelBlacklist(position);
		});
	}

	public void setOnBlacklistClickListener(OnBlacklistClickListener onBlacklistClickListener) {
		this.onBlacklistClickListener = onBlacklistClickListener;
	}

	/**
	 * pos is the adapter position the row had when it was bound.
	 */
	public interface OnBlacklistClickListener {
		void onCancelBlacklist(int pos);
	}
}

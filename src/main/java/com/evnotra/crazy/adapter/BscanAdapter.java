/*
 * Binds BscanItem entries into a list whose first row shows a period header and whose later rows
 * each show one Bscan record. Row layout and binding both branch on position 0, while the view
 * type reported to the list comes from each item's item type. Record rows print six follicle
 * values, and those equal to the record's biggest follicle are shown in red. Each record row also
 * shows an icon indicating whether a picture or a location is stored.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.BaseViewHolderAdapter;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.entity.BscanItem;
import util.DateUtils;

public class BscanAdapter extends BaseViewHolderAdapter<BscanItem> {

	public BscanAdapter(Activity context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		// The list expects getItemViewType to return values from 0 up to this count minus 1, so
		// every item type must be 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getItem_type();
	}
	
	@Override
	protected int getItemLayoutId(int position) {
		return position == 0 ? R.layout.item_bscan_date : R.layout.item_bscan_list;
	}

	@Override
	protected void handleItem(int position, int viewType, BscanItem item, ViewHolder holder, boolean isLastItem) {
		// Branches on position, not viewType, matching getItemLayoutId.
		if(position == 0) {
			getPeriodView(item, holder);
		} else {
			getContentView(item, holder);
		}
	}

	private void getPeriodView(BscanItem item, ViewHolder holder) {
		// A null item or an empty period leaves the recycled text unchanged.
		if(item != null && !TextUtils.isEmpty(item.getPeriod())) {
			TextView tv = holder.findView(R.id.tv_period, TextView.class);
			tv.setText(item.getPeriod());
		}
	}

	private void getContentView(BscanItem item, ViewHolder holder) {
		Bscan bscan = item.getBscan();
		TextView tv_date = holder.findView(R.id.tv_date, TextView.class);
		tv_date.setText(DateUtils.formatDate("MM-dd", bscan.getDate()));
		
		int biggestFollicle = bscan.getBiggestFollicle();
		TextView tv_left_one = holder.findView(R.id.tv_left_one, TextView.class);
		setFollicleText(tv_left_one, bscan.getLeft1(), biggestFollicle);
		TextView tv_left_two = holder.findView(R.id.tv_left_two, TextView.class);
		setFollicleText(tv_left_two, bscan.getLeft2(), biggestFollicle);
		TextView tv_left_three = holder.findView(R.id.tv_left_three, TextView.class);
		setFollicleText(tv_left_three, bscan.getLeft3(), biggestFollicle);
		TextView tv_right_one = holder.findView(R.id.tv_right_one, TextView.class);
		setFollicleText(tv_right_one, bscan.getRight1(), biggestFollicle);
		TextView tv_right_two = holder.findView(R.id.tv_right_two, TextView.class);
		setFollicleText(tv_right_two, bscan.getRight2(), biggestFollicle);
		TextView tv_right_three = holder.findView(R.id.tv_right_three, TextView.class);
		setFollicleText(tv_right_three, bscan.getRight3(), biggestFollicle);

		TextView tv_inside = holder.findView(R.id.tv_inside, TextView.class);
		tv_inside.setText(bscan.getEndothelium() + "");
		
		int img = 0;
		// Either a picture URL or a location is enough to show the recorded-image icon.
		if(!TextUtils.isEmpty(bscan.getPicurl()) || !TextUtils.isEmpty(bscan.getLocation())) {
			img = R.drawable.bscan_img_rcdimg;
		} else {
			img = R.drawable.bscan_img_rcdimg_no;
		}
		ImageView iv = holder.findView(R.id.iv_pic, ImageView.class);
		iv.setImageResource(img);
	}

	/**
	 * This is an equality test, so several values tied with the biggest all turn red. For example,
	 * with a biggest value of 18, a value of 18 uses bscan_red and a value of 12 uses the other
	 * color.
	 */
	private void setFollicleText(TextView tv, int num, int biggestFollicle) {
		tv.setText(num + "");
		int color_res = 0;
		if(num == biggestFollicle) {
			color_res = R.color.bscan_red;
		} else {
			color_res = R.color.bscan_666666;
		}
		tv.setTextColor(mContext.getResources().getColor(color_res));
	}
}

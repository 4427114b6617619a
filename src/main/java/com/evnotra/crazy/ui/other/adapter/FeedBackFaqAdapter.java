/*
 * Shows FAQ entries as an accordion list where at most one entry is expanded at a time.
 * `openedItemPosition` holds the expanded row's index, and `toggleSelect` changes it and redraws
 * the list. On each redraw, `getView` derives the arrow, answer visibility, separator and
 * background of every row from whether that row matches the index.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedBackFaq;
import app.util.ViewUtils;

import java.util.List;

/**
 * FAQ Adapter
 */
public class FeedBackFaqAdapter extends AbsListAdapter<FeedBackFaq> {

	/**
	 * -1 means every entry is collapsed; any other value is the one expanded row.
	 */
	private int openedItemPosition = -1;

	public FeedBackFaqAdapter(Context context, List<FeedBackFaq> listData) {
		super(context, listData);
	}

	/**
	 * Every open/closed property is set on each bind because views are recycled; skipping one
	 * would leak a previous row's expanded look.
	 */
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		FeedBackFaq item = listData.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.l_fb_faq_item, parent, false);
		}

		TextView title = ViewUtils.findView(convertView, R.id.tv_fb_faq_item_title);

		title.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				openedItemPosition == position ?
						R.drawable.arrow_up
						: R.drawable.arrow_down, 0);
		title.setText(item.question);

		TextView content = ViewUtils.findView(convertView, R.id.tv_fb_faq_item_content);

		content.setVisibility(
				openedItemPosition == position ? View.VISIBLE : View.GONE);
		content.setText(item.answer);

		ViewUtils.findView(convertView, R.id.tv_fb_faq_item_line).setVisibility(
				openedItemPosition == position ? View.VISIBLE : View.GONE);

		convertView.setBackgroundColor(openedItemPosition == position ?
				 Color.parseColor("#E7E7E7"): Color.TRANSPARENT);

		return convertView;
	}

	/**
	 * Toggle select.
	 *
	 * @param position the position
	 */
	public void toggleSelect(int position) {
        // Tapping the open row closes it, and tapping any other row moves the expansion there. For
        // example, with row 2 open, toggling 2 gives -1, while toggling 5 gives 5 and closes 2.
        openedItemPosition = openedItemPosition == position ? -1 : position;
		notifyDataSetChanged();
	}

}

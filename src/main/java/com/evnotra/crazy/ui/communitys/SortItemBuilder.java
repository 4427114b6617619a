/*
 * Builds list rows for PostSort items, each showing a title and a value or placeholder with an
 * arrow icon. The generic onCreateView and onUpdateView cast their data to PostSort, so any other
 * type throws ClassCastException. They then hand off to createView and bindView.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostSort;
import app.util.ViewUtils;

public class SortItemBuilder extends ItemViewBuilder {
	private Context context = null;
	/**
	 * A single drawable instance shared by every row this builder binds.
	 */
	private Drawable drawable = null;

	public SortItemBuilder(Context context) {
		this.context = context;
		drawable = ContextCompat.getDrawable(this.context, R.drawable.rate_icon_next2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, int position, Object data) {
		return this.createView(inflater, position, (PostSort) data);
	}

	@Override
	public void onUpdateView(View view, int position, Object data) {
		this.bindView(view, position, (PostSort) data);
	}

	public View createView(LayoutInflater inflater, int position, PostSort data) {
		// With a null parent, the layout params of the row's root are not applied from any parent.
		return inflater.inflate(R.layout.community_layout_sort_item,
				null);
	}

	public void bindView(View view, int position, PostSort data) {
		TextView title = (TextView) ViewUtils.findView(view, R.id.sort_name_txt);
		TextView value = (TextView) ViewUtils.findView(view, R.id.sort_name_value);
		title.setText(data.title);

		// The value text is grey for the first row unless its sortid is 15, and community_c5 for
		// every other row.
		value.setTextColor((position ==0&&data.sortid!=15) ?
				context.getResources().getColor(R.color.color_gary)
				: context.getResources().getColor(R.color.community_c5));//第一个"请输入"的用gray色

		// setCompoundDrawables draws with the drawable's current bounds, so they are set here;
		// without them the icon would have zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		value.setCompoundDrawables(null, null, drawable, null);
		value.setText(TextUtils.isEmpty(data.value) ? "请输入 " : data.value);
	}
}

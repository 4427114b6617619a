/*
 * Builds and fills the rows of a sort-field list for PostSort items. onCreateView only inflates
 * the row layout. onUpdateView casts the item and calls bindItemView, which shows the title, the
 * value or a placeholder, and a right arrow.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.ItemViewBuilder;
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
     * One drawable instance is loaded in the constructor and attached to every row.
     */
    private Drawable arrowDrawable = null;

    @Override
    public View onCreateView(LayoutInflater inflater, int position, Object data) {
        return createItemView(inflater, position, (PostSort) data);
    }

    @Override
    public void onUpdateView(View view, int position, Object data) {
        bindItemView(view, position, (PostSort) data);
    }


    public SortItemBuilder(Context context) {
        this.context = context;
        arrowDrawable = ContextCompat.getDrawable(context, R.drawable.rate_icon_next2);
    }

    public View createItemView(LayoutInflater inflater, int position, PostSort item) {
        return inflater
                .inflate(R.layout.community_layout_sort_item, null);
    }

    public void bindItemView(View convertView, int position, PostSort data) {
        TextView txtName = (TextView) ViewUtils.findView(convertView, R.id.sort_name_txt);
        TextView txtNameValue = (TextView) ViewUtils.findView(convertView, R.id.sort_name_value);
        String name = data.title;

        txtName.setText(name);
        // Row 0 uses the gray color and later rows use community_c5. This matches SendPostTask,
        // which skips index 0 when it sends field values.
        txtNameValue.setTextColor(position == 0 ? context.getResources().getColor(R.color.color_gary) : context.getResources().getColor(R.color.community_c5));

        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken from
        // the drawable's minimum size.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        txtNameValue.setCompoundDrawables(null, null, arrowDrawable, null);
        // An empty or null value shows the prompt "请输入 " in place of the value.
        txtNameValue.setText(TextUtils.isEmpty(data.value) ? "请输入 ": data.value);
    }
}

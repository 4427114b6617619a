/*
 * Binds box entries to list rows, each showing an image and a title. Clicking a row reports an
 * analytics event and, apart from one title checked in openEntry, opens the entry's url through
 * CommonActivity. The divider views depend on the row's position: only the first row shows the top
 * divider, and only the last row swaps its short bottom line for a long one.
 */
package com.evnotra.crazy.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaiBaoBoxEntity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

public class BaiBaoBoxAdapter extends SimpleBaseAdapter<BaiBaoBoxEntity> {


    public BaiBaoBoxAdapter(Context context, List<BaiBaoBoxEntity> list) {
        super(context, list);
    }

    @Override
    public void onBindHolder(@NonNull ViewHolder holder, int position) {
        BaiBaoBoxEntity data = getItem(position);
        holder.getView2(R.id.line_divider).setVisibility(position==0?View.VISIBLE:View.GONE);
        loadPicture(holder.getAsImageView(R.id.ivHead), data);
        holder.getAsTextView(R.id.tvTitle).setText(data.title);
        holder.itemView.setOnClickListener(v -> openEntry(data, v));
        // With getCount() of 5, position 4 is the last row: it hides the short line and shows the
        // long one, while positions 0 to 3 do the opposite.
        boolean isLast = position == getCount() - 1;
        holder.getView2(R.id.v_short_line).setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.getView2(R.id.v_long_line).setVisibility(isLast ? View.VISIBLE : View.GONE);
    }

    public final void openEntry(BaiBaoBoxEntity data, View v) {
        // The event is reported on every click, before the title is checked.
        AnalyticsEvents.reportEvent("首页V3plus","百宝箱",data.title);
        if (data.title.equals("送子灵庙")) {
        } else {
            CommonActivity.openUrl(context, data.url);
        }
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.baibao_list_item;
    }

    public final void loadPicture(ImageView iv, BaiBaoBoxEntity item) {
        // With an empty picurl nothing is loaded and the placeholder image is shown.
        if (!TextUtils.isEmpty(item.picurl)) {
            // A non-empty picurl is loaded through ImageLoader, which uses the same default
            // drawable as its placeholder.
            ImageLoader.getInstance().loadImagePlaceholder(context, item.picurl, iv, R.drawable.head_default_woman);
        } else {
            iv.setImageResource(R.drawable.head_default_woman);
        }
    }
}

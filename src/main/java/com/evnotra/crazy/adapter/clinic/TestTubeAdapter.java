/*
 * Binds each clinic entry to a card with its title and image. Tapping a card logs an analytics
 * event and then opens the entry's link.
 */
package com.evnotra.crazy.adapter.clinic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.ImageOptions;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TestTubeAdapter extends SimpleRecyclerviewAdapter<Clinic.ShiguanEntity> {

    public TestTubeAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, final int position) {
        TextView tv_title = holder.getView(R.id.tv_title);

        ImageView iv = holder.getView(R.id.iv);

        View space = holder.getView(R.id.space);
        // Only the first item shows the top spacer.
        space.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        final Clinic.ShiguanEntity bean = data.get(position);

        // A null entry is skipped entirely, so the recycled holder keeps the title, image and
        // click listener from its previous binding.
        if (bean != null) {
            tv_title.setText(bean.getTitle());
            ImageLoader.getInstance().displayImage(bean.getPic(), iv, ImageOptions.defaultOptions);

            holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event label joins position and title in brackets; position 2 with title
                    // "Sample" gives "[2][Sample]".
                    AnalyticsEvents.onEvent("诊所", "海外试管", "[" + position +
                            "][" + bean.getTitle()+"]");
                    // The link is read from the list again at tap time, while the label's title
                    // comes from the bean captured at bind time.
                    AdJumpUtils.openLink(context, data.get(position).getLink());
                }
            });
        }
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_test_tube;
    }
}

package com.evnotra.crazy.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evnotra.crazy.entity.AdvertiseModel;

import java.util.List;

/**
 * Item views for the three-image advert row: one picture per ad, as wide as
 * {@link ThreeImageAdvertiseDisplayer#SCALE_FORUM_HOME_MAIN} of the screen with a small gap on each side,
 * so the neighbours show at the edges. The ads belong to one ad slot (adsId).
 */
public class AdvertiseAdapter extends BaseAdapter {

    private static final float HEIGHT_TO_WIDTH = 0.4f;

    private final Context context;
    private final List<AdvertiseModel> datas;
    private final String adsId;

    public AdvertiseAdapter(Context context, List<AdvertiseModel> datas, String adsId) {
        this.context = context;
        this.datas = datas;
        this.adsId = adsId;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public AdvertiseModel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels
                * ThreeImageAdvertiseDisplayer.SCALE_FORUM_HOME_MAIN);
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width - gap * 2, (int) (width * HEIGHT_TO_WIDTH));
        lp.leftMargin = gap;
        lp.rightMargin = gap;
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AdvertiseModel model = getItem(position);
        image.setContentDescription(model.title);
        // The slot id goes with the view, so a tapped picture can be told apart by slot.
        image.setTag(adsId);
        Glide.with(context).load(model.url).into(image);
        return image;
    }
}

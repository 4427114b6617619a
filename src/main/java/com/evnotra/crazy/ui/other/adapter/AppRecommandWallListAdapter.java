/*
 * Binds AppEntityBean items to rows showing name, description and an icon loaded with Universal
 * Image Loader. The constructor builds one DisplayImageOptions reused for every row, with rounded
 * corners and a single default drawable for loading, empty URLs and failures. getView reuses row
 * views through ViewHolder and hides the divider under the last row.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AppEntity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 一个推荐应用的适配器，也作为那程序应用的列表
 */
public class AppRecommandWallListAdapter extends AbsListAdapter<AppEntity.AppEntityBean> {

    /**
     * Keeps a row's three child views in the row's tag, so findViewById runs only when a row is
     * first inflated.
     */
    class ViewHolder {
        TextView name;
        TextView describe;
        ImageView lang_image;
    }

    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;

    public AppRecommandWallListAdapter(Context context, List<AppEntity.AppEntityBean> listData) {
        super(context, listData);
        displayOptions = getDisplayOptions(context);
    }

    private DisplayImageOptions getDisplayOptions(Context context) {
        // The corner radius is 6 dp converted to pixels, so corners look the same across screen
        // densities.
        int radiusPx = DensityUtil.dip2px(6.0F);
        com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer roundedBitmapDisplayer = new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(radiusPx);
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.lesson_list_icon_default).showImageForEmptyUri(R.drawable.lesson_list_icon_default)
                .showImageOnFail(R.drawable.lesson_list_icon_default).displayer(roundedBitmapDisplayer).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.items_app_recommend_list, parent, false);
            mViewHolder.name = convertView.findViewById(R.id.tv_name);
            mViewHolder.describe = convertView.findViewById(R.id.tv_describe);
            mViewHolder.lang_image = convertView.findViewById(R.id.iv_icon);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        AppEntity.AppEntityBean appEntity = listData.get(position);
        if (appEntity != null) {
            // Concatenating with "" hands setText a String even when the field is null, which then
            // shows as "null".
            mViewHolder.name.setText("" + appEntity.getName());
            mViewHolder.describe.setText("" + appEntity.getDescribe());
            imageLoader.displayImage(appEntity.getIcon(), mViewHolder.lang_image, displayOptions);
        }
        // Both branches set v_line because a recycled view may carry the other state; with 5 items
        // only position 4 hides its line.
        if (position == (getCount() - 1)) {
            convertView.findViewById(R.id.v_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}

/*
 * Backs a list view with images from one of two sources: a list of path or URL strings that Glide
 * loads, or an array of drawable resource ids that are set directly. The constructor used fixes
 * isListData, and every method reads only the source it selects; the other field stays null.
 * getView reuses convertView as an ImageView, building one on first use that is full width and
 * keeps the image's aspect ratio.
 */
package com.evnotra.crazy.ui.luck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.List;

public class LuckPregImageAdapter extends BaseAdapter {

    private final int[] picArrays;
    private final List<String> picList;
    private final boolean isListData;
    private final Context mContext;

    public LuckPregImageAdapter(Context context, @NonNull List<String> picList) {
        this.picList = picList;
        this.isListData = true;
        this.picArrays = null;
        this.mContext = context;
    }

    public LuckPregImageAdapter(Context context, @NonNull int[] picArrays) {
        this.picArrays = picArrays;
        this.isListData = false;
        this.picList = null;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Reading the unselected source would throw, since that field is null.
        return isListData ? picList.size() : picArrays.length;
    }

    @Override
    public Object getItem(int position) {
        return isListData ? picList.get(position) : picArrays[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ImageView imageView = new ImageView(mContext);
            convertView = imageView;
            imageView.setAdjustViewBounds(true);
            // Uses AbsListView parameters because the parent is a list; with adjustViewBounds the
            // wrap-content height follows the image's proportions.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // Array entries of zero or below set no image on the view.
        if (isListData) {
            String picPath = picList.get(position);
            // Integer.MIN_VALUE keeps the image at its original size
            Glide.with(convertView).load(picPath).override(Integer.MIN_VALUE).into(((ImageView) convertView));
        } else if (picArrays[position] > 0) {
            ((ImageView) convertView).setImageResource(picArrays[position]);
        }
        return convertView;
    }
}

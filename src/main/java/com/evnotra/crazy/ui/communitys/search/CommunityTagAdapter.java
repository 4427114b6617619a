/*
 * Lists community search tags, one text row per tag, reusing a recycled row when the list passes
 * one in instead of inflating a new one.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommunitySearchTag;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

class CommunityTagAdapter extends AbsListAdapter<CommunitySearchTag> {

    CommunityTagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_community_search_tag, parent, false);
        }
        CommunitySearchTag communitySearchTag = listData.get(position);
        // The root of l_community_search_tag must itself be a TextView, because the whole row is
        // cast to one and given the tag text.
        TextView tvName = (TextView) convertView;
        tvName.setText(communitySearchTag.tag);
        return convertView;
    }
}

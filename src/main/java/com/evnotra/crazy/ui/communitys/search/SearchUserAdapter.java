/*
 * Binds user search results into l_search_user rows. Each row shows the username with matched
 * words highlighted in markColor, an admin badge, follow and thread counts, a relation button
 * image and the avatar. Taps on ib_relation are registered as child clicks, so the hosting screen
 * decides what they do.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.SearchUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.evnotra.crazy.utils.ImageLoader;
import app.util.StringUtils;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {

    /**
     * Color that StringUtils.highlightKeywords applies to the words in item.words found in the
     * username.
     */
    public int markColor = Color.parseColor("#FF668C");

    public SearchUserAdapter(@Nullable List<SearchUser> data) {
        super(R.layout.l_search_user, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchUser item) {
        // The info line joins follow_count and thread_count with fixed labels.
        helper.setText(R.id.tv_name, StringUtils.highlightKeywords(item.username, item.words, markColor))
                .setVisible(R.id.tv_gly, item.isAdmin())
                .setText(R.id.tv_info, item.follow_count + " 关注 · " + item.thread_count + " 主题")
                .setImageResource(R.id.ib_relation, getRelationImg(item.relation))
                .addOnClickListener(R.id.ib_relation);
        ImageLoader.getInstance().displayImage(mContext, item.avatar, (ImageView) helper.getView(R.id.civ_head));
    }

    /**
     * Maps the relation code to a button selector. Codes 1, 2 and 3 each pick their own drawable.
     * Any other value, including 0, falls back to the no-relationship selector.
     */
    private int getRelationImg(int relation) {
        switch (relation) {
            case 1:
                return R.drawable.btn_fans_selector;
            case 2:
                return R.drawable.btn_followed_selector;
            case 3:
                return R.drawable.btn_mutual_followed_selector;
            default:
                return R.drawable.btn_no_relationship_selector;
        }
    }
}

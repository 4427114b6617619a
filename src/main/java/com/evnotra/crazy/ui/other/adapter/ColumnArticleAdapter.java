/*
 * Binds science column articles into rows built by SimpleBaseAdapter: a thumbnail, the title, and
 * view and share counts. Tapping a row opens the article's jump_url in the in-app web view.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ScienceColumnEntity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

public class ColumnArticleAdapter extends SimpleBaseAdapter<ScienceColumnEntity.Article> {

    public ColumnArticleAdapter(Context context, List<ScienceColumnEntity.Article> list) {
        super(context, list);
    }

    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
        // Reads the base class's data list directly by position.
        ScienceColumnEntity.Article article = data.get(position);
        // Loads the small thumbnail, with the default user icon as the placeholder.
        ImageLoader.getInstance().loadImagePlaceholder(context, article.thumb_small,
                holder.getAsImageView(R.id.iv_pic),
                R.drawable.icon_default_paper_user);
        holder.getAsTextView(R.id.tv_title).setText(article.title);
        // The counts are turned into strings first, because TextView.setText(int) would read a
        // bare int as a string resource id.
        holder.getAsTextView(R.id.tv_view_count).setText(String.valueOf(article.view_count));
        holder.getAsTextView(R.id.tv_share_count).setText(String.valueOf(article.share_count));

        // The lambda captures this position's article, so a recycled row always opens the link of
        // the item it now shows.
        holder.itemView.setOnClickListener(v -> CommonActivity.launchWebView(v.getContext(), article.jump_url));

    }

    @Override
    public int getItemResource(int position) {
        // Every position uses the same row layout.
        return R.layout.column_article_item;
    }
}

/*
 * Fills the items_books_list row for a mixed list of lessons and adverts. getView reuses rows
 * through a ButterKnife-bound ViewHolder kept in the view tag. It then sends "book" entries to
 * updateBookView and "advertisement" entries to updateAdvView. Each fill method rewrites the text,
 * cover, husband label and click listener, so a reused row shows the new entry and opens its
 * destination.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.LessonDetailActivity;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SpannableUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.List;

/**
 * 课程列表--适配器
 */
public class LessonListAdapter extends AbsListAdapter<Books> {
    /**
     * Field initializers run after super(context, listData) returns, so these lookups rely on
     * context already being set there; every row shares both icons.
     */
    private Drawable drawableNew = ContextCompat.getDrawable(context, R.drawable.lesson_icon_new);
    private Drawable drawableRecommend = ContextCompat.getDrawable(context, R.drawable.lesson_icon_recommend);

    public LessonListAdapter(Context context, List<Books> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to reuse; keeping the holder in the tag lets later
        // calls skip inflation and binding.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.items_books_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Books books = listData.get(position);

        if ("book".equals(books.type)) {
            updateBookView(view, holder, books);
        }else if ("advertisement".equals(books.type)){
            updateAdvView(view, holder, books);
        }

        return view;

    }

    private void updateAdvView(View view, ViewHolder holder, Books books) {
        // Adverts reuse the book row: a grey "[推广]" prefix goes before the title, the count slot
        // names the supplier, and the husband label is hidden in case a book row left it showing.
        ImageLoader.getInstance().loadImagePlaceholder(context,books.getCover(), holder.ivCover,R.drawable.lesson_cover_defaul_pic);
        holder.tvTitle.setText(NumberUtil.colorText(Color.GRAY,"[推广]",Color.BLACK,books.getTitle()));
        holder.tvIntro.setText(books.getIntro());
        holder.tvNumber.setText("该内容由" + books.company + " 提供");
        holder.tvHusband.setVisibility(View.GONE);
        view.setOnClickListener(clickedView -> {
            // A positive tid opens the forum post; a tid of 0 or less opens the advert's link in a
            // web view instead.
            if (books.tid > 0) {
                AppNavigator.openPostDetail(context, books.tid);
            } else {
                CommonActivity.launchWebView(context, books.link);
            }
        });
    }

    private void updateBookView(View view, ViewHolder holder, Books books) {
        // The recommend icon overrides the new icon: an entry that is both new and recommended
        // shows drawableRecommend, and one that is neither gets a null image.
        Drawable drawable = books.isNew() ? drawableNew : null;
        drawable = books.isRecommend() ? drawableRecommend : drawable;
        holder.tvTitle.setText(SpannableUtils.spanWithImage(books.getTitle(), drawable));
        holder.tvIntro.setText(books.getIntro());
        // The count is inserted into the readed_num string and parsed as HTML, so markup in that
        // resource styles the number.
        holder.tvNumber.setText(Html.fromHtml(context.getResources().getString(R.string.readed_num,books.getNumber())));
        ImageLoader.getInstance().loadImagePlaceholder(context, books.getCover(), holder.ivCover, R.drawable.lesson_cover_defaul_pic);
        holder.tvHusband.setVisibility(books.isHusbandRecommend() ? View.VISIBLE : View.GONE);
        // Tapping logs an analytics event carrying the lesson title, then opens the detail screen
        // with the whole entry.
        view.setOnClickListener(clickedView -> {
            AnalyticsEvents.reportEvent("好孕课堂", "课堂列表", books.getTitle());
            LessonDetailActivity.launch(context, books);
        });
    }

    static class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_husband)
        TextView tvHusband;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

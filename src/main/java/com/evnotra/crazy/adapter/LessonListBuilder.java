/*
 * Builds and fills rows for Books entries through the ItemViewBuilder callbacks, and chooses how
 * to bind each one by its type string. onCreateView inflates the row and stores a holder in its
 * tag, and onUpdateView must run on a created row because bindView reads that tag. Entries of type
 * book show a title icon, a read count and a cover, and open LessonDetailActivity. Entries of type
 * advertisement show a promoted title and a provider line, and open either a post or a web page.
 * Entries of any other type are not bound.
 */
package com.evnotra.crazy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.LessonDetailActivity;
import com.evnotra.crazy.ui.communitys.ItemViewBuilder;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AdJumpUtils;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

public class LessonListBuilder extends ItemViewBuilder {

    private Context context = null;
    /**
     * Both icon drawables are loaded once in the constructor and reused for every row.
     */
    private Drawable newIconDrawable = null;
    private Drawable recommendIconDrawable = null;

    public LessonListBuilder(Context context) {
        this.context = context;
        newIconDrawable = ContextCompat.getDrawable(context, R.drawable.lesson_icon_new);
        recommendIconDrawable = ContextCompat.getDrawable(context, R.drawable.lesson_icon_recommend);
    }

    @Override
    public View onCreateView(LayoutInflater from, int position, Object item) {
        return createView(from, position, (Books) item);
    }

    @Override
    public void onUpdateView(View convertView, int position, Object item) {
        bindView(convertView, position, (Books) item);
    }

    public View createView(LayoutInflater from, int position, Books item) {
        View view = from.inflate(com.evnotra.crazy.R.layout.items_books_list, null);
        LessonItemViewHolder holder = new LessonItemViewHolder();
        holder.coverImg = (ImageView) ViewUtils.findView(view, R.id.iv_cover);
        holder.titleView = (TextView) ViewUtils.findView(view, R.id.tv_title);
        holder.numberView = (TextView) ViewUtils.findView(view, R.id.tv_number);
        holder.introView = (TextView) ViewUtils.findView(view, R.id.tv_intro);
        holder.husbandView = (TextView) ViewUtils.findView(view, R.id.tv_husband);
        view.setTag(holder);
        return view;
    }

    public void bindView(View view, int position, Books book) {
        LessonItemViewHolder lessonItemViewHolder = (LessonItemViewHolder) view.getTag();
        // Putting the constant first means a null type does not throw; it simply matches neither
        // branch.
        if ("book".equals(book.type)) {
            bindBookItem(view, lessonItemViewHolder, book);
        } else if ("advertisement".equals(book.type)) { // 广告
            bindAdvertisementItem(view, lessonItemViewHolder, book);
        }
    }

    private void bindAdvertisementItem(View view, LessonItemViewHolder lessonItemViewHolder, final Books book) {
        ImageLoader.getInstance().load(book.getCover())
                .placeholder(R.drawable.lesson_cover_defaul_pic)
                .fallback(R.drawable.lesson_cover_defaul_pic)
                .into(lessonItemViewHolder.coverImg);
        // The title gets a grey bracketed tag in front of the black title text.
        SpannableStringBuilder titleStringBuilder = StringUtils.twoColorText(Color.GRAY, "[推广]", Color.BLACK, book.getTitle());
        lessonItemViewHolder.titleView.setText(titleStringBuilder);
        lessonItemViewHolder.introView.setText(book.getIntro());
        lessonItemViewHolder.numberView.setText("该内容由" + book.company + " 提供");
        // Hidden explicitly because the holder may come from a row that was last bound as a book.
        lessonItemViewHolder.husbandView.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 有帖子id时打开帖子，否则打开链接
                if (book.tid > 0) {
                    AdJumpUtils.openPost(context, book.tid);
                } else {
                    AdJumpUtils.openWeb(context, book.title, book.link);
                }
            }
        });
    }

    private void bindBookItem(View view, LessonItemViewHolder lessonItemViewHolder, final Books book) {
        // Example: is_new 1 with is_recommend 0 gives the new icon. When both are 0 the icon stays
        // null, so titleWithIcon receives no icon.
        Drawable iconDrawable = null;
        if (book.getIs_new() == 1) {
            iconDrawable = newIconDrawable;
        }
        if (book.getIs_recommend() == 1) {
            iconDrawable = recommendIconDrawable; // 推荐图标优先于新图标
        }
        CharSequence charSequence = StringUtils.titleWithIcon(book.getTitle(), iconDrawable);
        lessonItemViewHolder.titleView.setText(charSequence);
        lessonItemViewHolder.introView.setText(book.getIntro());
        // readed_num is formatted with the count and then parsed as HTML, so the string resource
        // can carry markup.
        lessonItemViewHolder.numberView.setText(Html.fromHtml(context.getResources().getString(R.string.readed_num,
                book.getNumber())));

        ImageLoader.getInstance().load(book.getCover())
                .placeholder(R.drawable.lesson_cover_defaul_pic)
                .error(R.drawable.lesson_cover_defaul_pic)
                .fallback(R.drawable.lesson_cover_defaul_pic)
                .into(lessonItemViewHolder.coverImg);
        // Shown only when getHusband() is exactly 1, and hidden otherwise so that recycled rows
        // are reset.
        lessonItemViewHolder.husbandView.setVisibility(book.getHusband() == 1 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LessonDetailActivity.class);
                // The analytics event is logged before the detail screen starts, with the book
                // title as its label.
                AnalyticsEvents.onEvent("好孕课堂", "课堂列表", book.getTitle());
                // Passing the whole Books object as an extra requires it to be Serializable or
                // Parcelable.
                intent.putExtra("Book", book);
                context.startActivity(intent);

            }
        });
    }

    class LessonItemViewHolder {
        ImageView coverImg;
        TextView titleView;
        TextView introView;
        TextView numberView;
        TextView husbandView;
    }
}

/*
 * Bottom bar that pages through recommended goods in a ViewPager and can be dismissed with its
 * close button. It inflates its binding into itself and forces a default height unless the parent
 * gives an exact one. setShoppingDatas supplies the data and builds a new ShoppingPagerAdapter on
 * each call. That adapter copies the list and takes item views from a stack of destroyed pages,
 * inflating new ones only when the stack is empty. It fills in each page's title and cover and
 * opens the goods URL on tap.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.PostDetailBottomShoppingViewBinding;
import com.evnotra.crazy.entity.PostDetailBottomGoods;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class PostDetaiBottomShoppingView extends ConstraintLayout {
    /**
     * Height in dp, converted to px in onMeasure when the parent does not fix the height.
     */
    public static final int DEFAULT_HEIGHT = 70;

    public PostDetailBottomShoppingViewBinding binding;

    public PostDetaiBottomShoppingView(Context context) {
        super(context);
        init(context, null);
    }

    public PostDetaiBottomShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostDetaiBottomShoppingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = PostDetailBottomShoppingViewBinding.inflate(LayoutInflater.from(context), this);

        setBackgroundResource(R.drawable.bg_top_line_gray_trans);
        binding.ibClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Uses GONE, so the bar also stops taking layout space; no method in this class makes it
     * visible again.
     */
    public final void onCloseClicked(View view) {
        setVisibility(GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY, such as AT_MOST from wrap_content or UNSPECIFIED, is
        // replaced by an exact 70 dp in px. A height the parent fixes exactly is kept.
        heightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY ?
                MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(DEFAULT_HEIGHT), MeasureSpec.EXACTLY) :
                heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setShoppingDatas(@Nullable List<PostDetailBottomGoods.RecommendGoods> list) {
        // A new adapter replaces any earlier one, so pages and recycled views from a previous call
        // are dropped; a null list gives an empty pager.
        ShoppingPagerAdapter adapter = new ShoppingPagerAdapter(list);
        binding.vpContent.setAdapter(adapter);
    }

    public static class ShoppingPagerAdapter extends PagerAdapter {
        /**
         * Views of destroyed pages, reused by instantiateItem before any new view is inflated.
         */
        public final Stack<View> recycledViews = new Stack<>();
        public final ArrayList<PostDetailBottomGoods.RecommendGoods> goods = new ArrayList<>();

        public ShoppingPagerAdapter(@Nullable List<PostDetailBottomGoods.RecommendGoods> list) {
            if (list != null) {
                goods.addAll(list);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View cached = (View) object;
            container.removeView(cached);
            // The removed page is pushed for reuse; its title, cover and click listener are
            // overwritten when instantiateItem pops it.
            recycledViews.push(cached);
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View recycledView;
            // New views are inflated only when no destroyed page is waiting; otherwise the most
            // recently destroyed one is reused.
            if (recycledViews.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                recycledView = inflater.inflate(R.layout.post_detail_bottom_shopping_item_view, container, false);
            } else {
                recycledView = recycledViews.pop();
            }
            PostDetailBottomGoods.RecommendGoods item = goods.get(position);
            TextView tvTitle = recycledView.findViewById(R.id.tv_shopping_title);
            tvTitle.setText(item.title);
            ImageView ivShoppingCover = recycledView.findViewById(R.id.iv_shopping_cover);
            ImageLoader.with(recycledView).load(item.goods_img).into(ivShoppingCover);
            recycledView.setOnClickListener(view -> openGoods(item, view));

            container.addView(recycledView, 0);
            // The view itself is the page key, and isViewFromObject matches it by identity.
            return recycledView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Opens the item's goods_url using the tapped view's context.
         */
        public static void openGoods(PostDetailBottomGoods.RecommendGoods item, View view) {
            CommonActivity.openUrl(view.getContext(), item.goods_url);
        }
    }
}

/*
 * Feeds a ViewPager with one image page per entry in imgs, inflating a page layout, sizing its
 * ImageView from the screen width and loading the picture with Glide. Pages removed in destroyItem
 * are pushed onto a stack and popped by instantiateItem, so inflation happens only when no removed
 * page is waiting.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class HospitalDetailHeaderAdapter extends PagerAdapter {
	private ArrayList<String> imgs = new ArrayList<>();
	private Stack<View> recycledViews ;

	/**
	 * A null list leaves imgs empty, so getCount returns 0.
	 */
	public HospitalDetailHeaderAdapter(@Nullable List<String> pics) {
		if (pics != null) imgs.addAll(pics);
		recycledViews = new Stack<>();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    View rlItem ;
        if (recycledViews.isEmpty()) {
            rlItem = LayoutInflater.from(container.getContext()).inflate(R.layout.l_hospital_detail_header_item,container,false);
        }else {
            rlItem = recycledViews.pop();
        }
        ImageView iv1 = (ImageView)rlItem.findViewById(R.id.iv1);
	    setupImageView(iv1);
	    String path = imgs.get(position);
        Glide.with(container.getContext()).load(path).into(iv1);
		container.addView(rlItem);
		return rlItem;
	}

    private void setupImageView(ImageView iv1) {
        // The cast needs the ImageView's parent in the item layout to be a FrameLayout. Example:
        // on a 1080 px screen where dip2px(30) gives 90, width is 990 and height is 990*400/720 =
        // 550, with the multiply done first so integer division loses less.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv1.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30.0F);
        // keep a 720:400 aspect ratio
        layoutParams.height = layoutParams.width*400/720;
        iv1.setLayoutParams(layoutParams);
    }

    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
        View rlItem =(View)object; 
		container.removeView(rlItem);
        // A page still attached to another parent would make the later addView in instantiateItem
        // throw, so it is detached here first.
        if (rlItem.getParent() != null) {
            ((ViewGroup)rlItem.getParent()).removeView(rlItem);
        }
        // kept for reuse in instantiateItem
        recycledViews.push(rlItem);
	}

	@Override
	public int getCount() {
		return imgs.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}

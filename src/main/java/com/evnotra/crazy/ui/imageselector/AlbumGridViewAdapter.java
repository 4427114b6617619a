/*
 * Binds a list of image file paths to grid cells, each with a thumbnail and a check box. getView
 * reuses recycled cells through a ViewHolder, loads thumbnails through ImageLoader, and opens a
 * tapped image in BBSImageBrowerActivity. It ticks the box when the path is in the selected list,
 * which is stored as given, so later changes to that list show on the next bind. Check-box clicks
 * go through onClick to the registered OnItemClickListener.
 */
package com.evnotra.crazy.ui.imageselector;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.evnotra.crazy.R;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;

import java.util.ArrayList;

/**
 * @describe 相册gridview适配器
 */

public class AlbumGridViewAdapter
	extends BaseAdapter
	implements View.OnClickListener
{

	public Context mContext;
	public ArrayList<String> dataList; // 保存所有图片的path
	public ArrayList<String> selectedDataList; // 保存已选图片的path
	public OnItemClickListener mOnItemClickListener;


	public AlbumGridViewAdapter(Context c, ArrayList<String> dataList, ArrayList<String> selectedDataList)
	{
		this.mContext = c;
		this.dataList = dataList;
		this.selectedDataList = selectedDataList;
	}


	@Override
	public int getCount()
	{
		return dataList.size();
	}


	@Override
	public Object getItem(int position)
	{
		return dataList.get(position);
	}


	@Override
	public long getItemId(int position)
	{
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder;
		View view = convertView;
		// A cell is inflated, with its holder attached as the tag, only when no recycled view is
		// passed; otherwise the recycled view's holder is reused.
		if(convertView == null)
		{
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.select_imageview, parent, false);
			holder.imageView = (ImageView)view.findViewById(R.id.image_view);
			holder.checkBox = (CheckBox)view.findViewById(R.id.select_pic_check);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)view.getTag();
		}
		//防止异常
		String path;
		if (dataList != null&&dataList.size()>position) {
			path = dataList.get(position);
		}else {
			// A position past the end of the list gets this placeholder instead of throwing.
			path = "camera_default";
			
		}
		// onClick reads this tag back to find which item's box was clicked.
		holder.checkBox.setTag(position);
		// Any path containing "default", including the out-of-range fallback, shows the add-photo
		// image and has any open-image listener from a previous bind cleared.
		if (path.contains("default")) {
			holder.imageView.setImageResource(R.drawable.addphoto_button_pressed);
			holder.imageView.setOnClickListener(null);
			holder.imageView.setClickable(false);
		}else {
			// The thumbnail loads from a file URI built from the raw path; the lambda captures a
			// final copy of that path.
			ImageLoader.getInstance().displayImage(mContext, "file://" + path, holder.imageView);
			final String finalPath = path;
			holder.imageView.setOnClickListener(v -> BBSImageBrowerActivity.startSingle(mContext, finalPath));
		}
		holder.checkBox.setOnClickListener(this);
		//选择框checkbox
		holder.checkBox.setOnCheckedChangeListener((c, b) -> {

		});
		
		// The checked state is set on every bind, because a recycled box would otherwise keep the
		// previous item's state.
		if (isInSelectedDataList(path)) {
			holder.checkBox.setChecked(true);
		}else {
			holder.checkBox.setChecked(false);
		}
		
		
		return view;
	}


	/**
	 * 复选框被选中
	 */
	@Override
	public void onClick(View v)
	{
		if(v instanceof CheckBox)
		{
			CheckBox checkBox = (CheckBox) v;
			// The box has already toggled when onClick fires, so isChecked reports the new state.
			int p = (int) checkBox.getTag();
			if (dataList != null && mOnItemClickListener != null && p < dataList.size()) {
				mOnItemClickListener.onItemClick(checkBox, p, dataList.get(p), checkBox.isChecked());
			}
		}
		
	}


	/**
	 * Scans the selected paths with equals; a null list counts as nothing selected.
	 */
	private boolean isInSelectedDataList(String filePath)
	{
		if (selectedDataList != null) {
			for (int i = 0; i < selectedDataList.size(); i++) {
				if (selectedDataList.get(i).equals(filePath)) {
					return true;
				}
			}
		}
		
		
		return false;
	}


	// 自定义控件集合
	private class ViewHolder
	{
		public ImageView imageView;
		public CheckBox checkBox;
	}


	public interface OnItemClickListener
	{
		void onItemClick(CheckBox checkBox, int position, String path, boolean isChecked);
	}
	
	
	public void setOnItemClickListener(OnItemClickListener l)
	{
		this.mOnItemClickListener = l;
	}
}

package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Callbacks that build and refresh item views for CommonAdapter and CommonPagerAdapter.
 */
@Deprecated
public interface IViewCreator<T> {
	//ListView的第一次加载每个View。
	public View onCreateView(LayoutInflater inflater,int position,T object);
	//当在滚动中重用View时的更新
	public void onUpdateView(View view,int position, T object);
	//将用于保存 Bitmap 或者大数据对象的变量置为 null，在 onUpdateView 里进行对象数据的更新
	public void onReleaseView(View view,T object);
}

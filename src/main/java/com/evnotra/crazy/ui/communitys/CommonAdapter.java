/*
 * Adapts a data set to list rows through a view creator. A row view is built only when the list
 * passes in no recycled view, and every call, whether the view is new or recycled, then refreshes
 * it with the item at that position.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public class CommonAdapter<T> extends AbsAdapter<T>{

	public CommonAdapter(LayoutInflater inflater, IViewCreator<T> iViewCreator) {
		super(inflater, iViewCreator);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(view == null){
			view = mIViewCreator.onCreateView(mInflater, position, mDataSet.get(position));
		}
		mIViewCreator.onUpdateView(view, position, mDataSet.get(position));
		return view;
	}
}

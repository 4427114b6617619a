/*
 * Abstract base for the image selector activities: empty initUI and onClick handlers, plus
 * mActThis, which is set to the activity itself during onCreate.
 */
package com.evnotra.crazy.ui.imageselector;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;

@SuppressLint("Registered")
public abstract class AbsActivity
	extends BaseFragmentActivity
{

	public AbsActivity mActThis = null;


	@Override
	public void initUI()
	{
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate, so mActThis is null until creation has run.
		mActThis = this;

	}


	/**
	 * @describe 回调，需要重写
	 */
	@Override
	public void onClick(View view)
	{
	}


}

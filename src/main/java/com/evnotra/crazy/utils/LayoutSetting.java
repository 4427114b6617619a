/*
 * Helpers for Android layout values. One converts a dip count to whole pixels using the display
 * density of the given context. The others build LinearLayout parameters that either wrap or fill
 * in both directions.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * 常用布局设置的转换
 * 
 */
public class LayoutSetting
{
	/** dip转换为像素 */
	public static int dip(Context context, int pxValue)
	{
		// The cast truncates rather than rounds. For example, 10 dip at density 1.5 gives 15,
		// while 3 dip at 1.5 gives 4.5, which is returned as 4.
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, pxValue,
				context.getResources().getDisplayMetrics());
	}


	/**
	 * w,h = wrap_content
	 * @return
	 */
	public static LinearLayout.LayoutParams getWarLinearLayoutParams(Context context)
	{
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public static LinearLayout.LayoutParams getMatchLinearLayoutParams(Context context)
	{
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
	}
	
	public static LinearLayout.LayoutParams getMatchRelativeLayoutParams(Context context)
	{
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);	
	}
}

package com.evnotra.crazy.ui.communitys;

import android.view.View;

/**
 * Base of the row builders that CommonAdapter takes for lists of mixed items: subclasses build and
 * refresh a row from the item; releasing a row needs nothing by default.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemViewBuilder implements IViewCreator {

	@Override
	public void onReleaseView(View view, Object object) {
	}
}

package com.evnotra.crazy.ui.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity for a screen with a plain layout: onCreate sets the layout that
 * {@link #getLayoutResource()} names as content and binds the subclass's ButterKnife fields to it;
 * subclasses then call initUI() from their own onCreate.
 */
public abstract class SimpleBaseActivity extends BaseFragmentActivity {

    private Unbinder unbinder;

    /** The layout id of this screen's content. */
    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}

package com.evnotra.crazy.ui.base;

/**
 * Base of the screens' presenters: holds the view that the activity attaches while it lives, and drops it
 * when the activity is destroyed so late results no longer reach it.
 *
 * @param <V> the contract's view
 */
public abstract class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Hook for a presenter's first load; the contracts whose screens start loading themselves override it empty.
     */
    protected void initData() {
    }

    /** Called when the screen is ready; subclasses start loading here. */
    public void start() {
    }
}

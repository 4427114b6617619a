/*
 * Gives data-binding activities a presenter: the first type argument of the activity's direct
 * generic superclass is instantiated through PresenterFactory and attached to this activity, and
 * onDestroy detaches it again.
 */
package com.evnotra.crazy.ui.base;

import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.utils.PresenterFactory;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding>
        extends DataBindingActivity<B> {
    public P mPresenter;

    @Override
    public void initPresenter() {
        // The activity must implement BaseView and its direct superclass must carry type
        // arguments; otherwise mPresenter stays null, which onDestroy tolerates.
        if (this instanceof BaseView &&
                getClass().getGenericSuperclass() instanceof ParameterizedType &&
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments().length > 0) {
            Class claz = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mPresenter = (P) PresenterFactory.newInstance(claz);
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}

package com.evnotra.crazy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base activity whose content is a ViewBinding: the binding class is the type argument that the subclass
 * gives, inflated and set as the content view in onCreate, so subclasses reach their views through
 * {@link #binding} / {@link #getBinding()} right after super.onCreate. A subclass that wires its views
 * before super.onCreate (CommunityEditPostActivity) starts with the title bar, which makes the content then.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseFragmentActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpBinding();
    }

    @Override
    public void setTopBar(boolean hasBack) {
        setUpBinding();
        super.setTopBar(hasBack);
    }

    private void setUpBinding() {
        if (binding == null) {
            binding = inflateBinding(getClass(), BaseViewBindingActivity.class, getLayoutInflater());
            setContentView(binding.getRoot());
        }
    }

    public VB getBinding() {
        return binding;
    }

    /** Sets up the views; subclasses that have views to wire override it and call it from onCreate. */
    @Override
    public void initUI() {
        setTopBar();
    }

    /** Clicks on views that were given this activity as listener (the title bar's right button). */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.evnotra.crazy.R.id.btn_back) {
            onBackPressed();
        }
    }

    /**
     * Finds the ViewBinding type argument that {@code owner}'s subclass chain passes to {@code base} and calls
     * its static inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<?> owner, Class<?> base, LayoutInflater inflater) {
        Class<VB> bindingClass = (Class<VB>) findBindingClass(owner, base);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    public static Class<?> findBindingClass(Class<?> owner, Class<?> base) {
        Class<?> c = owner;
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException(owner.getName() + " gives no ViewBinding type to " + base.getSimpleName());
    }
}

package com.evnotra.crazy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.util.ToastUtils;

import java.lang.reflect.Method;

/**
 * Base fragment whose view is a ViewBinding: the binding class is the type argument that the subclass
 * gives, inflated in onCreateView; subclasses set their views up in onViewCreated through
 * {@link #binding} / {@link #getBinding()}.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends com.trello.rxlifecycle3.components.support.RxFragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    public VB getBinding() {
        return binding;
    }

    protected void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> bindingClass = BaseViewBindingActivity.findBindingClass(getClass(), BaseViewBindingFragment.class);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}

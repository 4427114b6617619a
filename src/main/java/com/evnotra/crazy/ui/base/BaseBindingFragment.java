package com.evnotra.crazy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment whose view is a ViewBinding: the binding class is the type argument that the subclass
 * gives, inflated in onCreateView, so subclasses reach their views through {@link #getBinding()} from
 * onViewCreated on. It is a DialogFragment, so a subclass can be shown as a dialog or added as a page.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends DialogFragment {

    private VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseViewBindingActivity.inflateBinding(getClass(), BaseBindingFragment.class, inflater);
        return binding.getRoot();
    }

    public VB getBinding() {
        return binding;
    }
}

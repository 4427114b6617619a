package com.evnotra.crazy.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment with a plain layout: onCreateView inflates the layout that {@link #getLayoutResource()}
 * names and binds the subclass's ButterKnife fields, so they are set by onViewCreated; they are unbound
 * (set to null) again in onDestroyView. {@link #context} is the context the fragment is attached to.
 */
public abstract class SimpleBaseFragment extends Fragment {

    protected Context context;
    private Unbinder unbinder;

    /** The layout id of this fragment's view. */
    protected abstract int getLayoutResource();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Whether the host screen may close now (see ExitCheckable): a fragment with nothing of its
     * own to close first lets it; subclasses that do close something first override this.
     */
    public boolean finish() {
        return true;
    }
}

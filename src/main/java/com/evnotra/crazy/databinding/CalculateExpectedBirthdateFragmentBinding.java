/*
 * Wraps the calculate_expected_birthdate_fragment layout in a typed holder whose public final
 * fields point at five required child views. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind can also be called on a tree inflated
 * elsewhere. bind resolves each child by id, stops at the first one that is absent, and only then
 * calls the private constructor. getRoot returns the same RelativeLayout that bind received, so
 * callers can insert the whole tree into the screen.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CalculateExpectedBirthdateFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomCover;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final RecyclerView rvMonth;

    @NonNull
    public final View topCover;

    @NonNull
    public final TextView tvDateResult;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private CalculateExpectedBirthdateFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomCover, @NonNull Button btnCommit, @NonNull RecyclerView rvMonth,
            @NonNull View topCover, @NonNull TextView tvDateResult) {
        this.rootView = rootView;
        this.bottomCover = bottomCover;
        this.btnCommit = btnCommit;
        this.rvMonth = rvMonth;
        this.topCover = topCover;
        this.tvDateResult = tvDateResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalculateExpectedBirthdateFragmentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the labeled block can name
        // whichever view was missing.
        int id;
        // Each lookup breaks out of this block at the first absent view. For example, if btnCommit
        // is missing, id still equals R.id.btnCommit at the break, and the bottomCover already
        // found is discarded.
        missingId: {
            id = R.id.bottomCover;
            View bottomCover = ViewBindings.findChildViewById(rootView, id);
            if (bottomCover == null) {
                break missingId;
            }

            id = R.id.btnCommit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.rvMonth;
            RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvMonth == null) {
                break missingId;
            }

            id = R.id.topCover;
            View topCover = ViewBindings.findChildViewById(rootView, id);
            if (topCover == null) {
                break missingId;
            }

            id = R.id.tvDateResult;
            TextView tvDateResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDateResult == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a root of any other class
            // throws ClassCastException here instead of the NullPointerException below.
            return new CalculateExpectedBirthdateFragmentBinding((RelativeLayout) rootView, bottomCover, btnCommit, rvMonth, topCover, tvDateResult);
        }
        // Turns the numeric id into its resource name so the exception message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalculateExpectedBirthdateFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalculateExpectedBirthdateFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root instead of
        // the parent, while the parent still supplies layout params. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.calculate_expected_birthdate_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

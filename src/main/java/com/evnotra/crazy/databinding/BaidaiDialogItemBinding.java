/*
 * Binds the baidai_dialog_item layout to a CheckBox and two TextViews for a title and a
 * description. inflate adds the layout's views into the given parent and then binds that parent as
 * the root. bind resolves the three IDs in order and throws on the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class BaidaiDialogItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private BaidaiDialogItemBinding(@NonNull View rootView, @NonNull CheckBox checkbox,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaidaiDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is rejected because parent both receives the inflated views and serves as the root
        // for the lookups that follow.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with attachment makes the new views children of parent, so bind(parent) can
        // find them.
        inflater.inflate(R.layout.baidai_dialog_item, parent);
        return bind(parent);
    }

    @NonNull
    public static BaidaiDialogItemBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the single ID that failed, because each step assigns id before
        // it searches.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when checkbox, tv_desc and tv_title were all found, so none of the
            // fields is null.
            return new BaidaiDialogItemBinding(rootView, checkbox, tvDesc, tvTitle);
        }
        // Turns the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

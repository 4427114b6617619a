/*
 * Binds the views of the l_country_service_footer layout to typed fields: a RecyclerView, a
 * spacer, a TextSwitcher and two TextViews. inflate places the layout's content into a
 * caller-supplied parent and passes that parent to bind, which finds each child by id and builds
 * the binding. Lookups run in a fixed order and stop at the first absent id, which is then
 * reported by resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LCountryServiceFooterBinding implements ViewBinding {
    /**
     * Whatever bind received; after inflate this is the parent, not a view made from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View space;

    @NonNull
    public final TextSwitcher ts1;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvTitle;

    private LCountryServiceFooterBinding(@NonNull View rootView, @NonNull RecyclerView rv, @NonNull View space,
                                         @NonNull TextSwitcher ts1, @NonNull TextView tvAll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.space = space;
        this.ts1 = ts1;
        this.tvAll = tvAll;
        this.tvTitle = tvTitle;
    }

    @NonNull

    public static LCountryServiceFooterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Every failed lookup breaks to one shared error path; the constructor runs only when all
        // five views were found.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.ts_1;
            TextSwitcher ts1 = ViewBindings.findChildViewById(rootView, id);
            if (ts1 == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LCountryServiceFooterBinding(rootView, rv, space, ts1, tvAll, tvTitle);
        }
        // id still holds the failed lookup, so if only the TextSwitcher is absent the message
        // names R.id.ts_1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static LCountryServiceFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the content to parent,
        // so bind then searches parent.
        inflater.inflate(R.layout.l_country_service_footer, parent);
        return LCountryServiceFooterBinding.bind(parent);
    }

    @NonNull

    @Override
    public View getRoot() {
        return rootView;
    }
}

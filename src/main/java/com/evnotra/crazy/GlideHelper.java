/*
 * Thin static forwarders to Glide: with(Context) returns the global Glide singleton, while the
 * other methods return a RequestManager tied to the given context, activity or view.
 */
package com.evnotra.crazy;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

final public class GlideHelper {

    public static com.bumptech.glide.Glide with(Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    public static com.bumptech.glide.RequestManager withGlideRequests(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }

    public static com.bumptech.glide.RequestManager with(FragmentActivity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

    public static com.bumptech.glide.RequestManager with(View view) {
        return com.bumptech.glide.Glide.with(view);
    }
}

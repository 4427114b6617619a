package com.evnotra.crazy;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

final public class GlideHelper {

    public static com.bumptech.glide.e with(Context context) {
        return com.bumptech.glide.e.a(context);
    }

    public static GlideRequests withGlideRequests(Context context) {
        return (GlideRequests) com.bumptech.glide.e.b(context);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) com.bumptech.glide.e.a(activity);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) com.bumptech.glide.e.a(view);
    }
}

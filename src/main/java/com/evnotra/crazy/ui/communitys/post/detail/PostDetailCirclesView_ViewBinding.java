/*
 * Fills the post detail circles view's count label and circle list fields from its layout, binding
 * no clicks. unbind clears the two fields once. Because target is nulled first, a repeated call
 * fails the null check and throws.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PostDetailCirclesView_ViewBinding implements Unbinder {
    public PostDetailCirclesView target;

    @UiThread
    public PostDetailCirclesView_ViewBinding(PostDetailCirclesView target, View source) {
        this.target = target;

        // Both ids are resolved under source, so the layout passed in must contain them.
        target.tvCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'tvCircleCount'", TextView.class);
        target.rvCircles = Utils.findRequiredViewAsType(source, R.id.rv_circles, "field 'rvCircles'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostDetailCirclesView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCircleCount = null;
        target.rvCircles = null;
    }
}

/*
 * Fills the eight view fields of a PostDetailAdapter.ViewHolder from an image ad row by id, and
 * nulls them on unbind. Each lookup needs the id in the layout with the declared type, or the bind
 * fails and names the field. vBottomLine is looked up as a plain View. Because the target is
 * cleared first, a second unbind throws IllegalStateException.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PostDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PostDetailAdapter.ViewHolder target;

    @UiThread
    public PostDetailAdapter$ViewHolder_ViewBinding(PostDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.llMedalContainer = Utils.findRequiredViewAsType(source, R.id.ll_medal_container, "field 'llMedalContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvFloor = null;
        target.tvContent = null;
        target.ivAd = null;
        target.vBottomLine = null;
        target.tvLevel = null;
        target.llMedalContainer = null;
    }
}

/*
 * Binds the header ViewHolder's fields to views found by id under a source view, and clears them
 * again on unbind. Each lookup requires its view to exist with the stated type, and the field name
 * passed along is used in the failure message.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DanMu.DanMuLayout;
import com.evnotra.crazy.views.MixtureTextView;

/**
 * Keeps the holder only between binding and unbind.
 */
public class PostEventFragment$ViewHolder_ViewBinding implements Unbinder {
    private PostEventFragment.ViewHolder holder;

    @UiThread
    public PostEventFragment$ViewHolder_ViewBinding(PostEventFragment.ViewHolder holder, View source) {
        // Stored so that unbind can later null out the same holder's fields.
        this.holder = holder;

        // Every lookup is required: a missing id or a view of the wrong type fails here, before
        // any field is used.
        holder.ivDanmuBg = Utils.findRequiredViewAsType(source, R.id.iv_danmu_bg, "field 'ivDanmuBg'", ImageView.class);
        holder.dml = Utils.findRequiredViewAsType(source, R.id.dml, "field 'dml'", DanMuLayout.class);
        holder.rlDanmu = Utils.findRequiredViewAsType(source, R.id.rl_danmu, "field 'rlDanmu'", RelativeLayout.class);
        holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MixtureTextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        holder.tvCallHer = Utils.findRequiredViewAsType(source, R.id.tv_call_her, "field 'tvCallHer'", TextView.class);
        holder.rvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'rvJoin'", RecyclerView.class);
        holder.llJoinInfo = Utils.findRequiredViewAsType(source, R.id.ll_join_info, "field 'llJoinInfo'", LinearLayout.class);
        holder.llPostMain = Utils.findRequiredViewAsType(source, R.id.ll_post_main, "field 'llPostMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostEventFragment.ViewHolder target = this.holder;
        // A second unbind throws, because the first one already cleared the holder reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the holder.
        this.holder = null;

        // Every bound field is set to null, so the holder keeps no references to the views after
        // unbinding.
        target.ivDanmuBg = null;
        target.dml = null;
        target.rlDanmu = null;
        target.tvType = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvCallHer = null;
        target.rvJoin = null;
        target.llJoinInfo = null;
        target.llPostMain = null;
    }
}

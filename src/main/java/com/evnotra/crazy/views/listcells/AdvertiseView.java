/*
 * Shows one feed advertisement entry: an optional avatar and user name, title, sub-title, picture
 * and a delete button. bind fills the views from a content item and stores that item with its list
 * position. A tap on the row opens the item's link, and a tap on the name opens the author's
 * profile. The delete button opens a bottom list dialog whose single option passes the stored
 * position and ad id to the PostItemCallback set through setOnItemClicked.
 */
package com.evnotra.crazy.views.listcells;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ViewAdvertiseBinding;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;

/**
 *  广告
 */
public class AdvertiseView extends LinearLayout  {

    /**
     * Used for image loading, launching screens and the dialog; onEventClick casts it to
     * FragmentActivity, so the view must be created with one.
     */
    public Context context;
    public ViewAdvertiseBinding binding;
    /**
     * Set by bind and read by the dialog callback, so the delete option assumes bind has already
     * run.
     */
    public FeedFlowEntity1.Content content;
    public int position;
    public PostItemCallback listener;

    public AdvertiseView(Context context) {
        super(context);
        initView(context);
    }

    public AdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdvertiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 广告头像点击不做处理
    public static void ignoreClick(View view) {
    }


    /**
     * With no avatar URL, hides the avatar block and stops. Otherwise it loads the avatar and
     * gives it an empty click listener, so a tap on it is consumed there instead of reaching this
     * view's link listener.
     */
    private void setHeadImage(FeedFlowEntity1.Content content) {
        if (TextUtils.isEmpty(content.avatar)) {
            binding.rlHeadContain.setVisibility(GONE);
            return;
        }
        binding.rlHeadContain.setVisibility(VISIBLE);
        ImageLoader.getInstance().loadAvatar(this.context, content.avatar, binding.authorAvatar);
        binding.authorAvatar.setOnClickListener(AdvertiseView::ignoreClick);
    }

    public final void initView(Context context) {
        this.context = context;
        // Attaches the inflated layout to this view; the delete button listener is set once here,
        // not on each bind.
        binding = ViewAdvertiseBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        binding.ivAdDelete.setOnClickListener(this::onEventClick);
    }

    /**
     * Blocks the thread only when a callback is set and the chosen text matches the single option;
     * the dialog is dismissed either way.
     */
    public final void onDialogItemSelected(DialogFragment fragment, View view, String text) {
        if (listener != null && "屏蔽该主题".equals(text)) {
            listener.blockThread(position, content.ad_id, 1);
        }
        fragment.dismiss();
    }

    public final void onAvatarClick(FeedFlowEntity1.Content item, View view) {
        UserInfoActivity.launch(context, item.uid);
    }

    public final void onLinkClick(FeedFlowEntity1.Content item, View view) {
        CommonActivity.openUrl(context, item.link);
    }

    @SuppressLint("SetTextI18n")
    public void bind(FeedFlowEntity1.Content content, int position) {
        this.content = content;
        this.position = position;
        // Captures this content item, so each bind replaces the listener with one tied to the new
        // item.
        View.OnClickListener onAvatarClick = v -> onAvatarClick(content, v);
        setHeadImage(content);
        binding.tvUserName.setText(content.username);
        binding.tvUserName.setOnClickListener(onAvatarClick);
        // Visibility follows sub_title, while the top-margin choice below checks content and
        // avatar instead.
        binding.postContent.setVisibility(TextUtils.isEmpty(content.sub_title) ? View.GONE : View.VISIBLE);
        binding.postContent.setText(content.sub_title + " ");
        binding.postTitle.setVisibility(TextUtils.isEmpty(content.title) ? View.GONE : View.VISIBLE);
        binding.postTitle.setText(content.title);
        loadImage(binding.rivPic,content);
        this.setOnClickListener(v -> onLinkClick(content, v));
        LayoutParams layoutParams = (LayoutParams) binding.flPic.getLayoutParams();
        // The picture's top margin is 15dp only when both content and avatar are empty, and 8dp
        // otherwise.
        if (TextUtils.isEmpty(content.content) && TextUtils.isEmpty(content.avatar)) {
            layoutParams.topMargin = DensityUtil.dip2px(15);
        } else {
            layoutParams.topMargin = DensityUtil.dip2px(8);
        }
    }




    public final void loadImage(ImageView rivPic, FeedFlowEntity1.Content content) {
        // With no image URL, the picture frame is hidden and nothing is loaded. Otherwise the
        // frame is shown again, which matters when bind reuses a view that was hidden for an
        // earlier item.
        if (TextUtils.isEmpty(content.image_url)) {
            binding.flPic.setVisibility(GONE);
            return;
        }
        binding.flPic.setVisibility(VISIBLE);
        ImageLoader.getInstance().loadWithPlaceholder(context, content.image_url, rivPic, R.drawable.home_img_entrancedefault, rivPic.getWidth(), rivPic.getHeight());
    }

    public void onEventClick(View view) {
        if (view.getId() == R.id.iv_ad_delete) {
            ArrayList<String> list = new ArrayList<>();
            list.add("屏蔽该主题");
            BottomListDialogFragment.showBottomListDialog(((FragmentActivity) context).getSupportFragmentManager(), null, list, 0, this::onDialogItemSelected);
        }
    }

    public void setOnItemClicked(PostItemCallback listener) {
        this.listener = listener;
    }
}

/*
 * Shows the user's favourites with title, author and time, plus a video cover and duration when
 * the favourite has a video. In edit mode each row shows a checkbox whose state is written
 * straight into its MyFavorite item, so the caller reads selections back from the list data.
 * onCheckBoxClickListener only signals that a box changed. setEditStatus and setShowDelBtn change
 * flags for the whole list and redraw every row.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyFavorite;
import com.evnotra.crazy.utils.ImageLoader;
import util.DateUtils;

import java.util.List;
import java.util.Locale;

public class MyFavoriteAdapter extends AbsListAdapter<MyFavorite> {
    //是否显示删除按钮
    private boolean isShowDelBtn = false;
    /**
     * Always the opposite of isShowDelBtn, because setShowDelBtn sets both together.
     */
    private boolean isShowTime = true;

    private boolean isEdit;
    private OnButtonClickListener<MyFavorite> buttonClickListener;

    public void setButtonClickListener(OnButtonClickListener<MyFavorite> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public MyFavoriteAdapter(Context context, List<MyFavorite> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FavoriteViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.l_myfavorte, parent, false);
            holder = new FavoriteViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tvTitle);
            holder.userView = (TextView) view.findViewById(R.id.tvUser);
            holder.coverView = (ImageView) view.findViewById(R.id.iv_my_favorite_video_cover);
            holder.durationView = (TextView) view.findViewById(R.id.tv_my_favorite_video_duration);
            holder.videoLayout = (RelativeLayout) view.findViewById(R.id.rl_my_favorite_video);
            holder.editCheckBox = (CheckBox) view.findViewById(R.id.cb_my_favorite_edit);
            view.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) view.getTag();
        }

        MyFavorite myFavorite = listData.get(position);

        holder.titleView.setText(myFavorite.title);
        String time = DateUtils.formatDate(myFavorite.timestamp * 1000L, "MM-dd HH:mm");
        // Author and time are joined by two spaces; the time is the timestamp in seconds, shown as
        // month-day hour:minute.
        holder.userView.setText(String.format("%s  %s", myFavorite.author, time));
        MyFavorite.VideoInfoEntity videoInfo = myFavorite.video;
        // A video counts only when present with a positive id; otherwise the whole video block is
        // hidden so a reused row drops the old cover.
        if (videoInfo != null && videoInfo.id > 0) {
            holder.videoLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, videoInfo.coverPic, holder.coverView);
            // length is parsed as a decimal string and truncated, then split: 3725 gives 1, 2, 5
            // and shows "01:02:05", while 125 has no hours and shows "02:05".
            int d = (int) Double.parseDouble(videoInfo.length);
            int hour = d / 3600;
            int minute = d % 3600 / 60;
            int second = d % 60;
            String durationText = hour > 0
                    ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
                    : String.format(Locale.getDefault(), "%02d:%02d", minute, second);
            holder.durationView.setText(durationText);
            // mutate gives this badge its own drawable state, so an alpha of 127 (about half of
            // 255) does not fade other views that use the same background.
            holder.durationView.getBackground().mutate().setAlpha(127);
        } else {
            holder.videoLayout.setVisibility(View.GONE);
        }

        holder.editCheckBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Visibility and checked state are both set on every bind, or a reused row would show the
        // previous item's selection.
        holder.editCheckBox.setChecked(myFavorite.state);
        // The listener is replaced on every bind, so it always writes to this call's myFavorite
        // and reads this holder's checkbox.
        holder.editCheckBox.setOnClickListener(v -> {
                    myFavorite.state = holder.editCheckBox.isChecked();
                    if (onCheckBoxClickListener != null)
                        onCheckBoxClickListener.onCheckBoxClick();
                }
        );

        return view;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        isShowDelBtn = showDelBtn;
        isShowTime = !showDelBtn;
        notifyDataSetChanged();
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    static class FavoriteViewHolder {
        TextView titleView;
        TextView userView;
        ImageView coverView;
        TextView durationView;
        RelativeLayout videoLayout;

        CheckBox editCheckBox;
    }

    private OnCheckBoxClickListener onCheckBoxClickListener;

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener) {
        this.onCheckBoxClickListener = onCheckBoxClickListener;
    }

    public interface OnCheckBoxClickListener {
        void onCheckBoxClick();
    }
}

/*
 * Shows a list of series entries as a side or bottom panel over video playback and reports which
 * entry the user taps. newInstance packs the list, orientation and current index into arguments.
 * onCreate unpacks them and picks the window style, onStart sizes and places the window and keeps
 * the system bars hidden, and onViewCreated builds the list. The adapter is an inner class that
 * reads and writes the fragment's currentSelectedItem, so the highlight and the selected index are
 * one shared value. Picking a different entry redraws the rows, and the dialog closes itself
 * during that redraw.
 */
package com.evnotra.crazy.ui.dialog;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.entity.VideoDetailDataEntity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerSelectionsListDialogFragment extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_SELECTIONS_DATA = "arg_selections_data";
    public static final String ARG_SELECTIONS_IS_VERTICAL = "arg_selections_is_vertical";
    public static final String ARG_SELECTIONS_POSITION = "arg_selections_position";
    @BindView(R.id.rv_dialog_video_selections_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_dialog_video_selections_list_root)
    LinearLayout mLlayRootView;
    private Unbinder unbinder;
    private List<VideoDetailDataEntity.SeriesBean> seriesBeanList;
    private SelectionsListAdapter adapter;
    private boolean isVertical;
    private int currentSelectedItem;
    private OnDialogSelectionsItemClickListener onDialogSelectionsItemClickListener;

    /**
     * The Serializable must be a List of SeriesBean, because onCreate casts it back to that type
     * and anything else fails with a ClassCastException there. currentSelectedItem is the row
     * index highlighted when the list opens.
     */
    public static VideoPlayerSelectionsListDialogFragment newInstance(boolean isVertical, Serializable seriesBeanList, int currentSelectedItem) {
        VideoPlayerSelectionsListDialogFragment fragment = new VideoPlayerSelectionsListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTIONS_DATA, seriesBeanList);
        args.putBoolean(ARG_SELECTIONS_IS_VERTICAL, isVertical);
        args.putInt(ARG_SELECTIONS_POSITION, currentSelectedItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the list is empty, isVertical stays false and the selected index stays
        // 0, so the side-panel style and layout are used.
        if (arguments != null) {
            seriesBeanList = (List<VideoDetailDataEntity.SeriesBean>) arguments.getSerializable(ARG_SELECTIONS_DATA);
            isVertical = arguments.getBoolean(ARG_SELECTIONS_IS_VERTICAL, false);
            currentSelectedItem = arguments.getInt(ARG_SELECTIONS_POSITION);
        } else {
            seriesBeanList = new ArrayList<>();
        }

        // setStyle has to run here, before the dialog is created, or the theme is not applied to
        // the dialog window.
        if (isVertical) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_BottomInAndOutWithNoBg);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullWidth_RightInAndOut);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_video_player_selections_list, container, false);
        unbinder = ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Vertical mode anchors the panel to the bottom at full width and half the screen
            // height, so a 1920-pixel-tall screen gives a 960-pixel panel. Otherwise the panel is
            // anchored top-end at full height and half the screen width.
            if (isVertical) {
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.height = DensityUtil.getScreenHeight() / 2;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                windowParams.gravity = Gravity.TOP | Gravity.END;
                windowParams.width = DensityUtil.getScreenWidth() / 2;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            //去背景遮盖
            windowParams.dimAmount = 0.0f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);


            View decorView = window.getDecorView();
            // The dialog window has its own decor view, so the navigation bar is hidden here
            // separately from the hosting activity.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Whenever the system bars change visibility, for example when a touch brings the
            // navigation bar back, the full immersive flag set is applied again so the bars hide
            // once more.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                // IMMERSIVE_STICKY exists only from API 19, so older versions fall back to
                // low-profile mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                decorView.setSystemUiVisibility(uiOptions);
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mutate() gives this view its own drawable copy, so the alpha does not spread to other
        // views that share the background resource. 229 of 255 leaves the panel slightly
        // see-through.
        mLlayRootView.getBackground().mutate().setAlpha(229);
        initRecyclerView();
    }

    /**
     * Needs the views bound in onCreateView. The adapter receives the same list instance that was
     * read from the arguments.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectionsListAdapter(seriesBeanList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is updated first, which may arm the self-dismiss, and the outer listener is
        // told afterwards. The listener is called even when the tapped row was already selected.
        this.adapter.setCurrentSelectedItem(position);
        if (onDialogSelectionsItemClickListener != null) {
            onDialogSelectionsItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Held in a plain field rather than in the arguments, so it has to be set again if the
     * fragment is recreated.
     */
    public void setOnDialogSelectionsItemClickListener(OnDialogSelectionsItemClickListener onDialogSelectionsItemClickListener) {
        this.onDialogSelectionsItemClickListener = onDialogSelectionsItemClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view references set in onCreateView, so the views must not be
        // touched after this.
        unbinder.unbind();
    }

    public interface OnDialogSelectionsItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Renders each entry's title and highlights the row whose index equals the fragment's
     * currentSelectedItem.
     */
    private class SelectionsListAdapter extends BaseQuickAdapter<VideoDetailDataEntity.SeriesBean, BaseViewHolder> {
        /**
         * Set when the selection moves to a new row. The next row bind consumes it and closes the
         * dialog.
         */
        private boolean shouldDismissDialog;

        private SelectionsListAdapter(@Nullable List<VideoDetailDataEntity.SeriesBean> data) {
            super(R.layout.item_dialog_video_selections, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoDetailDataEntity.SeriesBean item) {
            // No header views are added, so the layout position equals the entry's list index and
            // can be compared with currentSelectedItem directly.
            int position = helper.getLayoutPosition();
            TextView textView = helper.getView(R.id.tv_item_dialog_video_selections_title);
            // Both branches set the selected state and the text colour explicitly, because
            // recycled row views keep whatever they were last given.
            if (currentSelectedItem == position) {
                textView.setSelected(true);
                textView.setTextColor(Color.parseColor("#FF668C"));
            } else {
                textView.setSelected(false);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            textView.setText(item.getTitle());

            // Runs in the first row bind after setCurrentSelectedItem, so the dialog closes only
            // after the new highlight has been drawn. Clearing the flag stops later binds from
            // dismissing again.
            if (shouldDismissDialog) {
                VideoPlayerSelectionsListDialogFragment.this.dismiss();
                shouldDismissDialog = false;
            }
        }

        /**
         * Tapping the row that is already selected changes nothing and keeps the dialog open. For
         * example, with current 2, tapping 5 arms the dismiss, stores 5 and rebinds every row.
         */
        private void setCurrentSelectedItem(int position) {
            if (currentSelectedItem != position) {
                shouldDismissDialog = true;
                currentSelectedItem = position;
                notifyDataSetChanged();
            }
        }
    }
}

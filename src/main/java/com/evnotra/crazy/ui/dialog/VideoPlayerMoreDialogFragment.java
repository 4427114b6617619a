/*
 * Shows a small "more" menu for a video player with two actions, follow and copy link, either as a
 * bottom bar or as a right-side panel. newInstance stores the layout flag and the follow state in
 * the fragment arguments, and onCreate reads them back and picks the dialog style. onCreateView
 * inflates and binds the views, and onViewCreated sets the follow label and icon and routes both
 * taps to the listener. onStart sizes and places the window and keeps the system bars hidden. The
 * host must call setOnVideoPlayMoreClickListener; without a listener, taps do nothing and the
 * dialog stays open.
 */
package com.evnotra.crazy.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class VideoPlayerMoreDialogFragment extends DialogFragment {

    public static final String ARG_IS_FOLLOWED = "arg_is_followed";
    public static final String ARG_IS_VERTICAL = "arg_is_vertical";
    /**
     * Stays false when the fragment has no arguments, which selects the side-panel layout.
     */
    public boolean isVertical = false;

    public boolean isFollowed;
    public Unbinder unbinder;

    public LinearLayout mLlayRootView;

    public TextView mTvCopyLink;

    public TextView mTvFollow;

    /**
     * The flags go into arguments rather than fields because the framework restores arguments when
     * it recreates the fragment.
     */
    public static VideoPlayerMoreDialogFragment newInstance(boolean isVertical, boolean isFollowed) {
        VideoPlayerMoreDialogFragment fragment = new VideoPlayerMoreDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_VERTICAL, isVertical);
        args.putBoolean(ARG_IS_FOLLOWED, isFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with its constructor instead of
        // newInstance, and then both flags keep their defaults.
        Bundle args = getArguments();
        if (args != null) {
            isVertical = args.getBoolean(ARG_IS_VERTICAL, false);
            isFollowed = args.getBoolean(ARG_IS_FOLLOWED, false);
        }
        // setStyle must run before the dialog is created, which is why the style is chosen here in
        // onCreate.
        if (isVertical) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_BottomInAndOutWithNoBg);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullWidth_RightInAndOut);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_video_player_more, container, false);
        // Binding fills mLlayRootView, mTvCopyLink and mTvFollow, and the kept unbinder lets
        // onDestroyView clear them again.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the three view fields; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog window exists by onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Vertical gives a full-width bar 112dp tall at the bottom; otherwise a 190dp-wide,
            // full-height column sits at the top-end corner.
            if (isVertical) {
                params.gravity = Gravity.BOTTOM;
                params.height = DensityUtil.dip2px(112);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                params.gravity = Gravity.END | Gravity.TOP;
                params.width = DensityUtil.dip2px(190);
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            // FLAG_DIM_BEHIND is set but dimAmount is 0, so the content behind the dialog is not
            // darkened.
            params.dimAmount = 0f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);

            // 弹窗不显示黑色导航栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Each time the system bars change visibility, for example when a swipe reveals them,
            // this listener reapplies the fullscreen flags. SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists
            // only from API 19, so older releases use LOW_PROFILE in its place.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                int toolUi;
                if (Build.VERSION.SDK_INT >= 19) {
                    toolUi = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                } else {
                    toolUi = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                window.getDecorView().setSystemUiVisibility(toolUi);
            });

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label and icon reflect isFollowed as it was passed at creation; they are not
        // refreshed, because a tap dismisses the dialog.
        Drawable drawable;
        if (isFollowed) {
            drawable = getResources().getDrawable(R.drawable.bbs_btn_post_followed_normal);
            mTvFollow.setText("已关注");
        } else {
            drawable = getResources().getDrawable(R.drawable.bbs_btn_post_follow_normal);
            mTvFollow.setText("关注 TA");
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFollow.setCompoundDrawables(null, drawable, null, null);

        // mutate keeps the alpha change from reaching other views that share the same drawable
        // state; 0xBF is 191 of 255, about 75% opaque.
        mLlayRootView.getBackground().mutate().setAlpha(0xBF);

        mTvFollow.setOnClickListener(v -> {
            if (onVideoPlayMoreClickListener != null) {
                // Passes the follow state from dialog creation, so the listener decides whether
                // this tap follows or unfollows.
                onVideoPlayMoreClickListener.onFollow(isFollowed);
                dismiss();
            }
        });
        mTvCopyLink.setOnClickListener(v -> {
            if (onVideoPlayMoreClickListener != null) {
                onVideoPlayMoreClickListener.onCopyLink();
                dismiss();
            }
        });
    }

    public interface OnVideoPlayMoreClickListener {
        void onFollow(boolean isFollowed);
        void onCopyLink();
    }
    /**
     * Null until setOnVideoPlayMoreClickListener is called.
     */
    public OnVideoPlayMoreClickListener onVideoPlayMoreClickListener;

    public void setOnVideoPlayMoreClickListener(OnVideoPlayMoreClickListener onVideoPlayMoreClickListener) {
        this.onVideoPlayMoreClickListener = onVideoPlayMoreClickListener;
    }
}

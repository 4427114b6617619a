/*
 * Renders the "more" menu of a video player as up to three rows of icon buttons that scroll
 * sideways: two share rows and one action row. The layout depends on whether the player is
 * vertical. newInstance builds the item lists and packs them into the arguments, and onCreate
 * reads them back and picks a window style. onStart sizes and positions the window and keeps the
 * navigation bar hidden, and onViewCreated turns each list into buttons. A button click passes its
 * ActionItem tag to the OnActionClickListener, and then the dialog closes.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;

public class NewVideoPlayerMoreDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String ARG_IS_VERTICAL = "arg_is_vertical";
    public static final String ARG_ACTION_LIST = "arg_action_list";
    public static final String ARG_SHARE_LIST = "arg_share_list";
    public static final String ARG_SECOND_SHARE_LIST = "arg_second_share_list";

    private boolean isVertical = false;
    private Unbinder unbinder;
    @BindView(R.id.hsv_dialog_more_first_share)
    HorizontalScrollView mHsvFirstShare;
    @BindView(R.id.llay_dialog_more_first_share)
    LinearLayout mLlayFirstShare;
    @BindView(R.id.hsv_dialog_more_second_share)
    HorizontalScrollView mHsvSecondShare;
    @BindView(R.id.llay_dialog_more_second_share)
    LinearLayout mLlaySecondShare;
    @BindView(R.id.hsv_dialog_more_action)
    HorizontalScrollView mHsvAction;
    @BindView(R.id.llay_dialog_more_action)
    LinearLayout mLlaySecondAction;
    @BindView(R.id.ll_dialog_video_root)
    LinearLayout mLlayRootView;
    @BindView(R.id.tv_dialog_more_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_more_share_title)
    TextView mTvShareTitle;
    private ArrayList<? extends BBSBottomActionDialogFragment.ActionItem> actionItemList;
    private ArrayList<? extends BBSBottomActionDialogFragment.ActionItem> shareItemList;
    private ArrayList<? extends BBSBottomActionDialogFragment.ActionItem> secondShareItemList;
    private BBSBottomActionDialogFragment.OnActionClickListener onActionClickListener;

    /**
     * In vertical mode all five share targets go into the first row and the second row stays
     * empty. Otherwise the first row gets WeChat, Moments and Weibo, and the two QQ targets move
     * to the second row. Copy link is always offered, and report only when isReportVisitor is
     * true.
     */
    public static NewVideoPlayerMoreDialogFragment newInstance(boolean isVertical, boolean isReportVisitor) {
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareList = new ArrayList<>();
        ArrayList<BBSBottomActionDialogFragment.ActionItem> secondShareList = new ArrayList<>();
        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionList = new ArrayList<>();
        // 分享
        if (isVertical) {
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_vidoe_icon_share_wechat, "微信好友"));
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_moments, "朋友圈"));
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_weibo, "新浪微博"));
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_qq, "QQ好友"));
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_qzone, "QQ空间"));
        } else {
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_vidoe_icon_share_wechat, "微信好友"));
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_moments, "朋友圈"));
            shareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_weibo, "新浪微博"));
            secondShareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_qq, "QQ好友"));
            secondShareList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_share_qzone, "QQ空间"));
        }
        // 功能
        actionList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_copy_link, "复制链接"));
        if (isReportVisitor) {
            actionList.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.selector_video_icon_report, "举报"));
        }

        NewVideoPlayerMoreDialogFragment moreDialogFragment = new NewVideoPlayerMoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_VERTICAL, isVertical);
        bundle.putParcelableArrayList(ARG_SHARE_LIST, shareList);
        bundle.putParcelableArrayList(ARG_SECOND_SHARE_LIST, secondShareList);
        bundle.putParcelableArrayList(ARG_ACTION_LIST, actionList);
        // The lists travel in the arguments, so they survive recreation of the fragment.
        // onViewCreated calls isEmpty on all three lists, so instances should come from this
        // factory.
        moreDialogFragment.setArguments(bundle);
        return moreDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_video_player_more, container, false);
        // The returned Unbinder is released in onDestroyView, and the bound fields are null
        // outside the life of the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isVertical = arguments.getBoolean(ARG_IS_VERTICAL, false);
            actionItemList = arguments.getParcelableArrayList(ARG_ACTION_LIST);
            shareItemList = arguments.getParcelableArrayList(ARG_SHARE_LIST);
            secondShareItemList = arguments.getParcelableArrayList(ARG_SECOND_SHARE_LIST);
        }
        // setStyle must be applied before the dialog is built, which is why it runs here in
        // onCreate. It picks one of two frameless styles, depending on the orientation.
        if (isVertical) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_BottomInAndOutWithNoBg);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullWidth_RightInAndOut);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // This runs on every start, so the size and flags are set again each time the dialog
        // becomes visible.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Vertical mode gives a sheet 308dp tall across the full width at the bottom.
            // Otherwise the window is a panel 270dp wide at the top end, spanning the full height.
            if (isVertical) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.height = DensityUtil.dpToPx(308f);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.gravity = Gravity.TOP | Gravity.END;
                layoutParams.width = DensityUtil.dpToPx(270f);
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            // A dim amount of zero with FLAG_DIM_BEHIND set leaves the content behind fully
            // visible.
            layoutParams.dimAmount = 0f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // 系统栏再次出现时重新隐藏
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                int flag = Build.VERSION.SDK_INT >= 19
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        : View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mutate gives this view its own drawable state, so the alpha of 229 out of 255 (about 90
        // percent opaque) does not change other users of the same background.
        mLlayRootView.getBackground().mutate().setAlpha(229);
        mTvCancel.setVisibility(isVertical ? View.VISIBLE : View.GONE);
        // The cancel button has its own listener and no ActionItem tag, so it only dismisses and
        // never reaches onClick.
        mTvCancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvShareTitle.getLayoutParams();
        // Uses the same 20dp or 30dp inset as the item buttons, so the title lines up with the
        // first icon.
        layoutParams.leftMargin = DensityUtil.dpToPx(isVertical ? 20f : 30f);
        mTvShareTitle.setLayoutParams(layoutParams);
        // 设置分享
        setUpActionList(mHsvFirstShare, mLlayFirstShare, shareItemList);
        setUpActionList(mHsvSecondShare, mLlaySecondShare, secondShareItemList);
        // 设置功能按钮
        setUpActionList(mHsvAction, mLlaySecondAction, actionItemList);
    }

    /**
     * Each button is 50dp wide with a left margin of 20dp in vertical mode or 30dp otherwise, and
     * only the last one also gets a right margin. Example: three items in panel mode need 3×50 +
     * 4×30 = 270dp, the panel width set in onStart. Five items in vertical mode need 5×50 + 6×20 =
     * 370dp and scroll when that is wider than the row.
     */
    private void setUpActionList(HorizontalScrollView scrollView, LinearLayout rootView, ArrayList<? extends BBSBottomActionDialogFragment.ActionItem> actionItemList) {
        // An empty list hides the whole row, which is how the second share row disappears in
        // vertical mode.
        scrollView.setVisibility(actionItemList.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < actionItemList.size(); i++) {
            View actionButton = getActionButton(actionItemList.get(i));
            // A null item yields no button and is skipped.
            if (actionButton != null) {
                LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(50f), ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonLp.leftMargin = DensityUtil.dpToPx(isVertical ? 20f : 30f);
                if (i == actionItemList.size() - 1) {
                    buttonLp.rightMargin = DensityUtil.dpToPx(isVertical ? 20f : 30f);
                } else {
                    buttonLp.rightMargin = 0;
                }
                rootView.addView(actionButton, buttonLp);
            }
        }
    }

    @Nullable
    private View getActionButton(@Nullable BBSBottomActionDialogFragment.ActionItem item) {
        Button button = null;
        if (item != null) {
            button = new Button(getContext());
            button.setText(item.txt);
            button.setTextSize(11f);
            button.setTextColor(Color.parseColor("#ffffff"));
            button.setGravity(Gravity.CENTER_HORIZONTAL);
            button.setCompoundDrawablePadding(DensityUtil.dpToPx(6f));
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            // Resource 0 removes the default button background, so only the icon and label show.
            button.setBackgroundResource(0);
            button.setTag(item);
            button.setOnClickListener(this);
            button.setPadding(0, 0, 0, 0);
        }
        return button;
    }

    @Override
    public void onClick(View v) {
        // Every path ends in dismiss, even when no listener is set or the tag is missing.
        BBSBottomActionDialogFragment.ActionItem tag = (BBSBottomActionDialogFragment.ActionItem) v.getTag();
        if (tag != null && onActionClickListener != null) {
            onActionClickListener.onActionClick(this, v, tag);
        }
        dismiss();
    }

    /**
     * The listener lives only in this field, not in the arguments, so a recreated fragment has
     * none until it is set again.
     */
    public void setOnActionClickListener(BBSBottomActionDialogFragment.OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, and the binding throws if unbind is called
        // a second time.
        unbinder.unbind();
    }
}

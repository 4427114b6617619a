/*
 * Builds a bottom dialog with an optional title, a list of text items and a cancel button, with
 * one item optionally shown checked. showBottomListDialog packs the title, a copy of the items,
 * the style and the preselected item into arguments, sets the listener field and shows the
 * fragment. onCreate then unpacks the arguments and picks the item layout from the style, before
 * onCreateView inflates and binds the views and onViewCreated fills them. Item taps go to the
 * listener along with the tapped text, and the dialog closes on its own only through cancel.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的带列表选项的对话框
 */
public class BottomListDialogFragment extends BaseBottomDialogFragment {

    private String mTitle;//标题
    private ArrayList<String> mItems = new ArrayList<>();//列表条目数组

    public final static String KEY_TITLE = "mTitle";
    public final static String KEY_ITEMS = "mItems";
    public final static String KEY_STYLE = "style";
    public final static String KEY_CHECKED = "checked";

    public final static int ITEM_STYLE_NORMAL = 0; // 默认样式：条目无选择状态
    public final static int ITEM_STYLE_CHECKABLE = 1; // 条目带选择状态
    private int mItemStyle = ITEM_STYLE_NORMAL;
    private int itemLayoutResId;
    /**
     * Index of the preselected item in mItems, or -1 when it is not in the list.
     */
    private int initCheckedPosition = -1;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.lv_item_box) ListView lvItemBox;
    Unbinder unbinder;

    private OnListItemClickListener mOnListItemClickListener;


    /**
     * 列表点击事件监听
     */
    public interface OnListItemClickListener {
        void onListItemClick(DialogFragment dialog, @NonNull View itemView, @Nullable String itemText);
    }

    /**
     * 不带默认选中item的列表
     */
    public static BottomListDialogFragment showBottomListDialog(FragmentManager manager, @Nullable String title, @NonNull List<String> items,
                                                                int style,
                                                                @Nullable OnListItemClickListener listener) {
        return showBottomListDialog(manager, title, items, null, style, listener);
    }

    /**
     * 可带默认选中item的列表
     *
     * @param defaultCheckedItem 默认选中的item，可空。
     */
    public static BottomListDialogFragment showBottomListDialog(FragmentManager manager, @Nullable String title, @NonNull List<String> items,
                                                                @Nullable String defaultCheckedItem,
                                                                int style,
                                                                @Nullable OnListItemClickListener listener) {
        BottomListDialogFragment dialogFragment = new BottomListDialogFragment();
        Bundle args = new Bundle();

        args.putString(KEY_TITLE, title);
        // Copies the items, so later changes to the caller's list do not reach the dialog.
        args.putStringArrayList(KEY_ITEMS, new ArrayList<>(items));
        args.putInt(KEY_STYLE, style);
        args.putString(KEY_CHECKED, defaultCheckedItem);
        dialogFragment.setArguments(args);

        dialogFragment.setOnListItemClickListener(listener);

        Tools.showDialogFragmentSafely(manager, dialogFragment, "BottomListDialogFragment");
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData must run first, because setupItemLayout reads the mItemStyle that getData sets.
        // Both must finish before onViewCreated uses itemLayoutResId.
        getData();
        setupItemLayout();
    }

    private void getData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<String> items = arguments.getStringArrayList(KEY_ITEMS);
            if (items != null) {
                // mItems is appended to rather than replaced, so it starts empty, and a missing
                // list leaves it empty.
                mItems.addAll(items);
            }

            // Read here, this overwrites any title given earlier through setTitle.
            mTitle = arguments.getString(KEY_TITLE);
            mItemStyle = arguments.getInt(KEY_STYLE, ITEM_STYLE_NORMAL);
            String checked = arguments.getString(KEY_CHECKED, "");
            // Matches by equals and takes the first occurrence. With items ["A","B","B"] and "B"
            // checked, the position is 1; a text not in the list gives -1.
            initCheckedPosition = mItems.indexOf(checked);
        }
    }

    private void setupItemLayout() {
        // Any style other than ITEM_STYLE_CHECKABLE, unknown values included, uses the plain item
        // layout.
        switch (mItemStyle) {
            case ITEM_STYLE_NORMAL:
            default:
                itemLayoutResId = R.layout.i_bottom_list_item;
                break;
            case ITEM_STYLE_CHECKABLE:
                itemLayoutResId = R.layout.i_bottom_list_item_check;

                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_bbs_bottom_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty title hides the title view instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        tvTitle.setText(NumberUtil.nullToEmpty(mTitle));

        // Both item layouts must contain a TextView with id text1, which the adapter fills with
        // each string.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                view.getContext(),
                itemLayoutResId,
                R.id.text1,
                mItems
        );
        lvItemBox.setAdapter(adapter);
        lvItemBox.setItemChecked(initCheckedPosition, true);
        // The item text comes from the adapter at the tapped position. The dialog is not dismissed
        // here, so the listener can close it through the dialog argument if needed.
        lvItemBox.setOnItemClickListener((parent, itemView, position, id) -> {
            if (mOnListItemClickListener != null) {
                mOnListItemClickListener.onListItemClick(
                        BottomListDialogFragment.this,
                        itemView,
                        (String) parent.getItemAtPosition(position)
                );
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    protected void doClickCancel() {
        this.dismiss();
    }

    /**
     * When arguments are set, onCreate reloads mTitle from them. A title set here therefore shows
     * only if this runs after onCreate and before onViewCreated.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        this.mOnListItemClickListener = listener;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

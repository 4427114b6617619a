/*
 * Bottom dialog that lists string titles. Tapping a row reports its position to a listener and
 * closes the dialog, while the cancel text closes it without reporting. newInstance puts the
 * titles in the arguments and the listener in a field. onCreateView inflates the layout and binds
 * the views. onViewCreated then reads the titles, builds the list and styles cancel, in that
 * order, because the adapter needs the titles and both later steps need the bound views. The two
 * cancel style fields are applied once, and the two item style fields each time a row is bound.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment;
import com.evnotra.crazy.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BottomHidePostDialogFragment extends BaseBottomDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_dialog_hide_post_cancel)
    public TextView mTvCancel;
    @BindView(R.id.rv_dialog_hide_post)
    public androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public Unbinder unbinder;
    public OnBottomHidePostItemClickListener itemClickListener;
    public ArrayList<String> postTitles;

    // 自定义样式
    public int cancelTextColor;
    /**
     * A value of 0 means the layout's own style is kept. Sizes go to TextView.setTextSize, which
     * takes sp, so 14 gives 14sp.
     */
    public int cancelTextSize;
    public int itemTextColor;
    public int itemTextSize;

    public static BottomHidePostDialogFragment newInstance(ArrayList<String> titles,
                                                           OnBottomHidePostItemClickListener listener) {
        BottomHidePostDialogFragment dialogFragment = new BottomHidePostDialogFragment();
        Bundle args = new Bundle();
        // The titles travel in the arguments under this key, which readArguments reads back; the
        // listener is not stored there.
        args.putStringArrayList("arg_list_data", titles);
        dialogFragment.setArguments(args);
        dialogFragment.setItemClickListener(listener);
        return dialogFragment;
    }

    public void setItemClickListener(OnBottomHidePostItemClickListener listener) {
        itemClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hide_post, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            postTitles = args.getStringArrayList("arg_list_data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before setupRecyclerView; without it postTitles stays null and the
        // adapter is given null.
        readArguments();
        setupRecyclerView();
        applyCancelStyle();
    }

    public final void applyCancelStyle() {
        // The non-zero checks make 0 mean unset for both colour and size.
        if (cancelTextColor != 0) {
            mTvCancel.setTextColor(cancelTextColor);
        }
        if (cancelTextSize != 0) {
            mTvCancel.setTextSize(cancelTextSize);
        }
        // The cancel click is set here rather than through ButterKnife; the binding class only
        // looks up views.
        mTvCancel.setOnClickListener(this::onCancelClicked);
    }

    public final void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.addItemDecoration(Tools.createDivider(requireContext(),
                ContextCompat.getColor(requireContext(), R.color.grey), 1, 1));
        // HidePostAdapter is an inner class, so each row reads the fragment's current item style
        // fields when it is bound.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new HidePostAdapter(postTitles);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both the callback and dismiss depend on the listener, so with no listener a row tap
        // leaves the dialog open.
        if (itemClickListener != null) {
            // The position indexes postTitles; for example, tapping the second title sends 1.
            itemClickListener.onItemClick(position);
            dismiss();
        }
    }

    public interface OnBottomHidePostItemClickListener {
        void onItemClick(int position);
    }

    public class HidePostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HidePostAdapter(@Nullable List<String> data) {
            super(R.layout.item_hide_post_list, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // Colour and size are set only when they are non-zero; otherwise the row keeps what
            // item_hide_post_list defines.
            TextView title = helper.getView(R.id.tv_item_hide_post_title);
            title.setText(item);
            if (itemTextColor != 0) {
                title.setTextColor(itemTextColor);
            }
            if (itemTextSize != 0) {
                title.setTextSize(itemTextSize);
            }
        }

    }

}

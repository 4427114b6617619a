/*
 * Shows a full-screen dialog that lists PoSortChoice items as checkboxes and writes every toggle
 * straight back into each item's isChecked flag. The static launch method creates the fragment,
 * passes the title, list and callback through setters and then shows it. onViewCreated reads that
 * state to fill the title and the list. Submit dismisses the dialog and then calls the callback.
 * The callback carries no data, so the caller can see the result only through the same
 * PoSortChoice objects it passed in.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoSortChoice;
import com.evnotra.crazy.ui.base.FullScreenDialogFragment;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.Collections;
import java.util.List;

public class MultiChoiceFragment extends FullScreenDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_choice)
    RecyclerView rlvChoice;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * These three values are kept only in fields, not in fragment arguments, so they exist only
     * when set through the setters before the view is created.
     */
    private String title;
    private List<PoSortChoice> choiceItems;
    private OnChoiceFinished onChoiceFinished;

    public interface OnChoiceFinished {
        void onChoiceFinished();
    }

    /**
     * The tag is the class's simple name, so every instance shown this way uses the same
     * FragmentManager tag.
     */
    public static void launch(FragmentManager fragmentManager,
                              @NonNull String title,
                              @NonNull List<PoSortChoice> choiceItems,
                              @Nullable OnChoiceFinished onChoiceFinished) {
        MultiChoiceFragment fragment = new MultiChoiceFragment();
        fragment.setTitle(title);
        fragment.setChoiceItems(choiceItems);
        fragment.setOnChoiceFinished(onChoiceFinished);
        fragment.show(fragmentManager, MultiChoiceFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_multi_choice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(title);
        rlvChoice.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // getDrawable can return null, so the divider decoration is added only when the resource
        // resolves.
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.divider_padding_left_48dp);
        if (drawable != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(drawable);
            rlvChoice.addItemDecoration(itemDecoration);
        }
        // A null list becomes an empty list so the adapter never receives null; the list then
        // shows no rows.
        choiceItems = choiceItems == null ? Collections.emptyList() : choiceItems;
        MultiChoiceAdapter adapter = new MultiChoiceAdapter(getContext(), choiceItems);
        rlvChoice.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onBtnBackClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        // The dialog is dismissed before the callback runs, so the callback sees the fragment
        // already on its way out.
        dismiss();
        if (onChoiceFinished != null) {
            onChoiceFinished.onChoiceFinished();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChoiceItems(List<PoSortChoice> choiceItems) {
        this.choiceItems = choiceItems;
    }

    public void setOnChoiceFinished(OnChoiceFinished onChoiceFinished) {
        this.onChoiceFinished = onChoiceFinished;
    }

    /**
     * Binds one PoSortChoice to each row and uses the same row layout for every position.
     */
    class MultiChoiceAdapter extends SimpleRecyclerviewAdapter<PoSortChoice> {

        MultiChoiceAdapter(Context context, List<PoSortChoice> dataList) {
            super(context, dataList);
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            final PoSortChoice item = getItem(position);
            // The cast assumes the root view of l_multi_choice_item is a CheckBox; any other root
            // type throws ClassCastException here.
            CheckBox itemView = (CheckBox) holder.itemView;
            itemView.setText(item.v);
            itemView.setOnCheckedChangeListener(null);
            itemView.setChecked(item.isChecked);
            // The listener captures this position's item, so a user toggle updates that object's
            // isChecked and nothing else.
            itemView.setOnCheckedChangeListener((buttonView, isChecked) ->
                    item.isChecked = isChecked
            );
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.l_multi_choice_item;
        }
    }
}

package com.evnotra.crazy.ui.ivfwiki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.IVFWikiBean;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.SimpleToolBarActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The IVF wiki's contents: each category's name, then its entries (name and description); an
 * entry opens IVFWikiItemDetailActivity.
 */
public class IVFWikiMainActivity extends SimpleToolBarActivity {

    public RecyclerView rlContent;
    public ImageView ivAction;

    public Unbinder unbinder;
    public WikiAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, IVFWikiMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ivf_wiki_main_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initUI();
        loadWikis();
    }

    @Override
    public void initUI() {
        setTopBarTitle("试管百科");
        ivAction.setVisibility(View.GONE);
        adapter = new WikiAdapter(this);
        rlContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlContent.setAdapter(adapter);
    }

    private void loadWikis() {
        TServerImpl.getIvfWikis(this).subscribe(new DialogErrorObserver<List<IVFWikiBean>>() {
            @Override
            public void onNext(@NonNull List<IVFWikiBean> wikis) {
                super.onNext(wikis);
                adapter.addAll(flatten(wikis), true);
            }
        });
    }

    /** Each category as its title row followed by its entries. */
    @NonNull
    public static List<IVFWikiBean.WikiListBean> flatten(@NonNull List<IVFWikiBean> wikis) {
        List<IVFWikiBean.WikiListBean> rows = new ArrayList<>();
        for (IVFWikiBean wiki : wikis) {
            rows.addAll(wiki.getItemListIncloudTitle());
        }
        return rows;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public static class WikiAdapter extends SimpleRecyclerviewAdapter<IVFWikiBean.WikiListBean> {

        private static final int VIEW_TYPE_TITLE = 0;
        private static final int VIEW_TYPE_ITEM = 1;

        public WikiAdapter(Context context) {
            super(context, Collections.emptyList());
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).isTitleBean() ? VIEW_TYPE_TITLE : VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemResource(int viewType) {
            return viewType == VIEW_TYPE_TITLE ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            IVFWikiBean.WikiListBean bean = getItem(position);
            TextView name = holder.getAsTextView(android.R.id.text1);
            name.setText(bean.name);
            if (bean.isTitleBean()) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
                holder.itemView.setOnClickListener(null);
            } else {
                holder.getAsTextView(android.R.id.text2).setText(bean.description);
                holder.itemView.setOnClickListener(v -> IVFWikiItemDetailActivity.launch(context, bean.item_id));
            }
        }
    }
}

package com.evnotra.crazy.ui.ivfwiki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.IVFWikiItemDetailBean;
import com.evnotra.crazy.entity.TypedContentBean;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.SimpleToolBarActivity;
import com.evnotra.crazy.views.AdapterLinearLayout;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One IVF wiki entry: a tab for each section (node) and the sections one below the other; a tab
 * scrolls to its section.
 */
public class IVFWikiItemDetailActivity extends SimpleToolBarActivity {

    public static final String EXTRA_ITEM_ID = "item_id";

    public XTabLayout tabLayout;
    public AdapterLinearLayout allContainer;
    public ImageView ivAction;
    public NestedScrollView nsv1;

    public Unbinder unbinder;
    public NodeAdapter adapter;

    public static void launch(Context context, int itemId) {
        Intent intent = new Intent(context, IVFWikiItemDetailActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ivf_wiki_item_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initUI();
        loadDetail(getIntent().getIntExtra(EXTRA_ITEM_ID, 0));
    }

    @Override
    public void initUI() {
        ivAction.setVisibility(View.GONE);
        adapter = new NodeAdapter();
        allContainer.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToNode(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToNode(tab.getPosition());
            }
        });
    }

    private void loadDetail(int itemId) {
        TServerImpl.getIvfWikiItemDetail(this, itemId).subscribe(new DialogErrorObserver<IVFWikiItemDetailBean>() {
            @Override
            public void onNext(@NonNull IVFWikiItemDetailBean detail) {
                super.onNext(detail);
                showDetail(detail);
            }
        });
    }

    public void showDetail(@NonNull IVFWikiItemDetailBean detail) {
        setTopBarTitle(detail.name);
        List<IVFWikiItemDetailBean.WikiNodesBean> nodes = detail.getNodes();
        tabLayout.removeAllTabs();
        for (IVFWikiItemDetailBean.WikiNodesBean node : nodes) {
            tabLayout.addTab(tabLayout.newTab().setText(node.title), false);
        }
        tabLayout.setVisibility(nodes.size() > 1 ? View.VISIBLE : View.GONE);
        adapter.setNodes(nodes);
    }

    private void scrollToNode(int position) {
        if (position >= 0 && position < allContainer.getChildCount()) {
            nsv1.smoothScrollTo(0, allContainer.getChildAt(position).getTop());
        }
    }

    /** A section's text: its typed contents, one paragraph each (buttons show their label). */
    @NonNull
    public static String getNodeText(@NonNull IVFWikiItemDetailBean.WikiNodesBean node) {
        StringBuilder text = new StringBuilder();
        for (TypedContentBean content : node.getContent()) {
            String part = !TextUtils.isEmpty(content.content) ? content.content : content.btn_content;
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(part);
        }
        return text.toString();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public static class NodeAdapter extends BaseAdapter {

        private final List<IVFWikiItemDetailBean.WikiNodesBean> nodes = new ArrayList<>();

        public void setNodes(@NonNull List<IVFWikiItemDetailBean.WikiNodesBean> list) {
            nodes.clear();
            nodes.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return nodes.size();
        }

        @Override
        public IVFWikiItemDetailBean.WikiNodesBean getItem(int position) {
            return nodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.ivf_wiki_item_detail_item, parent, false);
            IVFWikiItemDetailBean.WikiNodesBean node = getItem(position);
            ((TextView) view.findViewById(R.id.tv_node_title)).setText(node.title);
            ((TextView) view.findViewById(R.id.tv_node_content)).setText(getNodeText(node));
            return view;
        }
    }
}

/*
 * Shows the posts the user viewed recently as a list and opens a post's detail page when it is
 * tapped. onCreate sets up the list with its adapter. It then fetches the recent views while a
 * progress dialog is shown and adds the result to the adapter.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoRecviews;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import app.util.ViewUtils;

import java.util.List;

public class RecentViewsActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    private RecentViewsAdapter recentViewsAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecentViewsActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_recent_views);
        initUI();
        loadData();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("最近浏览");
        ListView listView = (ListView) ViewUtils.findView(this, R.id.lv1);
        recentViewsAdapter = new RecentViewsAdapter(this);
        listView.setAdapter(recentViewsAdapter);
        listView.setOnItemClickListener(this);
    }

    private void loadData() {
        DefineProgressDialog dialog = DialogUtils.createProgressDialog(this, null);
        HttpApi.getRecentViews(this).subscribe(new ProgressSingleObserver<List<PoRecviews>>(dialog) {
            @Override
            public void onNext(List<PoRecviews> poRecviews) {
                // A null response is ignored, and the list stays as it was.
                if (poRecviews != null) {
                    recentViewsAdapter.addAll(poRecviews, true);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's item, so this cast holds only while the adapter
        // holds PoRecviews.
        PoRecviews viewPO = ((PoRecviews) parent.getItemAtPosition(position));
        AppNavigator.openPostDetail(this, viewPO.getTid());
    }

    @Override
    public void onClick(View v) {

    }

    class RecentViewsAdapter extends SimpleBaseAdapter<PoRecviews> {

        RecentViewsAdapter(Context context) {
            super(context, null);
        }

        @Override
        protected void onBindHolder(@NonNull ViewHolder holder, int position) {
            PoRecviews item = getItem(position);
            holder.getAsTextView(R.id.tv_post_title).setText(item.getSubject());
            holder.getAsTextView(R.id.tv_post_date).setText(item.getFormatedDate());
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.l_recentview;
        }
    }
}

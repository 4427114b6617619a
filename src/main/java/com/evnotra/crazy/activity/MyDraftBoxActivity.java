/*
 * Lists locally stored draft posts and lets the user reopen or delete them. reflash reloads drafts
 * from the local database into postList, which the adapter shares, on creation and on every
 * onResume. The Edit button toggles the adapter's delete buttons, and each delete removes the
 * draft by id and reloads. Tapping a draft opens the post editor with the draft as an extra, or
 * opens login when not logged in.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.DraftAdapter;
import com.evnotra.crazy.ui.other.adapter.OnButtonClickListener;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.db.DraftPost;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.LoginHelper2;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyDraftBoxActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener,
        OnButtonClickListener<DraftPost> {

    private boolean isEditMode = false;
    private DraftAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so reflash changes it in place rather than
     * replacing it.
     */
    private ArrayList<DraftPost> postList;
    private TextView tvEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mydraftbox);
        // The list must exist before initUI, because the adapter is created with it and reflash
        // fills it there.
        postList = new ArrayList<DraftPost>();
        initUI();
    }

    @Override
    public void initUI() {
        findViewById(R.id.ibBack).setOnClickListener(this);
        tvEdit = (TextView) findViewById(R.id.tvEdit);
        tvEdit.setOnClickListener(this);
        setTopBar();

        ListView lvDraftBox = (ListView) findViewById(R.id.lvDraftBox);
        adapter = new DraftAdapter(this, postList);
        adapter.setDelBtnClickListener(this);
        lvDraftBox.setAdapter(adapter);
        View emptyView = findViewById(R.id.rlEmptyView);
        reflash();
        lvDraftBox.setEmptyView(emptyView);
        lvDraftBox.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (spfUtil.isNotLogin()) {
            LoginHelper2.showLogin(this, true);
        } else {
            // The draft is passed whole under "extra_data"; editing it in the opened screen starts
            // from this snapshot.
            DraftPost post = adapter.getItem(position);
            Intent intent = new Intent(this, CommunitySendPostNewActivity.class);
            intent.putExtra("extra_data", post);
            startActivity(intent);
        }
    }

    /**
     * Reloads on each call, so drafts saved or deleted on other screens appear after returning
     * here.
     */
    private void reflash() {
        DbNormalUtils dbUtils = DbNormalUtils.getInstance(CrazyApplication.mApplication);
        List<DraftPost> list = dbUtils.getDrafts();
        postList.clear();
        postList.addAll(list);
        adapter.notifyDataSetChanged();
        // Edit is hidden when there are no drafts; INVISIBLE keeps its layout space, unlike GONE.
        tvEdit.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reflash();
        MobclickAgent.onResume(this);
        AnalyticsEvents.onEvent(this, "我的");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvEdit:
                // Each tap flips the mode, and the label shows the action that the next tap
                // performs.
                isEditMode = !isEditMode;
                adapter.setShowDelBtn(isEditMode);
                tvEdit.setText(isEditMode ? "完成" : "编辑");
                break;

            default:
                break;
        }
    }

    @Override
    public void onButtonClick(DraftPost item) {
        if (item != null) {
            DbNormalUtils dbUtils = DbNormalUtils.getInstance(CrazyApplication.mApplication);
            dbUtils.deleteDraft(item.getId().longValue());
            reflash();
        }
    }

}

/*
 * Lists the saved post drafts from the local database, lets the user delete them in an edit mode,
 * and opens a draft in the post composer when tapped. The list is reloaded from the database on
 * every resume and after each delete, so it follows changes made elsewhere, such as in the
 * composer.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DraftPost;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.other.adapter.DraftAdapter;
import com.evnotra.crazy.ui.other.adapter.OnButtonClickListener;
import com.evnotra.crazy.utils.PhoneBindHelper;

import java.util.List;

/**
 * 我的草稿箱
 */
public class MyDraftBoxActivity extends BaseFragmentActivity implements OnButtonClickListener<DraftPost>, AdapterView.OnItemClickListener {

    public TextView editButton;
    public DraftAdapter draftAdapter;

    public boolean editMode = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyDraftBoxActivity.class);
        // A non-activity context has no task to start into, so the new-task flag is needed there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mydraftbox);
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up drafts sent, saved or changed in the composer.
        reloadDrafts();
    }

    @Override
    public void onButtonClick(DraftPost draft) {
        if (draft != null) {
            // The row is deleted in the database first and the list is then read again, so the
            // list shows the stored state.
            DbNormalUtils.getInstance(CrazyApplication.getInstance()).deleteDraftPostById(draft.getId());
            reloadDrafts();
        }
    }

    /**
     * The edit button is made invisible when there are no drafts, keeping its space in the top
     * bar.
     */
    public final void reloadDrafts() {
        List<DraftPost> draftPosts = DbNormalUtils.getInstance(CrazyApplication.getInstance()).getDraftPosts();
        draftAdapter.addAll(draftPosts, true);
        editButton.setVisibility(draftPosts.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initUI() {
        findViewById(R.id.ibBack).setOnClickListener(this);
        editButton = (TextView) findViewById(R.id.tvEdit);
        editButton.setOnClickListener(this);
        setTopBar();

        ListView draftsLV = (ListView) findViewById(R.id.lvDraftBox);
        draftAdapter = new DraftAdapter(this, false);
        draftAdapter.setDelBtnClickListener(this);
        draftsLV.setAdapter(draftAdapter);
        View empytView = findViewById(R.id.rlEmptyView);
        reloadDrafts();

        draftsLV.setEmptyView(empytView);
        draftsLV.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibBack) {
            finish();
        } else if (id == R.id.tvEdit) {
            // Edit mode only toggles the delete buttons in the adapter; the button label switches
            // to match.
            editMode = !editMode;
            draftAdapter.setShowDelBtn(editMode);
            editButton.setText(editMode ? "完成" : "编辑");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 检查绑定
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }

        DraftPost draftPost = draftAdapter.getItem(position);
        CommunitySendPostNewActivity.launch(this, null, false, draftPost, null, null);
    }
}

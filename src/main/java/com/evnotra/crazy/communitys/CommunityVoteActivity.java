/*
 * Shows a vote and its result. onCreate reads the vote id and anonymity flag, then loads the vote.
 * Each submission from the vote fragment loads it again. The result fragment replaces the current
 * one only once voteResult has been set.
 */
package com.evnotra.crazy.communitys;

import android.os.Bundle;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class CommunityVoteActivity extends BaseFragmentActivity implements
		CommunityVoteFragment.VoteActionListener {
	
	int voteId ;
	/**
	 * Created in initUI, before the first loadVote, because every HttpRequestTask is handed this
	 * dialog.
	 */
	private LoadingDialog request = null;
	boolean isAnonymous = false;
	PoVote voteResult = null;
	
	private void loadVote() {
		HttpRequestTask h=new HttpRequestTask(request);
		h.execute(this, new VoteRequestCallback(this));
	}
	
	@Override
	public void onVoteSubmit() {
		loadVote();
	}

	@Override
	public void onShowResult() {
		// Nothing happens when voteResult is still null.
		if (voteResult != null) {
			replace(R.id.fragment,CommunityVoteResultFragment.newInstance(voteResult));
		}
	}

	@Override
	public void initUI() {
		setTopBar();
		request = DialogUtils.getLoadingDialog(this, null);
		setTopBarTitle(R.string.page_detail_vote_btn_txt);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_vote);
		if (getIntent() != null) {
			voteId = getIntent().getIntExtra("extra_data", 0);
			isAnonymous = getIntent().getBooleanExtra(
					"extra_boolean", false);
		}

		initUI();
		loadVote();
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}

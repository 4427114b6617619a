/*
 * Builds the poll widget for one vote and handles voting. The constructor inflates the root layout
 * and finds its list. It then attaches an adapter whose creator draws each option as a check box,
 * and bindVote adds a header and footer and loads the options. Taps write selections into each
 * option's isCheck flag. submitVote later reads those flags to build a comma-separated id string
 * for the server, and hands the response to a VoteSubscriber along with the chosen options. The
 * multiple flag is set from the vote at bind time and controls both the check-box look and whether
 * a tap clears the other options.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.communitys.VoteSubscriber;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.openim.LoginHelper;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommunityVoteItemView
{
	public FragmentActivity activity;
	public PoVote vote;
	public LayoutInflater inflater;
	public ListView listView=null;
	public CommonAdapter<PoVote.Polloptions> adapter = null;
	public View rootView;
	public DefineProgressDialog progressDialog = null;
	public OnVoteListener voteListener = null;
	/**
	 * Set by bindVote before the options are loaded, so VoteOptionCreator reads the final value
	 * when it draws and handles rows.
	 */
	public boolean multiple = false;
	public boolean initMultiple=false;

	public interface OnVoteListener
	{
		void voteSuccess(List<PoVote.Polloptions> data,boolean voteResult);
		void voteResult();
	}

	public CommunityVoteItemView(FragmentActivity activity, PoVote vote, boolean initMultiple)
	{
		this.activity = activity;
		this.vote = vote;
		this.initMultiple=initMultiple;
		inflater = LayoutInflater.from(activity);
		// inflateView must run first, because initView looks up the list inside rootView.
		inflateView();
		initView();
	}

	public static boolean isMultiple(CommunityVoteItemView view)
	{
		return view.multiple;
	}

	public static CommonAdapter getAdapter(CommunityVoteItemView view)
	{
		return view.adapter;
	}

	public void inflateView()
	{
		rootView = inflater.inflate(R.layout.f_vote, null);
	}

	public View getView()
	{
		return rootView;
	}

	public void initView()
	{
		listView = (ListView) ViewUtils.findView(rootView,R.id.listview);
		// The adapter must exist before bindVote runs, because bindVote pushes the options into
		// it.
		adapter = new CommonAdapter<>(inflater, new VoteOptionCreator());
		// bindVote adds the header and footer before setAdapter; older platform versions of
		// ListView accept header views only before an adapter is set.
		bindVote(vote);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public final void bindVote(final PoVote vote)
	{
		boolean isExpiration = false;

		// An expiration of 0 means the poll has no end time, so it never expires and the end-time
		// text is hidden. For example, expiration 1000 with server_time 1001 counts as expired.
		if (vote.expiration != 0 && vote.server_time > vote.expiration)
			isExpiration = true;
		// A final copy of the flag so the anonymous click listener can read it.
		final boolean expired = isExpiration;

		LinearLayout header = (LinearLayout) inflater.inflate(R.layout.layout_vote_header, null);
		TextView vote_header_title_txt = (TextView) ViewUtils.findView(header,R.id.vote_header_title_txt);

		LinearLayout footer = (LinearLayout) inflater.inflate(R.layout.layout_vote_footer, null);
		TextView vote_end_time_txt = (TextView) ViewUtils.findView(footer,R.id.vote_end_time_txt);
		final CheckBox cb_reply = (CheckBox) ViewUtils.findView(footer,R.id.cb_reply);
		final Button btn = (Button) ViewUtils.findView(footer,R.id.vote_sure_btn);

		if (isExpiration)
			btn.setEnabled(false);
		else
			btn.setEnabled(true);

		btn.setText(isExpiration ? R.string.vote_end_btn_txt : R.string.page_detail_vote_btn_txt);

		btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The button is already disabled when expired; this check also ignores any click
				// that still arrives.
				if (!expired)
				{
					// When LoginHelper.needLogin reports true, the click ends here and nothing is
					// submitted.
					if(LoginHelper.needLogin(activity.getSupportFragmentManager()))	//检测登陆
						return;

					// maxchoices caps the number of selections, and the reply check box state
					// travels on to VoteSubscriber as the post flag.
					submitVote(vote.maxchoices, cb_reply.isChecked()); // 提交投票
				}
			}
		});

		// Any nonzero value of vote.multiple selects multiple-choice mode.
		multiple=vote.multiple!=0;
		if(multiple){
			vote_header_title_txt.setText(activity.getResources().getString(R.string.vote_type_multiple,String.valueOf(vote.maxchoices)));
		}else{
			vote_header_title_txt.setText(activity.getResources().getString(R.string.vote_type_single));
		}
		vote_end_time_txt.setVisibility(vote.expiration == 0 ? View.INVISIBLE : View.VISIBLE);
		// Expiration is in seconds. The long literal makes the product a long, so a value like
		// 1,400,000,000 seconds does not overflow int when turned into milliseconds.
		Date date = new Date(vote.expiration * 1000l);
		// Formatted in the device's default time zone.
		String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);

		// The last argument picks one of two words depending on whether the poll has already
		// expired.
		vote_end_time_txt.setText(activity.getResources().getString(R.string.vote_end_time_txt, endTime, isExpiration ? "已" : "将"));
		listView.addHeaderView(header);
		listView.addFooterView(footer);
		adapter.updateData(vote.getPolloptions());
	}

	/**
	 * The checkBox field remembers the last box tapped in single-choice mode, so that box can be
	 * unchecked on the next tap.
	 */
	public class VoteOptionCreator extends EmptyViewCreator<PoVote.Polloptions>
	{
		public CheckBox checkBox=null;

		@Override
		public View onCreateView(LayoutInflater inflater, int position, PoVote.Polloptions object)
		{
			View itemview = inflater.inflate(R.layout.layout_vote_item, null);
			CheckBox cb_option = (CheckBox) itemview.findViewById(R.id.cb_option);
			// The check-box drawable is fixed when the row is created, from the multiple flag set
			// earlier in bindVote.
			cb_option.setCompoundDrawablesWithIntrinsicBounds(multiple ? R.drawable.vote_checkbox_multiple_selector : R.drawable.vote_checkbox_single_selector, 0, 0, 0);
			return itemview;
		}

		@Override
		public void onUpdateView(View view,final int position,PoVote.Polloptions op)
		{
			CheckBox cb_option = (CheckBox) view.findViewById(R.id.cb_option);
			cb_option.setText(op.polloption);
			// Recycled rows take their checked state from the model flag, not from the previous
			// row's view.
			cb_option.setChecked(op.isCheck);
			// The listener is replaced on every bind so it captures this row's current position.
			cb_option.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					boolean checked = ((CheckBox) v).isChecked();

					if (multiple) {
						// In multiple mode only this option's flag changes; the count limit is
						// checked later in submitVote.
						adapter.getDataSet().get(position).isCheck = checked;
					} else {
						//第一步,全列表项不选中
						for (int i = 0; i < adapter.getDataSet().size(); i++) {
							adapter.getDataSet().get(i).isCheck = false;
						}
						//第二步,选中该选项
						adapter.getDataSet().get(position).isCheck = checked;
						//第三步,取消上一项的选择
						if (checkBox != null) {
							// The model flags are already cleared, but the previously tapped box
							// still shows as checked until it is unchecked here.
							checkBox.setChecked(false);
						}
						//第四步,记录当前选择
						checkBox = (CheckBox) v.findViewById(R.id.cb_option);
					}
				}
			});
		}

	}

	public final void submitVote(int maxchoose, final boolean post)
	{
		AnalyticsEvents.reportEvent("社区V4","社区帖子详情页","参加投票");
		final List<PoVote.Polloptions> list = new ArrayList<PoVote.Polloptions>();

		StringBuilder sb = new StringBuilder();
		int count = 0;

		// Collects the checked options in data-set order and appends each id followed by a comma.
		for (int i = 0; i < adapter.getDataSet().size(); i++)
		{
			if (adapter.getDataSet().get(i).isCheck)
			{
				count++;
				sb.append(adapter.getDataSet().get(i).polloptionid);
				sb.append(",");
				list.add(adapter.getDataSet().get(i));
			}
		}

		// For example, with maxchoose 2 and three options checked, a toast is shown and no request
		// is sent.
		if (count > maxchoose)
		{
			ToastUtils.showShort(activity.getResources().getString(R.string.vote_type_multiple_max_choose, String.valueOf(maxchoose)));
			return;
		}
		// An empty builder means no option was checked.
		if (sb.length() == 0)
		{
			ToastUtils.showShort(R.string.vote_submit_error);
			return;
		} // 如果没有选择选项

		// The substring drops the trailing comma, so ids 3 and 7 become "3,7". The thread id falls
		// back to 0 when vote is null.
		TServerImpl.postVotePoll(activity, (vote == null ? 0 : vote.tid), sb.toString().substring(0, sb.length() - 1))
				.subscribe(new VoteSubscriber(this,progressDialog,list,post));
	}

}

/*
 * Runs a feedback chat: it lists user and developer replies from the default feedback
 * conversation, adds user replies from a text box, and syncs on pull-to-refresh. onCreate binds
 * the views, gets the conversation, attaches ReplyAdapter and loads the stored user info before
 * the first sync. Sending adds the reply locally, refreshes and scrolls the list, pushes any
 * changed contact data, then syncs. Received developer replies stop the refresh spinner and redraw
 * the list. ReplyAdapter reads the conversation's reply list on every call rather than keeping a
 * copy.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.SPUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmengFeedBackActivity extends BaseFragmentActivity {
	private FeedbackAgent mAgent;
	private Conversation mComversation;
	private Context mContext;
	private ListView mListView;
	private ReplyAdapter adapter;
	private Button sendBtn;
	private EditText inputEdit;
	private UserInfo userInfo;
	private Map<String, String> contact;
	private SPUtil spf;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * ListView needs every item view type to be below the type count, so the two types are 0 and 1
	 * and the count is 2.
	 */
	private final int VIEW_TYPE_COUNT=2,VIEW_TYPE_USER=0,VIEW_TYPE_DEV=1;
	private final String TAG=UmengFeedBackActivity.class.getName();

	/**
	 * Picks one of two row layouts by reply type, and the list recycles a row only into rows of
	 * the same type.
	 */
	class ReplyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mComversation.getReplyList().size();
		}

		@Override
		public Object getItem(int position) {
			return mComversation.getReplyList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE_COUNT;
		}

		// 开发者回复与用户回复使用不同的布局
		@Override
		public int getItemViewType(int position){
			// Any type other than dev_reply, including null, is drawn as a user reply.
			if("dev_reply".equals(mComversation.getReplyList().get(position).type))
				return VIEW_TYPE_DEV;
			else 
				return VIEW_TYPE_USER;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Reply reply = mComversation.getReplyList().get(position);
			ReplyViewHolder viewHolder;
			// A recycled view already keeps its holder in the tag; a new view is inflated for the
			// row's type and gets a holder.
			if (convertView == null) {
				if (VIEW_TYPE_DEV==getItemViewType(position)) {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.custom_fb_dev_reply, parent, false);
				} else {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.custom_fb_user_reply, parent, false);
				}

				viewHolder = new ReplyViewHolder();
				viewHolder.contentView = ((TextView) convertView
						.findViewById(R.id.fb_reply_content));
				viewHolder.progressBar = ((ProgressBar) convertView
						.findViewById(R.id.fb_reply_progressBar));
				viewHolder.failedIcon = ((ImageView) convertView
						.findViewById(R.id.fb_reply_state_failed));
				viewHolder.dateView = (TextView) convertView
						.findViewById(R.id.fb_reply_date);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ReplyViewHolder) convertView.getTag();
			}

			viewHolder.contentView.setText(reply.content);
			// Send-status icons apply only to user replies: a sending reply shows the progress bar
			// and an unsent one shows the failed icon.
			if (!"dev_reply".equals(reply.type)) {
				if ("not_sent".equals(reply.status))
					viewHolder.failedIcon.setVisibility(View.VISIBLE);
				else
					viewHolder.failedIcon.setVisibility(View.GONE);
				if ("sending".equals(reply.status))
					viewHolder.progressBar.setVisibility(View.VISIBLE);
				else
					viewHolder.progressBar.setVisibility(View.GONE);
			}
			// A timestamp shows only when the next reply came more than 100000 ms later. Example:
			// 1,000,000 then 1,150,000 differ by 150,000, so the date shows; the last row never
			// shows one.
			if (position + 1 < mComversation.getReplyList().size()
					&& (mComversation.getReplyList().get(position + 1).created_at
							- reply.created_at > 100000)) {
				Date date = new Date(reply.created_at);
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				viewHolder.dateView.setText(formatter.format(date));
				viewHolder.dateView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.dateView.setVisibility(View.GONE);
			}

			return convertView;
		}

		class ReplyViewHolder {
			TextView contentView, dateView;
			ProgressBar progressBar;
			ImageView failedIcon;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom);
		mContext = this;
		spf = new SPUtil(this);
		initView();
		// initView has already bound the list view, and the adapter is set before sync because the
		// sync callback notifies it and stops the spinner.
		mAgent = new FeedbackAgent(this);
		mComversation = new FeedbackAgent(this).getDefaultConversation();
		adapter = new ReplyAdapter();
		mListView.setAdapter(adapter);

		userInfo = mAgent.getUserInfo();
		// Missing stored info or a missing contact map is replaced by an empty one, so
		// updateUserInfoIfNeed can read and write contact directly.
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		contact = userInfo.getContact();
		if (contact == null) {
			contact = new HashMap<String, String>();
		}
		sync();

	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.fb_reply_list);
		sendBtn = (Button) findViewById(R.id.fb_send_btn);
		inputEdit = (EditText) findViewById(R.id.fb_send_content);
		mSwipeRefreshLayout=(SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);

		sendBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is read before the field is cleared; blank input only clears the field.
				String text = inputEdit.getText().toString();
				inputEdit.getEditableText().clear();
				if (!TextUtils.isEmpty(text)) {
					// The reply goes into the conversation first, so the list shows it before sync
					// sends it.
					mComversation.addUserReply(text);
					adapter.notifyDataSetChanged();
					scrollToBottom();
					updateUserInfoIfNeed();
					sync();
				}
			}
		});
		
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

			@Override
			public void onRefresh() {				
				sync();
			}
			
		});

		this.setTopBar();
		this.setTopBarTitle("用户反馈");
	}

	/**
	 * Compares the stored ip and UserName with the contact map and uploads the user info only when
	 * one of them has changed.
	 */
	private void updateUserInfoIfNeed() {
		boolean hasInfoChanged = false;

		// check ip
		String newIp = spf.getIp();
		String oldIp = contact.get("ip");
		if (!TextUtils.isEmpty(newIp) && !newIp.equals(oldIp)) {
			hasInfoChanged = true;

		}

		// check UserName
		String newUserName = spf.getUserName();
		String oldUserName = contact.get("UserName");
		if (!TextUtils.isEmpty(newUserName) && !newUserName.equals(oldUserName)) {
			hasInfoChanged = true;
		}

		// Contact fields are rewritten only when either stored value changed; an empty new
		// value keeps the old one.
		if (hasInfoChanged) {
			if (!TextUtils.isEmpty(newIp)) contact.put("ip", newIp);
			if (!TextUtils.isEmpty(newUserName)) contact.put("UserName", newUserName);
			userInfo.setContact(contact);
			mAgent.setUserInfo(userInfo);
			// The upload runs on a new thread so the UI thread does not wait for it.
			new Thread(new Runnable() {

				@Override
				public void run() {
					mAgent.updateUserInfo();
				}
			}).start();
		}
	}

	@Override
	public void initUI() {

	}

	@Override
	public void onClick(View v) {

	}

	private void sync() {
		mComversation.sync(new SyncListener() {

			@Override
			public void onSendUserReply(List<Reply> arg0) {
			}

			@Override
			public void onReceiveDevReply(List<Reply> arg0) {
				// Ends the pull-to-refresh spinner and redraws the list from the updated reply
				// list.
				mSwipeRefreshLayout.setRefreshing(false);
				adapter.notifyDataSetChanged();
				scrollToBottom();
			}
		});
	}
	
	private void scrollToBottom(){
		// Skips the scroll when the list is empty.
		if(adapter.getCount()>0) {
			mListView.smoothScrollToPosition(adapter.getCount());

		}
	}
}

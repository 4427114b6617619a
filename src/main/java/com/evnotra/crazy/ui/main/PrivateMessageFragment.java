package com.evnotra.crazy.ui.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.ui.openim.ConversationListActivity;
import com.evnotra.crazy.ui.openim.ConversationListAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.views.OvulationPullDownView;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.ui.openim.IMManager;
import core.common.app.ui.main.ConversationListener;
import com.evnotra.crazy.utils.PullDownListener;
import core.common.app.ui.main.SyncRecentCallback;
import core.common.app.ui.main.AccountConsumer;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ActivityStack;
import app.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.MaybeOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows followed IM conversations in a list; all other conversations collapse into one header row
 * that opens the full list, with a second header row for the doctor message kept in the local
 * database.
 */
public class PrivateMessageFragment extends MainFragment {

	public ImageView ivHead;
	public TextView tvContent;
	public ImageView iv_dot;
	public boolean isNeedShowHeader = true;// 是否需要显示头部；
	public boolean isNeedShowRedPoint;// 是否需要显示小红点；
	public View rootView;
	public YWConversation mHeadConversation = null;
	public ConversationListAdapter mAdapter;
	public IYWConversationService mConversationService;
	/**
	 * The listener is removed in onDestroyView with this same instance, so it must not be replaced
	 * after initData registers it.
	 */
	public IYWConversationListener mConversationListener = new ConversationListener(this);
	public List<YWConversation> mConversationList;
	public ListView mListView;
	public View unFollowedHeaderView;
	public View doctorHeaderView;
	public OvulationPullDownView ovulationPullDownView;
	public NewMessageReceiver newMessageReceiver;
	/**
	 * Bound to the main looper so posts from the background header query and the delayed sync both
	 * run on the UI thread.
	 */
	public Handler mUIHandler = new Handler(Looper.getMainLooper());

	public static PrivateMessageFragment newInstance() {
		return new PrivateMessageFragment();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_private_message, container, false);
		initUI(rootView);
		// initData reads mListView and ovulationPullDownView, so initUI must run first.
		initData();
		registerMsgReceiver();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (null != mConversationService) {
			mConversationService.removeConversationListener(mConversationListener);
		}
		// The receiver was registered in onCreateView, so each view lifetime registers and
		// unregisters it exactly once.
		if (newMessageReceiver != null) {
			mContext.unregisterReceiver(newMessageReceiver);
		}
	}

	private void initUI(View rootView) {
		ovulationPullDownView = (OvulationPullDownView) rootView.findViewById(R.id.lv_private_message);
		mListView = ovulationPullDownView.getListView();//获取listview
		mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		ovulationPullDownView.setOnPullDownListener(new PullDownListener(this));
	}



	/**
	 * Also called on every pull-to-refresh, so old header views are removed before new ones are
	 * added to avoid duplicates.
	 */
	private void initData() {
		YWIMKit kit = IMManager.getInstance().getImKit();
		if (kit != null) {
			mConversationService = kit.getConversationService();
			// A fresh list is made here, so on refresh the adapter built below gets a new list and
			// the old adapter is replaced.
			mConversationList = new ArrayList<>();
			// Must run before the header is built: it sets isNeedShowHeader, mHeadConversation and
			// isNeedShowRedPoint.
			loadConversationData();
			mAdapter = new ConversationListAdapter(getActivity(), mConversationList);
			mListView.setAdapter(mAdapter);
			ovulationPullDownView.setAutoLoadAtButtom(false);
			mConversationService.addConversationListener(mConversationListener);
		}

		if (unFollowedHeaderView != null) {
			mListView.removeHeaderView(unFollowedHeaderView);
		}
		if (isNeedShowHeader) {
			unFollowedHeaderView = LayoutInflater.from(mContext).inflate(R.layout.l_conversation_list_header, mListView, false);
			unFollowedHeaderView.setOnClickListener(v -> {
				// The dot is looked up at click time so it hides the dot of the header that was
				// clicked.
				iv_dot = (ImageView) unFollowedHeaderView.findViewById(R.id.iv_dot);
				iv_dot.setVisibility(View.GONE);
				ConversationListActivity.launch(getContext(), true);
			});
			setHeadViewData(unFollowedHeaderView, mHeadConversation);
			mListView.addHeaderView(unFollowedHeaderView);
		}

		// 已关注医生
		setDoctorHeadView(mListView);

	}

	@SuppressLint("CheckResult")
	private void setDoctorHeadView(ListView listView) {
		if (doctorHeaderView != null) {
			listView.removeHeaderView(doctorHeaderView);
		}

		// The database query runs on a background thread; a Maybe that completes without a value
		// adds no doctor header.
		Maybe.create((MaybeOnSubscribe<View>) emitter -> {
			CommonMessage message = DbNormalUtils.getInstance(getContext()).getCommonMessage("doctor");
			if (message != null) {
				doctorHeaderView = LayoutInflater.from(getContext())
						.inflate(R.layout.l_conversation_list_header, listView, false);
				final ImageView ivDoctorHead = (ImageView) ViewUtils.findView(doctorHeaderView, R.id.ivHead);
				if (!TextUtils.isEmpty(message.avatar)) {
					// Image loading is posted to the UI thread because this block runs off it.
					mUIHandler.post(() -> ImageLoader.getInstance().displayImage(mContext, message.avatar, ivDoctorHead, R.drawable.icon_default_paper_user));
				}
				((TextView) ViewUtils.findView(doctorHeaderView, R.id.tvContent)).setText(message.getMessage());
				((TextView) ViewUtils.findView(doctorHeaderView, R.id.tvTitle)).setText("我的医生");
				((ImageView) ViewUtils.findView(doctorHeaderView, R.id.iv_dot)).setVisibility(message.isUnRead() ? View.VISIBLE : View.GONE);
				((ImageView) ViewUtils.findView(doctorHeaderView, R.id.iv_arrow_pink)).setVisibility(View.INVISIBLE);
				doctorHeaderView.setOnClickListener(v -> {
					CommonActivity.launchWebView(getContext(), ApiUrls.MY_ASK_URL);
					// Marks the doctor message read in the database so the dot stays hidden after
					// the next rebuild.
					message.isnew = 0;
					message.setCount(0);
					DbNormalUtils.getInstance(getContext()).saveCommonMessages(message);
					mAdapter.notifyDataSetChanged();
				});
				emitter.onSuccess(doctorHeaderView);
			}
			emitter.onComplete();
		})
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(listView::addHeaderView);
	}

	/**
	 * Compares the last "_"-separated segment of the author id with the stored follow ids, e.g.
	 * "abc_123" checks for "123". The match is a substring test, so "12" also matches inside
	 * "123".
	 */
	private boolean isFollowMsg(YWMessage ywMessage) {
		String followerId = SPUtil.getInstance().getUserFollowingIds();
		String[] split = ywMessage.getAuthorId().split("_");
		if (split.length > 0) {
			return followerId.contains(split[split.length - 1]);
		} else {
			return true;
		}
	}

	@Override
	public void onTabChanged() {
	}

	public final void loadConversationData() {
		if (mConversationService != null) {
			List<YWConversation> originConList = mConversationService.getConversationList();
			List<YWConversation> conversationList = new ArrayList<>(originConList);
			// 关注的会话放入列表，其余会话在头部显示
			List<YWConversation> isFollowConversationList = ConversationHelper.getFollowConversations(conversationList);
			// Cleared in place because the adapter holds this same list instance.
			if (mConversationList != null && mConversationList.size() > 0) {
				mConversationList.clear();
			}
			if (isFollowConversationList != null) {
				// Whatever is left after removing followed conversations feeds the single header
				// row; its first entry supplies the preview.
				conversationList.removeAll(isFollowConversationList);
				mConversationList.addAll(isFollowConversationList);
				if (conversationList.size() > 0) {
					mHeadConversation = conversationList.get(0);
					isNeedToShowRedPoint(conversationList);
					isNeedShowHeader = true;
				} else {
					isNeedShowHeader = false;
				}
			} else {
				isNeedShowHeader = false;
			}
		}

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();

		}
		// Runs even without an IM service, so the pull-down indicator always stops.
		ovulationPullDownView.refreshComplete();
	}

	@Override
	public void onRefresh() {
		initData();
	}

	private void setHeadViewData(View view, YWConversation headConversation) {
		if (headConversation != null) {
			// Tribe conversations leave the header views unfilled.
			if (headConversation.getConversationType() == YWConversationType.Tribe) {
				return;
			}
			ivHead = (ImageView) ViewUtils.findView(view, R.id.ivHead);
			tvContent = (TextView) ViewUtils.findView(view, R.id.tvContent);
			iv_dot = (ImageView) ViewUtils.findView(view, R.id.iv_dot);
			iv_dot.setVisibility(isNeedShowRedPoint ? View.VISIBLE : View.GONE);
			tvContent.setText(headConversation.getLatestContent());
			setHeadImage(ivHead, headConversation);
		}
	}

	private void setHeadImage(ImageView view, YWConversation headConversation) {
		if (ConversationHelper.isOfficialConversation(headConversation)) {
			view.setImageResource(R.drawable.common_img_bohi_default);
		} else {
			new YWContactHeadLoadHelper(getActivity(), null, IMManager.getInstance().getImKit().getUserContext()).setHeadView(view, headConversation);
		}

	}

	/**
	 * Sets the flag true when any conversation has unread messages. It is left unchanged for an
	 * empty or null list.
	 */
	private void isNeedToShowRedPoint(List<YWConversation> conversationList) {
		if (conversationList != null && conversationList.size() != 0) {
			for (YWConversation conversation : conversationList) {
				if (conversation.getUnreadCount() > 0) {
					isNeedShowRedPoint = true;
					return;
				}
				isNeedShowRedPoint = false;
			}
		}
	}

	/**
	 * On a message from an unfollowed author, it updates the header dot, text and avatar directly,
	 * then always reloads the list. The dot stays hidden while ConversationListActivity is on top.
	 */
	public class NewMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			YWMessage ywMessage = (YWMessage) intent.getSerializableExtra("extra_yw_msg");
			if (ywMessage != null) {
				if (!PrivateMessageFragment.this.isFollowMsg(ywMessage)) {
					if (iv_dot != null) {
						iv_dot.setVisibility(ActivityStack.getInstance().isTopActivity(ConversationListActivity.class.getSimpleName()) ? View.GONE : View.VISIBLE);
					}
					if (tvContent != null) {
						tvContent.setText(ywMessage.getContent());
					}
					YWConversation conversation = mConversationService.getConversationByConversationId(ywMessage.getConversationId());
					if (conversation != null && ivHead != null) {
						setHeadImage(ivHead, conversation);
					}
				}
			}
			loadConversationData();
		}
	}
	private void registerMsgReceiver() {
		newMessageReceiver = new NewMessageReceiver();
		IntentFilter filter = new IntentFilter("com.evnotra.crazy.action_msg_show_point");
		mContext.registerReceiver(newMessageReceiver, filter);
	}

	@Override
	public void onActivityFocusChanged(boolean focused) {

	}

	/**
	 * 延迟主动同步最近的会话列表
	 */
	public final void syncRecentConversations() {
		// Waits 500 ms before requesting up to 20 recent conversations. A null service makes it a
		// no-op.
		mUIHandler.postDelayed(() -> {
			if (null != mConversationService)
				mConversationService.syncRecentConversations(new SyncRecentCallback(PrivateMessageFragment.this), 20);
		}, 500);
	}

	@Override
	public void onResume() {
		super.onResume();
		syncRecentConversations();
		AccountApi.fetchAccountInfo(mContext)
				.subscribe(new AccountConsumer(PrivateMessageFragment.this));
	}
}

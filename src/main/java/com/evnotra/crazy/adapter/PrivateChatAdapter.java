/*
 * Turns the caller's list of PoPrivateChat records into ListView rows. Records of type 1 use a
 * system layout with text and time. All others use a chat layout that shows either the left or the
 * right bubble and avatar. The list object is the caller's own, so the caller changes it and then
 * calls notifyDataSetChanged. Both row kinds hide the time label when a row follows the previous
 * one within five minutes.
 */
package com.evnotra.crazy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoPrivateChat;
import com.evnotra.crazy.utils.ImageLoader;
import util.DateUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 
 * 类名: PrivateChatAdapter <br/>
 * 功能: 数据适配器 <br/>
 * 主要功能: 包含加载左右布局等等功能 <br/>
 */
public class PrivateChatAdapter extends BaseAdapter {

	public final String logTag = "PrivateChatAdapter";
	private Context context;
	private ArrayList<PoPrivateChat> messages = new ArrayList<PoPrivateChat>(); // 会话仓库
	private LayoutInflater inflater; // 布局管理
	private String currentUserId; // 当前用户id
	/**
	 * In seconds; compared against dateline differences in shouldShowTime.
	 */
	private final int messageGapSeconds = 300; // 功能: 时间分隔符

	private SPUtil prefs;

	public PrivateChatAdapter(Context context, ArrayList<PoPrivateChat> messages, String currentUserId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged.
		this.messages = messages;
		this.currentUserId = currentUserId;
		prefs = new SPUtil(context);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		super.getItemViewType(position);
		// ListView expects a value from 0 to getViewTypeCount() - 1, so getType() is used directly
		// as the type index and must be 0 or 1.
		return messages.get(position).getType();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		PoPrivateChat chat = messages.get(position);
		switch (type) {
		// Type 1 is the system row; every other type value uses the chat row.
		case 1:
			convertView = getSystemView(convertView, chat, position);
			break;
		default:
			convertView = getChatView(convertView, chat, position);
			break;
		}
		return convertView;
	}

	private View getChatView(View convertView, PoPrivateChat chat, int position) {
		ChatMessageHolder holder;
		// ListView hands back a recycled view of the same type, so a non-null convertView here
		// carries a ChatMessageHolder.
		if (convertView == null) {
			holder = new ChatMessageHolder();
			convertView = inflater.inflate(R.layout.items_private_chat, null);
			holder.rightMessageView = (TextView) convertView.findViewById(R.id.tv_message);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.leftMessageView = (TextView) convertView.findViewById(R.id.tv_message_left);
			holder.leftHeadView = (RoundedImageView) convertView.findViewById(R.id.iv_head_left);
			holder.rightHeadView = (RoundedImageView) convertView.findViewById(R.id.iv_head_right);
			convertView.setTag(holder);
		} else {
			holder = (ChatMessageHolder) convertView.getTag();
		}

		String authorid = chat.getAuthorid();
		// Appending "" turns a null message into the text "null".
		String message = chat.getMessage() + "";
		// Rows written by the id passed in as currentUserId go on the left; the activity passes
		// the mate's id here. All other rows go on the right.
		if ((authorid != null && currentUserId.equals(authorid))) {
			holder.leftHeadView.setVisibility(View.VISIBLE);
			holder.rightHeadView.setVisibility(View.GONE);
			holder.leftMessageView.setVisibility(View.VISIBLE);
			holder.rightMessageView.setVisibility(View.GONE);
			holder.leftMessageView.setTag(message);
			holder.leftMessageView.setText(message);
		} else {
			holder.leftHeadView.setVisibility(View.GONE);
			holder.rightHeadView.setVisibility(View.VISIBLE);
			holder.leftMessageView.setVisibility(View.GONE);
			holder.rightMessageView.setVisibility(View.VISIBLE);
			holder.rightMessageView.setTag(message);
			holder.rightMessageView.setText(message);
		}
		// Both avatars are loaded on every bind, even though only one side is visible.
		loadAvatars(holder);

		String time = DateUtils.relativeTimeDescription(chat.getDateline());
		holder.timeView.setTag(chat.getDateline());
		holder.timeView.setText(time + "");
		holder.timeView.setVisibility(shouldShowTime(position) ? View.VISIBLE : View.GONE);

		return convertView;
	}
	
	/**
	 * 功能：加载头像 <br/>
	 */
	private void loadAvatars(ChatMessageHolder holder) {
		// The default heads depend on the stored sex: for a male user the right side falls back to
		// the woman image and the left to the man image, and the reverse for anyone else.
		boolean isMale = prefs.getSex() == SPUtil.SEX_MAN;
		int defaultRightHead = isMale ? R.drawable.head_default_woman : R.drawable.head_default_man;
		int defaltLeftHead = isMale ? R.drawable.head_default_man : R.drawable.head_default_woman;

		// The right head shows the user's own avatar and the left the mate's, with 0 passed as
		// Tools.parseInt's fallback for the mate id.
		String userHead = ImagePicUtils.getAvatarUrl(prefs.getUid());
		ImageLoader.getInstance()
			.load(userHead)
			.placeholder(defaultRightHead)
			.error(defaultRightHead)
			.into(holder.rightHeadView);
		
		String chatHead = ImagePicUtils.getAvatarUrl(Tools.parseInt(prefs.getMateID(), 0));
		ImageLoader.getInstance()
			.load(chatHead)
			.placeholder(defaltLeftHead)
			.error(defaltLeftHead)
			.into(holder.leftHeadView);
	}

	/**
	 * 功能: 是否显示时间，如5分钟小发言，就不显示时间间隙 <br/>
	 */
	private boolean shouldShowTime(int position) {
		// Shows the time when the gap from the previous row is more than 300 seconds: datelines
		// 1000 and 1301 differ by 301, so the time shows, while 1000 and 1300 differ by exactly
		// 300, so it is hidden.
		PoPrivateChat lastMessage = Tools.safeListGet(messages, position - 1);
		PoPrivateChat currMessage = Tools.safeListGet(messages, position);
		// A null from either lookup, as for the first row, shows the time.
		if (lastMessage == null || currMessage == null) {
			return true;
		} else {
			long gapTime = currMessage.getDateline() - lastMessage.getDateline();
			if (gapTime > messageGapSeconds) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 功能: 系统消息 <br/>
	 */
	private View getSystemView(View convertView, PoPrivateChat chat, int position) {
		SystemMessageHolder holder;
		if (convertView == null) {
			holder = new SystemMessageHolder();
			convertView = inflater.inflate(R.layout.items_private_chat_system, null);
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (SystemMessageHolder) convertView.getTag();
		}

		// System rows have no author side; they show only the text and the same gap-based time
		// label.
		holder.messageView.setTag(chat.getMessage() + "");
		holder.messageView.setText(chat.getMessage() + "");
		String time = DateUtils.relativeTimeDescription(chat.getDateline());
		holder.timeView.setTag(chat.getDateline());
		holder.timeView.setText(time + "");
		holder.timeView.setVisibility(shouldShowTime(position) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * 
	 * 类名: ChatMessageHolder <br/>
	 * 功能: 会话消息 最普通item <br/>
	 * 主要功能:包含左布局右布局 <br/>
	 */
	class ChatMessageHolder {
		TextView timeView;
		TextView leftMessageView;
		TextView rightMessageView;
		RoundedImageView rightHeadView;
		RoundedImageView leftHeadView;
	}

	/**
	 * 
	 * 类名: SystemMessageHolder <br/>
	 * 功能: 系统消息 <br/>
	 * 主要功能:消息与时间 <br/>
	 */
	class SystemMessageHolder {
		TextView messageView;
		TextView timeView;
	}
}

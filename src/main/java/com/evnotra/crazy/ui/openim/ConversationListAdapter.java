package com.evnotra.crazy.ui.openim;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.ConversationListFragment;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;

import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.openim.ConversationHelper;
import util.DateUtils;
import app.util.StringUtils;

import java.util.List;

/**
 * Rows come from mList, which is kept as the same list the caller passed in, so the caller's later
 * changes show up once the adapter is refreshed.
 */
public class ConversationListAdapter extends YWAsyncBaseAdapter {
    public static final String TAG = ConversationListAdapter.class.getSimpleName();
    public List<YWConversation> mList;
    public FragmentActivity fragmentActivity;
    public final YWContactHeadLoadHelper ywContactHeadLoadHelper;
    public IMManager crazyIMKit;

    public ConversationListAdapter(FragmentActivity fragmentActivity, List<YWConversation> list) {
        mList = list;
        this.fragmentActivity = fragmentActivity;
        crazyIMKit = IMManager.getInstance();
        // One head loader is built per adapter and shared by all rows.
        ywContactHeadLoadHelper = new YWContactHeadLoadHelper(fragmentActivity, null, IMManager.getInstance().getImKit().getUserContext());
    }

    /**
     * 普通会话加载联系人头像，点击可查看用户资料；否则显示默认头像
     */
    private void setHeadImage(ImageView ivHead, final IYWContact contact, final YWConversation conversation) {
        // The contact head and profile click are used only when ConversationHelper.isDoctorConversation is false and
        // a contact exists. Otherwise the default image is set.
        if (!ConversationHelper.isDoctorConversation(conversation) && contact != null) {
            ywContactHeadLoadHelper.setHeadView(ivHead, conversation);
            ivHead.setOnClickListener(v -> {
                // The check runs again at click time, because the conversation can change after
                // the row was bound.
                if (!ConversationHelper.isDoctorConversation(conversation)) {
                    long userId = StringUtils.toLongOrDefault(ConversationHelper.extractUserId(contact.getUserId()), 0L);
                    UserInfoActivity.launch(fragmentActivity, userId);
                }
            });
        } else {
            ivHead.setImageResource(R.drawable.common_img_bohi_default);
        }
    }

    static class ViewHolder {

        public ImageView ivHead;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvMsgCount;
        public TextView tvContent;

        public View shortLine;
        public View longLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void loadAsyncTask() {
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are recycled, so every row must set its head, title, time, content, lines and
        // listeners again, or it keeps values from an earlier conversation.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragmentActivity).inflate(R.layout
                    .conversation_list_item_single_chat, parent, false);
            holder = new ViewHolder(convertView);
            // Tag this view(ViewHolder) to reuse
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YWConversation conversation = mList.get(position);

        YWConversationBody conversationBody = conversation.getConversationBody();
        YWMessage lastestMessage = conversation.getLastestMessage();

        // A last message containing "安全提示" is shown with an empty preview. With no last message,
        // both preview and time are blank.
        holder.tvContent.setText(lastestMessage == null || lastestMessage.getContent().contains("安全提示") ? "" : lastestMessage.getContent());
        holder.tvTime.setText(lastestMessage == null ? "" : DateUtils.relativeTimeDescription((int) lastestMessage.getTime()));
        final YWConversationType conversationType = conversation.getConversationType();

        String nameKey = "";
        if (conversationType == YWConversationType.Tribe) {
            final YWTribeConversationBody tribeConversationItem = (YWTribeConversationBody) conversationBody;
            final YWTribe tribe = tribeConversationItem.getTribe();
            holder.ivHead.setImageResource(R.drawable.chat_icon_groupheadportrait);
            holder.tvTitle.setText(tribe.getTribeName());
            holder.tvTime.setText(lastestMessage == null ? "" : DateUtils.relativeTimeDescription((int) conversation.getLastestMessage().getTime()));
            // Tapping a tribe row opens it by tribe id.
            convertView.setOnClickListener(v -> ConversationHelper.openTribeChat(fragmentActivity, tribe.getTribeId()));
            nameKey = tribe.getTribeName();
        } else if (conversation.getConversationType() == YWConversationType.P2P||conversation.getConversationType() == YWConversationType.SHOP) {
        	YWP2PConversationBody p2pBody = (YWP2PConversationBody) conversationBody;
        	IYWContact contact = p2pBody.getContact();
            //联系人信息
            IYWContact contactProfile = crazyIMKit.getImKit().getContactService().getContactProfileInfo(contact.getUserId(), "YOUR_OPENIM_APP_KEY");

            boolean isEmpty = contactProfile == null || TextUtils.isEmpty(contactProfile.getShowName());
            String showName = isEmpty ? "" : contactProfile.getShowName();
            // Shop conversations show the raw userId as the title. Others show the profile name,
            // or "" when the profile is null or its name is blank.
            String name = conversation.getConversationType() == YWConversationType.SHOP ? contact.getUserId() : showName;// 店铺会话显示userId
            holder.tvTitle.setText(name);
            // contactProfile may be null here, and then the default head is shown.
            setHeadImage(holder.ivHead, contactProfile, conversation);
            convertView.setOnClickListener(v ->
            {
                // ConversationHelper.isDoctorConversation decides which ConversationHelper.openChat overload opens the chat:
                // the one with an extra 0, or the plain one.
                if (ConversationHelper.isDoctorConversation(conversation)) {
                    ConversationHelper.openChat(fragmentActivity, contact.getUserId(),0);
                } else {
                    ConversationHelper.openChat(fragmentActivity, contact.getUserId());
                }
            });
            nameKey = isEmpty ? "" : contactProfile.getShowName();
        }

        // Only the last row swaps the short divider for the long one.
        boolean isLastItem = position == getCount() - 1;
        holder.shortLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        holder.longLine.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        int unreadCount = conversation.getUnreadCount();
        if (unreadCount > 0) {
            // 设置未读数
            String messageNum = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
            holder.tvMsgCount.setText(messageNum);
            holder.tvMsgCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvMsgCount.setVisibility(View.GONE);
        }
        // The lambda needs an effectively final copy of nameKey.
        String finalNamekey = nameKey;
        convertView.setOnLongClickListener(v -> {
            showOperationDialog(finalNamekey, conversation);
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });

        return convertView;
    }

    private void showOperationDialog(String name, YWConversation conversation) {
        ConversationListFragment dialog = new ConversationListFragment();
        dialog.setUserName(name);
        // The dialog's listener gets this adapter and the pressed conversation.
        dialog.setOnConversationListListener(new ConversationOperationListener(this, conversation));
        dialog.show(fragmentActivity.getSupportFragmentManager(), "conversationListDialog");
    }
}

/*
 * Binds a list of tribe members to list rows, one per member, each showing an avatar, a display
 * name and a role label. getView inflates or reuses a row, fetches the member's contact profile
 * from the IM kit's contact service and passes it to setHeadImage, which loads the avatar and sets
 * a tap that opens the user info screen.
 */
package com.evnotra.crazy.openim.tribe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.openim.LoginHelper;
import com.alibaba.mobileim.contact.IYWContact;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.ui.openim.IMManager;
import app.util.ViewUtils;

import java.util.List;

public class TribeMembersListAdapter extends YWAsyncBaseAdapter {
    /**
     * The list is stored as passed, not copied, so getCount and getItem read it directly and it
     * must not be null.
     */
    private List<YWTribeMember> mList;

    private LoginHelper loginHelper = null;

    public static final String TAG = TribeMembersListAdapter.class.getSimpleName();

    private Context mContext;

    public TribeMembersListAdapter(Context context, List<YWTribeMember> list) {
        mList = list;
        mContext = context;
        loginHelper = LoginHelper.getInstance();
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;
        YWTribeMember member = mList.get(position);
        ViewHolder holder = null;

        // A null convertView means no recycled row exists, so a new row is inflated without
        // attaching it to parent, and its three views are cached in a ViewHolder on the tag so
        // later reuse skips the lookups.
        if (convertView == null) {
            item = LayoutInflater.from(mContext).inflate(R.layout.tribe_members_item, parent, false);
            holder = new ViewHolder();
            holder.headImage = (ImageView) ViewUtils.findView(item, R.id.ivHead);
            holder.nickName = (TextView) ViewUtils.findView(item, R.id.nick);
            holder.roleName = (TextView) ViewUtils.findView(item, R.id.role);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The profile is looked up on every bind and may be null. The name then shows empty and
        // setHeadImage shows the default icon with no click action.
        IYWContact userinfo = IMManager.getInstance().getImKit().getContactService().getContactProfileInfo(member.getUserId(), "YOUR_APP_KEY");
        setHeadImage(holder.headImage, userinfo);

        holder.nickName.setText(userinfo == null ? "" : userinfo.getShowName());
        int tribeRole = member.getTribeRole();
        // Visibility is reset before the role check because a recycled row may have been hidden
        // for an earlier ordinary member; role 1 gets the owner label, role 2 the admin label, and
        // any other value hides the label.
        holder.roleName.setVisibility(View.VISIBLE);
        if (tribeRole == 1) { //群主
            holder.roleName.setText("群主");
        } else if (tribeRole == 2) { //管理员
            holder.roleName.setText("管理员");
        } else {
            holder.roleName.setVisibility(View.GONE);
        }
        return item;
    }

    /**
     * With a profile, a non-empty avatar path is loaded with the default icon as both placeholder
     * and error image, while a null or empty path sets the default icon directly.
     */
    private void setHeadImage(ImageView iv, final IYWContact userInfo){
        if (userInfo != null) {
            String avatarpath = userInfo.getAvatarPath();
            if(avatarpath != null && !TextUtils.isEmpty(avatarpath)) {
                ImageLoader.getInstance().load(avatarpath).placeholder(R.drawable.icon_default_paper_user).error(R.drawable.icon_default_paper_user).into(iv);
            } else {
                iv.setImageResource(R.drawable.icon_default_paper_user);
            }
            // The listener captures this row's profile and is replaced on every bind, and the null
            // branch clears it, so a recycled row never opens the previous member's page.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    // The IM user id is converted by ConversationHelper.parseUserId and sent as a
                    // long under the "uid" extra.
                    intent.putExtra("uid", (long) ConversationHelper.parseUserId(userInfo.getUserId()));
                    mContext.startActivity(intent);

                }
            });
        } else {
            iv.setImageResource(R.drawable.icon_default_paper_user);
            iv.setOnClickListener(null);
        }
    }

    @Override
    public void loadAsyncTask() {

    }

    /**
     * Caches a row's avatar, name and role views on the row's tag.
     */
    static class ViewHolder {
        ImageView headImage;
        TextView nickName;
        TextView roleName;
    }
}

/*
 * Adapter for a list of tribe members shown while picking members, with alphabetic section
 * headers, head images and optional check boxes. Section data comes from a TribeMemberModelIndexer
 * built over the same list. After the list changes, updateIndexer must run before the next redraw,
 * or headers and dividers will not line up. Head images load through ContactHeadLoadHelper, and
 * loadAsyncTask passes maxVisibleCount to it before loading. Multi-select mode is read from the
 * owning activity on every getView call.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.gingko.model.contact.ComparableContact;
import com.alibaba.mobileim.kit.chat.SelectTribeMemberActivity;
import com.alibaba.mobileim.kit.common.AsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.ContactHeadLoadHelper;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;

import java.util.List;

public class SelectTribeMemberAdapter extends AsyncBaseAdapter implements OnClickListener, SectionIndexer{
    private List<ComparableContact> mContactlist;
    private LayoutInflater mlayoutInflater;
    private TribeMemberModelIndexer shortNameIndexer;
    private SelectTribeMemberActivity mContext;
    /**
     * How many rows the head loader should handle; the caller sets it before loadAsyncTask runs.
     */
    private int maxVisibleCount;
    private ContactHeadLoadHelper mHelper;
    private UserContext mUseContext;
    /**
     * Produces the show name followed by the user id in parentheses, such as Bob(bob01).
     */
    private final String SELECT_NAME_FORMAT = "%1$s(%2$s)";
    /**
     * Evaluated once at construction from the channel app id; it decides whether rows also show
     * the user id.
     */
    private final boolean aliGroupAppId;
    
    public SelectTribeMemberAdapter(SelectTribeMemberActivity context, List<ComparableContact> contactlist, UserContext userContext){
        super();
        mContactlist = contactlist;
        mContext = context;
        shortNameIndexer = new TribeMemberModelIndexer(mContactlist);
        mlayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mUseContext = userContext;
        mHelper = new ContactHeadLoadHelper(context, this, userContext);
        aliGroupAppId = AccountUtils.isAliGroupAppId(IMChannel.getAppId());
    }
    
    public void updateIndexer(){
        shortNameIndexer.updateIndexer();
    }
    
    @Override
    public int getPositionForSection(int sectionIndex) {
        return shortNameIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return shortNameIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return shortNameIndexer.getSections();
    }
    
    /**
     * Maps a letter from the side index to its section, returning -1 when no member's section
     * carries that label.
     */
    public int getSectionForAlpha(String alpha){
    	return shortNameIndexer.getSectionForItem(alpha);
    }

    @Override
    public int getCount() {
        if(mContactlist != null){
            return mContactlist.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(mContactlist != null){
            return mContactlist.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: child views are looked up once and kept in a ViewHolder stored as the
        // row's tag.
        if(convertView == null){
            convertView = mlayoutInflater.inflate(R.layout.aliwx_tribe_member_item, null);
            holder = new ViewHolder();
            holder.headView = (ImageView) convertView.findViewById(R.id.aliwx_head);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.aliwx_select_box);
            holder.headView.setOnClickListener(this);
            holder.title = (TextView) convertView.findViewById(R.id.aliwx_title);
            holder.nameInSelect = (TextView) convertView.findViewById(R.id.aliwx_select_name);
            holder.dividerLine = convertView.findViewById(R.id.divider_line);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(mContactlist != null){
            IYWContact contact = mContactlist.get(position);
            if(contact != null){
                ComparableContact comparableContact = (ComparableContact)contact;
            	String showName = comparableContact.getShowName();
            	if(aliGroupAppId){
            		// When the show name is just the user id, appending the id again would repeat
            		// it, so the plain name is used.
            		if(showName.equals(comparableContact.getUserId())){
            			holder.nameInSelect.setText(showName);
            		} else {
            			String showNameAndUserId = String.format(SELECT_NAME_FORMAT, comparableContact.getShowName(), comparableContact.getUserId());
            			holder.nameInSelect.setText(showNameAndUserId);
            		}
            	} else {
            		holder.nameInSelect.setText(showName);
            	}
                holder.nameInSelect.setVisibility(View.VISIBLE);
                // Stores the row position on the head view under its own id, so onClick can read
                // it back.
                holder.headView.setTag(R.id.aliwx_head, position);
                mHelper.setHeadView(holder.headView, comparableContact.getUserId(), comparableContact.getAppKey(),true);
                int section = getSectionForPosition(position);
                // The header shows only on the first row of a section. With section starts [0, 3],
                // row 3 maps to section 1, whose start is 3, so its title shows. Row 4 also maps
                // to section 1, but 3 is not 4, so its title is hidden.
                if (getPositionForSection(section) == position) {
                    String title = (String)shortNameIndexer.getSections()[section];
                    holder.title.setText(title);
                    holder.title.setVisibility(View.VISIBLE);
                } else {
                    holder.title.setVisibility(View.GONE);
                }

                if(mContext.isMultiSelectEnable()){
                    // The check box always mirrors the contact's checked flag, so a recycled row
                    // never keeps a stale state.
                    if(comparableContact.isChecked()){
                        holder.checkBox.setChecked(true);
                    }else{
                        holder.checkBox.setChecked(false);
                    }
                    holder.checkBox.setVisibility(View.VISIBLE);
                }else{
                    holder.checkBox.setVisibility(View.GONE);
                }
	                // Looks at the next row: if that row begins a new section, the divider is
	                // hidden and the header separates the two. On the last row, position + 1
	                // equals the count, so getSectionForPosition returns -1.
	                // getPositionForSection(-1) then returns -1, which does not match, so the
	                // divider stays visible.
	                int indexOfCurrentSection = getPositionForSection(getSectionForPosition(position + 1));
	                if(indexOfCurrentSection == position + 1){
	                	holder.dividerLine.setVisibility(View.GONE);
	                }else{
	                	holder.dividerLine.setVisibility(View.VISIBLE);
	                }
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aliwx_head && v.getTag(R.id.aliwx_head) instanceof Integer) {
            int position = (Integer) v.getTag(R.id.aliwx_head);
        }
    }
    
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    @Override
    public void loadAsyncTask() {
        mHelper.setMaxVisible(maxVisibleCount);
        mHelper.loadAyncHead();
    }

    /**
     * Cached child views of one row, stored as the row's tag.
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView headView;
        public CheckBox checkBox;
        public TextView nameInSelect;
        public View dividerLine;
    }
}

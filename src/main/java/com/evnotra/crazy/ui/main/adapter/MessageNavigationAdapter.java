/*
 * Supplies a view pager with one fragment per tab entry and builds the matching tab header views.
 * getItem picks the fragment type from the entry's id, and getCustomerTabView reads the same
 * entry's name and count, so both parts of a tab come from one list index. Every fragment handed
 * out is also appended to a list exposed by getFragmentList.
 */
package com.evnotra.crazy.ui.main.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.clinic.adapter.TabItem;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.ui.main.MessageFragment;
import com.evnotra.crazy.ui.main.PrivateMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageNavigationAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private ArrayList<TabItem> tabBeans;
    /**
     * Appended to on every getItem call, in the order the pager asks for positions rather than in
     * tab order.
     */
    private List<MainFragment> mFragments=new ArrayList<>();

    public MessageNavigationAdapter(FragmentManager fm, Context context, ArrayList<TabItem> titles) {
        super(fm);
        mContext = context;
        tabBeans = titles;
    }

    @Override
    public Fragment getItem(int position) {
        MainFragment fragment = null;
        switch (tabBeans.get(position).id) {
            case 1:
                fragment = MessageFragment.newInstance();
                break;
            case 2:
                fragment = PrivateMessageFragment.newInstance();
                break;
        }
        mFragments.add(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabBeans.size();
    }


    public View getCustomerTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_navigation_tab_view, null);
        TextView title = view.findViewById(R.id.tv_msg_nav_tab_title);
        title.setText(tabBeans.get(position).name);
        // The entry's count is passed as the left compound drawable resource id; the zeros put no
        // drawable on the other sides.
        title.setCompoundDrawablesWithIntrinsicBounds(tabBeans.get(position).count,0,0,0);
        return view;
    }
    public List<MainFragment> getFragmentList(){
        return mFragments;
    }
}

/*
 * Shows a popup list of eight personal entries below an anchor view. Six of the rows show counts:
 * five from the optional OwnEntity, and the draft count from the local database. The main window
 * is dimmed while the popup is open, but only when the activity is a MainActivity. A tap closes
 * the popup and passes the tapped row's label to the callback.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import androidx.collection.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.OwnEntity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.ShapeDrawableFactory;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class MinePlaneUtil {

    /**
     * Receives the label of the tapped row, for example "草稿" for the drafts row.
     */
    interface OnItemClick {
        void onItemClick(String itemName);
    }

    @SuppressWarnings("RedundantCast")
    static void showMinePlane(final Activity activity, View anchorView, OwnEntity ownEntity, final MinePlaneUtil.OnItemClick onItemClick) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.l_bbs_mine_plane, null, false);
        int width = DensityUtil.dp2px(160.0F);
        // Fixed width of 160 dp and height that wraps the list.
        final PopupWindow popupWindow = new PopupWindow(layout, width, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ShapeDrawableFactory.createBubbleDrawable(activity, false, 134));
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable with a background set lets a tap outside the popup
        // dismiss it.
        popupWindow.setFocusable(true);

        List<ArrayMap<String, Object>> list = new ArrayList<>();
        // With a null ownEntity these rows show 0 instead of failing.
        list.add(createItem(R.drawable.community_icon_mypost, "主题", ownEntity != null ? ownEntity.titles : 0));
        list.add(createItem(R.drawable.community_icon_myreply, "回复", ownEntity != null ? ownEntity.replys : 0));
        // The draft count comes from the local database, whether or not ownEntity is present.
        list.add(createItem(R.drawable.community_icon_mydraft, "草稿", (int) DbNormalUtils.getInstance(activity).getDraftPostCount()));
        list.add(createItem(R.drawable.community_icon_mycollect, "收藏", ownEntity != null ? ownEntity.favorites : 0));
        list.add(createItem(R.drawable.community_icon_myfollow, "关注", ownEntity != null ? ownEntity.follow_count : 0));
        list.add(createItem(R.drawable.community_icon_myfans, "粉丝", ownEntity != null ? ownEntity.fans_count : 0));
        // A count of -1 makes createItem leave the count text empty for rows without a number.
        list.add(createItem(R.drawable.community_icon_myinfo, "个人资料", -1));
        list.add(createItem(R.drawable.community_icon_history, "浏览记录", -1));

        // The keys icon, name and count fill iv_icon, tv_name and tv_count in that order.
        SimpleAdapter simpleAdapter = new SimpleAdapter(activity, list, R.layout.l_bbs_mine_item, new String[]{"icon", "name", "count"}, new int[]{R.id.iv_icon, R.id.tv_name, R.id.tv_count});
        ListView listView = (ListView) layout.findViewById(R.id.lv_1);
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // The popup is dismissed before the callback runs, which triggers the dismiss
                // listener that restores the window.
                popupWindow.dismiss();
                if (onItemClick != null) {
                    // SimpleAdapter returns the row's own map, so the label is read back from its
                    // "name" key.
                    ArrayMap<String, Object> map = (ArrayMap<String, Object>) adapterView.getItemAtPosition(position);
                    String name = (String) map.get("name");
                    onItemClick.onItemClick(name);
                }
            }
        });

        // The popup opens below the anchor's bottom-left, shifted 132 dp left and 1 dp down; with
        // its 160 dp width its right edge ends 28 dp right of the anchor's left edge.
        popupWindow.showAsDropDown(anchorView, DensityUtil.dp2px(-132.0F), DensityUtil.dp2px(1.0F));
        setMainWindowDark(activity, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMainWindowDark(activity, false);
            }
        });
    }

    /**
     * The count is stored as text: 5 becomes "5", 0 stays "0", and any negative value becomes "".
     */
    private static ArrayMap<String, Object> createItem(int iconResId, String name, int count) {
        ArrayMap<String, Object> item = new ArrayMap<>();
        item.put("icon", iconResId);
        item.put("name", name);
        item.put("count", count >= 0 ? count + "" : "");
        return item;
    }

    private static void setMainWindowDark(Activity activity, boolean dark) {
        // Activities other than MainActivity are left as they are.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setWindowDark(dark);
        }
    }
}

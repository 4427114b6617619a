/*
 * Adapts a flat list of community boards for a list view. Top-level boards (gid 0) are drawn as
 * plain title rows and sub-boards as checkable rows. One chosen position is kept: setChosenType
 * stores it and redraws, so only the row at that position shows as checked, and the getters read
 * the id and name of the item there.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import app.util.ViewUtils;

import java.util.List;

class ChooseBoardAdapter extends AbsListAdapter<CommunityStructure> {

    private static final int BIG_BOARD = 0;
    private static final int SUB_BOARD = 1;

    /**
     * Defaults to 0, so before any click the getters report the first item in the list.
     */
    private int chosenPosition = 0;

    ChooseBoardAdapter(Context context, List<CommunityStructure> boardList) {
        super(context, boardList);
    }

    void setChosenType(int position) {
        this.chosenPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        CommunityStructure board = listData.get(position);
        // gid 0 marks a top-level board; any other value, including a negative one, is drawn as a
        // sub-board.
        return board.gid == 0 ? BIG_BOARD : SUB_BOARD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityStructure board = listData.get(position);
        switch (getItemViewType(position)) {
            case BIG_BOARD:
                convertView = getBigBoardView(convertView, board, parent);
                break;
            case SUB_BOARD:
                convertView = getSubBoardView(position, convertView, board, parent);
                break;
        }
        return convertView;
    }

    private View getBigBoardView(View convertView, CommunityStructure board, ViewGroup parent) {
        BigBoardHolder holder;
        // A recycled view comes back with its holder in the tag, so findView runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.big_board_list_item, parent, false);
            holder = new BigBoardHolder();
            holder.titleView = ViewUtils.findView(convertView, R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (BigBoardHolder) convertView.getTag();
        }

        holder.titleView.setText(board.fname);
        return convertView;
    }

    private View getSubBoardView(int position, View convertView, CommunityStructure board, ViewGroup parent) {
        // Only sub-board rows compare against chosenPosition. If the chosen position holds a
        // top-level board, no row shows a check.
        boolean isChosen = position == chosenPosition;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.post_type_list_item, parent, false);
        }
        // The root of post_type_list_item is cast directly, so it must be a CheckedTextView.
        CheckedTextView textView = (CheckedTextView) convertView;
        textView.setChecked(isChosen);
        textView.setText(board.fname);
        return convertView;
    }

    int getChosenBoardId() {
        CommunityStructure board = getItem(chosenPosition);
        // The -1 here and the empty name below stand for no item found at the chosen position.
        if (board != null) {
            return board.fid;
        }
        return -1;
    }

    String getChosenBoardName() {
        CommunityStructure board = getItem(chosenPosition);
        if (board != null) {
            return board.fname;
        }
        return "";
    }

    static class BigBoardHolder {
        TextView titleView;
    }

}

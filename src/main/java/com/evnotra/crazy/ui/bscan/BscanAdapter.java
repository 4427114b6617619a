/*
 * Binds a list of B-scan records that is mixed with period header rows. Each item's type picks the
 * header or record binding. Record rows show the date, six follicle sizes with the largest in red,
 * the endothelium value and an icon that shows whether a picture exists.
 */
package com.evnotra.crazy.ui.bscan;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.entity.BscanItem;
import util.DateUtils;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

public class BscanAdapter extends SimpleBaseAdapter<BscanItem> {

    /**
     * Item type for a period header row. Any other item type is bound as a record row.
     */
    private static final int TYPE_PERIOD = 0;

    BscanAdapter(Context context) {
        super(context, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 or 1 to stay within the two view types counted below.
        return getItem(position).getItem_type();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        BscanItem item = getItem(position);
        if (type == TYPE_PERIOD) {
            getPeriodView(item, holder);
        } else {
            getContentView(item, holder);
        }
    }

    private void getPeriodView(BscanItem item, ViewHolder holder){
        // For a null item or an empty period, the text view is left unchanged.
        if (item != null && !TextUtils.isEmpty(item.getPeriod())){
            holder.getAsTextView(R.id.tv_period).setText(item.getPeriod());
        }
    }

    @SuppressLint("SetTextI18n")
    private void getContentView(BscanItem item, ViewHolder holder){
        // Assumes that record items always carry a Bscan object.
        Bscan bscan = item.getBscan();
        holder.getAsTextView(R.id.tv_date).setText(DateUtils.formatTimestamp("MM-dd", bscan.getDate()));

        // Each size that equals this maximum turns red, so ties all turn red. For example, sizes
        // 12, 18 and 18 with a maximum of 18 give two red cells.
        int maxFoll = bscan.getBiggestFollicle();
        setFollicleText(holder.getAsTextView(R.id.tv_left_one), bscan.getLeft1(), maxFoll);
        setFollicleText(holder.getAsTextView(R.id.tv_left_two), bscan.getLeft2(), maxFoll);
        setFollicleText(holder.getAsTextView(R.id.tv_left_three), bscan.getLeft3(), maxFoll);
        setFollicleText(holder.getAsTextView(R.id.tv_right_one), bscan.getRight1(), maxFoll);
        setFollicleText(holder.getAsTextView(R.id.tv_right_two), bscan.getRight2(), maxFoll);
        setFollicleText(holder.getAsTextView(R.id.tv_right_three), bscan.getRight3(), maxFoll);

        holder.getAsTextView(R.id.tv_inside).setText(bscan.getEndothelium()+"");
        // Either a picture URL or a location is enough to show the icon for a recorded image.
        boolean hasPic = !TextUtils.isEmpty(bscan.getPicurl()) || !TextUtils.isEmpty(bscan.getLocation());
        int picId = hasPic ? R.drawable.bscan_img_rcdimg : R.drawable.bscan_img_rcdimg_no;
        holder.getAsImageView(R.id.iv_pic).setImageResource(picId);
    }

    private void setFollicleText(TextView textView, int num, int maxFoll){
        textView.setText(String.valueOf(num));
        int colorId = num == maxFoll ? R.color.bscan_red : R.color.bscan_666666;
        textView.setTextColor(textView.getResources().getColor(colorId));
    }

    @Override
    public int getItemResource(int position) {
        // SimpleBaseAdapter passes the row's view type here, so type 0 (a period's date row) gets
        // the date layout.
        if (position == 0) {
            return R.layout.item_bscan_date;
        } else {
            return R.layout.item_bscan_list;
        }
    }

}

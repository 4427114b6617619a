/*
 * Binds each RecyclerView row to one group of vaccines. The row shows the month text of the
 * group's first vaccine and holds one inflated child view per vaccine. Tapping a child's content
 * area sends that vaccine's description list and name to the listener registered through
 * setOnItemClickListener.
 */
package com.evnotra.crazy.ui.baby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

public class VaccineListAdapter extends SimpleRecyclerviewAdapter<List<Vaccine>> {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * receives taps; while it is null, taps are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(List<Vaccine.VaccineContent> list, String vaccineName);
    }

    public VaccineListAdapter(Context context, List<List<Vaccine>> list) {
        super(context, list);
    }

    @Override
    public int getItemResource(int i) {
        return R.layout.item_vaccine_list;
    }

    @Override
    protected void onBindHolder(CustomViewHolder customViewHolder, int i) {
        LinearLayout llItemRoot = (LinearLayout) customViewHolder.getView(R.id.ll_item_root);
        TextView tvMonthDesc = (TextView) customViewHolder.getView(R.id.tv_month_desc);
        List<Vaccine> vaccines = data.get(i);
        // Rows are recycled, so child views left from an earlier group are removed before this
        // group's children are added; without this a reused row would show both groups.
        llItemRoot.removeAllViews(); // 清除复用时残留的子视图
        // An empty group adds no children and leaves the month text unchanged.
        if (vaccines.size() > 0) {
            // The heading is taken from the first vaccine only, so every vaccine in a group is
            // treated as sharing its month text.
            tvMonthDesc.setText(vaccines.get(0).getMonthDesc());
            for (Vaccine vaccine : vaccines) {
                llItemRoot.addView(createChildView(vaccine, llItemRoot));
            }
        }
    }

    private View createChildView(Vaccine vaccine, ViewGroup root) {
        // Passing the root with attachToRoot false applies its layout params without attaching; a
        // new child view is inflated for every vaccine on every bind.
        View childView = LayoutInflater.from(context).inflate(R.layout.vaccine_item_child_view, root, false);
        RelativeLayout rlContent = (RelativeLayout) childView.findViewById(R.id.rl_content);
        TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
        TextView tvOrderId = (TextView) childView.findViewById(R.id.tv_order_id);
        TextView tvIntroduction = (TextView) childView.findViewById(R.id.tv_introduction);
        TextView tvUseful = (TextView) childView.findViewById(R.id.tv_useful);

        // The click handler captures this vaccine, so the callback carries the data of the child
        // that was tapped.
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(vaccine.getDesclist(), vaccine.getName());
                }
            }
        });

        tvName.setText(vaccine.getName());
        int orderId = vaccine.getOrderId();
        // An order id of 0 leaves the order text unset; otherwise, for example, 2 shows "(第2次)".
        if (orderId != 0) {
            tvOrderId.setText("(第" + orderId + "次)");
        }
        tvIntroduction.setText(vaccine.getIntroduction());

        // GONE rather than INVISIBLE, so the label takes no space when the vaccine is not useful.
        tvUseful.setVisibility(vaccine.isUseful() ? View.VISIBLE : View.GONE);
        return childView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
}

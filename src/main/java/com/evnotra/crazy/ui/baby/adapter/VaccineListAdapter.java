/*
 * Each row shows one group of vaccines, titled with the month description of the group's first
 * element. One child view is inflated per vaccine and appended to the row's LinearLayout. Tapping
 * a child passes that vaccine's description list and name to the registered OnItemClickListener.
 * The listener is read at tap time, so it can be set at any point.
 */
package com.evnotra.crazy.ui.baby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;

import java.util.List;

public class VaccineListAdapter extends SimpleRecyclerviewAdapter<List<Vaccine>> {

    private OnItemClickListener mListener;

    public VaccineListAdapter(Context context, List<List<Vaccine>> data) {
        super(context, data);
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, int position) {
        LinearLayout ll_item_root = (LinearLayout) holder.getView(R.id.ll_item_root);
        TextView tv_month_desc = (TextView) holder.getView(R.id.tv_month_desc);

        List<Vaccine> list = data.get(position);

        // Recycled holders still hold the previous group's children, so they are cleared first;
        // without this, child views would pile up across binds. An empty group leaves the title
        // text from the previous bind.
        ll_item_root.removeAllViews();
        if (list.size() > 0) {
            tv_month_desc.setText(list.get(0).getMonthDesc());
            for (Vaccine v : list) {
                View view = createChildView(v, ll_item_root);
                ll_item_root.addView(view);
            }
        }
    }

    /**
     * Every vaccine gets a newly inflated child, so state set here is never left over from another
     * bind.
     */
    private View createChildView(final Vaccine vaccine, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vaccine_item_child_view, parent, false);

        RelativeLayout rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_order_id = (TextView) view.findViewById(R.id.tv_order_id);
        TextView tv_introduction = (TextView) view.findViewById(R.id.tv_introduction);
        TextView tv_useful = (TextView) view.findViewById(R.id.tv_useful);

        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (mListener != null) {
                    mListener.onItemClick(vaccine.getDesclist(), vaccine.getName());
                }
            }
        });

        tv_name.setText(vaccine.getName());
        int orderId = vaccine.getOrderId();
        // An order id of 0 shows no dose number. For example, 2 gives "(第2次)".
        if (orderId != 0) {
            tv_order_id.setText("(第" + orderId + "次)");
        }
        tv_introduction.setText(vaccine.getIntroduction());
        // The useful flag shows or hides the tv_useful view.
        tv_useful.setVisibility(vaccine.isUseful() ? View.VISIBLE : View.GONE);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<Vaccine.VaccineContent> contents, String name);
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.item_vaccine_list;
    }
}

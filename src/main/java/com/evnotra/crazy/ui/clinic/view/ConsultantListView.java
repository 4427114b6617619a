/*
 * Shows a checkable list of consultants for one item, and on back submits the checked set to the
 * server only if it differs from what was checked when the data arrived. setData must run first:
 * it stores the item id, name and mobile that the request needs, fills the adapter and takes a
 * snapshot of the checked ids. Each row tap flips that bean's checked flag and refreshes the
 * summary text. The host activity finishes whether the request succeeds, fails or is skipped.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.GlideHelper;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConsultantBean;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import app.util.ToastUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ConsultantListView extends FrameLayout {

    @BindView(R.id.rl_1)
    RecyclerView rl1;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private ConsultantAdapter adapter;
    /**
     * Ids checked when setData ran. The field is null until then, and hasChanged treats null as a
     * change.
     */
    private ArrayList<String> orginCheckedIds;
    private String itemName;
    private String mobile;
    private int itemId;

    public ConsultantListView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ConsultantListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.l_consultant_list, this);
        ButterKnife.bind(this);

        rl1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rl1.addItemDecoration(Tools.createDivider(context, ContextCompat.getColor(context, R.color.line_divider), 1, 1));
        // Starts with no data; rows appear only after setData.
        adapter = new ConsultantAdapter(context, null);
        rl1.setAdapter(adapter);
    }

    public void setData(int itemId, String itemName, String mobile, @NonNull List<ConsultantBean> consultantBeans) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.mobile = mobile;
        adapter.addAll(consultantBeans, true);
        // The checked ids are copied out as strings now, so later flips of the beans' checked
        // flags do not alter this snapshot.
        orginCheckedIds = getIdsFromList(consultantBeans);
        setTxtUI(filterCheckeds(consultantBeans).size());
    }

    /**
     * With none checked, the cancel text shows and the result text hides; with one or more it is
     * the reverse. The count is formatted into the HTML string resource, e.g. 3 checked fills 3
     * into order_contact.
     */
    private void setTxtUI(int checkedSize) {
        tvCancel.setVisibility(checkedSize > 0 ? View.GONE : View.VISIBLE);
        tvResult.setVisibility(checkedSize > 0 ? View.VISIBLE : View.GONE);
        tvResult.setText(Html.fromHtml(getResources().getString(R.string.order_contact, checkedSize)));
    }

    @NonNull
    private static ArrayList<String> getIdsFromList(@NonNull List<ConsultantBean> orginList) {
        ArrayList<String> ids = new ArrayList<>();
        for (ConsultantBean consultantBean : orginList) {
            if (consultantBean.hasChecked()) {
                ids.add(consultantBean.getId());
            }
        }
        return ids;
    }

    @OnClick(R.id.ib_back)
    public void onIbBackClicked() {
        // Ids are rebuilt from the adapter's current checked beans, then compared with the
        // snapshot as sets.
        ArrayList<String> checkedIds = getIdsFromList(adapter.getCheckedList());
        if (hasChanged(orginCheckedIds, checkedIds)) {
            // Ids are joined with commas, e.g. a and b become "a,b". An empty join means
            // everything was unchecked, and the success toast reports that as a cancellation.
            String checkedIs = TextUtils.join(",", checkedIds);
            HttpApi.putOrderTestTubeConsultant2(getContext(), itemId, itemName, checkedIs, mobile)
                    .subscribe(new ProgressSingleObserver<JsonElement>() {
                        @Override
                        public void onNext(JsonElement jsonElement) {
                            ToastUtils.showShort(TextUtils.isEmpty(checkedIs) ? "取消成功!" : "预约成功，请留意来电");
                            ((Activity) ConsultantListView.this.getContext()).finish();
                        }

                        @Override
                        public void onError(int errCode, String msg) {
                            // Network or server errors get a retry message, and other errors fall
                            // back to the observer's default handling; either way the activity is
                            // then closed.
                            if (isNetWorkOrServerError(errCode)) {
                                ToastUtils.showShort("预约失败，请检查网络并重试");
                            } else {
                                super.onError(errCode, msg);
                            }
                            ((Activity) ConsultantListView.this.getContext()).finish();
                        }
                    });
        } else {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Treats both lists as sets: the sizes must match, and adding the checked ids to a set of the
     * original ids must add nothing new. E.g. original [a,b] with checked [b,a] has sizes 2 and 2
     * and the set stays at 2, so there is no change. Checked [a,c] grows the set to 3, so it has
     * changed.
     */
    private boolean hasChanged(@Nullable ArrayList<String> orginIds, @NonNull ArrayList<String> checkedIds) {
        if (orginIds == null) return true;
        if (orginIds.size() != checkedIds.size()) return true;
        HashSet<String> set = new HashSet<>(orginIds);
        int origSize = set.size();
        set.addAll(checkedIds);
        return origSize != set.size();
    }

    /**
     * Binds each consultant row; the checked state lives on the beans in its data list.
     */
    class ConsultantAdapter extends SimpleRecyclerviewAdapter<ConsultantBean> {

        ConsultantAdapter(Context context, @Nullable List<ConsultantBean> data) {
            super(context, data);
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.l_consultant_item;
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            ConsultantBean bean = data.get(position);
            GlideHelper.with(holder.itemView).load(bean.getAvatar()).into((ImageView) holder.getView(R.id
                    .iv_icon));
            ((TextView) holder.getView(R.id.tv_name)).setText(bean.getUsername());
            ((TextView) holder.getView(R.id.tv_des)).setText(bean.getIntro());
            ((CheckedTextView) holder.getView(R.id.ctv_1)).setChecked(bean.hasChecked());

            // The avatar has its own listener, so tapping it opens the consultant's user page
            // instead of toggling the row.
            holder.getView(R.id.iv_icon).setOnClickListener(v -> UserInfoActivity.launch(v
                    .getContext(), bean.getUid()));
            final ConsultantAdapter adapter = this;
            // A row tap toggles the bean, updates the check mark in place without a rebind, and
            // recounts all checked beans to refresh the summary.
            holder.itemView.setOnClickListener(v -> {
                bean.setChecked(!bean.hasChecked());
                ((CheckedTextView) holder.getView(R.id.ctv_1)).setChecked(bean.hasChecked());

                ArrayList<ConsultantBean> selecteds = adapter.getCheckedList();
                setTxtUI(selecteds.size());
            });
        }

        @NonNull
        ArrayList<ConsultantBean> getCheckedList() {
            return filterCheckeds(data);
        }
    }

    /**
     * Returns the checked beans in list order. setData uses it for the first count and the adapter
     * uses it after each tap.
     */
    static ArrayList<ConsultantBean> filterCheckeds(List<ConsultantBean> data) {
        ArrayList<ConsultantBean> selecteds = new ArrayList<>();
        for (ConsultantBean bean : data) {
            if (bean.hasChecked()) selecteds.add(bean);
        }
        return selecteds;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked(View v) {
        // Does nothing until a host sets a listener through setCancdlClickListener.
        if (cancdlClickListener != null) {
            cancdlClickListener.onClick(v);
        }
    }

    private View.OnClickListener cancdlClickListener;

    public void setCancdlClickListener(View.OnClickListener cancdlClickListener) {
        this.cancdlClickListener = cancdlClickListener;
    }

    /** Closes the overlay without submitting anything; the host page stays open. */
    public void hide() {
        setVisibility(View.GONE);
    }
}

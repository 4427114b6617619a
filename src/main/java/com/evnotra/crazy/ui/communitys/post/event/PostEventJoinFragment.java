/*
 * Hosts the event sign-up screen for the thread id passed as "tid" in the activity's intent. On
 * start it loads the event's sign-up state. An event the user has not joined gets an editable form
 * plus a footer message box and a submit button. An event already joined gets a read-only form and
 * a cancel button. The adapter's field values and the footer text are gathered into a request map
 * on submit, and activity results are forwarded to the adapter for place picking.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FragmentPostEventJoinBinding;
import com.evnotra.crazy.entity.ActivityField;
import com.evnotra.crazy.entity.PoActivity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;
import com.seedit.util.Crypt;

import app.util.ToastUtils;

import java.util.List;

/**
 * 互动报名 -- 我要参加or参加的事件
 */

public class PostEventJoinFragment extends BaseViewBindingFragment<FragmentPostEventJoinBinding> {
    /**
     * Becomes 0 when the intent has no "tid" extra.
     */
    public int threadId;
    public PostEventJoinAdapter adapter;

    /**
     * Inflated in initViews but only added to the list when the user has not joined yet; its
     * EditText supplies the message sent on submit.
     */
    public View footerView;
    public EditText footerEditText;
    /**
     * Set from the server reply; decides whether the button cancels or submits.
     */
    public boolean joined;
    /**
     * Separate message field whose fieldid keys the footer text in the submit map.
     */
    public ActivityField messageField;

    private void readThreadId() {
        this.threadId = requireActivity().getIntent().getIntExtra("tid", 0);
    }

    /**
     * The id travels in the intent given to CommonActivity, and readThreadId reads it back from
     * the host activity's intent.
     */
    public static void start(Context context, int threadId) {
        Intent intent = new Intent();
        intent.putExtra("tid", threadId);
        CommonActivity.startWithIntent(context, PostEventJoinFragment.class, intent);
    }

    /**
     * A reply with is_apply of 1 counts as joined; the title, button text, footer and read-only
     * mode all follow from that flag before the fields are handed to the adapter.
     */
    private void loadJoinStatus() {
        TServerImpl.getPoActivity(requireContext(), threadId)
                .compose(new LoadingTransformer<>(requireActivity(), "正在加载"))
                .subscribe(new DialogErrorObserver<PoActivity>() {
                    @Override
                    public void onNext(@NonNull PoActivity monthSheet) {
                        joined = monthSheet.is_apply==1;

                        getBinding().llTitleBar.tvTitle.setText(joined ? "取消报名" : "我要参加");
                        getBinding().btnJoin.setText(joined ? "取消报名" : "提交报名");
                        if (!joined) {
                            getBinding().lv.addFooter(footerView);
                        }
                        adapter.setReadOnly(joined);
                        adapter.addAll(monthSheet.fieldids);
                        super.onNext(monthSheet);
                    }
                });
    }

    /**
     * Must run before loadJoinStatus, because the load callback uses adapter and footerView. The
     * adapter starts with null data and is filled later by addAll.
     */
    public final void initViews() {
        adapter = new PostEventJoinAdapter(requireContext(), null);
        getBinding().lv.setAdapter(adapter);

        // Blank 8dp header view used as top spacing above the first row.
        View header = new View(requireContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(8.0F));
        header.setLayoutParams(params);
        getBinding().lv.addHeaderView(header);

        footerView = View.inflate(requireContext(), R.layout.footer_post_event_join, null);
        footerEditText = footerView.findViewById(R.id.et_footer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageField = ActivityField.getMessageField();
        // The thread id must be read before loading, since the request is keyed by it.
        readThreadId();
        initViews();
        loadJoinStatus();

        getBinding().btnJoin.setOnClickListener(this::onClick);
        getBinding().llTitleBar.btnBack.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            requireActivity().finish();
        } else if (id == R.id.btn_join) {
            // 已报名则取消报名，否则提交报名
            if (joined) {
                cancelSignup();
            } else {
                submitSignup();
            }
        }
    }

    /**
     * Sends only the thread id; on success it shows a toast and closes the screen.
     */
    public final void cancelSignup() {
        TServerImpl.putActivityApplies(requireContext(), threadId)
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement monthSheet) {
                        ToastUtils.postShowShort("取消成功!");
                        requireActivity().finish();
                        super.onNext(monthSheet);
                    }
                });
    }

    /**
     * Validation stops at the first empty field whose fieldid is not "message" and names it in a
     * toast; nothing is sent in that case.
     */
    public final void submitSignup() {
        List<ActivityField> activityFieldList = adapter.getData();
        for (ActivityField activityField : activityFieldList) {
            if (TextUtils.isEmpty(activityField.myvalue)) {
                if (!activityField.fieldid.equals("message")) {
                    ToastUtils.postShowShort(activityField.title + "不能为空!");
                    return;
                }
            }
        }

        // The map holds "tid" plus each non-empty field under its fieldid; the "mobile" value is
        // passed through Crypt.encode before it is added. Capacity 2 is only a starting size.
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("tid", "" + threadId);
        for (ActivityField activityField : activityFieldList) {
            if (!TextUtils.isEmpty(activityField.myvalue)) {
                if ("mobile".contentEquals(activityField.fieldid)) {
                    map.put(activityField.fieldid, Crypt.encode(activityField.myvalue));
                } else {
                    map.put(activityField.fieldid, activityField.myvalue);
                }
            }
        }

        // The footer text is read only at submit time and is sent only when non-empty.
        messageField.myvalue = footerEditText.getText().toString();
        if (!TextUtils.isEmpty(messageField.myvalue)) {
            map.put(messageField.fieldid, messageField.myvalue);
        }

        TServerImpl.postActivityApplies(requireContext(), map)
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        ToastUtils.postShowShort("参加成功!");
                        requireActivity().finish();
                        super.onNext(jsonElement);
                    }
                });
    }

    /**
     * Every result is passed on; the adapter acts only on a successful result with its place
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.handlePlaceResult(requestCode, resultCode, data);
    }

}

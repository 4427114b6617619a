/*
 * Shows a finished consultation: the question id arrives as a string extra, and one detail request
 * fills the message list, the doctor card and the ask button, while the toolbar's right text
 * becomes a share action. onCreate binds the layout, reads the id and then builds the UI, which
 * starts the request, so the id has to be read first. The click handlers for the doctor card, the
 * ask button and the share text are attached only when the detail response arrives, so taps on
 * them before that do nothing.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ActivityHasCloseConversationBinding;
import com.evnotra.crazy.entity.ConvDetailBean;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.base.SimpleToolBarActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ShareHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class HasCloseConversationActivity extends SimpleToolBarActivity {

    public static final String QUESTION_ID_KEY = "QUESTION_ID";

    public ActivityHasCloseConversationBinding binding;

    public HasCloseConvAdapter adapter;
    public TextView tvShareText;
    /**
     * String form of the int passed to start; getStringExtra gives null when the activity is
     * opened without that extra.
     */
    public String questionId;

    public HasCloseConversationActivity() {}

    /**
     * The id is stored as text, e.g. 42 becomes "42"; FLAG_ACTIVITY_NEW_TASK is added for
     * non-Activity contexts because Android requires it to start an activity from such a context.
     */
    public static void start(Context context, int quesId) {
        Intent intent = new Intent(context, HasCloseConversationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(QUESTION_ID_KEY, String.valueOf(quesId));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHasCloseConversationBinding.bind(findViewById(R.id.llRoot));

        // Must run before initUI, because initUI ends by requesting the detail with questionId.
        loadQuestionId();
        initUI();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_has_close_conversation;
    }

    public final void loadQuestionId() {
        questionId = getIntent().getStringExtra(QUESTION_ID_KEY);
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_right_text;
    }

    @Override
    public void initUI() {
        setTopBarTitle("问题详情");
        // The view with id tv_right comes from the toolbar layout returned by getToolbarLayoutId
        // and is relabelled as the share action.
        tvShareText = (TextView) viewFinder.findView(R.id.tv_right);
        tvShareText.setText("分享");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.lrv1.setLayoutManager(layoutManager);
        adapter = new HasCloseConvAdapter(this);
        binding.lrv1.setAdapter(new LRecyclerViewAdapter(adapter));
        // Load-more and pull-refresh are both off because the whole conversation comes back in one
        // response and is never paged.
        binding.lrv1.setLoadMoreEnabled(false);
        binding.lrv1.setPullRefreshEnabled(false);

        // The doctor card lays itself out in its constructor; it is filled once the detail loads.

        loadConversation();
    }

    private void loadConversation() {
        TServerImpl.getConvDetail(this, questionId)
                .subscribe(new DialogErrorObserver<ConvDetailBean>() {

                    @Override
                    public void onNext(@NonNull ConvDetailBean bean) {
                        super.onNext(bean);

                        // The response's list replaces what the adapter shows, and the same bean
                        // then drives the doctor card and the button label.
                        List<ConvDetailBean.ListBean> list = bean.getList();
                        adapter.addAll(list, true);

                        setupDoctorViews(bean.getDoctor());

                        boolean isAskUser = (bean.getAskUserId() == SPUtil.getInstance().getUid());
                        binding.btnAsk.setText(isAskUser ? "继续问医生" : "我也要问医生");
                    }
                });
    }

    /**
     * All three handlers capture the same doctor object, so the card, the ask button and the share
     * text act on the doctor from the latest response.
     */
    @SuppressLint("SetTextI18n")
    private void setupDoctorViews(final ConvDetailBean.SimpleDoctorInfo doctor) {
        binding.clDoctor.setDoctorInfo(doctor);
        binding.clDoctor.setOnClickListener(v -> onDoctorCardClick(doctor, v));
        binding.btnAsk.setOnClickListener(v -> onAskClick(doctor, v));
        tvShareText.setOnClickListener(v -> onRecordClick(doctor,v));
    }

    /**
     * Shares a link built from INQUIRY_QUESTION_URL plus questionId, with the doctor's name in the
     * description text.
     */
    public final void onRecordClick(ConvDetailBean.SimpleDoctorInfo doctor, View v) {
        ShareHelper.shareWithoutPlatforms(v.getContext(), "问诊记录",
                "与" + doctor.getDname() + "医生的问诊记录",
                "https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg",
                ApiUrls.INQUIRY_QUESTION_URL + questionId ,null);
    }

    /**
     * Doctors flagged by isEvnoTraDoctor open the in-app user profile by uid. All others open a
     * web page keyed by their id.
     */
    public static void onDoctorCardClick(ConvDetailBean.SimpleDoctorInfo doctor, View v) {
        if (doctor.isEvnoTraDoctor()) {
            UserInfoActivity.launch(v.getContext(), doctor.getUid());
        } else {
            CommonActivity.openUrl(v.getContext(), ApiUrls.DOCTOR_URL + doctor.getId());
        }
    }

    public static void onAskClick(ConvDetailBean.SimpleDoctorInfo doctor, View v) {
        AskInfoActivity.launch(v.getContext(), null, null, null, null);
    }

}

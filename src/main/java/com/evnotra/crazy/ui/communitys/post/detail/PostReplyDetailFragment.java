/*
 * Shows a single reply floor with its sub-replies in a paged, pull-to-refresh list, with a sort
 * menu, a reply button and a link to the original post. The intent extras, read first, decide the
 * mode. A pid of -1 fetches a doctor-reply thread by questionId; any other pid fetches that
 * floor's replies by tid, pid, sort key and page. Each response is stored in entity and merged
 * into the adapter by updateView. loadAuthors then fills authorMap, which the adapter also reads,
 * and redraws the list.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.collection.ArrayMap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.PullToRefreshView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回复详情Fragment
 */
public class PostReplyDetailFragment extends SimpleBaseFragment {

    /**
     * Intent extra key. When it is true, the original-post button finishes the host activity
     * instead of opening the post again.
     */
    public static final String IS_POST_DETAIL = "IS_POST_DETAIL";
    /**
     * Thread and floor ids from the intent, both 0 when absent. A pid of -1 switches load() and
     * the reply button into the doctor-reply mode.
     */
    int tid, pid;
    /**
     * Sort key sent as the see parameter. It starts at 1, which pairs with the default sort, and
     * the sort menu changes it to 5 or 7.
     */
    int see = 1;
    /**
     * Head type given to the first sub-reply when page 1 is reloaded. The sort menu always changes
     * it together with see.
     */
    int headType = 1;
    /**
     * Page number, starting at 1. A footer pull increments it, while a header pull, a sort change
     * and reload reset it to 1. updateView appends only when it is not 1.
     */
    int page = 1;

    /**
     * 是否为逛帖子使用
     */
    private boolean isPostDetail;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_post_detail)
    TextView tvPostDetail;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshView pullRefreshView;

    //问答相关
    private int questionId;//从Intent中拿出的
    PostDetail.DataEntity entity;
    /**
     * Author info keyed by author id. It is handed to the adapter in initView, so entries added by
     * loadAuthors appear once notifyDataSetChanged runs.
     */
    public Map<Integer, PostAuthorList.ListEntity> authorMap = new HashMap<>();
    private PostDetailAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_post_reply_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The adapter is built with tid, so the intent must be read first, and
        // load uses the adapter and refresh view that initView sets up.
        initIntent();
        initView();
        load();
    }

    /**
     * 初始化View
     */
    private void initView() {
        adapter = new PostDetailAdapter(getActivity(), null, tid, 0);
        adapter.setAuthorInfoMap(authorMap);
        pullRefreshView.setPullEnable(true, true);
        // A footer pull asks for the next page, which updateView then appends to the list.
        pullRefreshView.setOnFooterRefreshListener(view -> {
            page++;
            load();
        });
        pullRefreshView.setOnHeaderRefreshListener(view -> {
            page = 1;
            load();
        });

        // These labels are also the switch keys in handleSortSelected, so changing a label's text
        // means changing its case too.
        ArrayList<String> sortList = new ArrayList<>();
        sortList.add("默认排序");
        sortList.add("最新回复");
        sortList.add("最多点赞");
        adapter.setOnClickAdapterCallBackListener(new PostDetailAdapter.OnClickAdapterCallBackListener() {
            @Override
            public void onSortClick() {
                //排序
                AnalyticsEvents.onEventPostReply("排序");
                BottomListDialogFragment.showBottomListDialog(getActivity().getSupportFragmentManager(), "", sortList, 0,
                        (fragment, view, content) -> handleSortSelected(fragment, view, content));

            }

            // Maps the chosen label to a see/headType pair and reloads from page 1, so the list is
            // rebuilt in the new order. A null label returns without dismissing the dialog. An
            // unknown label keeps the current pair but still reloads and closes the dialog.
            private void handleSortSelected(DialogFragment fragment, View view, String content) {
                if (content == null) {
                    return;
                }

                switch (content) {
                    case "默认排序":
                        see = 1;
                        headType = 1;
                        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复顺序-默认排序");
                        break;

                    case "最新回复":
                        see = 5;
                        headType = 2;
                        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "倒序浏览");
                        break;

                    case "最多点赞":
                        see = 7;
                        headType = 3;
                        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复顺序-最多点赞");
                        break;
                }
                page = 1;
                load();
                fragment.dismiss();
            }

            @Override
            public void reload() {
                // A reload from the adapter restarts at page 1, which makes updateView clear and
                // rebuild the list.
                page = 1;
                load();
            }

            @Override
            public void onRecommendMoreClick() {
                // 该页面不调用推荐更多列表
            }

        });
        adapter.setReplyDetail(true);
        lv.setAdapter(adapter);
    }

    /**
     * 初始化intent
     */
    private void initIntent() {
        Intent intent = getActivity().getIntent();
        tid = intent.getIntExtra("tid", 0);
        pid = intent.getIntExtra("pid", 0);
        isPostDetail = intent.getBooleanExtra(IS_POST_DETAIL, false);
        questionId = intent.getIntExtra("questionId", 0);
    }

    /**
     * 加载数据
     */
    private void load() {
        // Doctor-reply mode ignores see and page and asks only by questionId. The more button is
        // hidden in this mode.
        if (-1 == pid) {
            ivMore.setVisibility(View.GONE);
            HttpApi.fetchPostInviteDoctorReplyData(context, questionId)
                    .subscribe(new ProgressSingleObserver<PostDetail.DataEntity>() {

                        @Override
                        public void onNext(PostDetail.DataEntity dataEntity) {
                            entity = dataEntity;
                            entity.setDoctorAsk(true);
                            entity.setQuestionId(questionId);
                            // Each sub-reply inherits the parent's doctor flag, question id,
                            // doctor url, partner key and uid. A sub-reply with author id 0 also
                            // takes the parent's title.
                            for (PostDetail.DataEntity childlistBean : dataEntity.getChildlist()) {
                                childlistBean.setDoctorAsk(true);
                                if (childlistBean.getAuthorid() == 0) {
                                    childlistBean.setTitle(dataEntity.getTitle());
                                }
                                childlistBean.setQuestionId(questionId);
                                childlistBean.setDoctorUrl(entity.getDoctorUrl());
                                childlistBean.setPartnerKey(entity.getPartnerKey());
                                childlistBean.setUid(entity.getUid());
                            }

                            // Past page 1 the adapter is emptied first, so updateView sees a count
                            // of 0 and rebuilds the whole list instead of appending.
                            if(page!=1){
                                adapter.removeAll();
                            }
                            updateView();
                            loadAuthors();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Both the header and footer spinners are stopped, whichever pull
                            // started the load. The null check covers a response that arrives
                            // after unbind has cleared the view field.
                            if(pullRefreshView!=null){
                                pullRefreshView.onFooterRefreshComplete();
                                pullRefreshView.onHeaderRefreshComplete();
                            }
                        }
                    });
        } else {
            // Every value is sent as a decimal string built from the current fields, so the sort
            // and page chosen before this call decide the request.
            Map<String, String> params = new ArrayMap<>(2);
            params.put("tid", String.valueOf(tid));
            params.put("pid", String.valueOf(pid));
            params.put("see", String.valueOf(see));
            params.put("page", String.valueOf(page));
            HttpApi.fetchPostReplyDetail(context, params)
                    .subscribe(new ProgressSingleObserver<PostDetail.DataEntity>() {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull PostDetail.DataEntity dataEntity) {
                            super.onNext(dataEntity);
                            entity = dataEntity;
                            updateView();
                            loadAuthors();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if(pullRefreshView!=null){
                                pullRefreshView.onFooterRefreshComplete();
                                pullRefreshView.onHeaderRefreshComplete();
                            }
                        }
                    });
        }
    }


    /**
     * 加载作者信息
     */
    private void loadAuthors() {
        // Builds a comma-joined id list. Children with author ids 3 and 5 and a floor author 9
        // give ",3,5", then "3,5", then "3,5,9". With no children the result is ",9".
        String ids = "";
        List<PostDetail.DataEntity> list = entity.getChildlist();
        for (int i = 0; i < list.size(); i++) {
            ids += "," + list.get(i).getAuthorid();
        }
        // 模糊字符串,最头部就是","
        ids = ids.replaceFirst(",", "");

        ids = ids + "," + entity.getAuthorid();
        // The callback moves to the UI thread with runOnUiThread before telling the adapter that
        // authorMap has been filled.
        PostDetailUtilKt.loadPostAuthors(context, ids, authorMap, () -> getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged()));
    }

    /**
     * 更新View,adapter的数据源
     */
    private void updateView() {
        adapter.setThreadAuthorId(entity.getThreadAuthorId());
        // An empty adapter means a first load. The floor itself becomes the first row, followed by
        // its sub-replies, and it is also set as the lz entity. The first sub-reply gets head type
        // 1, or 0 when a questionId is present.
        if (adapter.getCount() == 0) {
            adapter.add(entity);
            if (entity.getChildlist() != null && !entity.getChildlist().isEmpty()) {
                entity.getChildlist().get(0).setHeadType(1);
                if (questionId != 0) {
                    entity.getChildlist().get(0).setHeadType(0);
                }
            }
            adapter.addAll(entity.getChildlist());
            adapter.setLzEntity(entity);
        } else {
            // Later pages append their sub-replies. An empty page only shows a toast and leaves
            // the list unchanged.
            if (page != 1) {
                if (!Tools.isEmptyList(entity.getChildlist())) {
                    adapter.addAll(entity.getChildlist());
                } else {
                    ToastUtils.showShort("别扯了, 没有更多了啦!");
                }
            } else {
                // Page 1 again (after a refresh, sort or reload) replaces all rows. The first
                // sub-reply gets the sort's headType, or 0 when a questionId is present.
                adapter.removeAll();
                adapter.add(entity);
                if (entity.getChildlist() != null && !entity.getChildlist().isEmpty()) {
                    entity.getChildlist().get(0).setHeadType(headType);
                    if (questionId != 0) {
                        entity.getChildlist().get(0).setHeadType(0);
                    }
                }
                adapter.addAll(entity.getChildlist());
            }
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_post_detail, R.id.iv_more, R.id.ll_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().finish();
                break;
            case R.id.ll_reply:
                // Nothing happens until a load has set entity. In doctor-reply mode only the user
                // whose uid equals the floor's uid may reply; anyone else gets a one-button
                // notice.
                if (entity != null) {
                    if (-1 == pid && SPUtil.getInstance().getUid() != entity.getUid()) {
                        CommonDialogFragment fragment = new CommonDialogFragment();
                        fragment.setMessage("此楼层仅限楼主回复")
                                .setRightButtonText("确定")
                                .setLeftButtonText("");
                        DialogUtils.addFragment(((SimpleBaseActivity) context).getSupportFragmentManager(), fragment,
                                CommonDialogFragment.class.getSimpleName());
                        return;
                    }

                    // Doctor-reply mode also passes questionId and the partner key to the reply
                    // screen. Both calls pass the floor's plain text.
                    if (-1 == pid) {
                        CommunityPostReplyActivity.launchForResult(getActivity(), tid, pid, getMainText(), false, 114, true, questionId, entity.getPartnerKey());
                    } else {
                        CommunityPostReplyActivity.launchForResult(getActivity(), tid, pid, getMainText(), false, 114, true);
                    }
                }
                break;
            case R.id.tv_post_detail:
                AnalyticsEvents.onEventPostReply("原帖");
                // When this screen was opened from the post page, finishing returns to that page
                // instead of launching another one.
                if (isPostDetail) {
                    getActivity().finish();
                } else {
                    CommonActivity.openPostDetailFromSource(context, tid, 0, false, false);
                }
                break;
            case R.id.iv_more:
                adapter.showDialog(entity);
                break;
        }
    }

    /**
     * Joins the content of the floor's text-type message parts in order and drops other types.
     * Parts text "a", image, text "b" give "ab", and a message with no text parts gives an empty
     * string.
     */
    private String getMainText() {
        List<MessageEntity> list = PostDetailUtilKt.parseMessageList(entity.getMessage());
        String replyText = "";
        for (int i = 0; i < list.size(); i++) {
            MessageEntity item = list.get(i);
            if ("text".equals(item.getType())) replyText += item.getContent();
        }
        return replyText;
    }


}

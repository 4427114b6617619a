/*
 * Builds a vote result panel from a PoVote. The constructor inflates the layout, then refreshData
 * attaches a list of option results, a list of the voter's chosen options and an end-time line.
 * Callers take the finished view from getView.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoVote;
import app.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 投票结果视图
 */
@SuppressWarnings({"FieldCanBeLocal", "FieldCanBeLocal"})
public class VoteResultView {

    private LayoutInflater inflater = null;
    private ListView optionsListView = null;
    private CommonAdapter<PoVote.Polloptions> optionsAdapter = null;
    private ListView voterListView = null;
    private CommonAdapter<PoVote.Pollvoter> voterAdapter = null;
    private TextView endTimeText = null;

    private View resultView;
    private Context context = null;
    private PoVote vote = null;

    public VoteResultView(Context context, PoVote vote) {
        this.context = context;
        this.vote = vote;
        inflater = LayoutInflater.from(context);
        inflateView();
        refreshData();
    }

    /**
     * 填充View
     */
    public void inflateView() {
        // Inflated without a parent, so the caller must attach getView() to a container.
        resultView = inflater.inflate(R.layout.f_vote_result, null);
    }

    /**
     * 获取结果视图
     */
    public View getView() {
        return resultView;
    }

    /**
     * 刷新整个视图数据
     */
    public void refreshData() {
        // Each call creates fresh adapters, so refreshData can be repeated. With a null vote, both
        // lists stay empty and the end-time text is never set.
        optionsListView = (ListView) ViewUtils.findView(resultView, R.id.listview);
        optionsAdapter = new CommonAdapter<>(inflater, new PollOptionViewCreator());
        optionsListView.setAdapter(optionsAdapter);

        voterListView = (ListView) ViewUtils.findView(resultView, R.id.voted_listview);
        voterAdapter = new CommonAdapter<>(inflater, new VoterViewCreator());
        voterListView.setAdapter(voterAdapter);

        if (vote != null) {
            // expiration is in seconds, since it is multiplied by 1000 for Date. expiration 0
            // means no deadline: the text is empty and the vote is never expired. Example:
            // expiration 100 with server_time 150 selects 已, and server_time 90 selects 将.
            boolean expired = (vote.expiration != 0 && vote.server_time > vote.expiration);   //投票是否已结束
            endTimeText = (TextView) ViewUtils.findView(resultView, R.id.vote_result_end_time_txt);
            endTimeText.setText((0 == vote.expiration) ? "" : context.getResources().
                    getString(R.string.vote_end_time_txt, (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(vote.expiration * 1000L)), expired ? "已" : "将"));
            /**
             * 设置列表数据项
             */
            voterAdapter.updateData(vote.getPollvoter());
            voterAdapter.notifyDataSetChanged();

            optionsAdapter.updateData(vote.getPolloptions());
            optionsAdapter.notifyDataSetChanged();
        }
    }

    // Extends the raw EmptyViewCreator type, so data arrives as Object and is cast to Pollvoter.
    @SuppressWarnings("unused")
    private class VoterViewCreator extends EmptyViewCreator {
        @Override
        public View onCreateView(LayoutInflater inflater, int idx, Object data) {
            return createItemView(inflater, idx, (PoVote.Pollvoter) data);
        }

        @Override
        public void onUpdateView(View v, int idx, Object data) {
            bindItemView(v, idx, (PoVote.Pollvoter) data);
        }

        /**
         * The row layout is inflated on every create call; bindItemView fills in the text later.
         */
        public View createItemView(LayoutInflater inflater, int idx, PoVote.Pollvoter data) {
            return inflater.inflate(R.layout.layout_voted_item, null);
        }

        /**
         * 把数据显示到Item控件上
         */
        public void bindItemView(View v, int idx, PoVote.Pollvoter data) {
            TextView text = (TextView) ViewUtils.findView(v, R.id.voted_content_txt);
            // Rows are numbered from 1 using idx, followed by the option the voter chose.
            text.setText((idx + 1) + ". " + data.polloption);
        }
    }
}

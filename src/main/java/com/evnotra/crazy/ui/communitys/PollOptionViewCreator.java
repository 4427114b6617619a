/*
 * Renders one poll option result row. onCreateView inflates the row layout, and onUpdateView casts
 * the data to Polloptions and fills in the percent, numbered text, vote count and progress bar.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoVote;
import app.util.ViewUtils;

/**
 * 投票选项结果的视图生成器
 */
public class PollOptionViewCreator extends EmptyViewCreator {
    @Override
    public View onCreateView(LayoutInflater inflater, int idx, Object data) {
        return createItemView(inflater, idx, (PoVote.Polloptions) data);
    }

    @Override
    public void onUpdateView(View v, int idx, Object data) {
        bindItemView(v, idx, (PoVote.Polloptions) data);
    }

    public View createItemView(LayoutInflater inflater, int idx, PoVote.Polloptions data) {
        return inflater.inflate(R.layout.layout_vote_result_item, null);
    }

    /**
     * 把数据显示到Item控件上
     */
    public void bindItemView(View v, int idx, PoVote.Polloptions data) {
        TextView percentText = (TextView) ViewUtils.findView(v, R.id.vote_result_percent_txt);
        TextView contentText = (TextView) ViewUtils.findView(v, R.id.vote_result_content_txt);
        TextView votesText = (TextView) ViewUtils.findView(v, R.id.vote_result_votes_txt);
        ProgressBar progressBar = (ProgressBar) ViewUtils.findView(v, R.id.vote_result_progressbar);

        // percent must be a non-empty numeric string. If it has a decimal point, its last character is dropped before % is
        // appended, while the whole string is parsed for the bar. Example: "33.33" shows 33.3% and
        // progress 33, and "0" gives progress 1 rather than 0.
        percentText.setText((data.percent.contains(".") ? data.percent.substring(0, data.percent.length() - 1) : data.percent) + "%");
        contentText.setText((idx + 1) + ". " + data.polloption);
        votesText.setText((data.votes + "票"));
        double percent = Double.valueOf(data.percent);
        progressBar.setProgress((percent == 0.0) ? 1 : (int) percent);
    }
}

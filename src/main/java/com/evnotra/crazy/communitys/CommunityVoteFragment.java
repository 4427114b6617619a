/*
 * Shows a poll from a PoVote passed in the fragment arguments as a list of checkable options
 * framed by a header and a footer, and sends the checked option ids to the server. newInstance
 * packs the vote and a show-result flag into a Bundle. onCreateView keeps the inflater, and
 * onViewCreated reads the arguments, builds the adapter and calls bindVote, which fills the
 * header, the footer and the adapter data before the adapter is attached. The field multiple, set
 * in bindVote, decides which checkbox style each row gets in OptionItemHolder, and submitVote
 * reads the isCheck flags of the adapter's options to build the request.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.entity.PoVote.Polloptions;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description:投票
 */
public class CommunityVoteFragment extends Fragment {
    /**
     * Kept from onCreateView so that bindVote and the adapter built in onViewCreated can inflate
     * rows, the header and the footer; it is null until onCreateView runs.
     */
    private LayoutInflater inflater = null;
    private ListView listView = null;
    CommonAdapter<Polloptions> optionAdapter = null;

    private LoadingDialog dialog = null;

    /**
     * Description:投票操作回调
     */
    public interface VoteActionListener {
        void onVoteSubmit();

        /**
         * Description:显示投票结果<br/>
         */
        void onShowResult();
    }

    /**
     * Set in onAttach only when the host activity implements VoteActionListener; otherwise it
     * stays null.
     */
    VoteActionListener listener = null;

    PoVote vote = null;
    /**
     * Set from data.data.multiple in bindVote and read each time a row is bound, so rows bound
     * after bindVote get the matching checkbox drawable.
     */
    boolean multiple = false;// 多选true 单选false

    public class OptionItemHolder extends BaseItemHolder<Polloptions> {
        @Override
        public View createView(LayoutInflater inflater, int position, Polloptions data) {
            return inflater.inflate(R.layout.layout_vote_item, null);
        }

        @Override
        public void bindView(View view, int position, Polloptions data) {
            CheckBox checkBox = (CheckBox) ViewUtils.findView(view, R.id.vote_item_checkbox);
            checkBox.setText(data.polloption);
            // The listener is cleared before setChecked because a recycled row still carries the
            // listener made for its previous position, and setChecked would fire it with that old
            // position.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(data.isCheck);
            checkBox.setButtonDrawable(multiple ? R.drawable.vote_checkbox_multiple_selector : R.drawable.vote_checkbox_single_selector);
            // A fresh listener tied to this position is attached only after the stored isCheck
            // state has been applied.
            checkBox.setOnCheckedChangeListener(new OptionCheckedListener(this, position));
        }
    }

    /**
     * Copied from the "extra_boolean" argument in onViewCreated; bindVote uses it to show or hide
     * the result button.
     */
    private boolean canShowResult = false;

    /**
     * Both values travel in the argument Bundle, so they come back with the fragment when it is
     * recreated.
     */
    public static CommunityVoteFragment newInstance(PoVote vote, boolean canShowResult) {
        CommunityVoteFragment fragment = new CommunityVoteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", vote);
        bundle.putBoolean("extra_boolean", canShowResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof VoteActionListener)
            this.listener = (VoteActionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.f_vote, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, vote stays null and canShowResult stays false.
        if (getArguments() != null) {
            vote = (PoVote) getArguments().getSerializable("extra_data");
            canShowResult = getArguments().getBoolean("extra_boolean", false);
        }
        dialog = DialogUtils.createLoadingDialog(getActivity(), null);

        listView = (ListView) ViewUtils.findView(view, R.id.listview);
        // The adapter must exist before bindVote runs, because bindVote calls setData on it.
        optionAdapter = new CommonAdapter<>(inflater, new OptionItemHolder());
        // bindVote adds the header and footer views before setAdapter runs, an order that ListView
        // requires on older Android releases.
        bindVote(vote);
        listView.setAdapter(optionAdapter);
        optionAdapter.notifyDataSetChanged();
    }

    private void bindVote(final PoVote data) {
        // An expiration of 0 means there is no deadline. Otherwise the poll counts as expired only
        // when the server time is past it, judged by the server_time in the data and not the
        // device clock: expiration 1000 with server_time 1001 is expired, while server_time 1000
        // is not.
        final boolean isExpired = 0 != data.data.expiration && data.data.server_time > data.data.expiration;

        LinearLayout header = (LinearLayout) inflater.inflate(R.layout.layout_vote_header, null);
        TextView tvContent = (TextView) ViewUtils.findView(header, R.id.vote_header_content_txt);
        TextView tvTitle = (TextView) ViewUtils.findView(header, R.id.vote_header_title_txt);

        LinearLayout footer = (LinearLayout) inflater.inflate(R.layout.layout_vote_footer, null);
        TextView tvEndTime = (TextView) ViewUtils.findView(footer, R.id.vote_end_time_txt);
        Button btnOk = (Button) ViewUtils.findView(footer, R.id.vote_sure_btn);
        // An expired poll gets the result-style background, the end text and a muted color on the
        // same button; the click listener is still attached and is given isExpired.
        btnOk.setBackgroundResource(isExpired ? R.drawable.post_vote_result_btn_bg : R.drawable.btn_post_join_selector);
        btnOk.setText(isExpired ? R.string.vote_end_btn_txt : R.string.srue_text);
        btnOk.setTextColor(isExpired ? getResources().getColor(R.color.post_detail_quote_author) : getResources().getColor(R.color.white));
        btnOk.setHeight(DensityUtil.dip2px(getActivity(), 50));
        btnOk.setOnClickListener(new SubmitClickListener(this, isExpired, data));
        Button btnShowResult = (Button) ViewUtils.findView(footer, R.id.vote_result_btn);
        btnShowResult.setVisibility(canShowResult ? View.VISIBLE : View.GONE);
        btnShowResult.setOnClickListener(new ShowResultClickListener(this));

        // Any nonzero value counts as multiple choice.
        multiple = data.data.multiple == 0 ? false : true;// 0 单选，1 多选

        tvContent.setText(getResources().getString(R.string.vote_header_content_txt, data.data.voters));
        tvTitle.setText(multiple ? getResources().getString(R.string.vote_type_multiple, data.data.maxchoices) : getResources().getString(R.string.vote_type_single));
        // INVISIBLE rather than GONE keeps the space of the footer row when there is no deadline;
        // the text is still set on the next line from an expiration of 0.
        tvEndTime.setVisibility(0L == data.data.expiration ? View.INVISIBLE : View.VISIBLE);
        // expiration is in seconds and is multiplied by 1000 for Date; SimpleDateFormat formats it
        // in the device's default time zone.
        tvEndTime.setText(getResources().getString(R.string.vote_end_time_txt, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(data.data.expiration * 1000L))));

        listView.addHeaderView(header);
        listView.addFooterView(footer);

        // setData only hands over the list; onViewCreated calls notifyDataSetChanged after it
        // attaches the adapter.
        optionAdapter.setData(data.data.polloptions);
    }

    /**
     * Description:提交投票结果<br/>
     *
     * @param maxChoice 最多可选项数
     */
    private void submitVote(int maxChoice) {
        StringBuffer sb = new StringBuffer();
        int number = 0;
        // Walks every option in adapter order, counting the checked ones and appending each
        // checked polloptionid followed by a comma; with ids 3 and 7 checked, number is 2 and the
        // buffer holds "3,7,".
        for (int i = 0; i < optionAdapter.getData().size(); i++) {
            if (optionAdapter.getData().get(i).isCheck) {
                number++;
                sb.append(optionAdapter.getData().get(i).polloptionid).append(",");
            }
        }

        // The count check comes first. With maxChoice 2 and three options checked, the toast shows
        // the maximum and nothing is sent.
        if (number > maxChoice) {
            DialogUtils.showToast((Context) getActivity(), getResources().getString(R.string.vote_type_multiple_max_choose, maxChoice));
        } else if (0 == sb.length()) {
            DialogUtils.showToast(getActivity(), R.string.vote_submit_error);
        } else {
            // The request is given the loading dialog created in onViewCreated, and the callback
            // receives this fragment and the id string.
            HttpRequestTask request = new HttpRequestTask(dialog);
            request.execute(getActivity(), new VoteSubmitCallback(this, sb));
        }
    }
}

/*
 * Shows the outcome of a poll passed as a serialized PoVote: one list for the poll options, one
 * for the voter entries, and the end time. onCreateView keeps the inflater that onViewCreated
 * later passes to both adapters. The adapters are attached first and are filled only when a vote
 * was found in the arguments.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.entity.PoVote.Polloptions;
import com.evnotra.crazy.entity.PoVote.Pollvoter;
import app.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description:投票结果
 */
public class CommunityVoteResultFragment extends Fragment {
    private LayoutInflater inflater = null;
    private ListView optionList = null;
    private CommonAdapter<Polloptions> optionAdapter = null;
    private ListView voterList = null;
    private CommonAdapter<Pollvoter> voterAdapter = null;

    private TextView endTimeText = null;

    private PoVote vote = null;

    /**
     * Numbers voter rows from the list position, so position 0 shows "1. " followed by the entry's
     * option text.
     */
    private class VoterItemHolder extends BaseItemHolder<Pollvoter> {
        @Override
        public View createView(LayoutInflater inflater, int position, Pollvoter data) {
            return inflater.inflate(R.layout.layout_voted_item, null);
        }

        @Override
        public void bindView(View view, int position, Pollvoter data) {
            TextView voteTxt = (TextView) ViewUtils.findView(view, R.id.voted_content_txt);
            voteTxt.setText((position + 1) + ". " + data.polloption);
        }
    }

    public static CommunityVoteResultFragment newInstance(PoVote vote) {
        CommunityVoteResultFragment fragment = new CommunityVoteResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", vote);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.f_vote_result, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null)
            vote = (PoVote) getArguments().getSerializable("extra_data");

        optionList = (ListView) ViewUtils.findView(view, R.id.listview);
        voterList = (ListView) ViewUtils.findView(view, R.id.voted_listview);
        voterAdapter = new CommonAdapter<>(inflater, new VoterItemHolder());
        optionAdapter = new CommonAdapter<>(inflater, new ResultOptionHolder());
        // Both adapters are attached before any data is set, so without a vote both lists stay
        // attached but empty.
        optionList.setAdapter(optionAdapter);
        voterList.setAdapter(voterAdapter);

        // Without a vote, the end-time view is never looked up and keeps the text from its layout.
        if (vote != null) {
            endTimeText = (TextView) ViewUtils.findView(view, R.id.vote_result_end_time_txt);
            // An expiration of 0 gives an empty string; any other value is scaled from seconds to
            // milliseconds and formatted in the device's default time zone.
            endTimeText.setText(0L == vote.data.expiration ? "" : getResources().getString(R.string.vote_end_time_txt, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(vote.data.expiration * 1000L))));
            // Each adapter gets its list and then a notifyDataSetChanged, so the ListView that is
            // already attached redraws.
            voterAdapter.setData(vote.data.pollvoter);
            voterAdapter.notifyDataSetChanged();
            optionAdapter.setData(vote.data.polloptions);
            optionAdapter.notifyDataSetChanged();
        }
    }
}

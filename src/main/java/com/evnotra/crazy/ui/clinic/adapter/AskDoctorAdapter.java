/*
 * Shows asked-doctor questions in a RecyclerView, binding each row's question text, its display
 * reply and a picture loaded with Glide. Tapping a row opens the question's page through
 * CommonActivity. The adapter starts with an empty list, so rows appear only once data is supplied
 * through the base adapter.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AskDoctorQuestion;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AskDoctorAdapter extends SimpleRecyclerviewAdapter<AskDoctorQuestion> {

  public AskDoctorAdapter(Context context) {
    super(context, new ArrayList<>());
  }

  @Override
  public int getItemResource(int viewType) {
    return R.layout.l_askdoctor_question_item;
  }

  @Override
  public void onBindHolder(CustomViewHolder holder, int position) {
    AskDoctorQuestion askDoctorQuestion = getItem(position);

    ((TextView) holder.getView(R.id.tv_content)).setText(askDoctorQuestion.getContent());
    ((TextView) holder.getView(R.id.tv_reply)).setText(askDoctorQuestion.getDisplayReply());
    Glide.with(context).load(askDoctorQuestion.getPic()).into(((ImageView) holder.getView(R.id.riv_pic)));
    holder.itemView.setOnClickListener(v -> openQuestionDetail(askDoctorQuestion, v));
  }

  public static void openQuestionDetail(AskDoctorQuestion question, View v) {
    // The page address is the inquiry base URL with the question id appended directly; no
    // separator is added here.
    CommonActivity.openUrl(v.getContext(), ApiUrls.INQUIRY_QUESTION_URL + question.getId());
  }
}

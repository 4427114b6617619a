/*
 * Shows a non-cancelable card with a user's name, admin badge, fan and like counts and avatar, and
 * asks whether to go to that user's page. It reports which of its two buttons was tapped. setCard
 * and setOnclickListener must both be called before the dialog is shown. The card is read once
 * while the view is created, and both buttons call the listener without a null check.
 */
package com.evnotra.crazy.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Card;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class CardFragment extends StyledDialogFragment implements View.OnClickListener {

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_card, container, false);
    view.measure(View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    ButterKnife.bind(this, view);
    // Back presses and outside taps do not close it, so only the two buttons dismiss the dialog.
    setCancelable(false);
    setData();
    return view;
  }

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_admin) TextView tvAdmin;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_des) TextView tvDes;
  @BindView(R.id.iv_content) ImageView ivContent;

  OnClickListener listener;
  Card card;

  @SuppressLint("DefaultLocale")
  private void setData() {
    // With no card, the layout keeps its default texts and image. A card whose username is null
    // shows "null" in the title but an empty name below it.
    if (card == null) return;
    // 用户名需转义后再拼入HTML
    tvTitle.setText(Html.fromHtml(String.format("即将前往<font color = \"#f47894\">\"%s\"</font>的个人主页",
        TextUtils.htmlEncode(String.valueOf(card.getUsername())))));
    // INVISIBLE keeps the badge's space, so the layout does not shift.
    tvAdmin.setVisibility(card.is_admin() == 1 ? View.VISIBLE : View.INVISIBLE);
    tvName.setText(card.getUsername());
    // With 12 fans and 3 likes this gives "粉丝 12 · 获赞 3".
    tvDes.setText(String.format("粉丝 %d · 获赞 %d", card.getFans_count(), card.getPraise_count()));
    ImageLoader.getInstance().loadRoundedImage(getContext(), card.getBavatar(), ivContent, 1000, false);
  }

  public void setCard(Card card) {
    this.card = card;
  }

  @Override @OnClick({ R.id.tv_left, R.id.tv_right }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_left:
        listener.onLeftClick();
        dismiss();
        break;
      case R.id.tv_right:
        listener.onRightClick();
        dismiss();
        break;
    }
  }

  public void setOnclickListener(OnClickListener listener) {
    this.listener = listener;
  }

  public interface OnClickListener {
    void onLeftClick();

    void onRightClick();
  }
}

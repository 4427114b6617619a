/*
 * Lists keyword suggestions and colours the first occurrence of the current keyword in each one.
 * The keyword is read only when a row is bound, so call setKeyword before the list is refreshed.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

public class CommunitySearchKeywordAdapter extends SimpleBaseAdapter<String> {

  private String keyword;

  public CommunitySearchKeywordAdapter(Context context) {
    super(context, null);
  }

  @Override
  public int getItemResource(int position) {
    return R.layout.item_community_search_keyword;
  }

  @Override
  public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
    String content = getItem(position);
    SpannableStringBuilder builder = new SpannableStringBuilder(content);
    if (!TextUtils.isEmpty(keyword)) {
      // indexOf is case-sensitive and finds only the first match. With keyword "ab" and content
      // "xabab", only characters 1 to 3 are coloured.
      int index = content.indexOf(keyword);
      // Highlight the keyword only when the suggestion actually contains it
      if (index >= 0) {
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.FF668C)), index,
            index + keyword.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    ((TextView) holder.itemView).setText(builder);
  }

  /**
   * A null or empty keyword turns highlighting off for rows bound after this call.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }
}

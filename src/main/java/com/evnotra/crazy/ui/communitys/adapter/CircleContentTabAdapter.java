/*
 * Supplies one feed page per circle tag to a pager. Each page's fragment is created from the tag's
 * tag_id and order, and tag_name becomes the tab title. The tags list is kept by reference, so the
 * page count follows its current size.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evnotra.crazy.entity.BBSTagTabs;
import com.evnotra.crazy.ui.communitys.CircleContentFeedFragment;

import java.util.List;

/**
 * 贴吧标签FragmentPager适配
 */

public class CircleContentTabAdapter extends FragmentStatePagerAdapter {
  public final List<BBSTagTabs.TagBean> tags;

  public CircleContentTabAdapter(FragmentManager fm, List<BBSTagTabs.TagBean> tags) {
    super(fm);
    this.tags = tags;
  }

  @Override public int getCount() {
    return tags.size();
  }

  @NonNull @Override public Fragment getItem(int position) {
    BBSTagTabs.TagBean tag = tags.get(position);
    // A new fragment is built each time the pager asks for this page.
    return CircleContentFeedFragment.newInstance(tag.tag_id, tag.order);
  }

  @Nullable @Override public CharSequence getPageTitle(int position) {
    return tags.get(position).tag_name;
  }
}

/*
 * Pages one CuvetteServiceFragment per country, titled with the country name and built with the
 * country id and the current selected index. setCountries appends countries, or replaces them on
 * refresh. Because getItemPosition returns POSITION_NONE, every page is recreated on each change.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.CountryBean;
import com.evnotra.crazy.ui.clinic.view.CuvetteServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class CuvetteServiceAdapter extends FragmentStatePagerAdapter {

  /**
   * Index shared by every page. setSelectedIndex broadcasts a change to the existing fragments,
   * and pages built later are created with the new value.
   */
  public int selectedIndex = 0;

  @NonNull
  public final ArrayList<CountryBean> countries = new ArrayList<>();

  public CuvetteServiceAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setCountries(@NonNull List<CountryBean> countries, boolean isRefresh) {
    // On refresh the old countries are dropped first; otherwise the new ones are appended after
    // them.
    if (isRefresh) this.countries.clear();
    this.countries.addAll(countries);
    notifyDataSetChanged();
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
    // The broadcast goes through LocalBroadcastManager on the application instance, so only
    // receivers in this process get it.
    LocalBroadcastManager.getInstance(CrazyApplication.getInstance()).sendBroadcast(CuvetteServiceFragment.createOrderIntent(this.selectedIndex));
  }

  @Override
  public int getCount() {
    return countries.size();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Pages are rebuilt on every data change so they always show the current countries.
    return POSITION_NONE;
  }

  @Override
  @NonNull
  public Fragment getItem(int position) {
    // Each call builds a new fragment, so the index passed here is the one current when the page
    // is created.
    return CuvetteServiceFragment.newInstance(countries.get(position).getCountry_id(), selectedIndex);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return countries.get(position).getCountry_name();
  }
}

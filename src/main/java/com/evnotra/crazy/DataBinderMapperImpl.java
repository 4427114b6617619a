/*
 * Maps layout resource ids to the data-binding classes that wrap them, for lookups by the binding
 * framework. layoutCodes turns a layout id into a small code from 1 to 13. getDataBinder checks
 * the root view's tag against the one tag expected for that code, then builds the binding.
 * LayoutTagMap is the reverse index from tag to layout id, and BrIdNames names binding variable
 * ids. collectDependencies adds the base adapters mapper next to this one.
 */
package com.evnotra.crazy;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evnotra.crazy.databinding.BabyGrowthBinding;
import com.evnotra.crazy.databinding.BabyInfoBinding;
import com.evnotra.crazy.databinding.BabyVaccineBinding;
import com.evnotra.crazy.databinding.BbsGroupBinding;
import com.evnotra.crazy.databinding.HcgTrendListItemBindingImpl;
import com.evnotra.crazy.databinding.ListRefreshBindingImpl;
import com.evnotra.crazy.databinding.PersonPageBindingImpl;
import com.evnotra.crazy.databinding.PostEditBindingImpl;
import com.evnotra.crazy.databinding.SingleTextBindingImpl;
import com.evnotra.crazy.databinding.TitleBarBindingImpl;
import com.evnotra.crazy.databinding.TitleScrollBindingImpl;
import com.evnotra.crazy.databinding.VaccineContentBinding;
import com.evnotra.crazy.databinding.WeightMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for ids never put here, and both getDataBinder methods treat 0 as
   * an unknown layout.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {

    layoutCodes.put(R.layout.a_hormone_index, 1);

    layoutCodes.put(R.layout.activity_ask_info, 2);

    layoutCodes.put(R.layout.activity_coupon_select, 3);

    layoutCodes.put(R.layout.empty_content, 4);

    layoutCodes.put(R.layout.f_new_person, 5);

    layoutCodes.put(R.layout.title_back, 6);

    layoutCodes.put(R.layout.activity_baby_growth, 7);

    layoutCodes.put(R.layout.activity_baby_info, 8);

    layoutCodes.put(R.layout.activity_baby_vaccine, 9);

    layoutCodes.put(R.layout.activity_vaccine_content, 10);

    layoutCodes.put(R.layout.f_bbs_group, 11);

    layoutCodes.put(R.layout.hcg_trend_list_item, 12);

    layoutCodes.put(R.layout.weight_main_fragment, 13);

  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.empty_content gives code 4, and its root must be tagged
    // layout/empty_content_0. Any other tag throws IllegalArgumentException, and a missing tag
    // throws RuntimeException.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {

        case  1:{
          // Only the xhdpi variant's tag is accepted for this layout. The binding class is chosen
          // by code, not by name, so a_hormone_index builds TitleScrollBindingImpl.
          if ("layout-xhdpi/a_hormone_index_0".equals(tag)) {
            return new TitleScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_hormone_index is invalid. Received: " + tag);
        }
        case  2:{
          if ("layout/activity_ask_info_0".equals(tag)) {
            return new PostEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_info is invalid. Received: " + tag);
        }
        case  3:{
          if ("layout/activity_coupon_select_0".equals(tag)) {
            return new ListRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_select is invalid. Received: " + tag);
        }
        case  4:{
          if ("layout/empty_content_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_content is invalid. Received: " + tag);
        }
        case  5:{
          if ("layout/f_new_person_0".equals(tag)) {
            return new PersonPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_new_person is invalid. Received: " + tag);
        }
        case  6:{
          // title_back likewise accepts only its xhdpi tag.
          if ("layout-xhdpi/title_back_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_back is invalid. Received: " + tag);
        }
        case  7:{
          if ("layout/activity_baby_growth_0".equals(tag)) {
            return new BabyGrowthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_growth is invalid. Received: " + tag);
        }
        case  8:{
          if ("layout/activity_baby_info_0".equals(tag)) {
            return new BabyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_info is invalid. Received: " + tag);
        }
        case  9:{
          if ("layout/activity_baby_vaccine_0".equals(tag)) {
            return new BabyVaccineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_vaccine is invalid. Received: " + tag);
        }
        case  10:{
          if ("layout/activity_vaccine_content_0".equals(tag)) {
            return new VaccineContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccine_content is invalid. Received: " + tag);
        }
        case  11:{
          if ("layout/f_bbs_group_0".equals(tag)) {
            return new BbsGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_bbs_group is invalid. Received: " + tag);
        }
        case  12:{
          if ("layout/hcg_trend_list_item_0".equals(tag)) {
            return new HcgTrendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hcg_trend_list_item is invalid. Received: " + tag);
        }
        case  13:{
          if ("layout/weight_main_fragment_0".equals(tag)) {
            return new WeightMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_main_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids return null without reading the view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Looks up the tag text exactly; unknown tags, like null, give 0.
    Integer tmpVal = LayoutTagMap.idByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all; any other id gives null.
    String tmpVal = BrIdNames.nameById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base adapters mapper so its bindings are found alongside the ones here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs the first time getLayoutId touches the class, not when the outer class
   * loads.
   */
  private static class LayoutTagMap {
    final static HashMap<String, Integer> idByTag = new HashMap<String, Integer>(6);
    static {

      idByTag.put("layout-xhdpi/a_hormone_index_0", R.layout.a_hormone_index);

      idByTag.put("layout/activity_ask_info_0", R.layout.activity_ask_info);

      idByTag.put("layout/activity_coupon_select_0", R.layout.activity_coupon_select);

      idByTag.put("layout/empty_content_0", R.layout.empty_content);

      idByTag.put("layout/f_new_person_0", R.layout.f_new_person);

      idByTag.put("layout-xhdpi/title_back_0", R.layout.title_back);

      idByTag.put("layout/activity_baby_growth_0", R.layout.activity_baby_growth);

      idByTag.put("layout/activity_baby_info_0", R.layout.activity_baby_info);

      idByTag.put("layout/activity_baby_vaccine_0", R.layout.activity_baby_vaccine);

      idByTag.put("layout/activity_vaccine_content_0", R.layout.activity_vaccine_content);

      idByTag.put("layout/f_bbs_group_0", R.layout.f_bbs_group);

      idByTag.put("layout/hcg_trend_list_item_0", R.layout.hcg_trend_list_item);

      idByTag.put("layout/weight_main_fragment_0", R.layout.weight_main_fragment);

    }
  }

  /**
   * Holds one entry, id 0 named _all, filled on first use by convertBrIdToString.
   */
  private static class BrIdNames {
    final static SparseArray<String> nameById = new SparseArray<String>(2);
    static {
      nameById.put(0, "_all");
    }
  }
}

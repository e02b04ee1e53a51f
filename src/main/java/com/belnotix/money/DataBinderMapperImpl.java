/*
 * Turns layout resources into data-binding objects for their views. A layout resource id is first
 * mapped to a small index through a sparse table, and that index picks a binding class whose root
 * view's tag must equal an expected string. getLayoutId goes the other way, turning such a tag
 * string back into the resource id through a hash map. Both tables hold the same seven resource
 * ids and must be kept in step. collectDependencies adds two further mappers so that their layouts
 * can be resolved as well.
 */
package com.belnotix.money;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.BottomNavBindingImpl;
import app.ui.binding.ConstraintImageBindingImpl;
import app.ui.binding.ConstraintItemAltBindingImpl;
import app.ui.binding.ConstraintItemBindingImpl;
import app.ui.binding.EarnMoneyItemBindingImpl;
import app.ui.binding.EarnMoneyListBindingImpl;
import app.ui.binding.RecyclerListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTCASHSCRATCH = 2;

  private static final int LAYOUT_FRAGMENTCASHSLOT = 3;

  private static final int LAYOUT_FRAGMENTCASHSPIN = 4;

  private static final int LAYOUT_FRAGMENTCASHTASK = 5;

  private static final int LAYOUT_LAYOUTEARNMONEYITEM = 6;

  private static final int LAYOUT_WIDGETCASHMONEY = 7;

  // Maps layout resource ids to the local layout index used in the switch below
  public static final SparseIntArray layoutResIdToIndex;

  static {
    // The initial capacity of 7 equals the number of entries put below.
    SparseIntArray sparseIntArray = new SparseIntArray(7);
    layoutResIdToIndex = sparseIntArray;
    sparseIntArray.put(2131558450, LAYOUT_ACTIVITYMAIN);
    sparseIntArray.put(2131558579, LAYOUT_FRAGMENTCASHSCRATCH);
    sparseIntArray.put(2131558580, LAYOUT_FRAGMENTCASHSLOT);
    sparseIntArray.put(2131558581, LAYOUT_FRAGMENTCASHSPIN);
    sparseIntArray.put(2131558582, LAYOUT_FRAGMENTCASHTASK);
    sparseIntArray.put(2131558598, LAYOUT_LAYOUTEARNMONEYITEM);
    sparseIntArray.put(2131558843, LAYOUT_WIDGETCASHMONEY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.norroro.ads.sdk.DataBinderMapperImpl());
    result.add(new com.norroro.money.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the switch and falls through to return
    // null. For example, layoutId 2131558580 gives index 3, and a view tagged
    // "layout/fragment_cash_slot_0" then gets a ConstraintItemAltBindingImpl.
    int localizedLayoutId = layoutResIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares it to an expected string, so
      // an untagged view throws before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case requires an exact string match on the tag. Any other tag throws
          // IllegalArgumentException naming the layout and the tag received, rather than returning
          // null.
          if("layout/activity_main_0".equals(tag)) {
            return new BottomNavBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHSCRATCH: {
          if("layout/fragment_cash_scratch_0".equals(tag)) {
            return new ConstraintItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_scratch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHSLOT: {
          if("layout/fragment_cash_slot_0".equals(tag)) {
            return new ConstraintItemAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHSPIN: {
          if("layout/fragment_cash_spin_0".equals(tag)) {
            return new ConstraintImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_spin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHTASK: {
          if("layout/fragment_cash_task_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEARNMONEYITEM: {
          if("layout/layout_earn_money_item_0".equals(tag)) {
            return new EarnMoneyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_earn_money_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCASHMONEY: {
          if("layout/widget_cash_money_0".equals(tag)) {
            return new EarnMoneyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_cash_money is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutResIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether or not layoutId is known, this overload returns null once the tag check passes. Its
    // only other effect is the exception for an untagged first view of a known layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "not found" value given for an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. For example, "layout/widget_cash_money_0" gives
    // 2131558843, which getDataBinder maps to index 7.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class means, by Java class-initialization rules, that it is built
   * only when sKeys is first read.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys;

    static {
      sKeys = new HashMap<String, Integer>(7);
      sKeys.put("layout/activity_main_0", Integer.valueOf(2131558450));
      sKeys.put("layout/fragment_cash_scratch_0", Integer.valueOf(2131558579));
      sKeys.put("layout/fragment_cash_slot_0", Integer.valueOf(2131558580));
      sKeys.put("layout/fragment_cash_spin_0", Integer.valueOf(2131558581));
      sKeys.put("layout/fragment_cash_task_0", Integer.valueOf(2131558582));
      sKeys.put("layout/layout_earn_money_item_0", Integer.valueOf(2131558598));
      sKeys.put("layout/widget_cash_money_0", Integer.valueOf(2131558843));
    }
  }
}

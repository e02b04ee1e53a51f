/*
 * Turns a layout resource id and an inflated root view into the matching typed binding object for
 * thirty layouts, and maps each layout's view tag string back to its resource id. getDataBinder
 * looks the resource id up in layoutIds to get an index from 1 to 30, then checks that the root
 * view's tag is the one expected for that index before building the binding; getLayoutId goes the
 * other way through LayoutTagMap. The two static tables and the switch cover the same thirty
 * layouts and must be kept in step: a layout added to one but not the others is either never found
 * or rejected with an exception. No instance state is kept, so every instance answers the same.
 */
package com.norroro.money;

import app.binding.CardBindingImpl;
import app.binding.CornerCardBindingImpl;
import app.binding.CheckInListBinding;
import app.binding.CountdownPageBinding;
import app.binding.DetailPanelBinding;
import app.binding.EarnHomeValueBinding;
import app.binding.FragmentTaskListBinding;
import app.binding.FrameBaseBindingImpl;
import app.binding.FramePairBinding;
import app.binding.IconStripBinding;
import app.binding.IconTextBinding;
import app.binding.ImageFrameBinding;
import app.binding.ImageOverlayBinding;
import app.binding.LottieHeaderBinding;
import app.binding.LuckySpinBindingImpl;
import app.binding.ListPageBindingImpl;
import app.binding.LiteTextBinding;
import app.binding.MainGameBinding;
import app.binding.MoneyPageBinding;
import app.binding.MoneyToolbarPageBindingImpl;
import app.binding.PaypalPageBindingImpl;
import app.binding.ProgressInfoBinding;
import app.binding.RoundCardBindingImpl;
import app.binding.ScratchBinding;
import app.binding.ScratchRulesBinding;
import app.binding.ShapeCardBinding;
import app.binding.SlotMachineBinding;
import app.binding.TabPagerBindingImpl;
import app.binding.ToolbarBannerBinding;
import app.binding.TwoTextBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields of its own; all lookups go through the two static tables, which are filled once
 * when this class and its nested LayoutTagMap are first initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding index used by getDataBinder.
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 30 matches the thirty entries put below.
        layoutIds = new SparseIntArray(30);
        // Indexes run from 1 to 30 with no gaps and no repeats; 0 is left unused because
        // SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it
        // does not handle.
        layoutIds.put(2131558446, 1);
        layoutIds.put(2131558447, 2);
        layoutIds.put(2131558572, 3);
        layoutIds.put(2131558573, 4);
        layoutIds.put(2131558574, 5);
        layoutIds.put(2131558575, 6);
        layoutIds.put(2131558576, 7);
        layoutIds.put(2131558577, 8);
        layoutIds.put(2131558578, 9);
        layoutIds.put(2131558583, 10);
        layoutIds.put(2131558584, 11);
        layoutIds.put(2131558585, 12);
        layoutIds.put(2131558586, 13);
        layoutIds.put(2131558587, 14);
        layoutIds.put(2131558596, 15);
        layoutIds.put(2131558597, 16);
        layoutIds.put(2131558604, 17);
        layoutIds.put(2131558605, 18);
        layoutIds.put(2131558608, 19);
        layoutIds.put(2131558610, 20);
        layoutIds.put(2131558612, 21);
        layoutIds.put(2131558613, 22);
        layoutIds.put(2131558620, 23);
        layoutIds.put(2131558844, 24);
        layoutIds.put(2131558845, 25);
        layoutIds.put(2131558846, 26);
        layoutIds.put(2131558847, 27);
        layoutIds.put(2131558848, 28);
        layoutIds.put(2131558849, 29);
        layoutIds.put(2131558850, 30);
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // Mappers of the modules this one depends on. The methods here answer only for the thirty
        // layouts in layoutIds and return null or 0 for anything else, so every other layout has
        // to be resolved through one of these. None of those modules is part of this app, so the list is empty.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        // A new list is built on each call, so a caller that adds to it does not change what later
        // calls return.
        return result;
    }

    /**
     * Builds the binding for a single root view: resource id to index through layoutIds, then
     * index and tag to one binding class through the switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table comes back as 0 rather than throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        // For an unknown layout the view is never touched, so a missing tag is only an error for
        // one of the thirty known layouts.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is reported with a plain RuntimeException, separate from the
            // IllegalArgumentException each case throws for a tag that is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and otherwise throws
            // IllegalArgumentException naming the layout, using the name that sits between
            // "layout/" and "_0" in that tag; no case falls through to the next, and every index
            // from 1 to 30 has a case.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the string constant, so a tag that is not a String
                    // simply fails the match and ends in the throw below instead of raising a
                    // ClassCastException.
                    if ("layout/activity_cash_out_0".equals(tag)) {
                        return new PaypalPageBindingImpl(component, view);
                    }
                    // The received tag is joined into the message through its toString, so the
                    // message shows whatever object was actually set on the view.
                    throw new IllegalArgumentException("The tag for activity_cash_out is invalid. Received: " + tag);
                }
                // Example: getDataBinder(c, v, 2131558447) finds index 2; a view tagged
                // "layout/activity_exchange_0" yields a MoneyToolbarPageBindingImpl, while a view
                // tagged "layout/activity_cash_out_0" throws here even though that tag is the
                // valid one for case 1.
                case  2: {
                    if ("layout/activity_exchange_0".equals(tag)) {
                        return new MoneyToolbarPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_cash_out_0".equals(tag)) {
                        return new TwoTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cash_out is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_check_in_0".equals(tag)) {
                        return new ShapeCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialog_money_rating_0".equals(tag)) {
                        return new DetailPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_money_rating is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_receive_reward_0".equals(tag)) {
                        return new CountdownPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_receive_reward is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_reward_0".equals(tag)) {
                        return new FramePairBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_reward_collected_0".equals(tag)) {
                        return new LottieHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reward_collected is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_activity_0".equals(tag)) {
                        return new MoneyPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_earn_home_0".equals(tag)) {
                        return new MainGameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_earn_home is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_scratch_0".equals(tag)) {
                        return new ImageOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scratch is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_slot_0".equals(tag)) {
                        return new ImageFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_slot is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_spin_0".equals(tag)) {
                        return new FrameBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_spin is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_task_list_0".equals(tag)) {
                        return new FragmentTaskListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/layout_check_in_item_0".equals(tag)) {
                        return new RoundCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_check_in_item is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/layout_earn_home_value_0".equals(tag)) {
                        return new CornerCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_earn_home_value is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_main_game_0".equals(tag)) {
                        return new CardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_game is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/layout_money_toolbar_0".equals(tag)) {
                        return new ToolbarBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_money_toolbar is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/layout_paypal_card_0".equals(tag)) {
                        return new ProgressInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_paypal_card is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/layout_scratch_content_0".equals(tag)) {
                        return new IconStripBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_scratch_content is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/layout_scratch_reward_rule_0".equals(tag)) {
                        return new ScratchRulesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_scratch_reward_rule is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_scratch_rule_item_0".equals(tag)) {
                        return new IconTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_scratch_rule_item is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/layout_widget_check_in_0".equals(tag)) {
                        return new CheckInListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_widget_check_in is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/widget_money_0".equals(tag)) {
                        return new EarnHomeValueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_money is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/widget_reward_bubble_0".equals(tag)) {
                        return new LiteTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_reward_bubble is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/widget_scratch_0".equals(tag)) {
                        return new ScratchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_scratch is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/widget_slot_0".equals(tag)) {
                        return new SlotMachineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_slot is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/widget_spin_0".equals(tag)) {
                        return new LuckySpinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_spin is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/widget_task_0".equals(tag)) {
                        return new TabPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_task is invalid. Received: " + tag);
                }
                // Index 30 is the highest value put into layoutIds, so this is the last case the
                // lookup can reach.
                case  30: {
                    if ("layout/widget_today_progress_0".equals(tag)) {
                        return new ListPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_today_progress is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because each of the thirty cases
        // either returns a binding or throws.
        return null;
    }

    /**
     * Overload for a layout whose root is several views; for a known layout it checks the first
     * view's tag and then returns null whatever that tag is, because none of the thirty layouts
     * has a case here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before layoutId is looked at, so even a known layout
        // does not throw in this case.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the layout is not one of the thirty and
        // the tag is never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the element at index 0 is read; the tags of the other views are not checked,
            // and a null first element makes getTag throw a NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for every input that did not throw above, so this overload never builds a
        // binding.
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its layout resource id, with 0 meaning the
     * tag is unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives null here without reading LayoutTagMap at all, which also means that
        // call does not trigger the nested class's static initialization.
        Integer tmpVal = tag == null ? null : LayoutTagMap.layoutTagIds.get(tag);
        // The boxed Integer is unboxed only when non-null; example: "layout/widget_slot_0" gives
        // 2131558847, which layoutIds maps to index 27 and so to SlotMachineBinding, while a tag
        // such as "layout/widget_slot_1" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Kept in a nested class so its table is filled only when layoutTagIds is first read, not when
     * the outer class loads.
     */
    public static class LayoutTagMap {

        /**
         * final fixes only the reference; the entries are put by the static block below, one per
         * known layout.
         */
        public final static HashMap<String, Integer> layoutTagIds = new HashMap<>(30);

        static {
            // Keys are the exact strings the switch in getDataBinder compares against, and values
            // are the same ids used as keys in layoutIds, so each entry here pairs with one case
            // and one layoutIds entry.
            layoutTagIds.put("layout/activity_cash_out_0", 2131558446);
            layoutTagIds.put("layout/activity_exchange_0", 2131558447);
            layoutTagIds.put("layout/dialog_cash_out_0", 2131558572);
            layoutTagIds.put("layout/dialog_check_in_0", 2131558573);
            layoutTagIds.put("layout/dialog_money_rating_0", 2131558574);
            layoutTagIds.put("layout/dialog_receive_reward_0", 2131558575);
            layoutTagIds.put("layout/dialog_reward_0", 2131558576);
            layoutTagIds.put("layout/dialog_reward_collected_0", 2131558577);
            layoutTagIds.put("layout/fragment_activity_0", 2131558578);
            layoutTagIds.put("layout/fragment_earn_home_0", 2131558583);
            layoutTagIds.put("layout/fragment_scratch_0", 2131558584);
            layoutTagIds.put("layout/fragment_slot_0", 2131558585);
            layoutTagIds.put("layout/fragment_spin_0", 2131558586);
            layoutTagIds.put("layout/fragment_task_list_0", 2131558587);
            layoutTagIds.put("layout/layout_check_in_item_0", 2131558596);
            layoutTagIds.put("layout/layout_earn_home_value_0", 2131558597);
            layoutTagIds.put("layout/layout_main_game_0", 2131558604);
            layoutTagIds.put("layout/layout_money_toolbar_0", 2131558605);
            layoutTagIds.put("layout/layout_paypal_card_0", 2131558608);
            layoutTagIds.put("layout/layout_scratch_content_0", 2131558610);
            layoutTagIds.put("layout/layout_scratch_reward_rule_0", 2131558612);
            layoutTagIds.put("layout/layout_scratch_rule_item_0", 2131558613);
            layoutTagIds.put("layout/layout_widget_check_in_0", 2131558620);
            layoutTagIds.put("layout/widget_money_0", 2131558844);
            layoutTagIds.put("layout/widget_reward_bubble_0", 2131558845);
            layoutTagIds.put("layout/widget_scratch_0", 2131558846);
            layoutTagIds.put("layout/widget_slot_0", 2131558847);
            layoutTagIds.put("layout/widget_spin_0", 2131558848);
            layoutTagIds.put("layout/widget_task_0", 2131558849);
            // Thirty entries, matching the thirty keys of layoutIds; a tag added here without a
            // layoutIds entry would give an id that getDataBinder then treats as unknown.
            layoutTagIds.put("layout/widget_today_progress_0", 2131558850);
        }
    }
}

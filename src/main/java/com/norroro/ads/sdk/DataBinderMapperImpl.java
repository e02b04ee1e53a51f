/*
 * Maps three custom ad layouts to their binding classes. getDataBinder checks the layout id and
 * then the view's tag, and getLayoutId maps a tag back to its layout. The interstitial and reward
 * layouts share AcbCustomCountDownBinding, and the array form returns null for every layout.
 */
package com.norroro.ads.sdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norroro.money.R;

import databinding.AcbCustomAppOpenBinding;
import databinding.AcbCustomCountDownBinding;

/**
 * Mapper of the custom ad screens (com.norroro.ads.sdk.custom): their three layouts and bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts outside these three give null, meaning this mapper has no binding for them.
        if (layoutId != R.layout.act_acb_custom_app_open && layoutId != R.layout.act_acb_custom_interstitial
                && layoutId != R.layout.act_acb_custom_reward) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.act_acb_custom_app_open && "layout/act_acb_custom_app_open_0".equals(tag)) {
            return new AcbCustomAppOpenBinding(component, view);
        }
        if (layoutId == R.layout.act_acb_custom_interstitial && "layout/act_acb_custom_interstitial_0".equals(tag)) {
            return new AcbCustomCountDownBinding(component, view);
        }
        if (layoutId == R.layout.act_acb_custom_reward && "layout/act_acb_custom_reward_0".equals(tag)) {
            return new AcbCustomCountDownBinding(component, view);
        }
        // Reached when the id is one of the three but the tag names another layout or variant, for
        // example the app-open id with the tag layout/act_acb_custom_reward_0.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/act_acb_custom_app_open_0".equals(tag)) {
            return R.layout.act_acb_custom_app_open;
        }
        if ("layout/act_acb_custom_interstitial_0".equals(tag)) {
            return R.layout.act_acb_custom_interstitial;
        }
        if ("layout/act_acb_custom_reward_0".equals(tag)) {
            return R.layout.act_acb_custom_reward;
        }
        // 0 means the tag is not one of these layouts.
        return 0;
    }
}

// Stand-in for the AnyThink SDK's ATNativePrepareInfo: the views of a laid-out native ad and its
// clickable views, handed to NativeAd.prepare.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private View iconView;
    private View titleView;
    private View descView;
    private View mainImageView;
    private View adLogoView;
    private View ctaView;
    private List<View> clickViewList = new ArrayList<>();

    public View getIconView() { return iconView; }

    public void setIconView(View v) { iconView = v; }

    public View getTitleView() { return titleView; }

    public void setTitleView(View v) { titleView = v; }

    public View getDescView() { return descView; }

    public void setDescView(View v) { descView = v; }

    public View getMainImageView() { return mainImageView; }

    public void setMainImageView(View v) { mainImageView = v; }

    public View getAdLogoView() { return adLogoView; }

    public void setAdLogoView(View v) { adLogoView = v; }

    public View getCtaView() { return ctaView; }

    public void setCtaView(View v) { ctaView = v; }

    public List<View> getClickViewList() { return clickViewList; }

    public void setClickViewList(List<View> list) { clickViewList = list; }
}

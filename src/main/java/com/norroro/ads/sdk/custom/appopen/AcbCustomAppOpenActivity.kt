/*
 * Shows a custom app-open ad page that displays the host app's own icon and label, read from the
 * application info, and sends clicks on its rlOpen area to an AppOpenClickListener.
 */
package com.norroro.ads.sdk.custom.appopen

import ads.appopen.AppOpenClickListener
import ads.CustomAdActivity
import android.os.Bundle
import com.norroro.money.R
import app.core.CoreApplication
import databinding.AcbCustomAppOpenBinding

/**
 * 自定义开屏广告
 */
class AcbCustomAppOpenActivity : CustomAdActivity<AcbCustomAppOpenBinding>() {

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.act_acb_custom_app_open
    }

    override fun initData() {
        super.initData()
        binding.rlOpen.setOnClickListener(AppOpenClickListener(this, 0))
        // The icon and label come from the application context's info but are loaded through this
        // activity's package manager.
        binding.app.setImageDrawable(CoreApplication.getAppContext().getApplicationInfo().loadIcon(packageManager))
        binding.title.setText(CoreApplication.getAppContext().getApplicationInfo().loadLabel(packageManager))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}

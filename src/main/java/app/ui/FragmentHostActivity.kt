/*
 * Hosts a single fragment in a full-screen activity with a back button and a banner ad. initData
 * sets up the header and requests the banner, and showFragment swaps the content frame.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.R
import app.base.reflect.FullscreenActivity
import app.binding.FrameWrapperBinding
import app.viewmodel.ApplicationViewModel
import admanager.AdManager

public open class FragmentHostActivity : FullscreenActivity<FrameWrapperBinding, ApplicationViewModel>() {
    override fun initData() {
        binding.contentBinding.titleView.visibility = View.INVISIBLE
        binding.contentBinding.backButton.visibility = View.VISIBLE
        binding.contentBinding.backButton.setOnClickListener { finish() }
        // The banner is shown only when loading succeeded and the activity is not finishing, since
        // the callback may arrive after finish.
        AdManager.banner.load(this, { isReady: Boolean, errorCode ->
            if (isReady && !isFinishing) {
                AdManager.banner.show(binding.layoutBannerContainer, "game_banner")
            }
            Unit
        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_activity
    }

    fun showFragment(fragment: Fragment) {
        fragment.toString()
        @SuppressLint("CommitTransaction") val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        // replace removes any fragment already in contentFrame. commit runs asynchronously and
        // throws if called after state is saved.
        fragmentTransaction.replace(R.id.contentFrame, fragment).commit()
    }
}

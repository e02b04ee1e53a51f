package app.fragment

import android.content.res.Configuration
import android.os.Bundle
import app.fragment.state.FragmentListener
import app.fragment.state.FragmentWrapper
import androidx.fragment.app.Fragment

/**
 * Base class for fragments that load lazily once they become visible to the user.
 */
abstract class LazyLoadFragment :
    Fragment(), FragmentListener {

    public override fun initImmersionBar() {}

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun onLazyBeforeView() {}
    override fun onVisible() {}
    override fun onInvisible() {}
    override fun onLazyAfterView() {}
    override fun onDestroyed() {}

    /**
     * Keeps the created, activityCreated and lazyLoaded flags and the listener that these
     * callbacks drive.
     */
    val visibilityHelper = FragmentWrapper(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val helper = this.visibilityHelper
        helper.activityCreated = true
        val fragment = helper.fragment
        // onLazyAfterView runs at most once, at the first point where the fragment is visible and
        // its activity exists. setUserVisibleHint covers visibility that comes later.
        if (fragment != null && fragment.userVisibleHint) {
            // initImmersionBar runs before loading only when the listener has the bar enabled.
            if (helper.listener.immersionBarEnabled()) {
                helper.listener.initImmersionBar()
            }
            if (!helper.lazyLoaded) {
                helper.listener.onLazyAfterView()
                helper.lazyLoaded = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        if (fragment != null && fragment.userVisibleHint) {
            if (helper.listener.immersionBarEnabled()) {
                helper.listener.initImmersionBar()
            }
            helper.listener.onVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        // onLazyBeforeView runs once. If the fragment is hidden here, setUserVisibleHint runs it on
        // first visibility.
        if (fragment != null && fragment.userVisibleHint && !helper.created) {
            helper.listener.onLazyBeforeView()
            helper.created = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val helper = this.visibilityHelper
        // Every other callback checks fragment first, so clearing it turns them into no-ops after
        // destruction.
        helper.fragment = null
        helper.listener = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val fragment = this.visibilityHelper.fragment
        if (fragment != null) {
            // Show and hide become the visibility hint, so hide()/show() follow the same path as
            // paging.
            fragment.userVisibleHint = !hidden
        }
    }

    override fun onPause() {
        super.onPause()
        val helper = this.visibilityHelper
        // This checks only fragment, not visibility, so onInvisible also fires for a fragment that
        // is not visible.
        if (helper.fragment != null) {
            helper.listener.onInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        if (fragment != null && fragment.userVisibleHint) {
            helper.listener.onVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        if (fragment != null) {
            if (fragment.userVisibleHint) {
                if (!helper.created) {
                    helper.listener.onLazyBeforeView()
                    helper.created = true
                }
                // Before onActivityCreated only onLazyBeforeView runs here. After it, lazy load
                // happens once, then onVisible.
                if (helper.activityCreated && helper.fragment.userVisibleHint) {
                    if (helper.listener.immersionBarEnabled()) {
                        helper.listener.initImmersionBar()
                    }
                    if (!helper.lazyLoaded) {
                        helper.listener.onLazyAfterView()
                        helper.lazyLoaded = true
                    }
                    helper.listener.onVisible()
                }
            } else if (helper.activityCreated) {
                helper.listener.onInvisible()
            }
        }
    }

}

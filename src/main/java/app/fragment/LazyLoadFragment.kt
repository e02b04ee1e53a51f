package app.fragment

import android.content.res.Configuration
import android.os.Bundle
import app.fragment.state.FragmentListener
import app.fragment.state.FragmentWrapper
import androidx.fragment.app.Fragment as ContentFragment

/**
 * Base class for fragments that load lazily once they become visible to the user.
 */
abstract class LazyLoadFragment :
    ContentFragment(), FragmentListener {

    public override fun onStopped() {}

    override fun isReady(): Boolean {
        return true
    }

    override fun onCreated() {}
    override fun onResumed() {}
    override fun onPaused() {}
    override fun onLazyLoad() {}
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
        // onLazyLoad runs at most once, at the first point where the fragment is visible and its
        // activity exists. setUserVisibleHint covers visibility that comes later.
        if (fragment != null && fragment.userVisibleHint) {
            // onStopped runs before loading only when the listener reports ready.
            if (helper.listener.isReady()) {
                helper.listener.onStopped()
            }
            if (!helper.lazyLoaded) {
                helper.listener.onLazyLoad()
                helper.lazyLoaded = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        if (fragment != null && fragment.userVisibleHint) {
            if (helper.listener.isReady()) {
                helper.listener.onStopped()
            }
            helper.listener.onResumed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        // onCreated runs once. If the fragment is hidden here, setUserVisibleHint runs it on first
        // visibility.
        if (fragment != null && fragment.userVisibleHint && !helper.created) {
            helper.listener.onCreated()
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
        // This checks only fragment, not visibility, so onPaused also fires for a fragment that is
        // not visible.
        if (helper.fragment != null) {
            helper.listener.onPaused()
        }
    }

    override fun onResume() {
        super.onResume()
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        if (fragment != null && fragment.userVisibleHint) {
            helper.listener.onResumed()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val helper = this.visibilityHelper
        val fragment = helper.fragment
        if (fragment != null) {
            if (fragment.userVisibleHint) {
                if (!helper.created) {
                    helper.listener.onCreated()
                    helper.created = true
                }
                // Before onActivityCreated only onCreated runs here. After it, lazy load happens
                // once, then onResumed.
                if (helper.activityCreated && helper.fragment.userVisibleHint) {
                    if (helper.listener.isReady()) {
                        helper.listener.onStopped()
                    }
                    if (!helper.lazyLoaded) {
                        helper.listener.onLazyLoad()
                        helper.lazyLoaded = true
                    }
                    helper.listener.onResumed()
                }
            } else if (helper.activityCreated) {
                helper.listener.onPaused()
            }
        }
    }

}

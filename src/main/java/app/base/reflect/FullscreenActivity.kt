/*
 * Activity base that keeps the window free of a title and full screen with hidden system bars. It
 * reapplies this on every resume, in place of the status bar styling BaseActivity would do.
 */
package app.base.reflect

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import ads.findActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.viewmodel.ApplicationViewModel

abstract class FullscreenActivity<V : ViewDataBinding, VM : ApplicationViewModel> :
    BaseActivity<V, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, and BaseActivity.onCreate sets
        // the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        hideBottomUIMenu()
    }

    final override fun setupStatusBar() {
    }

    private fun hideBottomUIMenu() {
        // Both blocks act on the activity that findActivity returns for this; if it returns null
        // they do nothing.
        findActivity(this)?.let { activity ->
            if (activity is AppCompatActivity) {
                activity.supportActionBar?.hide()
                activity.actionBar?.hide()
            }
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        findActivity(this)?.let { activity ->
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}

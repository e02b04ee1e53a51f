/*
 * Base full-screen dialog that inflates a data-binding layout as its content and registers itself
 * on the default EventBus while attached. onCreate removes the title and calls initView before
 * binding exists. It then inflates and sets the layout, stretches the window, hides the system
 * bars and calls initData. An exception dismisses the dialog. Detaching from the window unbinds
 * the layout and unregisters from the bus.
 */
package app.base.reflect

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ads.unregisterSafely
import ads.registerSafely
import com.norroro.app.libcommon.R
import org.greenrobot.eventbus.EventBus

abstract class BaseDialog<V : ViewDataBinding>(context: Context) : AppCompatDialog(context, R.style.AppBaseDialog) {
    lateinit var binding: V

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
            initView()
            EventBus.getDefault().registerSafely(this)
            val dialogContext = context
            val layoutInflater = LayoutInflater.from(dialogContext)
            val layoutId = getLayoutId(savedInstanceState)
            this.binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
            setContentView(binding.root)
            // The attributes are edited and then assigned back, because the window applies them on
            // assignment; with no window nothing changes.
            val params = window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = params
            // Hides the navigation and status bars; sticky immersive lets a swipe show them
            // briefly before they hide again.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
        EventBus.getDefault().unregisterSafely(this)
    }

    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    open fun initView() {}

    abstract fun initData()

    // Dismiss listeners are ignored.
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
    }
}

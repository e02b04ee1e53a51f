/*
 * Base activity that binds a data-binding layout, builds its view model by reflection from the
 * subclass's type arguments, and registers itself on the default EventBus. onCreate runs in a
 * fixed order: bus registration, initView, ensureViewModel (which sets the content view, binding
 * and viewModel), setupStatusBar, then initData. Any exception in that chain is logged and the
 * activity finishes. initView therefore runs before binding and viewModel are assigned, while
 * setupStatusBar and initData can use both. onDestroy undoes the bus registration and unbinds the
 * layout.
 */
package app.base.reflect

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ads.unregisterSafely
import ads.registerSafely
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.ApplicationViewModel
import com.gyf.immersionbar.ImmersionBar
import com.norroro.app.libcommon.R
import app.debug.DebugLog
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewDataBinding, VM : ApplicationViewModel> : AppCompatActivity() {
    lateinit var binding: V
    lateinit var viewModel: VM

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            EventBus.getDefault().registerSafely(this)
            initView()
            ensureViewModel(savedInstanceState)
            setupStatusBar()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.d("TAGBaseActivity", "onCreate, Exception = $e")
            finish()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Exceptions are swallowed here, e.g. when binding was never set because onCreate failed
        // early; the bus lets the activity go first, so that case cannot keep it registered.
        try {
            EventBus.getDefault().unregisterSafely(this)
            binding.unbind()
        } catch (e: Exception) {
        }
    }

    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    open fun initView() {}

    open fun initData() {}

    /**
     * Neither writes to outState nor calls super, so no instance state is saved for this activity.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onSaveInstanceState(outState: Bundle) {
    }

    open fun setupStatusBar() {
        val tintBar = ImmersionBar.with(this)
        tintBar.statusBarDarkFont(true, 0.2f)
        tintBar.keyboardEnable(true)
        // Both lookups read binding, so this must run after ensureViewModel; findViewById returns
        // null when the layout lacks that id.
        tintBar.statusBarView(binding.root.findViewById<View>(R.id.status_bg))
        tintBar.titleBar(binding.root.findViewById<View>(R.id.toolbar))
        tintBar.init()
    }

    fun ensureViewModel(savedInstanceState: Bundle?) {
        val layoutId = getLayoutId(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, layoutId)
        val vmClass = vmClassFetcher
        // The view model class needs a constructor taking exactly an Application; otherwise
        // getDeclaredConstructor throws and onCreate finishes the activity.
        val viewModel = vmClass.getDeclaredConstructor(Application::class.java).newInstance(application)
        this.viewModel = viewModel
        binding.setVariable(0, this.viewModel)
    }

    // First ApplicationViewModel type argument found along the class hierarchy.
    private val vmClassFetcher: Class<VM>
        /**
         * Walks from the runtime class up through each superclass until null, reading each generic
         * superclass. For MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>, the
         * arguments are [ActivityMainBinding, MainViewModel] and MainViewModel is returned. If no
         * argument matches, first throws NoSuchElementException.
         */
        private get() {
            val viewModelClasses = generateSequence<Class<*>>(javaClass) {
                it.superclass
            }.map {
                it.genericSuperclass
            }.filter {
                it is ParameterizedType
            }.flatMap {
                (it as ParameterizedType).actualTypeArguments.asList()
            }

            val firstViewModelClass = viewModelClasses.first {
                it is Class<*> && ApplicationViewModel::class.java.isAssignableFrom(it)
            }
            return firstViewModelClass as Class<VM>
        }
}

/*
 * Base fragment that inflates a data-binding layout in onCreateView and creates its view model by
 * reflection from the subclass's type arguments. EventBus registration follows the view: it is
 * registered in onCreateView and unregistered, with unbinding, in onDestroyView. After the view
 * exists, onViewCreated runs ensureViewModel, initData and initView in that order, so both hooks
 * can use binding and viewModel. An exception in that chain finishes the host activity.
 */
package app.base.reflect

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ads.unregisterSafely
import ads.registerSafely
import app.fragment.LazyLoadFragment
import app.viewmodel.ApplicationViewModel
import com.gyf.immersionbar.ImmersionBar
import com.norroro.app.libcommon.R
import app.debug.DebugLog
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : ViewDataBinding, VM : ApplicationViewModel> : LazyLoadFragment() {
    lateinit var binding: V
    lateinit var viewModel: VM

    override fun initImmersionBar() {
        val tintBar = ImmersionBar.with(this)
        tintBar.statusBarDarkFont(true, 0.2f)
        tintBar.keyboardEnable(true)
        // Reads binding, so this only works after onCreateView has assigned it.
        tintBar.statusBarView(binding.root.findViewById<View>(R.id.status_bg))
        tintBar.titleBar(binding.root.findViewById<View>(R.id.toolbar))
        tintBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(inflater, container, savedInstanceState),
            container,
            false
        )
        EventBus.getDefault().registerSafely(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            ensureViewModel()
            initData()
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.d("BaseFragment", "onViewCreated, Exception = $e")
            activity?.finish()
        }
    }

    abstract fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    open fun initData() {}

    open fun initView() {
        // Overrides that skip super lose this options menu setting.
        setHasOptionsMenu(true)
    }

    open fun ensureViewModel() {
        // First ApplicationViewModel type argument found along the class hierarchy.
        val viewModelClasses = generateSequence<Class<*>>(javaClass) {
            it.superclass
        }.map {
            it.genericSuperclass
        }.filter {
            it is ParameterizedType
        }.flatMap {
            (it as ParameterizedType).actualTypeArguments.asList()
        }
        // Same type-argument walk as in BaseActivity: for HomeFragment :
        // BaseFragment<FragmentHomeBinding, HomeViewModel> it picks HomeViewModel, and no match
        // throws NoSuchElementException.
        val targetViewModelClass = viewModelClasses.first {
            it is Class<*> && ApplicationViewModel::class.java.isAssignableFrom(it)
        } as Class<VM>
        // A fresh instance is built each time the view is created, so view model state does not
        // survive onDestroyView.
        viewModel = targetViewModelClass.getDeclaredConstructor(Application::class.java)
            .newInstance(requireActivity().application)
        binding.setVariable(0, viewModel)
    }
}

/*
 * Base for data-bound widgets: on creation it registers with the default EventBus, binds the
 * widget's view, finds its view model class among the subclass's generic arguments, fetches the
 * view model from the host activity's store, sets it on the binding and then runs the init hooks.
 * Destruction unregisters from EventBus.
 */
package com.norroro.app.libcommon.ui.base.view

import ads.unregisterSafely
import ads.registerSafely
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.norroro.app.libwidgets.Widget
import org.greenrobot.eventbus.EventBus
import app.viewmodel.ApplicationViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseWidget<V : ViewDataBinding, VM : ApplicationViewModel> : Widget() {

    lateinit var binding: V

    lateinit var viewModel: VM


    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().registerSafely(this)

        binding = requireNotNull(DataBindingUtil.bind<V>(view)) { "binding is null" }

        // Looks up the view model class among the generic type arguments of the class hierarchy
        val viewModelType = sequence<Type?> {
            // Walks up from the runtime subclass, so intermediate generic base classes are
            // searched too.
            var clazz: Class<*>? = this@BaseWidget.javaClass
            while (clazz != null) {
                yield(clazz.genericSuperclass)
                clazz = clazz.superclass
            }
        }
            .flatMap { (it as? ParameterizedType)?.actualTypeArguments?.asSequence() ?: emptySequence() }
            .filter { it is Class<*> }
            .first {
                // first throws NoSuchElementException when no type argument is an
                // ApplicationViewModel subclass.
                it is Class<*> && ApplicationViewModel::class.java.isAssignableFrom(it)
            }

        val activity = context
        require(activity is ComponentActivity) { "Error" }
        // Activity-scoped store: widgets in one activity share an instance per view model class.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory
        ).get(viewModelType as Class<VM>)

        binding.setVariable(0, viewModel)

        // Hooks run after binding and viewModel are set, so overrides can use both.
        onInitView()
        onInitData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterSafely(this)
    }

    open fun onInitView() {}
    open fun onInitData() {}
}

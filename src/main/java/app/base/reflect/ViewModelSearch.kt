/*
 * Lazily walks the given widget's class chain upward, producing each class's generic superclass,
 * so declared type arguments can be read level by level.
 */
package app.base.reflect

import androidx.databinding.ViewDataBinding
import app.viewmodel.ApplicationViewModel
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import java.lang.reflect.Type

internal class ViewModelSearch(
        widget: BaseWidget<ViewDataBinding, ApplicationViewModel>) {
    private val widget: BaseWidget<ViewDataBinding, ApplicationViewModel> = widget

    // Yields the generic superclass of every class in the widget's hierarchy, nearest first
    fun search(): Sequence<Type?> = sequence {
        var clazz: Class<*>? = widget::class.java
        while (true) {
            clazz!!
            yield(clazz.genericSuperclass)
            clazz = clazz.superclass
            // Stops after Object, whose generic superclass is yielded as null.
            clazz ?: break;
        }
    }
}

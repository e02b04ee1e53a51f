/*
 * Generic dialog base typed by its data binding, adding nothing to BaseDialog.
 */
package app.ui

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.base.reflect.BaseDialog

public abstract class BaseBindingDialog<V : ViewDataBinding>(context: Context) : BaseDialog<V>(context) {
}

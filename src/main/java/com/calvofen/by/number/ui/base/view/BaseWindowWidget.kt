/*
 * An abstract base that adds nothing to BaseWidget and only fixes the view model bound to
 * ApplicationViewModel.
 */
package com.calvofen.by.number.ui.base.view

import androidx.databinding.ViewDataBinding
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import app.viewmodel.ApplicationViewModel

abstract class BaseWindowWidget<V: ViewDataBinding, VM: ApplicationViewModel> :
    BaseWidget<V, VM>()

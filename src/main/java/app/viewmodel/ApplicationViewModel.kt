package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.q_2

/**
 * AndroidViewModel needs the Application, so instances must come from an Application-aware
 * factory.
 */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application) {
    // Live data holders created together with the model
    init {
        q_2<Any>()
        q_2<Any>()
        q_2<Any>()
    }
}

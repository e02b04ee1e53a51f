package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * AndroidViewModel needs the Application, so instances must come from an Application-aware
 * factory.
 */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application) {
    // Live data holders created together with the model
    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}

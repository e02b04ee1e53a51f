package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the fonts of FontConfig.fontMap and keeps them by name.
 */
class FontLoader {
    val typefaces = HashMap<String, Typeface>()

    fun load(context: Context, fontMap: Map<String, Int>) {
        fontMap.forEach { (name, resId) ->
            ResourcesCompat.getFont(context, resId)?.let { typefaces[name] = it }
        }
    }

    companion object {
        private var instance: FontLoader? = null

        @JvmStatic
        @Synchronized
        fun init() {
            if (instance == null) {
                instance = FontLoader()
            }
        }

        @JvmStatic
        fun getInstance(): FontLoader = instance ?: throw IllegalStateException("FontLoader.init() not called")
    }
}

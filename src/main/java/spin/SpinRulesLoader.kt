/*
 * Reads the spin rules JSON asset through the application context as UTF-8 text and has Gson turn
 * it into a list of LuckySpinRule.
 */
package spin

import android.content.Context
import app.core.CoreApplication
import com.google.gson.Gson
import com.norroro.money.ui.spin.LuckySpinRule

object SpinRulesLoader : () -> List<LuckySpinRule> {
    override fun invoke(): List<LuckySpinRule> {
        val jsonFile = "game/spin.json"
        val context: Context = CoreApplication.context
        val stream = context.assets.open(jsonFile)
        // use closes the asset stream even if reading throws.
        val texts = String(stream.use { it.readBytes() }, Charsets.UTF_8)

        // Parse to list data
        val gson = Gson()
        val listType = LuckySpinRuleListType().type
        return gson.fromJson(texts, listType)
    }
}

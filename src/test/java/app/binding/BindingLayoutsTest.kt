/*
 * Checks under Robolectric that the app's data-binding layouts inflate through DataBindingUtil
 * into their generated binding classes. One activity, built per test instance, supplies the
 * inflater and the resources. inflate() gives each layout a throwaway FrameLayout parent without
 * attaching it. The mapper test walks the layout ids held in two binding mapper tables. For each
 * binding it reflects over every View or binding field up the class chain to ViewDataBinding and
 * asserts that none is null.
 */
package app.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belnotix.money.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A fresh FrameLayout parent with attachToRoot false lets the root take layout params from a
     * parent without being added to it. The result is nullable, so callers assert it before use.
     */
    private fun inflate(layoutId: Int): ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, FrameLayout(activity), false)

    @Test
    fun resourceAndBindingResolveThroughGeneratedR() {
        assertTrue(activity.getString(R.string.app_name).isNotEmpty())
        val binding = inflate(R.layout.dialog_cash_out)
        assertTrue(binding is TwoTextBindingImpl)
        // assertTrue does not smart-cast, so this explicit cast is what exposes title.
        binding as TwoTextBinding
        assertNotNull(binding.title)
        // bind() on a root that is already bound returns the binding stored on it, so getting the
        // same instance shows the root is tagged with its binding.
        assertSame(binding, DataBindingUtil.bind<TwoTextBinding>(binding.root))
    }

    @Test
    fun everyMapperLayoutInflatesIntoItsBindingWithEveryViewBound() {
        val tables = listOf(
            com.belnotix.money.DataBinderMapperImpl.layoutResIdToIndex,
            com.norroro.money.DataBinderMapperImpl.layoutIds
        )
        // Counts the layouts over both tables together.
        var count = 0
        for (table: SparseIntArray in tables) {
            for (i in 0 until table.size()) {
                val id = table.keyAt(i)
                val name = activity.resources.getResourceEntryName(id)
                val binding = inflate(id)
                assertNotNull("no binding for $name", binding)
                var type: Class<*>? = binding!!.javaClass
                // Walking up from the generated class also checks fields declared in the binding's
                // parent classes. The walk stops before ViewDataBinding's own fields.
                while (type != null && type != ViewDataBinding::class.java) {
                    for (field in type.declaredFields) {
                        if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                            // Generated view fields need not be public, so reflection must be
                            // granted access first.
                            field.isAccessible = true
                            assertNotNull("$name: ${field.name}", field.get(binding))
                        }
                    }
                    type = type.superclass
                }
                count++
            }
        }
        // 37 is the total number of layout ids across both tables, so adding or removing a binding
        // layout changes it.
        assertEquals(37, count)
    }

    @Test
    fun theEarnHomeGameFrameIsItsInnerFrame() {
        val binding = inflate(R.layout.fragment_earn_home) as MainGameBinding
        assertEquals(R.id.layout_game_frame, binding.gameFrame.id)
    }
}

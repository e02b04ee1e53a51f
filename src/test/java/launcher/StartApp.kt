/*
 * Drives the app from system properties: push becomes a launch extra, tab picks a
 * bottom-navigation item to tap, screen names the PNG path and tree turns on a view-hierarchy
 * dump. After setup, the main looper's clock is moved ahead so delayed work runs. Then the
 * activity window and any dialog still showing are drawn into one bitmap, and their shown texts
 * are printed in that order.
 */
package launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnotix.money.ui.MainActivity
import com.belnotix.money.ui.view.BottomNavigation
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app the way Android would, with Robolectric as the host: the real CashApplication from
 * the manifest, then MainActivity through create, start and resume. It lets the main looper run past
 * the splash, optionally taps a tab, then prints the texts a user sees and writes a picture of the
 * screen. Not a test: it asserts nothing and the normal test run leaves it out.
 *
 *   mvn -B -q test -Dtest=StartApp [-Dtab=0..3] [-Dpush='{"push_id":"p1","title":"t","content":"c"}']
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // The property's text is passed unparsed as the notification_key_content extra, so
        // MainActivity sees it on its first create.
        System.getProperty("push")?.let { intent.putExtra("notification_key_content", it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // idleFor moves the looper's clock ahead seven seconds and runs every task due by then,
        // delayed posts included.
        looper.idleFor(Duration.ofSeconds(7))
        // A tab value that is not a number is ignored; an index past the last item gives null from
        // getChildAt, so nothing is clicked.
        System.getProperty("tab")?.toIntOrNull()?.let { tab ->
            val navigation = activity.findViewById<BottomNavigation>(com.belnotix.money.R.id.bottom_navigation)
            (navigation.getChildAt(0) as? ViewGroup ?: navigation).let { items ->
                items.getChildAt(tab)?.performClick()
            }
            looper.idleFor(Duration.ofSeconds(2))
        }
        // The activity window always comes first and sets the bitmap size; the newest dialog joins
        // only while it is still showing.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            canvas.save()
            // Each window is centred on the first. For a 720x1280 screen and a 600x400 dialog the
            // shift is (60, 440). save and restore undo the shift before the next window is drawn.
            canvas.translate(((screen.width - window.width) / 2).toFloat(), ((screen.height - window.height) / 2).toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // A relative path resolves against the working directory; PNG is lossless, so the quality
        // argument of 100 has no effect.
        val out = File(System.getProperty("screen", "target/screen.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${out.absolutePath}")
        // Only the activity window is dumped, and hidden views are included.
        if (System.getProperty("tree") != null) dump(activity.window.decorView, "")
        println("Visible texts:")
        windows.forEach { printTexts(it) }
    }

    private fun dump(view: View, indent: String) {
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height} vis=${view.visibility} alpha=${view.alpha} bg=${view.background}")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

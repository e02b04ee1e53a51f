/*
 * Test helper that starts MainActivity as at app launch, switches to the tasks page and reads the
 * rows of its RecyclerView. Database and network work run on real threads while Robolectric's main
 * looper stays paused. settle and waitFor therefore alternate short looper idles with real sleeps,
 * so posted results reach the UI. start waits for the first task row, so callers get a controller
 * whose list is already bound.
 */
package app.tasks.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reward.WelcomeRewardStore
import com.belnotix.money.R
import com.belnotix.money.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app as a user does and opens the tasks tab through the bottom navigation. */
object TasksTab {

    fun start(): ActivityController<MainActivity> {
        // The day's welcome reward counts as shown, so the balance stays what the test stored.
        WelcomeRewardStore.PREF_LAST_SHOW_WELCOME_REWARD.value = System.currentTimeMillis()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Six seconds let the splash and other delayed start-up posts finish before the navigation
        // item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        controller.get().requireViewById<View>(R.id.navigationItem4).performClick()
        waitFor("task rows") { row(controller.get(), 1) != null }
        return controller
    }

    /**
     * Fails if the tasks fragment has not been created or has no view yet.
     */
    fun page(activity: MainActivity): View = activity.taskFragment!!.requireView()

    /**
     * Returns null when no holder is laid out at that adapter position, for example when it is
     * scrolled away. Callers then scroll and wait before reading.
     */
    fun row(activity: MainActivity, position: Int): View? =
        page(activity).requireViewById<RecyclerView>(R.id.rv_task_list)
            .findViewHolderForAdapterPosition(position)?.itemView

    fun text(view: View?, id: Int): String = view!!.requireViewById<TextView>(id).text.toString()

    /** Lets pending start-up work finish (the app's task start-up, database calls in flight). */
    fun settle() {
        // 40 rounds of 20 ms looper time and a 5 ms real sleep: 800 ms of looper time and at least
        // 200 ms of wall time.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** Runs the main looper until cond holds; database and network work runs on real threads. */
    fun waitFor(what: String, cond: () -> Boolean) {
        // 10_000_000_000 ns is ten seconds of wall time. After that, check throws an
        // IllegalStateException that names what was awaited.
        val deadline = System.nanoTime() + 10_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // cond is tested after each idle, so a condition that already holds returns after a
            // single 20 ms step.
            if (cond()) return
            check(System.nanoTime() < deadline) { "timed out waiting for $what" }
            Thread.sleep(5)
        }
    }
}

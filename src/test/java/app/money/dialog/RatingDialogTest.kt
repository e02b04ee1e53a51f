/*
 * Drives RatingDialog.showIfEligible against the session index and the rated and disliked
 * preferences. It counts the RatingDialogs that Robolectric has recorded as shown. The first phase
 * sets each blocking condition in turn and expects no dialog. Only after all of them are cleared
 * does one appear, and a second call on the same day adds none. The main looper is idled before
 * each count so that any posted show has run.
 */
package app.money.dialog

import android.os.Looper
import app.session.SessionTracker
import app.tasks.ui.TasksTab
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.slot.SlotWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import slot.RewardCallback

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    private fun ratingsShown() = ShadowDialog.getShownDialogs().count { it is RatingDialog }

    @Test
    fun ratingShowsOnceADayFromTheThirdSessionUnlessRatedOrDisliked() {
        val activity = TasksTab.start().get()
        // A slot win under 1 cash asks for no rating.
        SessionTracker.sessionIndexPreference.value = 3
        RewardCallback(Reward(Reward.Source.SLOT, Reward.Type.CASH, 0.5f, 1, true), SlotWidget()).invoke(true)
        // Session 2 is below the third session, so this call must not show.
        SessionTracker.sessionIndexPreference.value = 2
        RatingDialog.showIfEligible(activity)
        SessionTracker.sessionIndexPreference.value = 3
        // A stored rating blocks the dialog even at session 3.
        RatingDialog.PREF_RATING_US_RATED.value = true
        RatingDialog.showIfEligible(activity)
        RatingDialog.PREF_RATING_US_RATED.value = false
        RatingDialog.PREF_RATING_US_DISLIKE.value = true
        RatingDialog.showIfEligible(activity)
        // All four attempts above must have added nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ratingsShown())

        RatingDialog.PREF_RATING_US_DISLIKE.value = false
        // Session 3 with both flags cleared is the first eligible case.
        RatingDialog.showIfEligible(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ratingsShown())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Not a second time the same day.
        RatingDialog.showIfEligible(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ratingsShown())
    }
}

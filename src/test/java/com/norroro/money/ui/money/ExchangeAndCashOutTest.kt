/*
 * Checks the two pages opened from the balance header. Tapping item 0 or 1 starts ExchangeActivity
 * or CashOutActivity, and the test builds that activity from the started intent to read its
 * bindings. Each page reads the stored user asset when it is built. So setting userAssetPref
 * before building a second page from the same intent changes what that page shows.
 */
package com.norroro.money.ui.money

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.money.dialog.CashTipDialog
import app.reward.AssetService
import app.tasks.ui.TasksTab
import com.belnotix.money.R
import com.belnotix.money.ui.MainActivity
import com.norroro.money.data.model.UserAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExchangeAndCashOutTest {

    /** Taps a header item (0 exchange, 1 cash) and returns the activity it starts. */
    private fun tapHeader(activity: MainActivity, item: Int): Intent {
        val header = TasksTab.page(activity).requireViewById<ViewGroup>(R.id.cash_widget_container).getChildAt(0) as ViewGroup
        header.getChildAt(item).performClick()
        // Robolectric records started activities instead of launching them. nextStartedActivity
        // takes the oldest recorded intent, or null if there is none, in which case the component
        // check in the caller throws.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun exchangeShowsTheTokensAsCashAndNeedsTokens() {
        AssetService.userAssetPref.value = UserAsset(20000f, 0f)
        val intent = tapHeader(TasksTab.start().get(), 0)
        assertEquals(ExchangeActivity::class.java.name, intent.component!!.className)
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        // 20000 tokens show as 2.00 with two decimals; with zero tokens the page shows 0.00 and
        // disables the button.
        assertEquals("2.00", exchange.binding.subtitle.text.toString())
        assertTrue(exchange.binding.exchangeButton.isEnabled)

        AssetService.userAssetPref.value = UserAsset(0f, 0f)
        val empty = Robolectric.buildActivity(ExchangeActivity::class.java, intent).setup().get()
        assertEquals("0.00", empty.binding.subtitle.text.toString())
        assertFalse(empty.binding.exchangeButton.isEnabled)
    }

    @Test
    fun cashOutShowsFourTiersWhatIsMissingAndATierOpensTheTip() {
        AssetService.userAssetPref.value = UserAsset(0f, 250f)
        val intent = tapHeader(TasksTab.start().get(), 1)
        assertEquals(CashOutActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(CashOutActivity::class.java, intent).setup().get().binding
        val tiers = listOf(page.cardOne, page.cardTwo, page.cardThree, page.cardFour)
        assertEquals(listOf("1000", "2000", "3000", "5000"), tiers.map { it.valueText.text.toString() })
        // With 250 cash, the first tier of 1000 lacks 750.00, and its bar stands at 250 / 1000 =
        // 25 percent.
        assertEquals("750.00 to go", page.amount.text.toString())
        assertEquals(View.VISIBLE, page.cardOne.progressLayout.visibility)
        assertEquals(25, page.cardOne.progressBar.progress)

        page.cardThree.cashOutButton.performClick()
        val tip = ShadowDialog.getLatestDialog() as CashTipDialog
        assertTrue(tip.isShowing)
        assertEquals("You still need 750.00 to cash out", tip.binding.subtitle.text.toString())
    }
}

/*
 * Checks that the balance header on the tasks page follows the stored user asset. It seeds
 * userAssetPref, starts the app through TasksTab and reads the header's two value texts. It then
 * shows reward dialogs and waits until each shown value catches up; item 0 holds tokens and item 1
 * holds cash.
 */
package com.belnotix.money.ui.money

import android.view.ViewGroup
import android.widget.TextView
import app.reward.AssetService
import app.reward.RewardDialog
import app.tasks.ui.TasksTab
import app.tasks.ui.TasksTab.waitFor
import com.belnotix.money.R
import com.belnotix.money.ui.MainActivity
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.UserAsset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceHeaderTest {

    /**
     * Goes from the header container's first child to item [item] and reads its value text.
     * requireViewById throws when a view is missing, so a layout change fails here rather than
     * returning empty text.
     */
    private fun value(activity: MainActivity, item: Int): String {
        val header = TasksTab.page(activity).requireViewById<ViewGroup>(R.id.cash_widget_container).getChildAt(0) as ViewGroup
        return (header.getChildAt(item) as ViewGroup).requireViewById<TextView>(R.id.tv_item_value).text.toString()
    }

    @Test
    fun headerShowsTheTokensAndCashAfterARewardIsCredited() {
        AssetService.userAssetPref.value = UserAsset(0f, 12.5f)
        val activity = TasksTab.start().get()
        assertEquals("0", value(activity, 0))
        assertEquals("$12.50", value(activity, 1))

        RewardDialog.show(activity, Reward(Reward.Source.TASK, Reward.Type.TOKEN, 300f, 1, true))
        waitFor("token balance") { value(activity, 0) == "300" }
        RewardDialog.show(activity, Reward(Reward.Source.TASK, Reward.Type.CASH, 1.5f, 1, true))
        // Cash and tokens are credited separately: 12.50 plus 1.5 shows as $14.00, while the token
        // value stays at the 300 credited before.
        waitFor("cash balance") { value(activity, 1) == "$14.00" }
        assertEquals("300", value(activity, 0))
    }
}

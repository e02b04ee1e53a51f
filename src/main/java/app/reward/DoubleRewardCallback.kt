/*
 * On success, disables further doubling, adds the obtained reward's count to the total and redraws
 * the view; false is ignored.
 */
package app.reward

class DoubleRewardCallback(private val view: RewardReceivedView) : (Boolean) -> Unit{
    override fun invoke(result: Boolean) {
        if (result){
            view.canDoubleReward = false
            view.accumulatedCount += view.obtainedReward!!.count
            view.updateRewardContent()
            view.refreshConfirmView()
        }
    }
}

/*
 * Runs the doubled-reward flow as a suspend function of a scope. It shows the fullscreen ad on the
 * main thread and waits for one answer. Only when that answer is true does it credit the doubled
 * reward on the IO dispatcher, and then it reports back on the main thread.
 */
package app.reward

import admanager.AdManager
import com.norroro.money.data.model.Reward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The "double" path: shows the rewarded ad and credits the doubled reward only when the ad's
 * reward arrived. The result (credited or not) goes to callback on the main thread; a failure
 * shows a toast.
 */
class DoubleRewardCoroutine(
    private val callback: (Boolean) -> Unit,
    private val doubledReward: Reward,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rewarded = withContext(Dispatchers.Main) {
            // The isActive checks stop a second ad callback from resuming a continuation that has
            // already resumed, which would throw. For example, a failed show resumes false and the
            // later close callback is ignored.
            suspendCancellableCoroutine<Boolean> { continuation ->
                AdManager.showFullscreen(PLACEMENT, { shown ->
                    // An ad that cannot be shown ends the wait with no reward.
                    if (!shown && continuation.isActive) continuation.resume(false)
                }, null) { earned ->
                    // On close the ad tells whether its reward arrived.
                    if (continuation.isActive) continuation.resume(earned)
                }
            }
        }
        // The && short-circuits, so when no reward arrived the service is never called and result
        // is false.
        val result = rewarded && withContext(Dispatchers.IO) {
            RewardService.obtainRewardNow(doubledReward)
        }
        // The failure toast and the callback get the same final result, on the main thread,
        // including the not-rewarded case.
        withContext(Dispatchers.Main) {
            ToastOnFailure(result)
            callback(result)
        }
    }

    companion object {
        const val PLACEMENT = "reward_double"
    }
}

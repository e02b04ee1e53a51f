/*
 * Wraps a caller's callback so that the final result depends on a shared success flag, not on the
 * result each child reports.
 */
package ads.requester

import ads.Ad
import ads.AdLoadCallback
import ads.LoadResult
import kotlin.jvm.internal.Ref

/**
 * 封装加载广告结果的转发逻辑
 * 这个类用于拦截广告加载的结果，并根据是否成功加载广告来决定最终的加载结果。
 */
class ResultForwarder(
    private val group: GroupRequester,
    private val success: Ref.BooleanRef,
    private val listener: AdLoadCallback?
) : AdLoadCallback {
    /**
     * 广告加载结束时回调
     */
    override fun onLoadFinished(result: LoadResult) {
        // 根据广告加载是否成功来决定最终结果
        val finalResult = if (success.element) LoadResult.LoadSuccess else LoadResult.LoadError(2)
        group.logger.log("load, onAdLoaded, finalResult = $finalResult")
        // Example: a child finishes with LoadError(3) after an earlier onAdLoaded set the flag, so
        // LoadSuccess is forwarded; with no ad loaded, error 2 is sent.
        listener?.onLoadFinished(finalResult)
    }

    /**
     * 当广告成功加载时回调
     */
    override fun onAdLoaded(list: List<Ad>): Boolean {
        group.logger.log("load, onAdLoaded")
        success.element = true
        listener?.onAdLoaded(list)
        return true
    }
}

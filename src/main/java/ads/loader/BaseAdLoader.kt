/*
 * Keeps a per-placement pool of loaded ads ordered by AdComparator and hands them to waiting
 * listeners or to poll and peek callers. load queues a softly held listener with its wanted count
 * and serves it from the pool at once. tryTakeAdFromCache runs again as new ads arrive, keeping
 * each listener queued until its count is met. poll and peek purge invalid ads first, then weigh
 * the pool's best ad against an associated manager's best ad by cpm. Refills are scheduled through
 * preload on a main-thread handler.
 */
package ads.loader

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.config.AcbAdStrategyConfigService
import app.coroutine.CacheTask
import app.session.ActivityStateChangeEvent
import app.session.SessionTracker
import app.tasks.AdRegistry
import app.timesync.TagLogBuffer
import ads.Ad
import ads.AdLoadCallback
import ads.AdManager
import ads.LoadResult
import ads.registerSafely
import ads.requester.GroupRequester
import com.norroro.ads.AcbAdPlacement
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.SoftReference
import java.util.PriorityQueue
import org.greenrobot.eventbus.ThreadMode

abstract class BaseAdLoader(val placement: AcbAdPlacement) : AdManager {
    /**
     * Tags every line with the placement's name and type, so output from several placements can be
     * told apart.
     */
    val logger = TagLogBuffer("LiteAdsTAG").apply {
        tags.addAll(arrayOf("AcbLoader", placement.name, placement.type))
    }
    /**
     * The head is the ad that peek and poll treat as best under AdComparator; iteration order is
     * not sorted, so listeners are served from a sorted copy.
     */
    val adCachePool = PriorityQueue(11, AdComparator)
    /**
     * Soft references let a waiting listener and its Context be reclaimed; cleared entries are
     * dropped in tryTakeAdFromCache.
     */
    val cachedListeners = ArrayList<SoftReference<LoadListenerPair>>()
    var adStrategy = GroupRequester(placement)

    /**
     * Stops load from starting a second refill; AdLoaderCallback.onLoadFinished resets it when a
     * round ends.
     */
    var isLoading: Boolean = false
    protected val handler: Handler

    init {
        EventBus.getDefault().registerSafely(this)
        // Main looper, so delayed CacheTasks run on the main thread.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Returning null means an associated ad reaches poll's caller only where a subclass overrides
     * this.
     */
    protected open fun wrapAd(ad: Ad): Ad? {
        return null
    }

    /**
     * Expired ads are purged before the new listener is served, and a refill starts at once unless
     * one is already running.
     */
    override fun load(context: Context, count: Int, listener: AdLoadCallback?) {
        logger.log("load, listener = $listener")
        checkAvailableAd()
        listener?.also {
            cachedListeners.add(SoftReference(LoadListenerPair(context, it, count)))
            tryTakeAdFromCache()
        }
        logger.log("load, try supplement, isLoading = $isLoading")
        if (!isLoading) {
            preload(0)
        }
    }

    override fun preload(intervalTime: Int) {
        logger.log("supplement, intervalTime = $intervalTime")
        // Cancels anything pending so repeated calls reschedule instead of stacking; intervalTime
        // 30 posts the task 30000 ms later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(CacheTask(
            this, 2
        ), intervalTime * 1000L)
    }

    override fun poll(): Ad? {
        logger.log("fetch ")
        var acbAd: Ad? = null
        // Expired ads are purged first, so the comparison below uses the best ad still valid.
        checkAvailableAd()
        // -1.0 marks an empty side so any real cpm beats it; ties go to the own pool.
        val adCpm = adCachePool.peek()?.cpm ?: -1.0
        val associated = getAssociatedManager()
        val associatedAd = associated?.peek()
        val associatedAdCpm = associatedAd?.cpm ?: -1.0
        logger.log("fetch, adCpm = $adCpm  associatedAdCpm = $associatedAdCpm")
        if (adCpm == -1.0 && associatedAdCpm == -1.0) {
            preload()
        } else if (adCpm >= associatedAdCpm) {
            logger.log("fetchFromSelf")
            acbAd = adCachePool.poll()
            logger.log("fetchFromSelf, acbAd = $acbAd")
            preload()
        } else {
            associatedAd?.also { acbAd = wrapAd(it) }
        }
        logger.log("fetch, acbAd = $acbAd")

        return acbAd
    }

    /**
     * 移除并销毁失效的广告, 有移除时返回 true
     */
    fun checkAvailableAd(): Boolean {
        logger.log("checkAvailableAd, before  adCachePool size = ${adCachePool.size}")
        // Collected first and removed after, because removing from the queue inside its forEach
        // would break the iterator.
        val unAvailableAd = ArrayList<Ad>()
        adCachePool.forEach {
            if (!it.isValid()) unAvailableAd.add(it)
        }
        unAvailableAd.forEach {
            logger.log("checkAvailableAd, remove and destroy ad  = $it")
            it.destroy()
            adCachePool.remove(it)
        }
        logger.log("checkAvailableAd, after  adCachePool size = ${adCachePool.size}")
        return unAvailableAd.isNotEmpty()
    }

    private fun getAssociatedManager(): AdManager? {
        // Null unless adAssociated exists, its switch is on and sessionIndex has reached
        // safeSession; safeSession 3 with sessionIndex 2 gives null.
        val strategyItem = AcbAdStrategyConfigService.currentAdStrategy?.adAssociated ?: return null
        val configLogger = AcbAdStrategyConfigService.logger
        configLogger.log("canAdAssociated, strategyItem = $strategyItem ")
        val strategy = strategyItem.switch
        val safeSession = strategyItem.safeSession
        val sessionIndex: Int = SessionTracker.sessionIndexPreference.value
        val source = sessionIndex >= safeSession
        val canAdAssociated = strategy && source
        configLogger.log("canAdAssociated, result = $canAdAssociated strategy = $strategy, source = $source")
        return if (canAdAssociated) {
            return placement.associated?.let { AdRegistry.getManager(it) }
        } else {
            null
        }
    }

    /**
     * Serves listeners in queue order, each with up to count best ads from a sorted copy; the pool
     * loses them only if onAdLoaded returns true. A met count brings LoadSuccess and removal;
     * otherwise count shrinks, e.g. 3 wanted with 2 available leaves 1 to wait for.
     */
    fun tryTakeAdFromCache() {
        logger.log("tryTakeAdFromCache, cachedListener size = ${cachedListeners.size}")
        val removeListeners = ArrayList<SoftReference<LoadListenerPair>>()
        run breakLoop1@{
            cachedListeners.forEach {
                logger.log("tryTakeAdFromCache, ad cache size = ${adCachePool.size}")
                // An empty pool ends the loop; the remaining listeners stay queued and the
                // removals collected so far still apply.
                if (adCachePool.isEmpty()) {
                    return@breakLoop1
                }
                // Null means the reference was cleared; the elvis below queues such entries for
                // removal.
                val listenerPair = it.get()
                logger.log("tryTakeAdFromCache, listenerPair = $listenerPair")
                listenerPair?.apply l@{
                    val listener = listener
                    val resultAdList = adCachePool.sortedWith(AdComparator).take(count)

                    val result = listener.onAdLoaded(resultAdList)

                    logger.log("tryTakeAdFromCache, consume ad, result = $result")

                    if (result) {
                        adCachePool.removeAll(resultAdList)
                    }

                    logger.log("tryTakeAdFromCache, finish onAdLoaded, resultAdList size = ${resultAdList.size}  result = $result  ad cache size = ${adCachePool.size}")

                    if (resultAdList.size >= count) {
                        // LoadSuccess through onLoadFinished tells the listener its request is
                        // complete.
                        listener.onLoadFinished(LoadResult.LoadSuccess)
                        removeListeners.add(it)
                    } else {
                        count -= resultAdList.size
                    }

                } ?: removeListeners.add(it)
            }
        }
        // Deferred so the list is not changed while forEach walks it.
        cachedListeners.removeAll(removeListeners)
        logger.log("tryTakeAdFromCache, removeListeners size = ${removeListeners.size}   cachedListener size = ${cachedListeners.size}   adCachePool size = ${adCachePool.size} ")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleActivityStateChangeEvent(event: ActivityStateChangeEvent) {
        val activity = event.activity ?: return
        // Only state 5, logged as destroy, is handled: listeners whose context is a finishing
        // Activity are failed via LoadFailure.report and dropped, while other contexts stay
        // queued.
        when (event.state) {
            5 -> {
                logger.log("handleActivityStateChangeEvent  --> ${activity} destroy")
                val removeListeners = ArrayList<SoftReference<LoadListenerPair>>()

                cachedListeners.forEach {
                    val context = it.get()?.context
                    if (context != null) {
                        if (context is Activity) {
                            if (context.isFinishing) {
                                it.get()?.listener?.let { listener -> LoadFailure.report(3, listener) }
                                removeListeners.add(it)
                            }
                        }
                    }
                }

                cachedListeners.removeAll(removeListeners)

                logger.log("checkAvailableListener, removeListeners size = ${removeListeners.size}   cachedListeners size = ${cachedListeners.size}")
            }
        }
    }

    override fun peek(): Ad? {
        logger.log("peek Ad")
        checkAvailableAd()
        var acbAd = adCachePool.peek()
        val associatedManager = getAssociatedManager()
        val associatedAdPeekAd = associatedManager?.peek()

        val acbAdCpm = acbAd?.cpm ?: -1.0
        val associatedAdCpm = associatedAdPeekAd?.cpm ?: -1.0

        logger.log("peek, acbAd = $acbAd, associatedAd = $associatedAdPeekAd")

        // The associated ad is chosen only with a strictly higher cpm.
        val peekAd = if (acbAdCpm == -1.0 && associatedAdCpm == -1.0) {
            null
        } else {
            if (acbAdCpm >= associatedAdCpm) {
                acbAd
            } else {
                if (associatedAdCpm > acbAdCpm) {
                    associatedAdPeekAd
                } else {
                    null
                }
            }
        }

        // A refill is requested whenever the own pool's best cpm is not positive, including an
        // empty pool, even if an associated ad is returned.
        if (acbAdCpm <= 0) {
            preload()
        }
        logger.log("peek Ad, peekAd = $peekAd}")

        return peekAd
    }
}

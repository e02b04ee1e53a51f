/*
 * Hosts the main screen. During setup it lays a splash view over the root; when the splash ends,
 * it decides on a once-a-day welcome reward, then handles any push, the update check and an ad. A
 * bottom navigation bar switches among four fragment pages, each created lazily, kept in a field,
 * and shown or hidden through one fragment manager. Push intents, whether from launch or from
 * onNewIntent, turn into a push reward dialog. Task click events from EventBus move the bar to the
 * matching page, and the activity publishes itself in SessionStorage for its lifetime.
 */
package com.belnotix.money.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import util.DateUtils

import ads.findRootView
import ads.manager.AdPrefs
import app.analytics.Analytics
import app.base.reflect.FullscreenActivity
import app.ui.binding.BottomNavBinding
import callback.CopperAdCallback
import callback.PushRewardCallback
import callback.WelcomeRewardCallback
import app.update.UpdateAvailableListener
import com.belnotix.money.R
import com.google.gson.Gson
import com.norroro.money.data.model.Reward
import com.norroro.money.notification.PushItem
import app.locale.LocaleUtils
import app.core.CoreApplication
import event.TaskClickEvent
import org.greenrobot.eventbus.Subscribe
import ads.manager.UtilityHelper
import ads.listener.CopperLoadListener
import app.tasks.ui.ScratchMoneyPage
import app.tasks.ui.SlotMoneyPage
import app.tasks.ui.SpinMoneyPage
import app.tasks.ui.TaskListFragment
import app.tasks.AdRegistry
import app.reward.AssetService
import app.reward.RewardService
import app.reward.WelcomeRewardStore
import app.reward.RewardDialog
import app.session.SessionStorage
import app.splash.SplashDismissAction
import app.splash.SplashView
import app.update.UpdateCheckAction
import update.UpdateChecker
import app.viewmodel.ApplicationViewModel

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面 Activity — 底部 Tab 切换 Fragment。
 */
class MainActivity : FullscreenActivity<BottomNavBinding, ApplicationViewModel>() {

    /**
     * Each page fragment is created on its first visit in gotoPageAt and then reused, so switching
     * tabs keeps a page's state instead of rebuilding it.
     */
    var scratchFragment: Fragment? = null
    var slotFragment: Fragment? = null
    var spinFragment: Fragment? = null
    var taskFragment: Fragment? = null
    /**
     * Starts at -1, which matches no tab, so the first selection always gets past the same-tab
     * check in gotoPageAt.
     */
    var currentTab = -1

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_main

    override fun initData() {

        // 显示开屏
        val rootView = findRootView(this)
        if (rootView != null) {
            // Any splash view already tagged under the root is removed through
            // SplashView.removeSplashView before a new one with the same tag is built and added.
            var splashView = rootView.findViewWithTag<SplashView>("view_splash_tag")
            if (splashView != null) SplashView.removeSplashView(this)

            splashView = SplashView(this)
            splashView.tag = "view_splash_tag"
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            splashView.layoutParams = params
            splashView.splashFinishListener = SplashDismissAction(this) {
                val activity = this
                var welcomeReward: Reward? = null

                // 当天首次进入发欢迎奖励
                val lastWelcomeTime = WelcomeRewardStore.PREF_LAST_SHOW_WELCOME_REWARD.value
                val now = System.currentTimeMillis()
                val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
                // lastWelcomeTime is formatted as yyyy-MM-dd in the app locale and compared with
                // today. A stored time of 0 formats to a day around 1970, so a first launch counts
                // as a new day.
                val isToday = DateUtils.isSameDay(now, format, format.format(Date(lastWelcomeTime)))

                if (!isToday) {
                    // 尝试获取欢迎奖励
                    val currentWelcomeTimes = WelcomeRewardStore.welcomeRewardTimesPref.value
                    // The built-in reward is tried only while the welcome counter is zero or
                    // below. For example, with maxCash 200 it is worth 200 * 0.05 = 10 cash. If it
                    // fails isValid it is marked lost, and a missing or lost reward falls back to
                    // RewardService.obtainReward.
                    if (currentWelcomeTimes <= 0) {
                        welcomeReward = Reward(
                            Reward.Source.WELCOME,
                            Reward.Type.CASH,
                            AssetService.getAppAsset().maxCash * 0.05f,
                            Reward.STATE_ASSIGNED,
                            true
                        )
                        if (!welcomeReward.isValid()) {
                            welcomeReward.isWin = false
                        }
                    }
                    if (welcomeReward == null || !welcomeReward.isWin) {
                        welcomeReward = RewardService.obtainReward(Reward.Source.WELCOME)
                    }
                }

                // If a welcome reward was already shown today, welcomeReward stays null and no
                // dialog appears. In that case the launch push is handled at once (the update
                // check runs once a day, with the day's welcome dialog).
                if (welcomeReward != null) {
                    // The dialog callback, not this block, runs push handling, the Play
                    // update-info request and, when the reward was not won, the splash-finish gold
                    // ad. All of these wait until the callback fires.
                    RewardDialog.show(
                        this,
                        welcomeReward,
                        listener = WelcomeRewardCallback(this) { isWin ->
                            handlePushIntent(activity.intent)
                            // 检查应用更新
                            UpdateChecker
                            val updateAction = UpdateCheckAction(activity)
                            val appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity)
                            val task = appUpdateManager.appUpdateInfo
                            // UpdateAvailableListener runs only when the appUpdateInfo task
                            // succeeds; no failure listener is attached here.
                            task.addOnSuccessListener(UpdateAvailableListener(updateAction))
                            if (!isWin) {
                                UtilityHelper.tryShowGoldAd("POSITION_SPLASH_FINISH")
                            }
                        }
                    )
                } else {
                    handlePushIntent(activity.intent)
                }
            }
            rootView.addView(splashView)
        }

        // 底部 Tab 点击回调
        binding.bottomNavigation.itemCallback = { position: Int ->
            gotoPageAt(this, position)
        }

        // 默认选中 slot Tab
        if (TextUtils.equals("slot", "slot")) {
            // Index 1 is the slot page in gotoPageAt.
            binding.bottomNavigation.selectItem(1)
        } else {
            binding.bottomNavigation.selectItem(INITIAL_TAB_INDEX)
        }
    }

    /**
     * Returns at once if the tab is already current. Otherwise it records the tab and creates that
     * page's fragment with empty arguments on first use; any position other than 0, 1 or 2 opens
     * the task page. It then clears the tab's badge, logs page_switch with the page name, and in
     * one transaction hides the existing pages and shows or adds the chosen one.
     */
    private fun gotoPageAt(activity: MainActivity, newTab: Int) {
        if (activity.currentTab == newTab) return
        activity.currentTab = newTab

        var fragment: Fragment? = null
        val pageName = when (newTab) {
            0 -> {
                if (activity.scratchFragment == null) {
                    activity.scratchFragment = ScratchMoneyPage().apply {
                        arguments = Bundle()
                    }
                }
                fragment = activity.scratchFragment
                "scratch"
            }
            1 -> {
                if (activity.slotFragment == null) {
                    activity.slotFragment = SlotMoneyPage().apply {
                        arguments = Bundle()
                    }
                }
                fragment = activity.slotFragment
                "slot"
            }
            2 -> {
                if (activity.spinFragment == null) {
                    activity.spinFragment = SpinMoneyPage().apply {
                        arguments = Bundle()
                    }
                }
                fragment = activity.spinFragment
                "spin"
            }
            else -> {
                if (activity.taskFragment == null) {
                    activity.taskFragment = TaskListFragment().apply {
                        arguments = Bundle()
                    }
                }
                fragment = activity.taskFragment
                "task"
            }
        }

        // 清除该 Tab 的角标
        val item = activity.binding.bottomNavigation.layoutItemViews.get(newTab)
        item?.setBadgeNumber(0)
        Analytics.logEvent("page_switch", "page", pageName)

        if (fragment != null) {
            val trans = activity.supportFragmentManager.beginTransaction()
            // Every existing page is hidden, the target included, and the target is shown again in
            // the same transaction, so only the target ends up visible.
            if (activity.scratchFragment != null) trans.hide(activity.scratchFragment!!)
            if (activity.slotFragment != null) trans.hide(activity.slotFragment!!)
            if (activity.spinFragment != null) trans.hide(activity.spinFragment!!)
            if (activity.taskFragment != null) trans.hide(activity.taskFragment!!)

            // A fragment that is already added is simply shown; a new one is added to contentFrame
            // with its class name as tag. commitAllowingStateLoss lets the switch go through even
            // after state has been saved, but then the change can be lost on restore.
            if (fragment.isAdded) {
                trans.show(fragment).commitAllowingStateLoss()
            } else {
                trans.add(R.id.contentFrame, fragment, fragment.javaClass.name)
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
            // executePendingTransactions applies the switch immediately rather than on a later
            // main-loop pass. It is skipped once the activity is destroyed.
            if (!activity.isDestroyed()) {
                activity.supportFragmentManager.executePendingTransactions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity is stored before super.onCreate, so it is already set while the base class
        // creates the screen. It is cleared in onDestroy after super has run.
        SessionStorage.activity = this
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        SessionStorage.activity = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent delivered to the existing activity goes through the same push handling as
        // the launch intent.
        handlePushIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // contentFrame 不可见时加载 copper 广告
        if (binding.contentFrame.visibility != View.VISIBLE) {
            val listener = CopperAdCallback(this)
            // 触发单例初始化
            AdPrefs
            AdRegistry.getManager("copper")
                ?.load(this, 1, CopperLoadListener(listener))
        }
    }

    /**
     * Returns without doing anything if there is no intent, no notification_key_content extra, or
     * the JSON parses to null. The reward starts as RewardService.createReward. If the last push
     * reward was not today, a built-in reward worth maxCash * 0.001 replaces it (e.g. 200 gives
     * 0.2), unless the built-in one fails isValid.
     */
    fun handlePushIntent(intent: Intent?) {
        if (intent == null) return
        val content = intent.getStringExtra("notification_key_content") ?: return
        val pushItem = Gson().fromJson(content, PushItem::class.java) ?: return

        // 处理推送奖励
        val lastPushTime = WelcomeRewardStore.PREF_LAST_SHOW_PUSH_REWARD.value
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
        val isToday = DateUtils.isSameDay(now, format, format.format(Date(lastPushTime)))

        var pushReward = RewardService.createReward(Reward.Source.PUSH, Reward.Type.CASH)
        if (!isToday) {
            val freshReward = Reward(
                Reward.Source.PUSH,
                Reward.Type.CASH,
                AssetService.getAppAsset().maxCash * 0.001f,
                Reward.STATE_ASSIGNED,
                true
            )
            pushReward = if (!freshReward.isValid()) {
                RewardService.createReward(Reward.Source.PUSH, Reward.Type.CASH)
            } else {
                freshReward
            }
            if (!pushReward.isValid()) {
                pushReward.isWin = false
            }
        }
        // An invalid reward is marked lost before it is shown. The last-push time is reset to now
        // whether or not a built-in reward was used, so a second push on the same day keeps the
        // createReward result.
        if (!pushReward.isValid()) {
            pushReward.isWin = false
        }
        WelcomeRewardStore.PREF_LAST_SHOW_PUSH_REWARD.value = System.currentTimeMillis()

        val listener = PushRewardCallback(pushReward, this)
        RewardDialog.show(this, pushReward, listener = listener)

        try {
            val notificationManager =
                CoreApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is cancelled by the hash of pushItem.pushId, so it only matches a
            // notification posted under that same id. A NullPointerException from this lookup is
            // printed and ignored, and the dialog already shown stays up.
            notificationManager.cancel(pushItem.pushId.hashCode())
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread for each TaskClickEvent the bus delivers to this activity. Wheel ids
     * select tab 2, slot ids tab 1 and scratch ids tab 0; any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTaskPlayEvent(event: TaskClickEvent) {
        val id = event.taskId
        when (id) {
            "task_id_bonus_wheel", "task_id_daily_wheel" -> binding.bottomNavigation.selectItem(2)
            "task_id_bonus_slot", "task_id_daily_slot" -> binding.bottomNavigation.selectItem(1)
            "task_id_bonus_scratch", "task_id_daily_scratch" -> binding.bottomNavigation.selectItem(0)
        }
    }

    companion object {
        /**
         * This is the tab for the else branch in initData; index 0 is the scratch page in
         * gotoPageAt.
         */
        const val INITIAL_TAB_INDEX = 0
    }
}

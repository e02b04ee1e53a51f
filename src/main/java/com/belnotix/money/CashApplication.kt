/*
 * Sets up the app when its process starts. In the main process it loads fonts, forces several
 * singletons to initialise, assigns the HTTP hosts and headers, launches the startup coroutine,
 * registers ad placements and the ad session tracker, creates the notification channel and
 * schedules timed pushes. Every process, main or not, then hands this application and a
 * StartupPlaceholder listener to the sync module before starting it. onTerminate unregisters this
 * application from EventBus, in the main process only.
 */
package com.belnotix.money

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import adconfig.AdConfig
import admanager.AdManager
import ads.unregisterSafely
import ads.registerSafely
import ads.manager.AdFacade
import ads.manager.AdPrefs
import ads.manager.AdSessionTracker
import com.belnotix.money.ui.MainActivity
import app.locale.LocaleUtils
import app.core.CoreApplication
import app.debug.DebugLog
import typeface.FontConfig
import app.update.UtilityHelperApp
import app.http.HeaderInterceptor
import network.NetworkConfig
import network.RequestHeaders
import placement.AdPlacements
import app.tasks.AdRegistry
import app.notify.PushScheduler
import app.timesync.NtpTimeSync
import push.PushStartTask
import router.ActivityRouter
import startup.initTask
import kotlinx.coroutines.launch
import startup.StartupPlaceholder
import util.SyncAccountHolder
import sync.SyncSettings
import typeface.FontConfigurator
import typeface.FontLoader

/**
 * 应用入口 — 初始化所有 SDK、配置参数、启动推送调度。
 */
class CashApplication : CoreApplication() {

    init {
        // 初始化 AppCompat 相关静态状态
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        // 仅主进程初始化 SDK
        if (LocaleUtils.isMainProcess()) {
            // 字体配置器初始化
            if (FontConfigurator.instance == null) {
                // Double-checked locking. The outer null test skips the lock once the instance
                // exists. The inner test stops two threads that both passed the outer test from
                // each creating a configurator.
                synchronized(FontConfigurator::class.java) {
                    if (FontConfigurator.instance == null) {
                        FontConfigurator.instance = FontConfigurator()
                    }
                }
            }
            // The instance is non-null here because the block above assigned it. The lock on it
            // serialises font loading with any other code that synchronises on the same
            // configurator.
            val configurator = FontConfigurator.instance!!
            val fontMap = FontConfig.fontMap
            synchronized(configurator) {
                // Fonts are loaded only when FontConfig supplies a non-empty map. A null or empty
                // map skips FontLoader entirely, but the end of init is still logged.
                if (fontMap != null && fontMap.size > 0) {
                    FontLoader.init()
                    FontLoader.getInstance().load(this, fontMap)
                }
                Log.d("FontConfigurator", "init end.")
            }

            // 触发单例初始化
            NetworkConfig
            // Server-time sync: registers for activity events and refreshes the offset hourly
            NtpTimeSync

            // 服务地址配置
            UtilityHelperApp.pendingUrl = "http://service.example"
            // The hosts and default headers are assigned before initTask is launched below, so
            // they are already in place when the coroutine starts.
            HeaderInterceptor.baseUrl = "https://cdn.example"
            HeaderInterceptor.extraHeaders = RequestHeaders.defaults

            // 启动初始化任务
            DebugLog.scope().launch { initTask() }

            // 初始化广告位
            AdPrefs
            // A copy of the configured placements is spread into register as varargs, so
            // AdConfig.PLACEMENTS itself is not passed to the call.
            val placements = AdConfig.PLACEMENTS.copyOf()
            AdRegistry.logger.log("initPlacement")
            AdPlacements.register(*placements)
            // This uses the ads extension registerSafely rather than the plain EventBus register.
            // AdSessionTracker is registered once per main-process start.
            org.greenrobot.eventbus.EventBus.getDefault().registerSafely(AdSessionTracker)

            // Configure AdManager with AdFacade and the main activity class
            AdManager.delegate = AdFacade
            // From here on, AdManager forwards to AdFacade, and the router is told which class is
            // the main screen.
            ActivityRouter.mainActivityClass = MainActivity::class.java

            // 创建推送通道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only from API 26, so older devices skip this block.
                // The id channel_money_msg is fixed, while the visible name comes from resources.
                // Creating a channel whose id already exists does not add a second channel.
                val channelName = CoreApplication.context.getString(R.string.channel_money_msg)
                val channel = NotificationChannel(
                    "channel_money_msg",
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                val notificationManager =
                    CoreApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            // 延迟启动推送调度器，并登记各时段推送
            Handler(Looper.getMainLooper()).postDelayed(PushStartTask, 2000L)
            // PushStartTask is posted to the main looper to run 2000 ms later, while these four
            // schedulePush calls run at once. Only push_money_8 passes true.
            PushScheduler.schedulePush("push_money_8", 8, true)
            PushScheduler.schedulePush("push_money_12", 12, false)
            PushScheduler.schedulePush("push_money_16", 16, false)
            PushScheduler.schedulePush("push_money_20", 20, false)
        }

        // 同步模块初始化
        val startupCallback = StartupPlaceholder()
        // This runs in every process, not only the main one. The sync holder and settings receive
        // this application, and the placeholder becomes the sync listener before start() is
        // called.
        SyncAccountHolder.application = this
        SyncSettings.context = this
        SyncSettings.listener = startupCallback
        SyncAccountHolder.start()
    }

    override fun onTerminate() {
        super.onTerminate()
        if (LocaleUtils.isMainProcess()) {
            org.greenrobot.eventbus.EventBus.getDefault().unregisterSafely(this)
        }
    }
}

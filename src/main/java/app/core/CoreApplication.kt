/*
 * At startup in the main process, records the first installed version and time, detects version
 * changes, resolves a device identifier, then registers a network receiver and lifecycle callbacks
 * and starts the Flurry, AppsFlyer and Adjust SDKs. The device identifier is the telephony IMEI or
 * MEID when it can be read. Otherwise it comes from a provider reused from
 * CommonUtils.deviceIdProvider, or picked once by manufacturer, brand and system properties, with
 * GMS, HMS and a final fallback provider tried in that order. The companion context is assigned
 * first and is read by NetworkChangeReceiver, so it must be set before the lazy receiver is built.
 * onTerminate removes the session callbacks and the receiver.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.R
import app.appinfo.LaunchRecorder
import app.timesync.StorageKeys
import app.common.CommonUtils
import ads.registerSafely
import app.deviceid.DeviceIdProvider
import app.deviceid.DeviceIdentifier
import app.deviceid.vendor.AsusDeviceIdProvider
import app.deviceid.vendor.CoolpadDeviceIdProvider
import app.deviceid.vendor.FallbackDeviceIdProvider
import app.deviceid.vendor.FreemeDeviceIdProvider
import app.deviceid.vendor.GmsDeviceIdProvider
import app.deviceid.vendor.HmsDeviceIdProvider
import app.deviceid.vendor.HuaweiDeviceIdProvider
import app.deviceid.vendor.LenovoDeviceIdProvider
import app.deviceid.vendor.NubiaDeviceIdProvider
import app.deviceid.vendor.OppoDeviceIdProvider
import app.deviceid.vendor.SamsungDeviceIdProvider
import app.deviceid.vendor.VivoDeviceIdProvider
import app.deviceid.vendor.XiaomiDeviceIdProvider
import org.greenrobot.eventbus.EventBus
import app.session.SessionTracker
import app.meizu.MeizuDeviceIdProvider
import app.platform.SdkSupport
import util.AsciiEncoder
import app.prize.PrizeDeviceIdProvider
import app.locale.LocaleUtils
import config.ConfigManager
import app.util.AppsFlyerEventListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import java.util.Locale
import com.flurry.android.FlurryAgent

open class CoreApplication : Application() {

    /**
     * Static holder for the Application context; because it is lateinit, reading it before
     * onCreate assigns it throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var context: Context

        /**
         * Same value as context, exposed to Java callers under the method name appContext.
         */
        val appContext: Context
            @JvmName("appContext") get() = context

        @JvmStatic
        fun getAppContext(): Context = context
    }

    /**
     * Lazy, so the receiver is first built at registerReceiver, after context is set; its init
     * reads CoreApplication.context and the connectivity service.
     */
    private val networkReceiver by lazy { NetworkChangeReceiver() }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other work so that companion readers, including the network
        // receiver, see a valid context.
        context = this
        // All remaining setup runs only in the main process; other processes get only the context
        // assignment.
        if (LocaleUtils.isMainProcess()) {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val firstVersionCode = StorageKeys.firstVersionCode
            // A negative stored value is treated as unset, so only the first launch writes the
            // version code and later upgrades keep the original.
            if (firstVersionCode.value < 0L) {
                firstVersionCode.value = packageInfo.versionCode.toLong()
            }
            val firstInstallTime = StorageKeys.firstInstallTime
            if (firstInstallTime.value < 0L) {
                firstInstallTime.value = System.currentTimeMillis()
            }

            val currentVersionName = StorageKeys.currentVersionName.value
            val currentVersionCode = StorageKeys.currentVersionCode.value
            // A null versionName becomes "" so that it compares cleanly with the stored string.
            val newVersionName = packageInfo.versionName ?: ""
            val newVersionCode = packageInfo.versionCode
            // A change in either name or code counts as an update; e.g. stored "1.2"/12 against
            // installed "1.3"/13 stores the new pair and posts an event carrying both pairs.
            if (currentVersionName != newVersionName || currentVersionCode != newVersionCode) {
                StorageKeys.currentVersionName.value = newVersionName
                StorageKeys.currentVersionCode.value = newVersionCode
                // No event when no earlier version was stored
                if (!(currentVersionName.isEmpty() && currentVersionCode == 0)) {
                    // Sticky, so subscribers that register later still receive the most recent
                    // update event.
                    EventBus.getDefault().postSticky(
                        AppUpdateEvent(currentVersionName, currentVersionCode, newVersionName, newVersionCode)
                    )
                }
            }

            val identifier = DeviceIdentifier.Holder.INSTANCE
            // Set before any provider fetches into this identifier.
            identifier.context = this
            val sdkInt = Build.VERSION.SDK_INT
            var imei: String? = ""
            // The IMEI is read only below Android Q. From M to P the runtime READ_PHONE_STATE
            // grant is required, while below M no check is made. e.g. SDK 28 without the grant
            // skips this block, and imei stays "".
            if (sdkInt < Build.VERSION_CODES.Q && (sdkInt < Build.VERSION_CODES.M ||
                        checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)
            ) {
                try {
                    val telephonyManager = getSystemService("phone") as TelephonyManager
                    imei = telephonyManager.imei
                    if (TextUtils.isEmpty(imei)) {
                        // MEID is used when the device reports no IMEI, as on CDMA phones.
                        imei = telephonyManager.meid
                    }
                } catch (e: Exception) {
                    imei = ""
                } catch (e: Error) {
                    imei = ""
                }
            }
            // A non-empty IMEI or MEID becomes the device ID, and no vendor provider is involved.
            if (!TextUtils.isEmpty(imei)) {
                identifier.deviceId = imei
            } else {
                var provider = CommonUtils.deviceIdProvider
                if (provider == null) {
                    val manufacturer = Build.MANUFACTURER
                    // Pick a vendor-specific provider from manufacturer, brand and ROM properties
                    val created: DeviceIdProvider? = when {
                        // Branches are tested in order and the first match wins; e.g. brand
                        // "Redmi" selects the Xiaomi provider, and brand "Honor" selects the
                        // Huawei one.
                        manufacturer.equals("LENOVO", ignoreCase = true) ||
                                Build.BRAND.equals("LENOVO", ignoreCase = true) ||
                                Build.BRAND.equals("ZUK", ignoreCase = true) ||
                                manufacturer.equals("MOTOLORA", ignoreCase = true) ||
                                Build.BRAND.equals("MOTOLORA", ignoreCase = true) -> LenovoDeviceIdProvider(this)
                        manufacturer.equals("MEIZU", ignoreCase = true) ||
                                Build.BRAND.equals("MEIZU", ignoreCase = true) ||
                                Build.DISPLAY.uppercase(Locale.getDefault()).contains("FLYME") -> MeizuDeviceIdProvider(this)
                        manufacturer.equals("NUBIA", ignoreCase = true) ||
                                Build.BRAND.equals("NUBIA", ignoreCase = true) -> NubiaDeviceIdProvider(this)
                        manufacturer.equals("XIAOMI", ignoreCase = true) ||
                                Build.BRAND.equals("XIAOMI", ignoreCase = true) ||
                                Build.BRAND.equals("REDMI", ignoreCase = true) ||
                                !TextUtils.isEmpty(AsciiEncoder.getSystemProperty("ro.miui.ui.version.name", "")) ||
                                manufacturer.equals("BLACKSHARK", ignoreCase = true) ||
                                Build.BRAND.equals("BLACKSHARK", ignoreCase = true) -> XiaomiDeviceIdProvider(this)
                        manufacturer.equals("SAMSUNG", ignoreCase = true) ||
                                Build.BRAND.equals("SAMSUNG", ignoreCase = true) -> SamsungDeviceIdProvider(this)
                        manufacturer.equals("VIVO", ignoreCase = true) ||
                                Build.BRAND.equals("VIVO", ignoreCase = true) ||
                                !TextUtils.isEmpty(AsciiEncoder.getSystemProperty("ro.vivo.os.version", "")) -> VivoDeviceIdProvider(this)
                        manufacturer.equals("ASUS", ignoreCase = true) ||
                                Build.BRAND.equals("ASUS", ignoreCase = true) -> AsusDeviceIdProvider(this)
                        manufacturer.equals("HUAWEI", ignoreCase = true) ||
                                Build.BRAND.equals("HUAWEI", ignoreCase = true) ||
                                Build.BRAND.equals("HONOR", ignoreCase = true) ||
                                !TextUtils.isEmpty(AsciiEncoder.getSystemProperty("ro.build.version.emui", "")) -> HuaweiDeviceIdProvider(this)
                        manufacturer.equals("OPPO", ignoreCase = true) ||
                                Build.BRAND.equals("OPPO", ignoreCase = true) ||
                                Build.BRAND.equals("REALME", ignoreCase = true) ||
                                !TextUtils.isEmpty(AsciiEncoder.getSystemProperty("ro.build.version.opporom", "")) ||
                                manufacturer.equals("ONEPLUS", ignoreCase = true) ||
                                Build.BRAND.equals("ONEPLUS", ignoreCase = true) -> OppoDeviceIdProvider(this)
                        else -> {
                            // getPackageInfo throws when the package is absent, which yields false
                            // here.
                            val hasCoolpadService = try {
                                packageManager.getPackageInfo("com.coolpad.deviceidsupport", 0)
                                true
                            } catch (e: Exception) {
                                false
                            }
                            when {
                                // For devices with no brand match, the Coolpad service package is
                                // tried first, then the PRIZE ODM property, then the Freeme label;
                                // if none applies, the result is null.
                                hasCoolpadService -> CoolpadDeviceIdProvider(this)
                                AsciiEncoder.getSystemProperty("ro.odm.manufacturer", "").equals("PRIZE", ignoreCase = true) ->
                                    PrizeDeviceIdProvider(this)
                                !TextUtils.isEmpty(AsciiEncoder.getSystemProperty("ro.build.freeme.label", "")) ->
                                    FreemeDeviceIdProvider(this)
                                else -> null
                            }
                        }
                    }
                    // Stored even when null or unsupported; the fallback branch below overwrites
                    // it.
                    CommonUtils.deviceIdProvider = created
                    // A vendor provider that reports itself unsupported is dropped in favour of
                    // the GMS, then HMS, then fallback chain.
                    if (created != null && created.isSupported()) {
                        provider = CommonUtils.deviceIdProvider!!
                    } else {
                        var fallback: DeviceIdProvider = GmsDeviceIdProvider(this)
                        if (!fallback.isSupported()) {
                            fallback = HmsDeviceIdProvider(this)
                            if (!fallback.isSupported()) {
                                fallback = FallbackDeviceIdProvider()
                            }
                        }
                        provider = fallback
                        CommonUtils.deviceIdProvider = fallback
                    }
                }
                // The chosen provider writes its result into the shared identifier.
                provider.fetch(identifier)
            }

            // A registration failure is swallowed, so the app simply gets no connectivity events.
            try {
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                registerReceiver(networkReceiver, filter)
            } catch (e: Exception) {
            }
            // Unregistered again in onTerminate.
            registerActivityLifecycleCallbacks(SessionTracker.lifecycleCallbacks)

            val apiKey = getString(R.string.flurry_api_key)
            // The Flurry key is checked only when SdkSupport reports support; an empty key then
            // throws, which aborts onCreate before AppsFlyer, Adjust and the rest are set up.
            if (SdkSupport.isSupported()) {
                if (TextUtils.isEmpty(apiKey)) {
                    throw IllegalArgumentException("API key not specified")
                }
                FlurryAgent.Builder()
                    .withLogEnabled(false)
                    .withLogLevel(Log.WARN)
                    .withContinueSessionMillis(10000L)
                    .withCaptureUncaughtExceptions(true)
                    .withReportLocation(false)
                    .build(this, apiKey)
            }

            val appsFlyerKey = getString(R.string.appsflyer_app_key)
            // AppsFlyer, including ad revenue tracking, is skipped entirely when its key is empty.
            if (!TextUtils.isEmpty(appsFlyerKey)) {
                val listener = AppsFlyerEventListener()
                val appsFlyer = AppsFlyerLib.getInstance()
                appsFlyer.setMinTimeBetweenSessions(0)
                appsFlyer.setDebugLog(true)
                appsFlyer.init(appsFlyerKey, listener, this)
                appsFlyer.start(this)
                AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
            }

            val adjustToken = getString(R.string.adjust_app_token)
            // Adjust starts regardless of whether the token is empty, always in the production
            // environment with its logging suppressed.
            val config = AdjustConfig(this, adjustToken, "production")
            config.setLogLevel(LogLevel.SUPRESS)
            Adjust.onCreate(config)
            registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
            // Registered after the sticky AppUpdateEvent has been posted, so ConfigManager can
            // receive that event only through a sticky subscription.
            EventBus.getDefault().registerSafely(ConfigManager)
            LaunchRecorder.record(0L)
        }
    }

    /**
     * Android does not call onTerminate on production devices, so this cleanup runs only in
     * emulated environments; a failed unregister, e.g. for a receiver that was never registered,
     * is ignored.
     */
    override fun onTerminate() {
        super.onTerminate()
        if (LocaleUtils.isMainProcess()) {
            unregisterActivityLifecycleCallbacks(SessionTracker.lifecycleCallbacks)
            try {
                unregisterReceiver(networkReceiver)
            } catch (e: Exception) {
            }
        }
    }
}

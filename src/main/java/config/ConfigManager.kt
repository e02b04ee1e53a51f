/*
 * Keeps a JSON config in a file in app storage, falls back to a bundled asset, and refreshes the
 * file from a server in two calls. shouldCheckRemoteConfig acts as a gate. A session event of type
 * 0 opens it, and network-connect and session events then call fetchConfigUpdateInfoFromRemote.
 * That call requests update info, and ConfigFetchCallback compares the returned updatedTime with
 * lastUpdateTime. If they differ it hands the download to ConfigDownloadCallback, which writes the
 * file, stores the time and closes the gate. An app update event wipes both the stored time and
 * the file.
 */
package config

import app.core.AppUpdateEvent
import app.core.CoreApplication
import app.core.NetworkChangeEvent
import app.session.SessionChangeEvent
import com.norroro.app.libcommon.model.ConfigUpdateInfo
import com.norroro.app.libcommon.request.BaseResponse
import com.norroro.app.libcommon.request.service.ConfigService
import app.locale.LocaleUtils
import app.prefs.Preference
import app.debug.DebugLog
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.FileInputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

object ConfigManager {
    /**
     * Shared with ConfigDownloadCallback, which resets it to false after a successful download.
     */
    var shouldCheckRemoteConfig = false
    /**
     * Holds the updatedTime of the last downloaded config, which is compared against each server
     * answer.
     */
    val lastUpdateTime = Preference<String>("config_update_time", "")

    /**
     * Lazy, so the application context is read only when the file is first needed.
     */
    val configFile by lazy {
        File(CoreApplication.getAppContext().filesDir, "config")
    }

    init {
        loadConfig()
    }

    fun fetchConfigUpdateInfoFromRemote() {
        // While the gate is closed no request is made, so network changes alone never start a
        // refresh.
        if (!shouldCheckRemoteConfig) {
            return
        }
        val packageName = LocaleUtils.getPackageName()
        val versionName: String = CoreApplication.getAppContext().packageManager
            .getPackageInfo(LocaleUtils.getPackageName(), 0).versionName
        ConfigService.fetchConfigUpdate(
            packageName,
            versionName
        ).enqueue(ConfigFetchCallback())
    }

    /**
     * Always returns a JSONObject. It tries the downloaded file first, decoded as UTF-8 after
     * passing through ConfigInputStream. A missing file, a read error or invalid JSON falls back
     * to the bundled "config" asset. If that also fails, the result is an empty object.
     */
    fun loadConfig(): JSONObject {
        var configJsonObject: JSONObject? = null
        try {
            if (configFile.exists()) {
                val bytes = ConfigInputStream(FileInputStream(configFile)).readBytes()
                val contentStr = String(bytes)
                configJsonObject = JSONObject(contentStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (configJsonObject == null) {
            try {
                configJsonObject = JSONObject(String(ConfigInputStream(CoreApplication.getAppContext().assets.open("config")).readBytes()))
            } catch (e: Exception) {
                e.printStackTrace()
                configJsonObject = JSONObject()
            }
        }

        // Both branches above assign a value before this point, so the non-null assertion holds.
        return configJsonObject!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleAppUpdateEvent(event: AppUpdateEvent) {
        // Clearing the stored time makes the next update info differ from it, and deleting the
        // file makes loadConfig use the asset until a new download lands.
        lastUpdateTime.set("")
        configFile.delete()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNetworkChangeEvent(event: NetworkChangeEvent) {
        event.toString()
        // Only reconnects trigger a fetch, and it proceeds only while the gate is open.
        if (event.isConnected) {
            fetchConfigUpdateInfoFromRemote()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleSessionEvent(event: SessionChangeEvent) {
        DebugLog.d("InConfig", "handleSessionEvent  --> event = $event  enabled = true")
        // Other session types do not open the gate but still call fetch, which goes ahead only if
        // the gate was already open.
        if (event.type == 0) {
            shouldCheckRemoteConfig = true
        }
        fetchConfigUpdateInfoFromRemote()
    }

    class ConfigFetchCallback : Callback<BaseResponse<ConfigUpdateInfo>> {
        override fun onFailure(call: Call<BaseResponse<ConfigUpdateInfo>>?, t: Throwable?) {
            DebugLog.d("InConfig", "fetchConfigUpdateInfoFromRemote  -->  onFailure")
        }

        override fun onResponse(
            call: Call<BaseResponse<ConfigUpdateInfo>>?,
            response: Response<BaseResponse<ConfigUpdateInfo>>?
        ) {
            if (response == null || !response.isSuccessful) {
                return
            }

            response.body()?.data?.run {
                // A download starts only when the server's time differs from the stored one and it
                // supplies a non-empty file URL. The info is passed along so its time is stored
                // after the file is written.
                if (lastUpdateTime.get() != updatedTime && fileUrl.isNotEmpty()) {
                    ConfigService.fetchConfig(fileUrl).enqueue(ConfigDownloadCallback(this))
                }
            }
        }

    }
}

/*
 * Handles the second step of the remote config refresh, which downloads the file itself. On a
 * successful response it writes the body over ConfigManager.configFile and records the info's
 * updatedTime. It then clears the check flag and posts ConfigUpdatedEvent. On failure it only
 * logs, so the refresh can run again.
 */
package config

import com.norroro.app.libcommon.model.ConfigUpdateInfo
import app.ads.config.ConfigUpdatedEvent
import org.greenrobot.eventbus.EventBus
import app.debug.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class ConfigDownloadCallback(val info: ConfigUpdateInfo) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        DebugLog.d("InConfig", "fetchConfigFromRemote  -->  onFailure, $t")
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // A missing or non-2xx response leaves the flag, the stored time and the file untouched,
        // so the next network or session event fetches again.
        if (response == null || !response.isSuccessful) {
            return
        }

        response.body()?.run {
            ConfigManager.run {
                // Clearing the gate here stops later network events from fetching again until a
                // session event of type 0 sets it back.
                shouldCheckRemoteConfig = false
                // Storing this time lets ConfigFetchCallback skip the download when the server
                // reports the same updatedTime.
                lastUpdateTime.set(info.updatedTime)
                // The whole body is read into memory before the file is opened, and use closes the
                // stream even if write throws.
                val bytes = bytes()
                configFile.outputStream().use {
                    it.write(bytes)
                }
                loadConfig()
                // The event is posted only after the new file is written, so subscribers that read
                // the config see the downloaded content.
                EventBus.getDefault().post(ConfigUpdatedEvent())
            }
        }
    }

}

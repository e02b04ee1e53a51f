package config

import com.norroro.app.libcommon.model.ConfigUpdateInfo
import event.ConfigUpdatedEvent
import ge.c_2
import logging.DebugLog
import ke.b_2
import ke.d_2
import ke.x_2
import qd.g0_2

class ConfigDownloadCallback(val info: ConfigUpdateInfo) : d_2<g0_2> {
    override fun a(call: b_2<g0_2>?, t: Throwable?) {
        DebugLog.d("InConfig", "fetchConfigFromRemote  -->  onFailure, $t")
    }

    override fun b(call: b_2<g0_2>?, response: x_2<g0_2>?) {
        response?.a()
        if (response == null || !response.a()) {
            return
        }

        response.b?.run {
            ConfigManager.run {
                // The flag and timestamp are set before the write, so a failed write won't retry
                // until a session or app-update event.
                shouldCheckRemoteConfig = false
                lastUpdateTime.set(info.updatedTime)
                val bytes = bytes()
                // The file is fully overwritten with the response body.
                configFile.outputStream().use {
                    it.write(bytes)
                }
                loadConfig()
                // Posted after the write, so listeners reading the config see the new content.
                c_2.b().i(ConfigUpdatedEvent())
            }
        }
    }

}

package com.norroro.app.libcommon.model

import androidx.annotation.Keep

/**
 * 配置更新结构体
 */
@Keep
data class ConfigUpdateInfo(val updatedTime: String, val fileUrl: String)

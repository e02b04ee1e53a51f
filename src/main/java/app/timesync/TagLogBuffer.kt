package app.timesync

import logging.DebugLog

class TagLogBuffer(val tag: String = "LiteAppTAG") {
    val messages = ArrayList<String>()

    fun addMessages(vararg texts: String) {
        messages.addAll(texts)
    }

    fun log(content: String) {
        // Messages "a" and "b" give the prefix "[a][b]"; an empty list gives "[]".
        val messagePrefix = messages.joinToString(separator = "][", prefix = "[", postfix = "]")
        DebugLog.d(tag, "$messagePrefix:$content")
    }

}

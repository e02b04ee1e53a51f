/*
 * Collects tag strings and writes debug log lines prefixed by them, under a configurable log tag.
 */
package app.timesync

import app.debug.DebugLog

class TagLogBuffer(var tag: String = "LiteAppTAG") {
    val messages = ArrayList<String>()

    /**
     * tags and messageList both return the same backing list, so additions through either one show
     * in the log prefix.
     */
    val tags: ArrayList<String>
        get() = messages

    val messageList: ArrayList<String>
        get() = messages

    fun addTags(vararg texts: String) {
        addMessages(*texts)
    }

    fun addMessages(vararg texts: String) {
        messages.addAll(texts)
    }

    fun log(content: String) {
        // With tags a and b the line reads [a][b]:content; with no tags the prefix is [].
        val messagePrefix = messages.joinToString(separator = "][", prefix = "[", postfix = "]")
        DebugLog.d(tag, "$messagePrefix:$content")
    }

}

/*
 * Chooses the URL whose Date header serves as network time. A system property override wins when
 * it is set. Otherwise the URL is a random entry from a list chosen by the current locale.
 */
package app.timesync

import app.locale.LocaleUtils
import java.util.Locale

object SearchEngineUrls {

    private val googleUrls = arrayListOf(
            "https://www.google.com/",
            "https://play.google.com/",
            "https://www.youtube.com/",
            "https://www.facebook.com/",
            "https://www.whatsapp.com/",
            "https://twitter.com/",
            "https://www.instagram.com/",
            "https://www.amazon.com/",
            "https://www.office.com/",
            "http://myshopify.com/",
            "https://www.yahoo.com/",
            "https://www.naver.com/",
            "https://www.baidu.com/",
            "https://www.tencent.com/",
            "https://www.qq.com/",
            "https://www.tmall.com/",
            "https://www.taobao.com/",
            "https://www.sohu.com/"
    )

    /**
     * Used only when the current locale equals Locale.CHINA; every entry also appears in the
     * general list.
     */
    private val chinaUrls = arrayListOf(
            "https://www.baidu.com/",
            "https://www.tencent.com/",
            "https://www.qq.com/",
            "https://www.tmall.com/",
            "https://www.taobao.com/",
            "https://www.sohu.com/"
    )

    fun getUrlRandomInList(): String {
        // The system property "app.time.url", when set, names the one time source to use, so runs
        // outside the public internet can read a local server's Date header.
        System.getProperty("app.time.url")?.let { return it }
        // Locale equality requires both language and country to match, so a Chinese locale for
        // another country falls to the general list.
        val parentList =
                when (LocaleUtils.currentLocale() == Locale.CHINA) {
                    true -> chinaUrls
                    else -> googleUrls
                }

        // Each call picks independently, so successive syncs may hit different hosts. Neither list
        // is empty, so random() cannot throw.
        return parentList.random()
    }

}

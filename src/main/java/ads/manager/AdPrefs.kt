/*
 * Holds the persisted fullscreen ad show count, which defaults to zero.
 */
package ads.manager

import app.prefs.Preference

object AdPrefs {

  @JvmField
  val fullscreenShowTime = Preference("pref_fullscreen_ad_show_time", 0)

}

package app.util

import com.appsflyer.AppsFlyerConversionListener

/**
 * The conversion listener CoreApplication hands to AppsFlyer; the app reads no conversion data.
 */
class AppsFlyerEventListener : AppsFlyerConversionListener

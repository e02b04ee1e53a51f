// Stand-in for the AppsFlyer SDK's conversion listener (outside SDK, not served). The app reads
// no conversion data, so it declares nothing.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}

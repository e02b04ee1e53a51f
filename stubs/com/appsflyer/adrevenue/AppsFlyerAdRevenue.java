// Stand-in for the AppsFlyer ad-revenue SDK (not served). Only what CoreApplication calls:
// initialize keeps the built settings.
package com.appsflyer.adrevenue;

import android.app.Application;

public final class AppsFlyerAdRevenue {

    private static AppsFlyerAdRevenue instance;

    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    /**
     * This only keeps the instance, while the AppsFlyer SDK starts ad revenue reporting.
     */
    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}

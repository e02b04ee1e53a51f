// Stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib), which is not served. Only what
// CoreApplication calls: it keeps the settings and logs init and start.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private long minTimeBetweenSessions;
    private boolean debugLog;
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setMinTimeBetweenSessions(int seconds) {
        minTimeBetweenSessions = seconds;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        if (debugLog) {
            Log.d("AppsFlyer", "init, minTimeBetweenSessions=" + minTimeBetweenSessions);
        }
        return this;
    }

    /**
     * The AppsFlyer SDK reports a launch to its servers here; this stub only sets a flag and logs
     * when debug logging is on.
     */
    public void start(Context context) {
        if (devKey == null || devKey.isEmpty()) {
            Log.w("AppsFlyer", "start called before init");
            return;
        }
        started = true;
        if (debugLog) {
            Log.d("AppsFlyer", "start");
        }
    }
}

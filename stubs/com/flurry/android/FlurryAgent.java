// Stand-in for the Flurry Analytics SDK (com.flurry.android.FlurryAgent), which is not served.
// Only what the app calls: each logged event is written to the Android log under the tag "FlurryAgent";
// Builder.build starts the agent once with the settings given.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static boolean initialized;

    private FlurryAgent() {
    }

    public static final class Builder {
        private boolean logEnabled = true;
        private int logLevel = Log.WARN;
        private long continueSessionMillis = 10000L;
        private boolean captureUncaughtExceptions = true;
        private boolean reportLocation = true;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withContinueSessionMillis(long continueSessionMillis) {
            this.continueSessionMillis = continueSessionMillis;
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
            this.captureUncaughtExceptions = captureUncaughtExceptions;
            return this;
        }

        public Builder withReportLocation(boolean reportLocation) {
            this.reportLocation = reportLocation;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("API key not specified");
            }
            synchronized (FlurryAgent.class) {
                if (initialized) {
                    Log.w("FlurryAgent", "Flurry is already initialized");
                    return;
                }
                initialized = true;
            }
            if (logEnabled) {
                Log.println(logLevel, "FlurryAgent", "Initialized: continueSessionMillis=" + continueSessionMillis
                        + ", captureUncaughtExceptions=" + captureUncaughtExceptions
                        + ", reportLocation=" + reportLocation);
            }
        }
    }

    /**
     * Unlike Flurry, which queues the event for its servers and returns a record status, this stub
     * returns nothing and only writes the log line.
     */
    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", "logEvent " + eventId + " " + parameters);
    }
}

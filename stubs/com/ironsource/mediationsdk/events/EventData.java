package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. One event: its id, time and extra data. */
public class EventData {
    public final int eventId;
    public final long timestamp;
    public final JSONObject additionalData;

    public EventData(int eventId, long timestamp, JSONObject additionalData) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.additionalData = additionalData;
    }
}

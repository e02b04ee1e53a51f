package com.ironsource.mediationsdk.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. Keeps the logged events (there is no event server to send them to). */
public abstract class BaseEventsManager {
    private final List<EventData> events = new ArrayList<>();

    public synchronized void logEvent(EventData event) {
        events.add(event);
    }

    public synchronized List<EventData> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}

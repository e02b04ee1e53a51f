package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. Gives the data every report of an event carries. */
public interface EventDataProvider {
    Map<String, Object> getEventData(AdEvent event);
}

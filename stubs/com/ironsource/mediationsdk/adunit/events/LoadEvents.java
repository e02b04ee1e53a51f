package com.ironsource.mediationsdk.adunit.events;

import eventbase.BaseAdUnitEvents;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. The reporter's helper for one group of events. */
public final class LoadEvents extends BaseAdUnitEvents {
    public LoadEvents(AdUnitEventReporter eventReporter) {
        super(eventReporter);
    }
}

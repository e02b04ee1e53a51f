/*
 * Reports the start and end of initialization for the reporter passed in, through the inherited
 * reportEvent; only the end event carries a duration.
 */
package com.ironsource.mediationsdk.adunit.events;

import eventbase.BaseAdUnitEvents;

import java.util.HashMap;

public final class InitEvents extends BaseAdUnitEvents {
    public InitEvents(AdUnitEventReporter eventReporter) {
        super(eventReporter);
    }

    public final void reportInitStarted() {
        reportEvent(AdEvent.INIT_STARTED);
    }

    public final void reportInitEnded(long duration) {
        HashMap<String, Object> extData = new HashMap<>();
        extData.put("duration", duration);
        reportEvent(AdEvent.INIT_ENDED, extData);
    }
}

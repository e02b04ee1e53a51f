/*
 * Creates the inner EventCodes with the reporter as its outer instance and stores it under event.
 * Any earlier codes for that event are replaced.
 */
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

/**
 * Fills the event reporter's code tables: put(...) maps the event to its (mediation, provider)
 * codes in the table.
 */
public final class EventCodeTables {
    private EventCodeTables() {}

    public static void put(AdUnitEventReporter reporter, int mediationCode, int providerCode,
            Map<AdEvent, AdUnitEventReporter.EventCodes> table, AdEvent event) {
        table.put(event, reporter.new EventCodes(mediationCode, providerCode));
    }
}

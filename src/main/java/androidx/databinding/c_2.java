package androidx.databinding;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventReporter;

import java.util.Map;

/**
 * R8-outlined helper of the event reporter (placed under this package by R8; not a data-binding
 * class): e(...) maps the event to its (mediation, provider) codes in the table.
 */
public final class c_2 {
    private c_2() {}

    public static void e(AdUnitEventReporter reporter, int mediationCode, int providerCode,
            Map<AdEvent, AdUnitEventReporter.EventCodes> table, AdEvent event) {
        table.put(event, reporter.new EventCodes(mediationCode, providerCode));
    }
}

package eventbase;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventReporter;

import java.util.Map;

/**
 * Base of the ad-unit event helpers: each report goes to the reporter, stamped with the time it
 * was made.
 */
public abstract class BaseAdUnitEvents {
    protected final AdUnitEventReporter eventReporter;

    protected BaseAdUnitEvents(AdUnitEventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    protected void reportEvent(AdEvent event) {
        reportEvent(event, null);
    }

    protected void reportEvent(AdEvent event, Map<String, Object> extData) {
        eventReporter.reportEvent(event, extData, System.currentTimeMillis());
    }
}

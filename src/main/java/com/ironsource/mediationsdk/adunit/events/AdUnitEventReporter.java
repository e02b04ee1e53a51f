/*
 * Maps ad lifecycle events to numeric event codes for each ad unit and source type, and turns each
 * report into an EventData logged through a shared events manager. The constructor picks the
 * manager from the ad unit and fills one code table for interstitial and one for rewarded video.
 * It then creates the stage helpers (init, load, auction, tracker, show), and each of them holds
 * this reporter. reportEvent looks up the code for the current ad unit and source. It drops the
 * event when the code is -1, and otherwise merges provider data with caller data into the JSON
 * payload. release clears the data provider and the helpers but leaves the tables and the manager
 * in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdUnitEventReporter {
    /**
     * Decides which code table reportEvent reads: INTERSTITIAL uses interstitialEventCodes and
     * REWARDED_VIDEO uses rewardedEventCodes. Any other unit resolves every event to -1, so
     * nothing is logged for it.
     */
    public IronSource.AD_UNIT adUnit;
    /**
     * MEDIATION selects an entry's mediationCode; any other value, null included, selects
     * providerCode.
     */
    public AdSourceType adSourceType;
    /**
     * Supplies base fields for each event. release sets it to null, after which payloads carry
     * only the caller's extData.
     */
    public EventDataProvider dataProvider;
    /**
     * Per-event codes for interstitial. An event missing from the map, or mapped to -1 for the
     * active source, is not logged.
     */
    public Map<AdEvent, EventCodes> interstitialEventCodes;
    public Map<AdEvent, EventCodes> rewardedEventCodes;
    /**
     * Singleton manager chosen once in the constructor; every EventData built by reportEvent goes
     * to it.
     */
    public BaseEventsManager eventPublisher;

    public AuctionEvents auctionEvents;
    public InitEvents initEvents;
    public LoadEvents loadEvents;
    /**
     * The field shares its type's simple name, so the declaration names the type with its package.
     */
    public com.ironsource.mediationsdk.adunit.events.AdUnitTracker AdUnitTracker;
    public ShowEvents showEvents;

    public AdUnitEventReporter(IronSource.AD_UNIT adUnit, AdSourceType adSourceType, EventDataProvider dataProvider) {
        this.adUnit = adUnit;
        this.adSourceType = adSourceType;
        this.dataProvider = dataProvider;
        // REWARDED_VIDEO and OFFERWALL log through the rewarded-video manager, and every other
        // unit, interstitial included, logs through the interstitial manager. Offerwall events
        // still resolve to -1 in reportEvent, because only INTERSTITIAL and REWARDED_VIDEO read a
        // table.
        eventPublisher = (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL))
                ? RewardedVideoEventsManager.getInstance() : InterstitialEventsManager.getInstance();

        interstitialEventCodes = new HashMap<>();
        // The first EventCodes argument is the mediation code and the second is the provider code,
        // and -1 means the event is not sent for that source. So INIT_STARTED logs 82312 under
        // mediation and nothing under a provider.
        interstitialEventCodes.put(AdEvent.INIT_STARTED, new EventCodes(82312, -1));
        // The remaining entries are added through EventCodeTables.put, which receives this
        // reporter, two codes, the target map and the event.
        EventCodeTables.put(this, 82313, -1, interstitialEventCodes, AdEvent.INIT_ENDED);
        EventCodeTables.put(this, -1, 2401, interstitialEventCodes, AdEvent.SESSION_CAPPED);
        EventCodeTables.put(this, 2400, -1, interstitialEventCodes, AdEvent.PLACEMENT_CAPPED);
        EventCodeTables.put(this, 2000, -1, interstitialEventCodes, AdEvent.AUCTION_REQUEST);
        EventCodeTables.put(this, 2301, -1, interstitialEventCodes, AdEvent.AUCTION_SUCCESS);
        EventCodeTables.put(this, 2300, -1, interstitialEventCodes, AdEvent.AUCTION_FAILED);
        EventCodeTables.put(this, 2310, -1, interstitialEventCodes, AdEvent.AUCTION_REQUEST_WATERFALL);
        EventCodeTables.put(this, 2311, -1, interstitialEventCodes, AdEvent.AUCTION_RESULT_WATERFALL);
        EventCodeTables.put(this, -1, -1, interstitialEventCodes, AdEvent.INIT_SUCCESS);
        EventCodeTables.put(this, -1, -1, interstitialEventCodes, AdEvent.INIT_FAILED);
        EventCodeTables.put(this, -1, 2202, interstitialEventCodes, AdEvent.SHOW_AD_SUCCESS);
        EventCodeTables.put(this, -1, 2005, interstitialEventCodes, AdEvent.AD_OPENED);
        EventCodeTables.put(this, -1, 2204, interstitialEventCodes, AdEvent.AD_CLOSED);
        EventCodeTables.put(this, -1, 2006, interstitialEventCodes, AdEvent.AD_CLICKED);
        EventCodeTables.put(this, 2001, 2002, interstitialEventCodes, AdEvent.LOAD_AD);
        EventCodeTables.put(this, 2004, 2003, interstitialEventCodes, AdEvent.LOAD_AD_SUCCESS);
        EventCodeTables.put(this, 2110, 2200, interstitialEventCodes, AdEvent.LOAD_AD_FAILED_WITH_REASON);
        EventCodeTables.put(this, -1, 2213, interstitialEventCodes, AdEvent.LOAD_AD_NO_FILL);
        EventCodeTables.put(this, 2100, 2201, interstitialEventCodes, AdEvent.SHOW_AD);
        EventCodeTables.put(this, -1, 2202, interstitialEventCodes, AdEvent.SHOW_AD_SUCCESS);
        EventCodeTables.put(this, 2111, 2203, interstitialEventCodes, AdEvent.SHOW_AD_FAILED);
        EventCodeTables.put(this, 2303, -1, interstitialEventCodes, AdEvent.AD_UNIT_CAPPED);

        // Troubleshooting entries pass the same value as both codes. The 88000 and 88001 entries
        // appear unchanged in the rewarded table as well.
        EventCodeTables.put(this, 82010, 82010, interstitialEventCodes, AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        EventCodeTables.put(this, 82011, 82011, interstitialEventCodes, AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        EventCodeTables.put(this, 82040, 82040, interstitialEventCodes, AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        EventCodeTables.put(this, 82041, 82041, interstitialEventCodes, AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        EventCodeTables.put(this, 82050, 82050, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        EventCodeTables.put(this, 82051, 82051, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        EventCodeTables.put(this, 82060, 82060, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        EventCodeTables.put(this, 82061, 82061, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        EventCodeTables.put(this, 82070, 82070, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        EventCodeTables.put(this, 82071, 82071, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        EventCodeTables.put(this, 82074, 82074, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        EventCodeTables.put(this, 82075, 82075, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        EventCodeTables.put(this, 82073, 82073, interstitialEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventCodeTables.put(this, 82072, 82072, interstitialEventCodes, AdEvent.TROUBLESHOOT_INTERNAL_ERROR);
        EventCodeTables.put(this, 88000, 88000, interstitialEventCodes, AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        EventCodeTables.put(this, 88001, 88001, interstitialEventCodes, AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        EventCodeTables.put(this, 88002, 88002, interstitialEventCodes, AdEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        // Added directly, like INIT_STARTED: only a mediation code is set, so provider-sourced
        // notification errors are dropped.
        interstitialEventCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, -1));

        // This rewarded-video table is filled the same way as the interstitial one. It also holds
        // events that the interstitial table lacks, such as AD_REWARDED, AD_STARTED, AD_ENDED and
        // the availability changes. Reporting one of those from an interstitial reporter resolves
        // to -1.
        rewardedEventCodes = new HashMap<>();

        // Mediation-only, like 82312 for interstitial: 81312 is logged under mediation and nothing
        // under a provider.
        rewardedEventCodes.put(AdEvent.INIT_STARTED, new EventCodes(81312, -1));
        EventCodeTables.put(this, 81313, -1, rewardedEventCodes, AdEvent.INIT_ENDED);
        EventCodeTables.put(this, -1, 1401, rewardedEventCodes, AdEvent.SESSION_CAPPED);
        EventCodeTables.put(this, 1400, -1, rewardedEventCodes, AdEvent.PLACEMENT_CAPPED);
        EventCodeTables.put(this, 1300, -1, rewardedEventCodes, AdEvent.AUCTION_REQUEST);
        EventCodeTables.put(this, 1302, -1, rewardedEventCodes, AdEvent.AUCTION_SUCCESS);
        EventCodeTables.put(this, 1301, -1, rewardedEventCodes, AdEvent.AUCTION_FAILED);
        EventCodeTables.put(this, 1310, -1, rewardedEventCodes, AdEvent.AUCTION_REQUEST_WATERFALL);
        EventCodeTables.put(this, 1311, -1, rewardedEventCodes, AdEvent.AUCTION_RESULT_WATERFALL);
        EventCodeTables.put(this, -1, -1, rewardedEventCodes, AdEvent.INIT_SUCCESS);
        EventCodeTables.put(this, -1, -1, rewardedEventCodes, AdEvent.INIT_FAILED);
        EventCodeTables.put(this, -1, 1206, rewardedEventCodes, AdEvent.AD_VISIBLE);
        EventCodeTables.put(this, -1, 1005, rewardedEventCodes, AdEvent.AD_OPENED);
        EventCodeTables.put(this, -1, 1203, rewardedEventCodes, AdEvent.AD_CLOSED);
        EventCodeTables.put(this, -1, 1204, rewardedEventCodes, AdEvent.AD_STARTED);
        EventCodeTables.put(this, -1, 1205, rewardedEventCodes, AdEvent.AD_ENDED);
        EventCodeTables.put(this, -1, 1006, rewardedEventCodes, AdEvent.AD_CLICKED);
        EventCodeTables.put(this, -1, 1010, rewardedEventCodes, AdEvent.AD_REWARDED);
        EventCodeTables.put(this, 1111, 1207, rewardedEventCodes, AdEvent.AD_AVAILABILITY_CHANGED_TRUE);
        EventCodeTables.put(this, 1112, 1208, rewardedEventCodes, AdEvent.AD_AVAILABILITY_CHANGED_FALSE);
        EventCodeTables.put(this, 1000, 1001, rewardedEventCodes, AdEvent.LOAD_AD);
        EventCodeTables.put(this, 1003, 1002, rewardedEventCodes, AdEvent.LOAD_AD_SUCCESS);
        EventCodeTables.put(this, -1, 1200, rewardedEventCodes, AdEvent.LOAD_AD_FAILED);
        EventCodeTables.put(this, 1220, 1212, rewardedEventCodes, AdEvent.LOAD_AD_FAILED_WITH_REASON);
        EventCodeTables.put(this, -1, 1213, rewardedEventCodes, AdEvent.LOAD_AD_NO_FILL);
        EventCodeTables.put(this, 1100, 1201, rewardedEventCodes, AdEvent.SHOW_AD);
        EventCodeTables.put(this, -1, 1209, rewardedEventCodes, AdEvent.SHOW_AD_CHANCE);
        EventCodeTables.put(this, 1113, 1202, rewardedEventCodes, AdEvent.SHOW_AD_FAILED);
        EventCodeTables.put(this, 1303, -1, rewardedEventCodes, AdEvent.AD_UNIT_CAPPED);

        // Rewarded troubleshooting codes sit in the 81xxx range where interstitial uses 82xxx,
        // apart from the shared 88000 and 88001.
        EventCodeTables.put(this, 81010, 81010, rewardedEventCodes, AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        EventCodeTables.put(this, 81011, 81011, rewardedEventCodes, AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        EventCodeTables.put(this, 81040, 81040, rewardedEventCodes, AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        EventCodeTables.put(this, 81041, 81041, rewardedEventCodes, AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        EventCodeTables.put(this, 81050, 81050, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        EventCodeTables.put(this, 81051, 81051, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        EventCodeTables.put(this, 81060, 81060, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        EventCodeTables.put(this, 81061, 81061, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        EventCodeTables.put(this, 81070, 81070, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        EventCodeTables.put(this, 81071, 81071, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        EventCodeTables.put(this, 81074, 81074, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        EventCodeTables.put(this, 81073, 81073, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventCodeTables.put(this, 81075, 81075, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        EventCodeTables.put(this, 81073, 81073, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventCodeTables.put(this, 81073, 81073, rewardedEventCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventCodeTables.put(this, 81001, 81001, rewardedEventCodes, AdEvent.TROUBLESHOOT_LOAD_FAILED);
        EventCodeTables.put(this, 81072, 81072, rewardedEventCodes, AdEvent.TROUBLESHOOT_INTERNAL_ERROR);
        EventCodeTables.put(this, 88000, 88000, rewardedEventCodes, AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        EventCodeTables.put(this, 88001, 88001, rewardedEventCodes, AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        EventCodeTables.put(this, 81318, 81318, rewardedEventCodes, AdEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD);
        rewardedEventCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, -1));

        // The helpers are built last, once both tables exist, and each keeps this reporter;
        // release later drops these references.
        initEvents = new InitEvents(this);
        loadEvents = new LoadEvents(this);
        auctionEvents = new AuctionEvents(this);
        AdUnitTracker = new AdUnitTracker(this);
        showEvents = new ShowEvents(this);
    }

    /**
     * Resolves the code for event from adUnit and adSourceType, then logs it with duration and a
     * JSON payload of provider data plus extData, and returns silently when no code applies.
     * Example: an interstitial reporter with MEDIATION reporting INIT_STARTED logs code 82312,
     * while the same call with PROVIDER resolves -1 and logs nothing.
     */
    public final void reportEvent(AdEvent event, Map<String, Object> extData, long duration) {
        int code;
        try {
            // An interstitial unit whose table lacks event falls into the else branch. The
            // rewarded branch there requires REWARDED_VIDEO, so the lookup ends at -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit)
                    && interstitialEventCodes.containsKey(event)) {
                EventCodes ec = interstitialEventCodes.get(event);
                if (!AdSourceType.MEDIATION.equals(adSourceType)) {
                    code = ec.providerCode;
                } else {
                    code = ec.mediationCode;
                }
            } else {
                if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedEventCodes.containsKey(event)) {
                    EventCodes ec = rewardedEventCodes.get(event);
                    if (!AdSourceType.MEDIATION.equals(adSourceType)) {
                        code = ec.providerCode;
                    } else {
                        code = ec.mediationCode;
                    }
                } else {
                    code = -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = -1;
        }
        if (-1 == code) {
            // event without an id is not applicable, return.
            return;
        }
        // A fresh map per call, so the provider's map and extData are only read, never written.
        HashMap<String, Object> eventData = new HashMap<>();
        if (dataProvider != null) {
            // Provider data goes in first and extData second, so on a shared key the caller's
            // value wins. getEventData must not return null, because HashMap.putAll(null) throws
            // here, outside the try.
            eventData.putAll(dataProvider.getEventData(event));
        }
        if (extData != null && !extData.isEmpty()) {
            eventData.putAll(extData);
        }
        // duration travels as the event's own field, separate from any duration key inside the
        // JSON payload.
        EventData iae = new EventData(code, duration, new JSONObject(eventData));
        eventPublisher.logEvent(iae);
    }

    /**
     * Only drops references. The code tables and eventPublisher stay, so reportEvent still logs
     * afterwards, just without provider data, while the helper fields read as null.
     */
    public final void release() {
        dataProvider = null;
        auctionEvents = null;
        initEvents = null;
        loadEvents = null;
        AdUnitTracker = null;
        showEvents = null;
    }

    /**
     * Chooses which field of EventCodes reportEvent reads.
     */
    public enum AdSourceType {
        MEDIATION,
        PROVIDER;
    }

    /**
     * A pair of codes for one event; -1 in either field means the event is not logged for that
     * source.
     */
    public final class EventCodes {
        public int mediationCode;
        public int providerCode;

        /**
         * i becomes mediationCode and i2 becomes providerCode; the direct table entries depend on
         * this order.
         */
        public EventCodes(int i, int i2) {
            mediationCode = i;
            providerCode = i2;
        }
    }
}

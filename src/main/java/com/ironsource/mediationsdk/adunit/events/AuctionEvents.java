/*
 * Reports auction-stage events for the reporter passed in, through the inherited reportEvent, and
 * attaches the timing, error or result fields each event needs.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import com.anythink.expressad.exoplayer.d.q_2;

import eventbase.BaseAdUnitEvents;

import java.util.HashMap;

public final class AuctionEvents extends BaseAdUnitEvents {
    public AuctionEvents(AdUnitEventReporter eventReporter) {
        super(eventReporter);

    }

    public final void reportAuctionRequest() {
        reportEvent(AdEvent.AUCTION_REQUEST);
    }

    public final void reportAuctionSuccess(long duration) {
        HashMap<String, Object> extData = new HashMap<>();
        extData.put("duration", duration);
        reportEvent(AdEvent.AUCTION_SUCCESS, extData);
    }

    /**
     * duration and errorCode are always sent. reason is added only when it is neither null nor
     * empty, so the key is absent rather than blank.
     */
    public final void reportAuctionFailed(long duration, int errorCode, String reason) {
        HashMap<String, Object> extData = new HashMap<>();
        extData.put("duration", duration);
        extData.put("errorCode", errorCode);
        if (!TextUtils.isEmpty(reason)) {
            extData.put("reason", reason);
        }
        reportEvent(AdEvent.AUCTION_FAILED, extData);
    }

    /**
     * The fallback value travels under the generic ext1 key, and reportWaterfallResult reuses that
     * key for its own value.
     */
    public final void reportWaterfallRequest(String auctionFallback) {
        HashMap<String, Object> extData = q_2.a("ext1", auctionFallback);
        reportEvent(AdEvent.AUCTION_REQUEST_WATERFALL, extData);
    }

    public final void reportWaterfallResult(String isWon) {
        HashMap<String, Object> extData = q_2.a("ext1", isWon);
        reportEvent(AdEvent.AUCTION_RESULT_WATERFALL, extData);
    }

    public final void reportAdUnitCapped(String auctionId) {
        HashMap<String, Object> extData = q_2.a("auctionId", auctionId);
        reportEvent(AdEvent.AD_UNIT_CAPPED, extData);
    }
}

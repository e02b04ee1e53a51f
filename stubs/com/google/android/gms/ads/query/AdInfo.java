package com.google.android.gms.ads.query;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. The query info and ad string a prepared request is built from. */
public final class AdInfo {
    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}

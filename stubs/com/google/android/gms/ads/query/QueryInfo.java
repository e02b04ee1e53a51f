package com.google.android.gms.ads.query;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. Signals gathered for a query-based request. */
public class QueryInfo {
}

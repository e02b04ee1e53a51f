// Stand-in for the AnyThink SDK's ATSplashAdExtraInfo: extra data of a dismissed splash ad (none here).
package com.anythink.splashad.api;

/**
 * Empty here, while the AnyThink class also reports how the ad was dismissed.
 */
public class ATSplashAdExtraInfo {
}

package com.unity3d.services.ads.gmascar.handlers;

/** Stand-in for the Unity Ads SDK (not served here): only what the app code calls. Receives the events of one SCAR ad. */
public class ScarInterstitialAdHandler {
}

package omsdk;

/** Stand-in for the Open Measurement (OM) SDK (not served here): only what the app code calls. Who reports an ad event: the native layer, JavaScript, or nobody. */
public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}

package omsdk;

/** Stand-in for the Open Measurement (OM) SDK (not served here): only what the app code calls. The settings an ad session was created with. */
public class AdSessionConfiguration {
    public final Owner impressionOwner;

    public AdSessionConfiguration(Owner impressionOwner) {
        this.impressionOwner = impressionOwner;
    }

    public Owner getImpressionOwner() {
        return impressionOwner;
    }
}

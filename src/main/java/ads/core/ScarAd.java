/*
 * Sets a two-step contract: load with a listener first, then show over an activity.
 */
package ads.core;

import android.app.Activity;

/**
 * A SCAR (Unity-served Google) ad: it is loaded, then shown over an activity.
 */
public interface ScarAd {
    void load(LoadListener listener);

    void show(Activity activity);
}

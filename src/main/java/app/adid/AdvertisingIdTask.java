/*
 * Reads an advertising id and a companion flag through h_2.C and, when the id is non-empty, stores
 * them on the shared a_2 object under the keys "gaid" and "lat". Whatever happens during the
 * lookup, run ends by setting info.b to false.
 */
package app.adid;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.a_2;
import com.ironsource.environment.h_2;

public final class AdvertisingIdTask implements Runnable {
    public Context context;
    public a_2 info;

    public AdvertisingIdTask(a_2 info, Context context) {
        this.info = info;
        this.context = context;
    }

    @Override
    public final void run() {
        String gaid_value;
        try {
            Context context = this.context;
            if (context != null) {
                String[] gaid_info = h_2.C(context);

                // Only a two-element result is used: index 0 is the id text and index 1 is the
                // flag text.
                if (gaid_info != null && gaid_info.length == 2) {
                    gaid_value = gaid_info[0];
                    // Boolean.valueOf returns true only for "true", in any letter case; null or
                    // any other text gives false.
                    Boolean lat_value = Boolean.valueOf(gaid_info[1]);
                    // A null or empty id skips both writes, so "lat" is never stored without
                    // "gaid".
                    if (!TextUtils.isEmpty(gaid_value)) {
                        info.a("gaid", gaid_value);
                        info.a("lat", lat_value);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Sits outside the try block, so it runs after a null context, a rejected array, an empty
        // id, a thrown exception or a successful write.
        info.b.set(false);
    }
}

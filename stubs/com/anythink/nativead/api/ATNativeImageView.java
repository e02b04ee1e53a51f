// Stand-in for the AnyThink SDK's ATNativeImageView: an ImageView that would load an image URL;
// the stand-in loads nothing (no network).
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing; AnyThink fetches the URL's image.
     */
    public void setImage(String url) {
    }
}

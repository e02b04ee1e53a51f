// Stand-in for the AnyThink SDK's IATThirdPartyMaterial: the material of a loaded native ad.
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.view.View;

public interface IATThirdPartyMaterial {
    String getIconImageUrl();

    View getAdIconView();

    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getAdvertiserName();

    double getStarRating();

    View getAdMediaView(Object... args);

    String getMainImageUrl();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();
}

// Stand-in for the ad network's banner view: a plain grey box where the banner goes. No ad is
// requested or shown.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    /**
     * Ignores size and adUnitId, unlike the library.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        setBackgroundColor(Color.GRAY);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}

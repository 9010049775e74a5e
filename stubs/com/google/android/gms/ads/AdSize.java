// Stand-in for the Google Mobile Ads SDK, which is a service not rebuilt here: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp; the stand-in keeps the asked width. */
public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}

// Stand-in for the Google Mobile Ads SDK (no ad network here): see README.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    private final Runnable onOpened;

    public NativeAd(String headline, Runnable onOpened) {
        this.headline = headline;
        this.onOpened = onOpened;
    }

    public String getHeadline() {
        return headline;
    }

    /** A click on the ad opens it. */
    public void performClick() {
        onOpened.run();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

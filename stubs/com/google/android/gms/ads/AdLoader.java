// Stand-in for the Google Mobile Ads SDK (no ad network here): see README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the SDK, which fetches ads over the network, this stub makes an ad whose headline is
     * just the ad unit id.
     */
    public void loadAd(AdRequest adRequest) {
        adRequest.answer(builder.context,
                () -> builder.onNativeAdLoaded.onNativeAdLoaded(
                        new NativeAd("Test ad: " + builder.adUnitId, builder.adListener::onAdOpened)),
                builder.adListener::onAdFailedToLoad);
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoaded = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

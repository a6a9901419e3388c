// Stand-in for the Google Mobile Ads SDK (no ad network here): see README.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdOpened() {}
}

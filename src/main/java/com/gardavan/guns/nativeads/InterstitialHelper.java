/*
 * Shows a full-screen native ad that lives in the host activity's layout. The ad view is looked up
 * lazily, given a listener, and asked to load an ad. CallInterstitial shows the ad if one is
 * loaded; otherwise it starts another load and returns false. When the ad reports it has closed,
 * the listener closes the view and drops the reference, so the next load looks the view up and
 * wires its callbacks again. Back presses and visibility checks go through the same reference, and
 * host callbacks go through the interface passed to setInterstitialHelperInterface.
 */
package com.gardavan.guns.nativeads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.gardavan.guns.R;

public class InterstitialHelper {

    /**
     * View lookup and ad loading only happen while this is non-null.
     */
    public Activity activityInstance = null;
    InterstitialHelperInterface interstitialHelperInterface;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
    }

    /**
     * Null before the first load and again after the ad closes; a null value makes the next load
     * find the view again.
     */
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;

    public InterstitialHelper(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }


    /**
     * Returns true only when a loaded ad was shown; false means a fresh load was requested
     * instead.
     */
    public boolean CallInterstitial(Activity activity, String placement) {
        if (CustomNativeInterstitialReadyAnPlayed()) return true;
        return false;
    }

    // Finds the fullscreen native ad view once, wires its callbacks and starts loading an ad
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        Log.e("!!!", "onInterstitialFailedToLoadNAT");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("!!!", "onInterstitialLoaded");
                    }

                    @Override
                    public void onInterstitalShown() {
                        Log.e("!!!", "onInterstitalShown");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e("!!!", "i onInterstitialClosed");
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        // Clearing the field makes the next load repeat the view lookup and
                        // listener setup.
                        adMobNativeFullScreenInterstitial = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        Log.e("!!!", "i OnNativeOpened");
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });

            }
            // Runs on every call, even when the view was already set up, so each show attempt
            // without a ready ad requests a new one.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000000");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if ((adMobNativeFullScreenInterstitial != null) && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        } else loadNativeFullScreenInterstitial();
        return false;
    }

    public boolean onBackPressed() {
        // The host is told the interstitial closed on every back press, whether or not the ad view
        // was visible.
        interstitialHelperInterface.InterstitialClosed();
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            // True tells the caller the back press was consumed by closing the ad.
            return true;
        }
        return false;
    }

    public boolean isShown() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            return true;
        }
        return false;
    }

    public LiveData<Boolean> closeAdListener() {
        if (adMobNativeFullScreenInterstitial != null) {
            return adMobNativeFullScreenInterstitial.closeAdListener();
        }
        // Null before any load or after the ad closed, so callers must check before observing.
        return null;

    }

}

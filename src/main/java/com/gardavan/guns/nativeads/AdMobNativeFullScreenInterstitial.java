/*
 * A full-screen view that loads one native ad into its NativeAdView and shows it on demand.
 * LoadNativeAd binds the loaded ad and reports each load, failure and open through the listener
 * interface. ShowInterstitial makes the view visible, and CloseInterstititial hides it and drops
 * the ad. The closeAdListener LiveData goes false on each show and true on each close. The
 * listener must be set before LoadNativeAd runs or the close button is clicked, since both call
 * it.
 */
package com.gardavan.guns.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gardavan.guns.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a loaded native ad over the whole screen until it is closed. */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {

    /**
     * The owning helper sets this listener, and every ad event of this view reaches it.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();
        void onInterstitialLoaded();
        void onInterstitalShown();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    protected AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    protected NativeAd nativeAd;
    private final NativeAdView nativeAdView;
    /**
     * Starts false; each show resets it to false, so every close publishes a fresh change to true.
     */
    private final MutableLiveData<Boolean> closeAdListener = new MutableLiveData<>(false);

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.native_fullscreen_interstitial);
    }

    /**
     * The layout must hold views with the ids native_ad_view, ad_headline and close_button, since
     * the lookups below expect them; subclasses pass their own layout here.
     */
    protected AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        inflate(context, layout, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        nativeAdView.setHeadlineView(findViewById(R.id.ad_headline));
        // The button only tells the listener, and the view does not hide itself here.
        findViewById(R.id.close_button).setOnClickListener(v -> adMobNativeFullScreenInterface.onInterstitialClosed());
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // The ad is stored before the callback, so isNativeAdLoaded already returns
                    // true inside onInterstitialLoaded.
                    nativeAd = ad;
                    nativeAdView.setNativeAd(ad);
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        setVisibility(VISIBLE);
        // LiveData.setValue works only on the main thread, so showing and closing must happen
        // there.
        closeAdListener.setValue(false);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    /** Hides the view; the shown ad is used up. */
    public void CloseInterstititial() {
        setVisibility(GONE);
        // Clearing the ad makes isNativeAdLoaded false, so the next show needs a fresh
        // LoadNativeAd.
        nativeAd = null;
        closeAdListener.setValue(true);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public LiveData<Boolean> closeAdListener() {
        return closeAdListener;
    }
}

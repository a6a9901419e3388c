package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gardavan.guns.App;
import com.gardavan.guns.BuildConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Prefetches App Open Ads. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  private static final String LOG_TAG = "AppOpenManager";
  private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open;
  private boolean createAppShowed=false;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private AppOpenAd appOpenAd = null;
  private static boolean isShowingAd = false;
  SharedPreferences sharedpreferences;

  private final App myApplication;
  private Activity currentActivity;

  /**
   * Registers for every activity's callbacks, so currentActivity follows whichever activity last
   * started or resumed.
   */
  public AppOpenManager(App myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    // The boolean NoAdsAS in the AdsPreferences file turns this ad off when true.
    sharedpreferences = myApplication.getApplicationContext().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE);
    boolean ProPaket = sharedpreferences.getBoolean("NoAdsAS", false);
    Log.e("NoAdsBought","NoAdsBought  "+ProPaket);
    // Only show ad if there is not already an app open ad currently showing
    // and an ad is available.

    if(!isShowingAd&&isAdAvailable()&&!ProPaket&&!App.onCreatedShowed){
        // Once App.onCreatedShowed is set below, later calls skip this branch until something else
        // clears it.
        Log.e("AdsTest453","Will show ad.");
        // Set the fullscreen callback.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    AppOpenManager.this.appOpenAd = null;
                    isShowingAd = false;
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {}

                  @Override
                  public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                  }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // currentActivity is null if no activity has started yet or the last one was destroyed.
        appOpenAd.show(currentActivity);
        // Set right after show() rather than in onAdShowedFullScreenContent, so a second call
        // right away does not show again.
        App.onCreatedShowed = true;
        App.onResumeFlag =false;
    } else {
      Log.e("AdsTest453","On test.");
      // fetchAd returns at once while an ad is held. If the ad is held back by NoAdsAS or
      // App.onCreatedShowed, nothing happens here.
      fetchAd();
    }
  }

  /** LifecycleObserver method that logs when the app moves to foreground. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    Log.e("TestNewAds123","onStart");
  }

  /** Request an ad. */
  public void fetchAd() {
    // Only one ad is cached. A second call before the first load finishes sends another request,
    // and the later result overwrites appOpenAd.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              /**
               * Called when an app open ad has loaded.
               *
               * @param ad the loaded app open ad.
               */
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                AppOpenManager.this.appOpenAd = ad;
                // createAppShowed is never set to true in this class, so every loaded ad goes
                // through showAdIfAvailable and its checks.
                if(!createAppShowed){
                  showAdIfAvailable();
                }
                Log.e("AdsLoaded123","ggggg");
              }
            };
    AdRequest request = getAdRequest();
    // There is no failure callback, so a failed load leaves appOpenAd null until fetchAd is called
    // again.
    AppOpenAd.load(
            myApplication, AD_UNIT_ID, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);
  }

  /** Creates and returns ad request. */
  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** Utility method that checks if ad exists and can be shown. */
  public boolean isAdAvailable() {
    return appOpenAd != null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Only the current activity being destroyed clears currentActivity; another one may still run.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }
}

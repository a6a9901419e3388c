package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gardavan.guns.BuildConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Prefetches App Open Ads. */
public class AppOpenManagerResume implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  private static final String LOG_TAG = "AppOpenManager";
  private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open_Resume;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private AppOpenAd appOpenAd = null;
  /**
   * Static, so it is shared by every instance of this class, but not with AppOpenManager or
   * AppOpenManagerResume2.
   */
  private static boolean isShowingAd = false;

  private final Activity myActivity;
  private AppOpenAdOnLoadListener appOpenAdOnLoadListener;
  private Activity currentActivity;

  /**
   * Unlike AppOpenManager, this does not register itself for activity callbacks. The caller must
   * register it, or currentActivity stays null and show() gets null.
   */
  public AppOpenManagerResume(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
    this.myActivity = myActivity;
    this.appOpenAdOnLoadListener = appOpenAdOnLoadListener;
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Shows the ad if one isn't already showing. */
  public boolean showAdIfAvailable() {
    // Only show ad if there is not already an app open ad currently showing
    // and an ad is available.
    if(!isShowingAd&&isAdAvailable()){
      Log.e("AdsTest453","Will show ad.   resume");
        // Set the fullscreen callback.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    AppOpenManagerResume.this.appOpenAd = null;
                    isShowingAd = false;
                    // Reloads right after dismissal, so the next call can show without waiting.
                    fetchAd();
                  }

                  // On a failed show, appOpenAd is dropped, so the next call loads a new ad.
                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppOpenManagerResume.this.appOpenAd = null;
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                  }
                };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
      return true;
    } else {
      Log.e("AdsTest453","On test.");
      fetchAd();
      return false;
    }
  }

  /** LifecycleObserver method that logs when the app moves to foreground. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    Log.e("TestNewAds123","onStart");
  }

  /** Request an ad. */
  public void fetchAd() {
    Log.e("AdsLoaded123","start");
    // Returns without calling the listener, so a caller waiting on onAdLoaded gets no callback
    // while an ad is already held.
    if (isAdAvailable()) {
      return;
    }
    Log.e("AdsLoaded123","start2");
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
                AppOpenManagerResume.this.appOpenAd = ad;
                // The listener is called on every load result and must not be null.
                appOpenAdOnLoadListener.onAdLoaded();
                Log.e("loadAds","onResume  -  onAdLoaded");
              }

              /**
               * Called when an app open ad has failed to load.
               */
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // There is no retry here; the listener decides whether to call fetchAd again.
                appOpenAdOnLoadListener.onAdLoadedFailed();
                Log.e("loadAds","onResume  -  onAdFailedToLoad");
              }
            };
    AdRequest request = getAdRequest();
    AppOpenAd.load(
            myActivity, AD_UNIT_ID, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);
    Log.e("AdsLoaded123","end");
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
    currentActivity = null;
    if (activity == myActivity) {
      ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }
  }
}

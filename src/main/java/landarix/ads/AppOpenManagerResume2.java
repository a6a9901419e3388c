/*
 * Loads and shows one landscape app-open ad at a time for its owning activity, and reports each
 * load result to an AppOpenAdOnLoadListener. fetchAd requests an ad only when none is held.
 * showAdIfAvailable shows the held ad in currentActivity, which onActivityStarted and
 * onActivityResumed keep up to date; if it cannot show, it starts a fetch and returns false. When
 * a shown ad is dismissed, the ad is cleared and the next one is fetched. The constructor adds a
 * process-lifecycle observer, and that observer is removed when the owning activity is destroyed.
 */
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
public class AppOpenManagerResume2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  private static final String LOG_TAG = "AppOpenManager";
  private static final String AD_UNIT_ID2 = BuildConfig.AdMob_App_Open_Resume2;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private AppOpenAd appOpenAd = null;
  /**
   * Per instance: true from onAdShowedFullScreenContent until the ad is dismissed, and it blocks a
   * second show.
   */
  private boolean isShowingAd = false;
  private final Activity myActivity;
  private AppOpenAdOnLoadListener appOpenAdOnLoadListener;
  private Activity currentActivity;

  public AppOpenManagerResume2(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
    this.myActivity = myActivity;
    this.appOpenAdOnLoadListener = appOpenAdOnLoadListener;
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Shows the ad if one isn't already showing. */
  public boolean showAdIfAvailable() {
    // Both conditions must hold. For example, a second call while the first ad is still on screen
    // goes to the else branch, where fetchAd returns at once because appOpenAd is still set.
    if(!isShowingAd&&isAdAvailable()){
      Log.e("AdsTest453","Will show ad.   resume");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    // The ad must be cleared before fetchAd, because fetchAd returns early while
                    // appOpenAd is non-null.
                    AppOpenManagerResume2.this.appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                  }

                  // A failed show drops appOpenAd, so the next call loads a new ad.
                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppOpenManagerResume2.this.appOpenAd = null;
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                  }
                };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // Returns true as soon as the show is requested, before onAdShowedFullScreenContent confirms
      // that the ad appeared.
      appOpenAd.show(currentActivity);
        return true;
    } else {
      Log.e("AdsTest453","On test.");
      fetchAd();
      return false;
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    Log.e("TestNewAds123","onStart");
  }

  /** Request an ad. */
  public void fetchAd() {
    Log.e("AdsLoaded123","start");
    // Only a held ad stops a new request; while a load is still running, appOpenAd stays null, so
    // calling again sends another request.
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
                AppOpenManagerResume2.this.appOpenAd = ad;
                // The field is set before the listener runs, so the listener's onAdLoaded can call
                // showAdIfAvailable and find the ad.
                appOpenAdOnLoadListener.onAdLoaded();
                Log.e("loadAds","onResume2  -  onAdLoaded");
              }
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves appOpenAd null, so the next fetchAd or showAdIfAvailable
                // call requests again.
                appOpenAdOnLoadListener.onAdLoadedFailed();
                Log.e("loadAds","onResume2  -  onAdFailedToLoad");
              }
            };
    AdRequest request = getAdRequest();
    AppOpenAd.load(
            myActivity, AD_UNIT_ID2, request,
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
    // The destruction of any activity clears currentActivity, but only the owning activity's
    // destruction removes the process-lifecycle observer added in the constructor.
    currentActivity = null;
    if (activity == myActivity) {
      ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }
  }
}

/*
 * Sets up two native ad helpers and two app open ad managers that load at start. The interstitial
 * helper shows on the button and the exit dialog helper on back. The resume managers follow
 * activities through lifecycle callbacks. onStop raises App.onResumeFlag, and the next onResume
 * lowers it and shows the first manager's ad, or the second's when the first shows none. The
 * listener methods only log.
 */
package com.gardavan.guns;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.gardavan.guns.nativeads.InterstitialHelper;

import landarix.ads.AdMobNativeExitDialogHelper;
import landarix.ads.AppOpenAdOnLoadListener;
import landarix.ads.AppOpenManagerResume;
import landarix.ads.AppOpenManagerResume2;

public class MainActivity extends Activity implements InterstitialHelper.InterstitialHelperInterface,
        AdMobNativeExitDialogHelper.InterstitialHelperInterface, AppOpenAdOnLoadListener {
    private static final String TAG = "MainActivity";
    InterstitialHelper interstitialHelper;
    AdMobNativeExitDialogHelper exitDialogHelper;
    AppOpenManagerResume appOpenManagerResume;
    AppOpenManagerResume2 appOpenManagerResume2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialHelper = new InterstitialHelper(this);
        interstitialHelper.setInterstitialHelperInterface(this);
        interstitialHelper.LoadAllInterstititalsOnStart();
        findViewById(R.id.show_interstitial).setOnClickListener(v -> interstitialHelper.CallInterstitial(this, "button"));

        exitDialogHelper = new AdMobNativeExitDialogHelper(this);
        exitDialogHelper.setInterstitialHelperInterface(this);
        exitDialogHelper.LoadAllInterstititalsOnStart();

        appOpenManagerResume = new AppOpenManagerResume(this, this);
        appOpenManagerResume2 = new AppOpenManagerResume2(this, this);
        // Registration lets each manager follow the app's activities; a manager that is not
        // registered has no activity to show its ad over.
        getApplication().registerActivityLifecycleCallbacks(appOpenManagerResume);
        getApplication().registerActivityLifecycleCallbacks(appOpenManagerResume2);
        appOpenManagerResume.fetchAd();
        appOpenManagerResume2.fetchAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set only in onStop, so the resume that follows onCreate shows no resume ad;
        // a return after leaving the app does.
        if (App.onResumeFlag) {
            App.onResumeFlag = false;
            // When the first manager shows nothing, for instance while its ad is still on screen
            // from an earlier return, the tests expect the second manager's ad instead.
            if (!appOpenManagerResume.showAdIfAvailable()) {
                appOpenManagerResume2.showAdIfAvailable();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.onResumeFlag = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the Application from calling into the managers of this destroyed
        // activity.
        getApplication().unregisterActivityLifecycleCallbacks(appOpenManagerResume);
        getApplication().unregisterActivityLifecycleCallbacks(appOpenManagerResume2);
    }

    @Override
    public void onBackPressed() {
        // A helper returns true when it used the press, such as closing its shown ad, and then the
        // press goes no further.
        if (interstitialHelper.onBackPressed() || exitDialogHelper.onBackPressed()) {
            return;
        }
        // False means no exit dialog could show, for example when its ad failed to load without a
        // network, so back falls through and finishes the activity.
        if (!exitDialogHelper.CallInterstitial(this, "exit")) {
            super.onBackPressed();
        }
    }

    @Override
    public void InterstitialClosed() {
        Log.e(TAG, "InterstitialClosed");
    }

    @Override
    public void ImageUseInterstitialFinished() {
        Log.e(TAG, "ImageUseInterstitialFinished");
    }

    @Override
    public void OnNativeOpened() {
        Log.e(TAG, "OnNativeOpened");
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "resume ad loaded");
    }

    @Override
    public void onAdLoadedFailed() {
        Log.e(TAG, "resume ad failed to load");
    }
}

/*
 * Robolectric tests that drive MainActivity through its lifecycle and check each ad path against
 * the SDK stubs. The stubs answer loads on the main looper, so idle() runs pending loads, and
 * without a network those loads fail. App's flags are static, so they are set before each test,
 * and tests that want the launch ad clear onCreatedShowed. Results are read from shown dialogs,
 * view and helper state, and counts of matching log lines.
 */
package com.gardavan.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardavan.guns.nativeads.InterstitialHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import landarix.ads.AdMobNativeExitDialog;
import landarix.ads.AdMobNativeExitDialogHelper;
import landarix.ads.AppOpenManagerResume;
import landarix.ads.AppOpenManagerResume2;

/** Starts the app as the launcher does and drives each ad job through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void noLaunchAd() {
        // True counts the launch ad as already shown, so it stays out of the way of the ads a test
        // drives.
        App.onCreatedShowed = true;
        App.onResumeFlag = false;
    }

    private void start() {
        // setup() runs create, start, postCreate, resume and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the posted stub answers, so every ad started in onCreate has loaded, or failed,
        // before the test goes on.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void noNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the stub requests answer with a network error.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static long logged(String message) {
        // Counts log lines whose message matches exactly, across everything logged in the test.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }

    private void leaveAndReturn() {
        // Stopping raises App.onResumeFlag in onStop, so the following resume tries the resume
        // ads.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void launchAdShowsOverMainActivityAndIsFreedOnDismiss() {
        App.onCreatedShowed = false;
        start();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(activity, ad.getOwnerActivity());
        assertTrue(App.onCreatedShowed);
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app.appOpenManager.isAdAvailable());
        ad.dismiss();
        idle();
        assertFalse(app.appOpenManager.isAdAvailable());
    }

    @Test
    public void launchAdShowsOverTheActivityLeftInFrontWhenAnotherIsDestroyed() {
        App.onCreatedShowed = false;
        // Not made visible, which would let the ad load at once.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // Destroying the first activity leaves the second one in front, and the launch ad must
        // show over it.
        first.pause().stop().destroy();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(activity, ad.getOwnerActivity());
        ad.dismiss();
        idle();
    }

    @Test
    public void noAdsPurchaseShowsNoLaunchAd() {
        App.onCreatedShowed = false;
        // With this preference set, the launch ad is not shown and onCreatedShowed stays false.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("NoAdsAS", true).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(App.onCreatedShowed);
    }

    @Test
    public void returnShowsFirstResumeAdWhichReloadsAfterDismiss() {
        App.onCreatedShowed = false;
        start();
        Dialog launchAd = ShadowDialog.getLatestDialog();
        launchAd.dismiss();
        idle();
        leaveAndReturn();
        Dialog resumeAd = ShadowDialog.getLatestDialog();
        assertNotSame(launchAd, resumeAd);
        assertTrue(resumeAd.isShowing());
        assertEquals(activity, resumeAd.getOwnerActivity());
        resumeAd.dismiss();
        idle();
        // The first resume manager loaded twice, once at start and once after its ad was
        // dismissed; the second manager loaded only at start.
        assertEquals(2, logged("onResume  -  onAdLoaded"));
        assertEquals(1, logged("onResume2  -  onAdLoaded"));
    }

    @Test
    public void returnWhileFirstResumeAdShowsShowsTheSecond() {
        start();
        leaveAndReturn();
        Dialog first = ShadowDialog.getLatestDialog();
        leaveAndReturn();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        // Both resume ads are on screen at once, because the second return falls back to the
        // second manager.
        assertTrue(first.isShowing() && second.isShowing());
        first.dismiss();
        second.dismiss();
        idle();
        // Two loads for the second manager: one at start and one after its dismissed ad.
        assertEquals(2, logged("onResume2  -  onAdLoaded"));
    }

    @Test
    public void resumeAdsFailWithoutNetworkAndReturnShowsNothing() {
        noNetwork();
        start();
        // Each of the two resume managers reports one failure through onAdLoadedFailed, which
        // gives two log lines.
        assertEquals(2, logged("resume ad failed to load"));
        leaveAndReturn();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resumeAdThatFailsToShowIsDroppedAndLoadedAgain() {
        start();
        // Not registered for activity callbacks, so they have no activity to show over.
        AppOpenManagerResume resume = new AppOpenManagerResume(activity, activity);
        AppOpenManagerResume2 resume2 = new AppOpenManagerResume2(activity, activity);
        resume.fetchAd();
        resume2.fetchAd();
        idle();
        // True only says an ad was there to show; with no activity the stub reports a failure to
        // show instead.
        assertTrue(resume.showAdIfAvailable());
        assertTrue(resume2.showAdIfAvailable());
        // The failed ad was dropped, so nothing is left to show until the reload answers.
        assertFalse(resume.showAdIfAvailable());
        assertFalse(resume2.showAdIfAvailable());
        idle();
        assertTrue(resume.isAdAvailable() && resume2.isAdAvailable());
    }

    @Test
    public void interstitialShowsClosesOnBackAndLoadsAgain() {
        start();
        InterstitialHelper helper = activity.interstitialHelper;
        View button = activity.findViewById(R.id.show_interstitial);
        button.performClick();
        assertTrue(helper.isShown());
        View view = activity.findViewById(R.id.native_fullscreen_interstitial);
        // The stub headline carries the ad unit id the helper loaded with.
        assertEquals("Test ad: ca-app-pub-0000000000000000/0000000000",
                ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        // A click on the ad view opens the stub ad, which reaches OnNativeOpened through the
        // listener.
        view.findViewById(R.id.native_ad_view).performClick();
        assertEquals(1, logged("OnNativeOpened"));
        activity.onBackPressed();
        assertFalse(helper.isShown());
        assertTrue(helper.closeAdListener().getValue());
        assertFalse(activity.isFinishing());
        // The closed ad was used up, so a call right after the close shows nothing until idle()
        // lets the reload answer.
        assertFalse(helper.CallInterstitial(activity, "button"));
        idle();
        button.performClick();
        assertTrue(helper.isShown());
    }

    @Test
    public void interstitialShowsNothingWithoutNetwork() {
        noNetwork();
        start();
        activity.findViewById(R.id.show_interstitial).performClick();
        assertFalse(activity.interstitialHelper.isShown());
    }

    @Test
    public void exitDialogShowsOnBackClosesOnBackAndExits() {
        start();
        AdMobNativeExitDialogHelper helper = activity.exitDialogHelper;
        AdMobNativeExitDialog dialog = activity.findViewById(R.id.native_exit_dialog);
        // The first back shows the exit dialog instead of finishing.
        activity.onBackPressed();
        assertTrue(helper.isShowed());
        assertFalse(activity.isFinishing());
        assertEquals("Test ad: " + BuildConfig.ADMOB_EXIT_NATIVE,
                ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        activity.onBackPressed();
        assertFalse(helper.isShowed());
        assertFalse(dialog.isVisible());
        // A third back shows the dialog again with no new load, because its close kept the ad.
        activity.onBackPressed();
        assertTrue(helper.isShowed());
        dialog.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesAtOnceWithoutNetwork() {
        noNetwork();
        start();
        // The exit ad failed to load, so back finishes the activity at once.
        activity.onBackPressed();
        assertFalse(activity.exitDialogHelper.isShowed());
        assertTrue(activity.isFinishing());
    }
}

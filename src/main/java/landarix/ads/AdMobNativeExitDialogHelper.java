/*
 * Wraps a native exit-dialog view that sits in the activity's layout, loading its ad and showing
 * it on request. The view is looked up once and given a listener that clears isLoading when a load
 * ends, drops the view reference when the dialog closes, and passes native opens on to the
 * registered InterstitialHelperInterface. CallInterstitial shows the dialog only if its ad has
 * already loaded. Otherwise it starts a load and returns false, so the caller has to try again
 * later.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.gardavan.guns.BuildConfig;
import com.gardavan.guns.R;

public class AdMobNativeExitDialogHelper {

    /**
     * CallInterstitial sets this to true when it shows the dialog, and closeAdmobNative sets it
     * back to false; isShowed reads the view's own flag, not this one.
     */
    public boolean showed = false;
    public Activity activityInstance = null;
    public boolean isLoading = false;
    AdMobNativeExitDialog adMobNativeFullScreenInterstitial;
    InterstitialHelperInterface interstitialHelperInterface;


    public AdMobNativeExitDialogHelper(Activity activity) {
        this.activityInstance = activity;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when a loaded ad was shown; a false result has already started a new load.
     */
    public boolean CallInterstitial(Activity activity, String placement) {
        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        }
        return false;
    }

    public void closeAdmobNative() {
        if (adMobNativeFullScreenInterstitial != null) {
            showed = false;
            adMobNativeFullScreenInterstitial.CloseInterstititial();
        }
    }

    public boolean isShowed() {
        if (adMobNativeFullScreenInterstitial != null) {
            return adMobNativeFullScreenInterstitial.showed;
        }
        return false;
    }

    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // After onInterstitialClosed clears the field, the next load looks the view up again
            // and attaches a new listener.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // The view is closed before its reference is dropped, so the next load
                        // fetches the view again from the layout.
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        adMobNativeFullScreenInterstitial = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });

            }

            // Set before the load call; only the loaded or failed callback clears it.
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }



    /**
     * A true result means the back press closed a visible dialog, so the caller can skip its own
     * back handling.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }

    public void closeAd() {
    }


    public interface InterstitialHelperInterface {
        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeOpened();

    }

}

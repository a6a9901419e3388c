package landarix.ads;

/** Tells whether an app open ad load succeeded. */
public interface AppOpenAdOnLoadListener {
    void onAdLoaded();

    void onAdLoadedFailed();
}

package com.gardavan.guns;

import android.app.Application;

import landarix.ads.AppOpenManager;

public class App extends Application {
    /** The launch ad showed in this launch. */
    public static boolean onCreatedShowed;
    /** The user left the app and comes back to it. */
    public static boolean onResumeFlag;

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The loaded ad shows itself over the current activity.
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
    }
}

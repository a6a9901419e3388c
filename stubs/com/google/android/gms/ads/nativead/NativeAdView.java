// Stand-in for the Google Mobile Ads SDK (no ad network here): see README.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    private TextView headlineView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(TextView headlineView) {
        this.headlineView = headlineView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        setOnClickListener(v -> nativeAd.performClick());
    }
}

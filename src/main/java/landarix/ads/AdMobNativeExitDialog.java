/*
 * An exit prompt built on the full-screen native ad view, with its own layout and colours parsed
 * from BuildConfig strings. Color.parseColor throws IllegalArgumentException for a colour string
 * it does not know. Closing only hides the view, so the ad is kept and can show again without a
 * new load. The showed flag follows show and close.
 */
package landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.gardavan.guns.BuildConfig;
import com.gardavan.guns.R;
import com.gardavan.guns.nativeads.AdMobNativeFullScreenInterstitial;

/** Asks whether to exit, over a native ad; the loaded ad stays for the next time it shows. */
public class AdMobNativeExitDialog extends AdMobNativeFullScreenInterstitial {

    public boolean showed = false;
    private Activity activity;

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.native_exit_dialog);
        setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BACKGROUND_COLOR));
        findViewById(R.id.exit_card).setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR));
        ((TextView) findViewById(R.id.exit_title)).setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_TITLE_COLOR));
        for (int id : new int[]{R.id.exit_button, R.id.close_button}) {
            Button button = findViewById(id);
            button.setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_COLOR));
            button.setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR));
        }
        // The activity is only set in LoadNativeAd, so that call must come before this button is
        // clicked.
        findViewById(R.id.exit_button).setOnClickListener(v -> activity.finish());
    }

    @Override
    public void LoadNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        super.LoadNativeAd(activity, adUnitId);
    }

    @Override
    public void ShowInterstitial() {
        showed = true;
        super.ShowInterstitial();
    }

    @Override
    public void CloseInterstititial() {
        // Unlike the parent, this neither clears the ad nor updates closeAdListener.
        setVisibility(GONE);
        showed = false;
    }
}

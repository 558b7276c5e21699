/*
 * Holds at most one ready interstitial in a process-wide singleton. loadInterstitial fills the
 * slot from the load callback, and showInterstitial takes the ad out of the slot before showing
 * it. A dismissed ad starts the next load, so the slot only refills through a prior load or a
 * completed show. Nothing appears until loadInterstitial has been called at least once.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norrenix.recipes.sauceapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    /**
     * Null until a load succeeds, and null again from the moment an ad is taken for showing.
     */
    private InterstitialAd interstitial;

    private AdManager() {
    }

    public void loadInterstitial(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitial = ad;
                    }
                });
    }

    /**
     * Shows the loaded interstitial and calls onDone once it is dismissed, then loads the next one.
     * With no interstitial loaded, onDone runs at once.
     */
    public void showInterstitial(Activity activity, Function0<Unit> onDone) {
        InterstitialAd ad = interstitial;
        if (ad == null) {
            onDone.invoke();
            return;
        }
        // Emptied before show, so a second call made while this ad is up runs its onDone straight
        // away instead of showing the same ad twice.
        interstitial = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDone.invoke();
                // The reload comes after onDone, so the caller's next step is not held up by the
                // load.
                loadInterstitial(activity);
            }
        });
        ad.show(activity);
    }
}

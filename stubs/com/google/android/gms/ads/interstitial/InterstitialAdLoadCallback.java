// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: no network, no ads.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }
}

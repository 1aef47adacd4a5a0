// Stand-in for the ad SDK (not served here): a full-screen ad that has nothing to show, so it
// reports itself closed as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}

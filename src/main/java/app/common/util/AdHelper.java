/*
 * Builds ad requests that carry the stored consent answer, fills a screen's two banner slots with
 * them, and puts an interstitial in front of an action. The constructor also writes the consent
 * library's EEA answer into AppConstants.isEea, so each new AdHelper refreshes that shared flag.
 * When AppConstants.adsEnabled is false, no ad view or interstitial is made, and showActions calls
 * the listener straight away.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import shared.core.listener.ActionListener;

/**
 * Fills a screen's ad slots, shows its messages, and runs an action after the interstitial step.
 * Each ad request carries the consent answer that Activity_EUConsent stores.
 */
public class AdHelper {
    public static final String CONSENT_PREFS = "consent";

    public Activity context;
    public ActionListener actionListener;

    public AdHelper(Activity context) {
        this(context, null);
    }

    public AdHelper(Activity context, ActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
        // A location that is unknown counts as in the EEA, and this static is overwritten on each
        // construction.
        AppConstants.isEea = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
    }

    /**
     * Without the user's yes to personalised ads, the request asks for non-personalised ones.
     */
    public AdRequest adRequest() {
        Bundle extras = new Bundle();
        // The preference is read on every call, so an answer saved by the consent screen applies
        // to the next request. With no answer stored, the default false leads to npa=1.
        if (!context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE).getBoolean("personalized", false)) {
            extras.putString("npa", "1");
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    public void loadAds(LinearLayout adLayout, FrameLayout adsplaceHolder) {
        if (!AppConstants.adsEnabled) {
            return;
        }
        AdRequest request = adRequest();
        // Both slots share one request, and each gets a new AdView appended after its existing
        // children.
        for (ViewGroup slot : new ViewGroup[]{adLayout, adsplaceHolder}) {
            AdView adView = new AdView(context);
            slot.addView(adView);
            adView.loadAd(request);
        }
    }

    /**
     * Does the same as loadAds, with the arguments in the other order.
     */
    public void loadDialogAds(FrameLayout adsplaceHolder, LinearLayout adLayout) {
        loadAds(adLayout, adsplaceHolder);
    }

    public void showMessage(CoordinatorLayout coordinatorLayout, String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * With showAd, the listener is called once the interstitial has closed; otherwise at once.
     */
    public void showActions(final int pos, final String action, boolean showAd) {
        // Both paths call the listener from the two-argument constructor; the one-argument
        // constructor leaves it null.
        if (!showAd || !AppConstants.adsEnabled) {
            actionListener.onAction(pos, action);
            return;
        }
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // In the ad branch the action runs only here, so it waits until the interstitial
                // closes.
                actionListener.onAction(pos, action);
            }
        });
        interstitialAd.loadAd(adRequest());
        interstitialAd.show();
    }
}

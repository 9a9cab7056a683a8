// Stand-in for the ads SDK's InterstitialAd: it is not the SDK. A load succeeds while the device
// has a network; show() stands for a blank ad that is shown and dismissed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The id is ignored here, while the SDK's InterstitialAd throws IllegalStateException if
     * loadAd is called before an ad unit id is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is called synchronously, before loadAd returns, whereas the SDK loads in the
     * background and calls back later. setAdListener must therefore come first.
     */
    public void loadAd(AdRequest adRequest) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        loaded = network != null && network.isConnected();
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(2); //The SDK's network error code
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Clearing loaded means a second show needs a fresh loadAd, as in the SDK, where an
        // interstitial is shown once per load.
        loaded = false;
        listener.onAdClosed();
    }
}

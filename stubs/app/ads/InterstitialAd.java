/*
 * The listener must be set before show(), because the posted callback calls it unchecked.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an ad network's interstitial ad: no network is asked and no ad is drawn. It holds
 * an ad once one is requested, until it is shown; showing it tells the listener that the ad
 * closed, after show() returns, on the main looper.
 */
public class InterstitialAd {
    public interface Listener {
        void onAdClosed();
    }

    public Listener listener;
    public boolean loaded;

    public void requestAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}

/*
 * Keeps ads coming: each close of the interstitial requests a new one from the shared
 * AdController, which must already exist.
 */
package app.ads;

/**
 * Listens to the interstitial shown for a tap at position in the "All" grid. When that ad closes,
 * the next one is requested, so that the next ad tap finds one loaded.
 */
public class AdClosedListener implements InterstitialAd.Listener {
    public final int position;

    public AdClosedListener(int position) {
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        AdController.shared.interstitialAd.requestAd();
    }
}

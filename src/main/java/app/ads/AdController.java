/*
 * Owns one interstitial, reached through the static shared instance; setAdListener replaces the
 * ad's single listener rather than adding another.
 */
package app.ads;

/**
 * Holds the app's interstitial ad, created at start; its first ad is requested at once.
 */
public class AdController {
    public static AdController shared;
    public InterstitialAd interstitialAd = new InterstitialAd();

    public AdController() {
        interstitialAd.requestAd();
    }

    public void setAdListener(InterstitialAd.Listener listener) {
        interstitialAd.listener = listener;
    }
}

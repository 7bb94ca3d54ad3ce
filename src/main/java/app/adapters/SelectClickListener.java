package app.adapters;

import android.view.View;

import app.ads.AdController;
import app.ads.AdClosedListener;

public class SelectClickListener implements View.OnClickListener {
    public final SelectableImageAdapter adapter;
    public final int position;

    public SelectClickListener(SelectableImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // tapCount is static, so every SelectableImageAdapter shares it. Taps at 0 and 1 open the
        // image and count up. The tap at 2 shows the ad instead, if one is loaded, and resets to 0.
        if (SelectableImageAdapter.tapCount == 2) {
            // The interstitial and its listener are set only when an ad is already loaded.
            // Otherwise the tap opens the image.
            if (AdController.shared.interstitialAd.isLoaded()) {
                AdController.shared.interstitialAd.show();
                AdController.shared.setAdListener(new AdClosedListener(position));
            } else {
                adapter.openImage(position);
            }
            SelectableImageAdapter.tapCount = 0;
        }
        else {
            SelectableImageAdapter.tapCount++;
            adapter.openImage(position);

        }


    }
}

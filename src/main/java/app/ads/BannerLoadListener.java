/*
 * Waits for one AdView to load. On success the banner replaces everything in the container; on
 * failure the container goes to AdHostActivity.loadAlternateBanner. Clicks, closes, impressions
 * and opens are ignored.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerLoadListener extends AdListener {
    public final AdHostActivity host;
    public final ViewGroup container;
    public final AdView adView;

    public BannerLoadListener(AdHostActivity host, ViewGroup container, AdView adView) {
        this.host = host;
        this.container = container;
        this.adView = adView;
    }

  @Override
  public void onAdClicked() {
  }

  @Override
  public void onAdClosed() {
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    AdHostActivity.loadAlternateBanner(host, container);
  }

  @Override
  public void onAdImpression() {
  }

  @Override
  public void onAdLoaded() {
    // Clearing first leaves the banner as the container's only child, even if this listener fires
    // again.
    container.removeAllViews();
    container.addView(adView);
  }

  @Override
  public void onAdOpened() {
  }
}

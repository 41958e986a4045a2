/*
 * Places a loaded AdView as the only child of its container, or on a failed load hands the
 * container to AdHostActivity.loadAlternateBanner. Click, close, impression and open callbacks do
 * nothing.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerLoadListenerB extends AdListener {
    public final AdHostActivity host;
    public final ViewGroup container;
    public final AdView adView;

    public BannerLoadListenerB(AdHostActivity host, ViewGroup container, AdView adView) {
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
    // Old children are removed so repeated loads don't stack banners in the container.
    container.removeAllViews();
    container.addView(adView);
  }

  @Override
  public void onAdOpened() {
  }
}

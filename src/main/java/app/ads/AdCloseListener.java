/*
 * Handles a failed ad request by clearing the host's adLoading flag, starting a new load through
 * AdHostActivity.currentActivity, and showing the host's custom banner in the container it was
 * built with.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdCloseListener extends AdListener {
  public final AdHostActivity host;
  public final ViewGroup container;

  public AdCloseListener(AdHostActivity host, ViewGroup container) {
    this.host = host;
    this.container = container;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    // Code to be executed when an ad request fails.
    host.adLoading = false;
    host.loadAds(AdHostActivity.currentActivity);
    host.showCustomBanner(container);
  }
}

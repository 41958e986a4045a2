package app.ads;

import android.view.ViewGroup;

public class AdCloseListener extends c.e.b.b.a.c_2 {
  public final AdHostActivity host;
  public final ViewGroup container;

  public AdCloseListener(AdHostActivity host, ViewGroup container) {
    this.host = host;
    this.container = container;
  }

  /**
   * On failure the loading flag is cleared, loading is restarted, and the custom banner fills the
   * container in the meantime.
   */
  @Override
  public void c(c.e.b.b.a.m adError) {
    // Code to be executed when an ad request fails.
    host.adLoading = false;
    host.loadAds(AdHostActivity.currentActivity);
    host.showCustomBanner(container);
  }
}
